package de.prinonor.powerfolder.protocol;

public final class AnyMessageProto {

    /**
     * Message whose oneof "any" holds at most one of several member messages. anyCase_ is the
     * field number of the current member, and any_ holds its value.
     */
    public static final class AnyMessage extends
            com.google.protobuf.GeneratedMessageV3 implements
            AnyMessageOrBuilder {

        private int anyCase_ = 0;
        private java.lang.Object any_;

        /**
         * Builder for the oneof. any_ holds the current member's message only until a field
         * builder exists for that member. After that, the field builder owns the value and any_ is
         * null for that case.
         */
        public static final class Builder
                extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                AnyMessageOrBuilder {
            // Field number of the oneof member currently held in any_ (0 = none)
            private int anyCase_ = 0;
            private java.lang.Object any_;

            /**
             * Each field builder is created lazily by its get...FieldBuilder method. While it is
             * null, the member's value, if current, sits in any_.
             */
            private com.google.protobuf.SingleFieldBuilderV3<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder> identityreplyBuilder_;
            private com.google.protobuf.SingleFieldBuilderV3<InvitationAcceptReplyProto.InvitationAcceptReply, InvitationAcceptReplyProto.InvitationAcceptReply.Builder, InvitationAcceptReplyProto.InvitationAcceptReplyOrBuilder> invitationacceptreplyBuilder_;
            private com.google.protobuf.SingleFieldBuilderV3<InvitationAcceptRequestProto.InvitationAcceptRequest, InvitationAcceptRequestProto.InvitationAcceptRequest.Builder, InvitationAcceptRequestProto.InvitationAcceptRequestOrBuilder> invitationacceptrequestBuilder_;
            private com.google.protobuf.SingleFieldBuilderV3<InvitationCreateReplyProto.InvitationCreateReply, InvitationCreateReplyProto.InvitationCreateReply.Builder, InvitationCreateReplyProto.InvitationCreateReplyOrBuilder> invitationcreatereplyBuilder_;
            private com.google.protobuf.SingleFieldBuilderV3<InvitationCreateRequestProto.InvitationCreateRequest, InvitationCreateRequestProto.InvitationCreateRequest.Builder, InvitationCreateRequestProto.InvitationCreateRequestOrBuilder> invitationcreaterequestBuilder_;

            /**
             * A null builderForValue fails on build() before any_ or anyCase_ change, so the
             * previous member survives the failed call.
             */
            public Builder setIdentityreply(
                    IdentityReplyProto.IdentityReply.Builder builderForValue) {
                if (identityreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    identityreplyBuilder_.setMessage(builderForValue.build());
                }
                // The case is set last in both branches, which drops whichever member was current
                // before. After this call, for example, hasInvitationacceptreply() is false.
                anyCase_ = 48;
                return this;
            }

            public Builder mergeIdentityreply(
                    IdentityReplyProto.IdentityReply value) {
                if (identityreplyBuilder_ == null) {
                    // The reference test against the shared default instance skips the copy when
                    // nothing real is stored. Merging into the default gives the same result as
                    // taking value as it is.
                    if (anyCase_ == 48 &&
                            any_ != IdentityReplyProto.IdentityReply.getDefaultInstance()) {
                        // buildPartial keeps the merged result without checking that it is
                        // initialized.
                        any_ = IdentityReplyProto.IdentityReply.newBuilder((IdentityReplyProto.IdentityReply) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        // When another member was current, merging replaces it outright, and
                        // nothing from the previous member carries over.
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 48) {
                        identityreplyBuilder_.mergeFrom(value);
                    }
                    identityreplyBuilder_.setMessage(value);
                }
                anyCase_ = 48;
                return this;
            }

            public Builder clearIdentityreply() {
                if (identityreplyBuilder_ == null) {
                    // Clearing acts only when this member is current. Calling clearIdentityreply()
                    // after setting a different member leaves that member in place.
                    if (anyCase_ == 48) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 48) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The field builder is reset even when another member is current. Without
                    // this, a later getIdentityreplyBuilder() would start from the content it held
                    // before.
                    identityreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Edits through the returned builder show up here because the field builder has this
             * builder as its parent. Like the field builder getter, this selects case 48.
             */
            public IdentityReplyProto.IdentityReply.Builder getIdentityreplyBuilder() {
                return getIdentityreplyFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public IdentityReplyProto.IdentityReplyOrBuilder getIdentityreplyOrBuilder() {
                // The case is tested before the field builder because the field builder can
                // outlive its selection. After another member is set it still exists, but it must
                // be ignored.
                if ((anyCase_ == 48) &&
                        (identityreplyBuilder_ != null)) {
                    // Returns a live view without building a message, so later edits through the
                    // field builder are visible through it.
                    return identityreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 48) {
                        // Only reached while no field builder exists, so any_ holds this member's
                        // message for case 48.
                        return (IdentityReplyProto.IdentityReply) any_;
                    }
                    return IdentityReplyProto.IdentityReply.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder>
            getIdentityreplyFieldBuilder() {
                if (identityreplyBuilder_ == null) {
                    // When another member or none is current, the new field builder starts from
                    // the default instance. Content another member left in any_ is never cast to
                    // this type.
                    if (!(anyCase_ == 48)) {
                        any_ = IdentityReplyProto.IdentityReply.getDefaultInstance();
                    }
                    // The parent link lets edits made through the nested builder mark this builder
                    // as changed.
                    identityreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<IdentityReplyProto.IdentityReply, IdentityReplyProto.IdentityReply.Builder, IdentityReplyProto.IdentityReplyOrBuilder>(
                            (IdentityReplyProto.IdentityReply) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on the value lives only in the field builder. While the case is
                    // 48, any_ stays null, so readers must consult the field builder first.
                    any_ = null;
                }
                // Requesting the field builder selects this member even if nothing is edited. On
                // an empty builder, getIdentityreplyBuilder() alone makes case 48 current with
                // default content.
                anyCase_ = 48;
                onChanged();
                ;
                return identityreplyBuilder_;
            }

            @java.lang.Override
            public boolean hasInvitationacceptreply() {
                // Presence depends only on the case. A member set to its default instance still
                // counts as present.
                return anyCase_ == 49;
            }

            @java.lang.Override
            public InvitationAcceptReplyProto.InvitationAcceptReply getInvitationacceptreply() {
                // Never returns null. The default instance stands for "not current", so callers
                // must use hasInvitationacceptreply() to tell the two apart.
                if (invitationacceptreplyBuilder_ == null) {
                    if (anyCase_ == 49) {
                        return (InvitationAcceptReplyProto.InvitationAcceptReply) any_;
                    }
                    return InvitationAcceptReplyProto.InvitationAcceptReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 49) {
                        // With a field builder present, the message is built from its current
                        // state, and stale content from an earlier selection is skipped when the
                        // case is not 49.
                        return invitationacceptreplyBuilder_.getMessage();
                    }
                    return InvitationAcceptReplyProto.InvitationAcceptReply.getDefaultInstance();
                }
            }

            public Builder setInvitationacceptreply(
                    InvitationAcceptReplyProto.InvitationAcceptReply value) {
                if (invitationacceptreplyBuilder_ == null) {
                    // Null is rejected before any_ or anyCase_ change, so a failed call leaves the
                    // previous member in place.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    invitationacceptreplyBuilder_.setMessage(value);
                }
                // Setting case 49 discards any other member. After this call, for example,
                // hasInvitationacceptrequest() is false.
                anyCase_ = 49;
                return this;
            }

            public Builder setInvitationacceptreply(
                    InvitationAcceptReplyProto.InvitationAcceptReply.Builder builderForValue) {
                // A null builderForValue fails on build() before the state changes.
                if (invitationacceptreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    invitationacceptreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 49;
                return this;
            }

            public Builder mergeInvitationacceptreply(
                    InvitationAcceptReplyProto.InvitationAcceptReply value) {
                if (invitationacceptreplyBuilder_ == null) {
                    // Same rule as case 48: when current and not the shared default, the two
                    // values are merged; otherwise value replaces the member.
                    if (anyCase_ == 49 &&
                            any_ != InvitationAcceptReplyProto.InvitationAcceptReply.getDefaultInstance()) {
                        any_ = InvitationAcceptReplyProto.InvitationAcceptReply.newBuilder((InvitationAcceptReplyProto.InvitationAcceptReply) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 49) {
                        invitationacceptreplyBuilder_.mergeFrom(value);
                    }
                    invitationacceptreplyBuilder_.setMessage(value);
                }
                anyCase_ = 49;
                return this;
            }

            public Builder clearInvitationacceptreply() {
                // Only acts when case 49 is current; a different current member is left alone.
                if (invitationacceptreplyBuilder_ == null) {
                    if (anyCase_ == 49) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 49) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // Reset even when another member is current, so a later
                    // getInvitationacceptreplyBuilder() does not start from old content.
                    invitationacceptreplyBuilder_.clear();
                }
                return this;
            }

            public InvitationAcceptReplyProto.InvitationAcceptReply.Builder getInvitationacceptreplyBuilder() {
                return getInvitationacceptreplyFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public InvitationAcceptReplyProto.InvitationAcceptReplyOrBuilder getInvitationacceptreplyOrBuilder() {
                if ((anyCase_ == 49) &&
                        (invitationacceptreplyBuilder_ != null)) {
                    return invitationacceptreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 49) {
                        return (InvitationAcceptReplyProto.InvitationAcceptReply) any_;
                    }
                    return InvitationAcceptReplyProto.InvitationAcceptReply.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<InvitationAcceptReplyProto.InvitationAcceptReply, InvitationAcceptReplyProto.InvitationAcceptReply.Builder, InvitationAcceptReplyProto.InvitationAcceptReplyOrBuilder>
            getInvitationacceptreplyFieldBuilder() {
                if (invitationacceptreplyBuilder_ == null) {
                    // Seeds from the default instance unless case 49 is current, then hands the
                    // value to the field builder and nulls any_.
                    if (!(anyCase_ == 49)) {
                        any_ = InvitationAcceptReplyProto.InvitationAcceptReply.getDefaultInstance();
                    }
                    invitationacceptreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<InvitationAcceptReplyProto.InvitationAcceptReply, InvitationAcceptReplyProto.InvitationAcceptReply.Builder, InvitationAcceptReplyProto.InvitationAcceptReplyOrBuilder>(
                            (InvitationAcceptReplyProto.InvitationAcceptReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // Requesting the field builder selects case 49 even if it is never edited.
                anyCase_ = 49;
                onChanged();
                ;
                return invitationacceptreplyBuilder_;
            }

            @java.lang.Override
            public boolean hasInvitationacceptrequest() {
                // True only while case 50 is current, even if its content equals the default.
                return anyCase_ == 50;
            }

            @java.lang.Override
            public InvitationAcceptRequestProto.InvitationAcceptRequest getInvitationacceptrequest() {
                if (invitationacceptrequestBuilder_ == null) {
                    if (anyCase_ == 50) {
                        return (InvitationAcceptRequestProto.InvitationAcceptRequest) any_;
                    }
                    return InvitationAcceptRequestProto.InvitationAcceptRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 50) {
                        return invitationacceptrequestBuilder_.getMessage();
                    }
                    return InvitationAcceptRequestProto.InvitationAcceptRequest.getDefaultInstance();
                }
            }

            /**
             * Null is rejected before state changes. Setting case 50 drops any other member.
             */
            public Builder setInvitationacceptrequest(
                    InvitationAcceptRequestProto.InvitationAcceptRequest value) {
                if (invitationacceptrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    invitationacceptrequestBuilder_.setMessage(value);
                }
                anyCase_ = 50;
                return this;
            }

            public Builder setInvitationacceptrequest(
                    InvitationAcceptRequestProto.InvitationAcceptRequest.Builder builderForValue) {
                if (invitationacceptrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    invitationacceptrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 50;
                return this;
            }

            public Builder mergeInvitationacceptrequest(
                    InvitationAcceptRequestProto.InvitationAcceptRequest value) {
                if (invitationacceptrequestBuilder_ == null) {
                    // Merges with the stored case 50 value only when it is current and not the
                    // shared default instance; otherwise value replaces it.
                    if (anyCase_ == 50 &&
                            any_ != InvitationAcceptRequestProto.InvitationAcceptRequest.getDefaultInstance()) {
                        any_ = InvitationAcceptRequestProto.InvitationAcceptRequest.newBuilder((InvitationAcceptRequestProto.InvitationAcceptRequest) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 50) {
                        invitationacceptrequestBuilder_.mergeFrom(value);
                    }
                    invitationacceptrequestBuilder_.setMessage(value);
                }
                anyCase_ = 50;
                return this;
            }

            public Builder clearInvitationacceptrequest() {
                if (invitationacceptrequestBuilder_ == null) {
                    // Clearing leaves another current member untouched; only case 50 resets to 0.
                    if (anyCase_ == 50) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 50) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    invitationacceptrequestBuilder_.clear();
                }
                return this;
            }

            public InvitationAcceptRequestProto.InvitationAcceptRequest.Builder getInvitationacceptrequestBuilder() {
                return getInvitationacceptrequestFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public InvitationAcceptRequestProto.InvitationAcceptRequestOrBuilder getInvitationacceptrequestOrBuilder() {
                if ((anyCase_ == 50) &&
                        (invitationacceptrequestBuilder_ != null)) {
                    return invitationacceptrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 50) {
                        return (InvitationAcceptRequestProto.InvitationAcceptRequest) any_;
                    }
                    return InvitationAcceptRequestProto.InvitationAcceptRequest.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<InvitationAcceptRequestProto.InvitationAcceptRequest, InvitationAcceptRequestProto.InvitationAcceptRequest.Builder, InvitationAcceptRequestProto.InvitationAcceptRequestOrBuilder>
            getInvitationacceptrequestFieldBuilder() {
                if (invitationacceptrequestBuilder_ == null) {
                    // Same seeding as the other members: the default instance unless case 50 is
                    // current.
                    if (!(anyCase_ == 50)) {
                        any_ = InvitationAcceptRequestProto.InvitationAcceptRequest.getDefaultInstance();
                    }
                    invitationacceptrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<InvitationAcceptRequestProto.InvitationAcceptRequest, InvitationAcceptRequestProto.InvitationAcceptRequest.Builder, InvitationAcceptRequestProto.InvitationAcceptRequestOrBuilder>(
                            (InvitationAcceptRequestProto.InvitationAcceptRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // Calling this selects case 50 whether or not anything is then edited.
                anyCase_ = 50;
                onChanged();
                ;
                return invitationacceptrequestBuilder_;
            }

            @java.lang.Override
            public boolean hasInvitationcreatereply() {
                // True only while case 51 is current.
                return anyCase_ == 51;
            }

            @java.lang.Override
            public InvitationCreateReplyProto.InvitationCreateReply getInvitationcreatereply() {
                if (invitationcreatereplyBuilder_ == null) {
                    if (anyCase_ == 51) {
                        return (InvitationCreateReplyProto.InvitationCreateReply) any_;
                    }
                    return InvitationCreateReplyProto.InvitationCreateReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 51) {
                        return invitationcreatereplyBuilder_.getMessage();
                    }
                    return InvitationCreateReplyProto.InvitationCreateReply.getDefaultInstance();
                }
            }

            /**
             * Null is rejected before state changes. Setting case 51 drops any other member.
             */
            public Builder setInvitationcreatereply(
                    InvitationCreateReplyProto.InvitationCreateReply value) {
                if (invitationcreatereplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    invitationcreatereplyBuilder_.setMessage(value);
                }
                anyCase_ = 51;
                return this;
            }

            public Builder setInvitationcreatereply(
                    InvitationCreateReplyProto.InvitationCreateReply.Builder builderForValue) {
                if (invitationcreatereplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    invitationcreatereplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 51;
                return this;
            }

            public Builder mergeInvitationcreatereply(
                    InvitationCreateReplyProto.InvitationCreateReply value) {
                if (invitationcreatereplyBuilder_ == null) {
                    // Merges with the stored case 51 value only when it is current and not the
                    // shared default; otherwise value replaces it.
                    if (anyCase_ == 51 &&
                            any_ != InvitationCreateReplyProto.InvitationCreateReply.getDefaultInstance()) {
                        any_ = InvitationCreateReplyProto.InvitationCreateReply.newBuilder((InvitationCreateReplyProto.InvitationCreateReply) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 51) {
                        invitationcreatereplyBuilder_.mergeFrom(value);
                    }
                    invitationcreatereplyBuilder_.setMessage(value);
                }
                anyCase_ = 51;
                return this;
            }

            public Builder clearInvitationcreatereply() {
                if (invitationcreatereplyBuilder_ == null) {
                    // Only case 51 is cleared; another current member stays.
                    if (anyCase_ == 51) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 51) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    invitationcreatereplyBuilder_.clear();
                }
                return this;
            }

            public InvitationCreateReplyProto.InvitationCreateReply.Builder getInvitationcreatereplyBuilder() {
                return getInvitationcreatereplyFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public InvitationCreateReplyProto.InvitationCreateReplyOrBuilder getInvitationcreatereplyOrBuilder() {
                if ((anyCase_ == 51) &&
                        (invitationcreatereplyBuilder_ != null)) {
                    return invitationcreatereplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 51) {
                        return (InvitationCreateReplyProto.InvitationCreateReply) any_;
                    }
                    return InvitationCreateReplyProto.InvitationCreateReply.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<InvitationCreateReplyProto.InvitationCreateReply, InvitationCreateReplyProto.InvitationCreateReply.Builder, InvitationCreateReplyProto.InvitationCreateReplyOrBuilder>
            getInvitationcreatereplyFieldBuilder() {
                if (invitationcreatereplyBuilder_ == null) {
                    // Seeds from the default instance unless case 51 is current.
                    if (!(anyCase_ == 51)) {
                        any_ = InvitationCreateReplyProto.InvitationCreateReply.getDefaultInstance();
                    }
                    invitationcreatereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<InvitationCreateReplyProto.InvitationCreateReply, InvitationCreateReplyProto.InvitationCreateReply.Builder, InvitationCreateReplyProto.InvitationCreateReplyOrBuilder>(
                            (InvitationCreateReplyProto.InvitationCreateReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // Selects case 51 even when the field builder is only read.
                anyCase_ = 51;
                onChanged();
                ;
                return invitationcreatereplyBuilder_;
            }

            @java.lang.Override
            public boolean hasInvitationcreaterequest() {
                // True only while case 52 is current.
                return anyCase_ == 52;
            }

            @java.lang.Override
            public InvitationCreateRequestProto.InvitationCreateRequest getInvitationcreaterequest() {
                if (invitationcreaterequestBuilder_ == null) {
                    if (anyCase_ == 52) {
                        return (InvitationCreateRequestProto.InvitationCreateRequest) any_;
                    }
                    return InvitationCreateRequestProto.InvitationCreateRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 52) {
                        return invitationcreaterequestBuilder_.getMessage();
                    }
                    return InvitationCreateRequestProto.InvitationCreateRequest.getDefaultInstance();
                }
            }

            /**
             * Null is rejected before state changes. Setting case 52 drops any other member.
             */
            public Builder setInvitationcreaterequest(
                    InvitationCreateRequestProto.InvitationCreateRequest value) {
                if (invitationcreaterequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    invitationcreaterequestBuilder_.setMessage(value);
                }
                anyCase_ = 52;
                return this;
            }

            public Builder setInvitationcreaterequest(
                    InvitationCreateRequestProto.InvitationCreateRequest.Builder builderForValue) {
                if (invitationcreaterequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    invitationcreaterequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 52;
                return this;
            }

            public Builder mergeInvitationcreaterequest(
                    InvitationCreateRequestProto.InvitationCreateRequest value) {
                if (invitationcreaterequestBuilder_ == null) {
                    // Merges with the stored case 52 value only when it is current and not the
                    // shared default; otherwise value replaces it.
                    if (anyCase_ == 52 &&
                            any_ != InvitationCreateRequestProto.InvitationCreateRequest.getDefaultInstance()) {
                        any_ = InvitationCreateRequestProto.InvitationCreateRequest.newBuilder((InvitationCreateRequestProto.InvitationCreateRequest) any_)
                                .mergeFrom(value)
                                .buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 52) {
                        invitationcreaterequestBuilder_.mergeFrom(value);
                    }
                    invitationcreaterequestBuilder_.setMessage(value);
                }
                anyCase_ = 52;
                return this;
            }

            public Builder clearInvitationcreaterequest() {
                if (invitationcreaterequestBuilder_ == null) {
                    // Only case 52 is cleared; another current member stays.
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
                    invitationcreaterequestBuilder_.clear();
                }
                return this;
            }

            public InvitationCreateRequestProto.InvitationCreateRequest.Builder getInvitationcreaterequestBuilder() {
                return getInvitationcreaterequestFieldBuilder().getBuilder();
            }

            @java.lang.Override
            public InvitationCreateRequestProto.InvitationCreateRequestOrBuilder getInvitationcreaterequestOrBuilder() {
                if ((anyCase_ == 52) &&
                        (invitationcreaterequestBuilder_ != null)) {
                    return invitationcreaterequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 52) {
                        return (InvitationCreateRequestProto.InvitationCreateRequest) any_;
                    }
                    return InvitationCreateRequestProto.InvitationCreateRequest.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<InvitationCreateRequestProto.InvitationCreateRequest, InvitationCreateRequestProto.InvitationCreateRequest.Builder, InvitationCreateRequestProto.InvitationCreateRequestOrBuilder>
            getInvitationcreaterequestFieldBuilder() {
                if (invitationcreaterequestBuilder_ == null) {
                    // Seeds from the default instance unless case 52 is current.
                    if (!(anyCase_ == 52)) {
                        any_ = InvitationCreateRequestProto.InvitationCreateRequest.getDefaultInstance();
                    }
                    invitationcreaterequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<InvitationCreateRequestProto.InvitationCreateRequest, InvitationCreateRequestProto.InvitationCreateRequest.Builder, InvitationCreateRequestProto.InvitationCreateRequestOrBuilder>(
                            (InvitationCreateRequestProto.InvitationCreateRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                // Selects case 52 even when the field builder is only read.
                anyCase_ = 52;
                onChanged();
                ;
                return invitationcreaterequestBuilder_;
            }

            @java.lang.Override
            public boolean hasLoginreply() {
                return anyCase_ == 53;
            }

        }

    }

}
