package de.prinonor.powerfolder.protocol;

import com.google.protobuf.GeneratedMessageV3;
import de.prinonor.powerfolder.protocol.AccountInfoRequestProto.AccountInfoRequest;
import de.prinonor.powerfolder.protocol.AccountInfoRequestProto.AccountInfoRequestOrBuilder;
import de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged;
import de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChangedOrBuilder;
import de.prinonor.powerfolder.protocol.AvatarReplyProto.AvatarReply;
import de.prinonor.powerfolder.protocol.AvatarReplyProto.AvatarReplyOrBuilder;
import de.prinonor.powerfolder.protocol.AvatarRequestProto.AvatarRequest;
import de.prinonor.powerfolder.protocol.AvatarRequestProto.AvatarRequestOrBuilder;
import de.prinonor.powerfolder.protocol.CertificateSigningReplyProto.CertificateSigningReply;
import de.prinonor.powerfolder.protocol.CertificateSigningReplyProto.CertificateSigningReplyOrBuilder;
import de.prinonor.powerfolder.protocol.CertificateSigningRequestProto.CertificateSigningRequest;
import de.prinonor.powerfolder.protocol.CertificateSigningRequestProto.CertificateSigningRequestOrBuilder;

/**
 * Outer holder class for the AnyMessage type. It has no state of its own.
 */
public final class AnyMessageProto {
    /**
     * A message that carries at most one of several nested message types at a time, in the "any"
     * slot. The selected type is given by the field number in anyCase_.
     */
    public  static final class AnyMessage extends
            GeneratedMessageV3 implements
            AnyMessageOrBuilder {
        /**
         * Field number of the member currently held in any_, or 0 when the slot is empty. Every
         * has/get method for a member compares against this number first.
         */
        private int anyCase_ = 0;
        private java.lang.Object any_;

        /**
         * Builder for AnyMessage. A member's value lives in one of two places: directly in any_,
         * or inside that member's field builder once one has been created. Only the place that
         * matches anyCase_ is meaningful.
         */
        public  static final class Builder extends
                GeneratedMessageV3.Builder<AnyMessage.Builder>
                implements
                AnyMessageOrBuilder {
            /**
             * Same meaning as the message's anyCase_. 0 means no member is set, and 12 to 17
             * select the members handled below.
             */
            private int anyCase_  = 0;
            /**
             * Holds the selected member's message only while that member has no field builder.
             * Once the field builder exists, any_ is nulled and the builder owns the value.
             */
            private java.lang.Object any_;
            /**
             * Created lazily by getAccountinforequestFieldBuilder(). While null, the member 12
             * value is read from and written to any_ directly.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    AccountInfoRequest, AccountInfoRequest.Builder, AccountInfoRequestOrBuilder> accountinforequestBuilder_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    AccountStateChanged, AccountStateChanged.Builder, AccountStateChangedOrBuilder> accountstatechangedBuilder_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    AvatarReply, AvatarReply.Builder, AvatarReplyOrBuilder> avatarreplyBuilder_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    AvatarRequest, AvatarRequest.Builder, AvatarRequestOrBuilder> avatarrequestBuilder_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    CertificateSigningReply, CertificateSigningReply.Builder, CertificateSigningReplyOrBuilder> certificatesigningreplyBuilder_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    CertificateSigningRequest, CertificateSigningRequest.Builder, CertificateSigningRequestOrBuilder> certificatesigningrequestBuilder_;

            /**
             * Lazily creates the nested builder for member 12 and makes 12 the selected member.
             * Whatever member was selected before is dropped from any_.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    AccountInfoRequest, AccountInfoRequest.Builder, AccountInfoRequestOrBuilder>
            getAccountinforequestFieldBuilder() {
                if (accountinforequestBuilder_ == null) {
                    // If another member was selected, start from an empty default
                    // AccountInfoRequest rather than casting an unrelated object in any_.
                    if (!(anyCase_ == 12)) {
                        any_ = AccountInfoRequest.getDefaultInstance();
                    }
                    // isClean() is passed so the nested builder knows whether this parent still
                    // has unreported changes. getParentForChildren() lets edits made through the
                    // nested builder mark this builder as changed.
                    accountinforequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            AccountInfoRequest, AccountInfoRequest.Builder, AccountInfoRequestOrBuilder>(
                            (AccountInfoRequest) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on the field builder is the only owner of the value. A stale copy
                    // left in any_ would be returned by nothing but would still be held.
                    any_ = null;
                }
                // Set after the builder exists, so asking for the builder always selects member
                // 12, even if it was not selected before.
                anyCase_ = 12;
                onChanged();;
                return accountinforequestBuilder_;
            }

            /**
             * Reports only whether member 13 is selected. A selected member that holds the default
             * instance still counts as present.
             */
            @Override
            public boolean hasAccountstatechanged() {
                return anyCase_ == 13;
            }

            @Override
            public AccountStateChanged getAccountstatechanged() {
                // Never returns null. When another member (or none) is selected, the shared
                // default instance is returned instead.
                if (accountstatechangedBuilder_ == null) {
                    if (anyCase_ == 13) {
                        return (AccountStateChanged) any_;
                    }
                    return AccountStateChanged.getDefaultInstance();
                } else {
                    if (anyCase_ == 13) {
                        return accountstatechangedBuilder_.getMessage();
                    }
                    return AccountStateChanged.getDefaultInstance();
                }
            }
           
            /**
             * Replaces whatever member was selected, not just an earlier AccountStateChanged. For
             * example, with case 14 set, this call leaves case 13 and the avatar reply is gone
             * from any_.
             */
            public Builder setAccountstatechanged(AccountStateChanged value) {
                if (accountstatechangedBuilder_ == null) {
                    // Null is rejected only on this path. With a field builder present, the value
                    // is handed straight to setMessage.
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
            
            /**
             * Builds the given builder immediately, so later edits to builderForValue are not seen
             * by this message.
             */
            public Builder setAccountstatechanged(
                    AccountStateChanged.Builder builderForValue) {
                if (accountstatechangedBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    accountstatechangedBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 13;
                return this;
            }
            
            public Builder mergeAccountstatechanged(AccountStateChanged value) {
                if (accountstatechangedBuilder_ == null) {
                    // Identity comparison with the shared default instance. If nothing real is
                    // stored yet, the incoming value is used as is and no copy is made.
                    if (anyCase_ == 13 &&
                            any_ != AccountStateChanged.getDefaultInstance()) {
                        // Merges into a fresh copy, so the stored message object is never mutated.
                        // buildPartial() skips the initialization check that build() would do.
                        any_ = AccountStateChanged.newBuilder((AccountStateChanged) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        // Also taken when a different member was selected. In that case the value
                        // replaces it instead of being merged with it.
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 13) {
                        accountstatechangedBuilder_.mergeFrom(value);
                    }
                    accountstatechangedBuilder_.setMessage(value);
                }
                anyCase_ = 13;
                return this;
            }
            
            /**
             * Does nothing to the slot if another member is selected, so clearing 13 never
             * removes, say, a selected 14.
             */
            public Builder clearAccountstatechanged() {
                if (accountstatechangedBuilder_ == null) {
                    if (anyCase_ == 13) {
                        anyCase_ = 0;
                        any_ = null;
                        // Change notification is sent only when something was actually removed.
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 13) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The nested builder is reset even when member 13 is not selected. Its
                    // contents are therefore empty if it is reused later.
                    accountstatechangedBuilder_.clear();
                }
                return this;
            }
           
            /**
             * Side effect: selects member 13 and discards any other selected member, as in
             * getAccountstatechangedFieldBuilder().
             */
            public AccountStateChanged.Builder getAccountstatechangedBuilder() {
                return getAccountstatechangedFieldBuilder().getBuilder();
            }

            @Override
            public AccountStateChangedOrBuilder getAccountstatechangedOrBuilder() {
                // With a field builder, returns its live view, which reflects later edits made
                // through that builder.
                if ((anyCase_ == 13) && (accountstatechangedBuilder_ != null)) {
                    return accountstatechangedBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 13) {
                        // Without a field builder, returns the stored immutable message for member
                        // 13.
                        return (AccountStateChanged) any_;
                    }
                    return AccountStateChanged.getDefaultInstance();
                }
            }
            
            /**
             * Same pattern as getAccountinforequestFieldBuilder(), for member 13.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    AccountStateChanged, AccountStateChanged.Builder, AccountStateChangedOrBuilder>
            getAccountstatechangedFieldBuilder() {
                if (accountstatechangedBuilder_ == null) {
                    if (!(anyCase_ == 13)) {
                        any_ = AccountStateChanged.getDefaultInstance();
                    }
                    accountstatechangedBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            AccountStateChanged, AccountStateChanged.Builder, AccountStateChangedOrBuilder>(
                            (AccountStateChanged) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 13;
                onChanged();;
                return accountstatechangedBuilder_;
            }

            @Override
            public boolean hasAvatarreply() {
                // Member 14 is selected only when anyCase_ is exactly 14.
                return anyCase_ == 14;
            }

            @Override
            public AvatarReply getAvatarreply() {
                // Reads from any_ until a field builder exists, then from the builder. The default
                // instance is returned when 14 is not selected.
                if (avatarreplyBuilder_ == null) {
                    if (anyCase_ == 14) {
                        return (AvatarReply) any_;
                    }
                    return AvatarReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 14) {
                        return avatarreplyBuilder_.getMessage();
                    }
                    return AvatarReply.getDefaultInstance();
                }
            }
            
            /**
             * Selects member 14 and drops any other member held in any_.
             */
            public Builder setAvatarreply(AvatarReply value) {
                if (avatarreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    avatarreplyBuilder_.setMessage(value);
                }
                anyCase_ = 14;
                return this;
            }
            
            public Builder setAvatarreply(
                    AvatarReply.Builder builderForValue) {
                if (avatarreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    avatarreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 14;
                return this;
            }
           
            public Builder mergeAvatarreply(AvatarReply value) {
                if (avatarreplyBuilder_ == null) {
                    // An existing non-default AvatarReply is merged into a copy. Otherwise value
                    // simply becomes the stored member.
                    if (anyCase_ == 14 &&
                            any_ != AvatarReply.getDefaultInstance()) {
                        any_ = AvatarReply.newBuilder((AvatarReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 14) {
                        avatarreplyBuilder_.mergeFrom(value);
                    }
                    avatarreplyBuilder_.setMessage(value);
                }
                anyCase_ = 14;
                return this;
            }
            
            /**
             * Has no effect on the slot unless member 14 is selected.
             */
            public Builder clearAvatarreply() {
                if (avatarreplyBuilder_ == null) {
                    if (anyCase_ == 14) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 14) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    avatarreplyBuilder_.clear();
                }
                return this;
            }
            
            /**
             * Calling this switches the slot to member 14 even when only reading through the
             * returned builder is intended.
             */
            public AvatarReply.Builder getAvatarreplyBuilder() {
                return getAvatarreplyFieldBuilder().getBuilder();
            }

            @Override
            public AvatarReplyOrBuilder getAvatarreplyOrBuilder() {
                // Live view from the field builder if one exists, otherwise the stored message or
                // the default.
                if ((anyCase_ == 14) && (avatarreplyBuilder_ != null)) {
                    return avatarreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 14) {
                        return (AvatarReply) any_;
                    }
                    return AvatarReply.getDefaultInstance();
                }
            }
            
            /**
             * Lazily creates the member 14 field builder, seeded with the current AvatarReply or
             * an empty default, and takes ownership of the value.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    AvatarReply, AvatarReply.Builder, AvatarReplyOrBuilder>
            getAvatarreplyFieldBuilder() {
                if (avatarreplyBuilder_ == null) {
                    if (!(anyCase_ == 14)) {
                        any_ = AvatarReply.getDefaultInstance();
                    }
                    avatarreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            AvatarReply, AvatarReply.Builder, AvatarReplyOrBuilder>(
                            (AvatarReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 14;
                onChanged();;
                return avatarreplyBuilder_;
            }

            @Override
            public boolean hasAvatarrequest() {
                // Member 15 is selected only when anyCase_ is exactly 15.
                return anyCase_ == 15;
            }

            @Override
            public AvatarRequest getAvatarrequest() {
                if (avatarrequestBuilder_ == null) {
                    if (anyCase_ == 15) {
                        return (AvatarRequest) any_;
                    }
                    return AvatarRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 15) {
                        return avatarrequestBuilder_.getMessage();
                    }
                    return AvatarRequest.getDefaultInstance();
                }
            }
            
            /**
             * Selects member 15 and drops any other member held in any_.
             */
            public Builder setAvatarrequest(AvatarRequest value) {
                if (avatarrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    avatarrequestBuilder_.setMessage(value);
                }
                anyCase_ = 15;
                return this;
            }
           
            public Builder setAvatarrequest(
                    AvatarRequest.Builder builderForValue) {
                if (avatarrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    avatarrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 15;
                return this;
            }
            
            public Builder mergeAvatarrequest(AvatarRequest value) {
                if (avatarrequestBuilder_ == null) {
                    // Merges only when an AvatarRequest other than the shared default is stored.
                    // Otherwise the incoming value replaces the slot.
                    if (anyCase_ == 15 &&
                            any_ != AvatarRequest.getDefaultInstance()) {
                        any_ = AvatarRequest.newBuilder((AvatarRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 15) {
                        avatarrequestBuilder_.mergeFrom(value);
                    }
                    avatarrequestBuilder_.setMessage(value);
                }
                anyCase_ = 15;
                return this;
            }
           
            /**
             * Has no effect on the slot unless member 15 is selected.
             */
            public Builder clearAvatarrequest() {
                if (avatarrequestBuilder_ == null) {
                    if (anyCase_ == 15) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 15) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    avatarrequestBuilder_.clear();
                }
                return this;
            }
            
            /**
             * Switches the slot to member 15 as a side effect.
             */
            public AvatarRequest.Builder getAvatarrequestBuilder() {
                return getAvatarrequestFieldBuilder().getBuilder();
            }

            @Override
            public AvatarRequestOrBuilder getAvatarrequestOrBuilder() {
                if ((anyCase_ == 15) && (avatarrequestBuilder_ != null)) {
                    return avatarrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 15) {
                        return (AvatarRequest) any_;
                    }
                    return AvatarRequest.getDefaultInstance();
                }
            }
            
            /**
             * Lazily creates the member 15 field builder and moves ownership of the value out of
             * any_.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    AvatarRequest, AvatarRequest.Builder, AvatarRequestOrBuilder>
            getAvatarrequestFieldBuilder() {
                if (avatarrequestBuilder_ == null) {
                    if (!(anyCase_ == 15)) {
                        any_ = AvatarRequest.getDefaultInstance();
                    }
                    avatarrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            AvatarRequest, AvatarRequest.Builder, AvatarRequestOrBuilder>(
                            (AvatarRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 15;
                onChanged();;
                return avatarrequestBuilder_;
            }

            @Override
            public boolean hasCertificatesigningreply() {
                // Member 16 is selected only when anyCase_ is exactly 16.
                return anyCase_ == 16;
            }

            @Override
            public CertificateSigningReply getCertificatesigningreply() {
                if (certificatesigningreplyBuilder_ == null) {
                    if (anyCase_ == 16) {
                        return (CertificateSigningReply) any_;
                    }
                    return CertificateSigningReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 16) {
                        return certificatesigningreplyBuilder_.getMessage();
                    }
                    return CertificateSigningReply.getDefaultInstance();
                }
            }
           
            /**
             * Selects member 16 and drops any other member held in any_.
             */
            public Builder setCertificatesigningreply(CertificateSigningReply value) {
                if (certificatesigningreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    certificatesigningreplyBuilder_.setMessage(value);
                }
                anyCase_ = 16;
                return this;
            }
            
            public Builder setCertificatesigningreply(
                    CertificateSigningReply.Builder builderForValue) {
                if (certificatesigningreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    certificatesigningreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 16;
                return this;
            }
   
            public Builder mergeCertificatesigningreply(CertificateSigningReply value) {
                if (certificatesigningreplyBuilder_ == null) {
                    // Merges only when a CertificateSigningReply other than the shared default is
                    // stored. Otherwise the incoming value replaces the slot.
                    if (anyCase_ == 16 &&
                            any_ != CertificateSigningReply.getDefaultInstance()) {
                        any_ = CertificateSigningReply.newBuilder((CertificateSigningReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 16) {
                        certificatesigningreplyBuilder_.mergeFrom(value);
                    }
                    certificatesigningreplyBuilder_.setMessage(value);
                }
                anyCase_ = 16;
                return this;
            }
          
            /**
             * Has no effect on the slot unless member 16 is selected.
             */
            public Builder clearCertificatesigningreply() {
                if (certificatesigningreplyBuilder_ == null) {
                    if (anyCase_ == 16) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 16) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    certificatesigningreplyBuilder_.clear();
                }
                return this;
            }
          
            /**
             * Switches the slot to member 16 as a side effect.
             */
            public CertificateSigningReply.Builder getCertificatesigningreplyBuilder() {
                return getCertificatesigningreplyFieldBuilder().getBuilder();
            }

            @Override
            public CertificateSigningReplyOrBuilder getCertificatesigningreplyOrBuilder() {
                if ((anyCase_ == 16) && (certificatesigningreplyBuilder_ != null)) {
                    return certificatesigningreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 16) {
                        return (CertificateSigningReply) any_;
                    }
                    return CertificateSigningReply.getDefaultInstance();
                }
            }
          
            /**
             * Lazily creates the member 16 field builder and moves ownership of the value out of
             * any_.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    CertificateSigningReply, CertificateSigningReply.Builder, CertificateSigningReplyOrBuilder>
            getCertificatesigningreplyFieldBuilder() {
                if (certificatesigningreplyBuilder_ == null) {
                    if (!(anyCase_ == 16)) {
                        any_ = CertificateSigningReply.getDefaultInstance();
                    }
                    certificatesigningreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            CertificateSigningReply, CertificateSigningReply.Builder, CertificateSigningReplyOrBuilder>(
                            (CertificateSigningReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 16;
                onChanged();;
                return certificatesigningreplyBuilder_;
            }

            @Override
            public boolean hasCertificatesigningrequest() {
                // Member 17 is selected only when anyCase_ is exactly 17.
                return anyCase_ == 17;
            }

            @Override
            public CertificateSigningRequest getCertificatesigningrequest() {
                if (certificatesigningrequestBuilder_ == null) {
                    if (anyCase_ == 17) {
                        return (CertificateSigningRequest) any_;
                    }
                    return CertificateSigningRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 17) {
                        return certificatesigningrequestBuilder_.getMessage();
                    }
                    return CertificateSigningRequest.getDefaultInstance();
                }
            }
           
            /**
             * Selects member 17 and drops any other member held in any_.
             */
            public Builder setCertificatesigningrequest(CertificateSigningRequest value) {
                if (certificatesigningrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    certificatesigningrequestBuilder_.setMessage(value);
                }
                anyCase_ = 17;
                return this;
            }
         
            public Builder setCertificatesigningrequest(
                    CertificateSigningRequest.Builder builderForValue) {
                if (certificatesigningrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    certificatesigningrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 17;
                return this;
            }
           
            public Builder mergeCertificatesigningrequest(CertificateSigningRequest value) {
                if (certificatesigningrequestBuilder_ == null) {
                    // Merges only when a CertificateSigningRequest other than the shared default
                    // is stored. Otherwise the incoming value replaces the slot.
                    if (anyCase_ == 17 &&
                            any_ != CertificateSigningRequest.getDefaultInstance()) {
                        any_ = CertificateSigningRequest.newBuilder((CertificateSigningRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 17) {
                        certificatesigningrequestBuilder_.mergeFrom(value);
                    }
                    certificatesigningrequestBuilder_.setMessage(value);
                }
                anyCase_ = 17;
                return this;
            }
    
            /**
             * Has no effect on the slot unless member 17 is selected.
             */
            public Builder clearCertificatesigningrequest() {
                if (certificatesigningrequestBuilder_ == null) {
                    if (anyCase_ == 17) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 17) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    certificatesigningrequestBuilder_.clear();
                }
                return this;
            }
         
            /**
             * Switches the slot to member 17 as a side effect, through its field builder.
             */
            public CertificateSigningRequest.Builder getCertificatesigningrequestBuilder() {
                return getCertificatesigningrequestFieldBuilder().getBuilder();
            }
        }
    }
}
