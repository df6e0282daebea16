package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

public final class AnyMessageProto {

    /**
     * Message that carries exactly one of several message types in the oneof "any". anyCase_ is
     * the field number of the set member, 0 when none is set, and any_ holds its value.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements AnyMessageOrBuilder {

        /**
         * 0 means no member of "any" is set. Otherwise this is the field number of the set member,
         * 13 through 18 in this class.
         */
        private int anyCase_ = 0;
        private Object any_;

        /**
         * Mutable builder for AnyMessage. Each member of "any" can be held either directly in any_
         * or in a lazily created SingleFieldBuilderV3, never in both at once.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements AnyMessageOrBuilder {

            // Field number of the message held in the oneof "any", 0 when none is set.
            private int anyCase_ = 0;
            /**
             * Holds the active member's message only while no field builder exists for it. Once
             * that member's builder is created, the builder holds the value and this stays null.
             */
            private Object any_;
            /**
             * Field builders are created only when a nested builder is requested. Until then they
             * stay null and the value lives in any_.
             */
            private SingleFieldBuilderV3<AccountStateChangedProto.AccountStateChanged, AccountStateChangedProto.AccountStateChanged.Builder, AccountStateChangedProto.AccountStateChangedOrBuilder> accountstatechangedBuilder_;
            private SingleFieldBuilderV3<AvatarReplyProto.AvatarReply, AvatarReplyProto.AvatarReply.Builder, AvatarReplyProto.AvatarReplyOrBuilder> avatarreplyBuilder_;
            private SingleFieldBuilderV3<AvatarRequestProto.AvatarRequest, AvatarRequestProto.AvatarRequest.Builder, AvatarRequestProto.AvatarRequestOrBuilder> avatarrequestBuilder_;
            private SingleFieldBuilderV3<CertificateSigningReplyProto.CertificateSigningReply, CertificateSigningReplyProto.CertificateSigningReply.Builder, CertificateSigningReplyProto.CertificateSigningReplyOrBuilder> certificatesigningreplyBuilder_;
            private SingleFieldBuilderV3<CertificateSigningRequestProto.CertificateSigningRequest, CertificateSigningRequestProto.CertificateSigningRequest.Builder, CertificateSigningRequestProto.CertificateSigningRequestOrBuilder> certificatesigningrequestBuilder_;
            private SingleFieldBuilderV3<ConfigurationLoadRequestProto.ConfigurationLoadRequest, ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder> configurationloadrequestBuilder_;

            /**
             * Clearing a member that is not selected changes nothing except resetting its field
             * builder, if it has one.
             */
            public Builder clearAccountstatechanged() {
                if (accountstatechangedBuilder_ == null) {
                    if (anyCase_ == 13) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 13) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    accountstatechangedBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects accountstatechanged as the active member as a side effect; see
             * getAccountstatechangedFieldBuilder().
             */
            public AccountStateChangedProto.AccountStateChanged.Builder getAccountstatechangedBuilder() {
                return getAccountstatechangedFieldBuilder().getBuilder();
            }

            @Override
            public AccountStateChangedProto.AccountStateChangedOrBuilder getAccountstatechangedOrBuilder() {
                // The builder path is tried first because any_ is null for this case once the
                // field builder exists.
                if (anyCase_ == 13 && accountstatechangedBuilder_ != null) {
                    return accountstatechangedBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 13) {
                    return (AccountStateChangedProto.AccountStateChanged) any_;
                }
                // Reads of an unset member return the shared default instance, never null.
                return AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
            }

            private SingleFieldBuilderV3<AccountStateChangedProto.AccountStateChanged, AccountStateChangedProto.AccountStateChanged.Builder, AccountStateChangedProto.AccountStateChangedOrBuilder> getAccountstatechangedFieldBuilder() {
                if (accountstatechangedBuilder_ == null) {
                    // If another member (or none) is active, any_ holds a different type or null,
                    // so the builder is seeded with the default instance instead of casting the
                    // wrong object.
                    if (anyCase_ != 13) {
                        any_ = AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
                    }
                    accountstatechangedBuilder_ = new SingleFieldBuilderV3(
                            (AccountStateChangedProto.AccountStateChanged) any_,
                            getParentForChildren(),
                            isClean());
                    // From here the field builder owns the value, so any_ is cleared and must not
                    // be read for case 13 while accountstatechangedBuilder_ exists. Every other
                    // accessor checks the builder first for that reason.
                    any_ = null;
                }
                // Asking for the field builder selects this member even when the oneof held
                // another one or none. Calling getAccountstatechangedBuilder() alone therefore
                // drops whatever message any_ held before.
                anyCase_ = 13;
                onChanged();
                return accountstatechangedBuilder_;
            }

            @Override
            public AvatarReplyProto.AvatarReply getAvatarreply() {
                // Without a field builder the message is whatever was stored in any_ by a setter
                // or merge.
                if (avatarreplyBuilder_ == null) {
                    if (anyCase_ == 14) {
                        return (AvatarReplyProto.AvatarReply) any_;
                    }
                    return AvatarReplyProto.AvatarReply.getDefaultInstance();
                }
                // A builder existing for this member does not mean it is selected. The case is
                // checked again so an unselected member still reads as the default instance.
                if (anyCase_ == 14) {
                    return avatarreplyBuilder_.getMessage();
                }
                return AvatarReplyProto.AvatarReply.getDefaultInstance();
            }

            public Builder setAvatarreply(AvatarReplyProto.AvatarReply value) {
                if (avatarreplyBuilder_ == null) {
                    // Null is rejected here, before any_ is replaced, so a failed call leaves the
                    // oneof unchanged. The other branch leaves the check to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    avatarreplyBuilder_.setMessage(value);
                }
                // The case is set last, after the value is stored, for both the plain and
                // field-builder paths.
                anyCase_ = 14;
                return this;
            }

            public Builder setAvatarreply(AvatarReplyProto.AvatarReply.Builder builderForValue) {
                if (avatarreplyBuilder_ == null) {
                    // build(), not buildPartial(), so an incomplete value fails here rather than
                    // at serialization. A null builderForValue throws NullPointerException on this
                    // call.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    avatarreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 14;
                return this;
            }

            /**
             * Merges field by field when this member is already set, otherwise behaves like a set.
             * The result always leaves avatarreply selected.
             */
            public Builder mergeAvatarreply(AvatarReplyProto.AvatarReply value) {
                if (avatarreplyBuilder_ == null) {
                    // The identity check against the default instance skips a pointless merge. If
                    // nothing was set, or only the default, the incoming value is stored as is.
                    if (anyCase_ == 14
                            && any_ != AvatarReplyProto.AvatarReply.getDefaultInstance()) {
                        // buildPartial() is used so the merged result is not checked for required
                        // fields at this point.
                        any_ = AvatarReplyProto.AvatarReply.newBuilder((AvatarReplyProto.AvatarReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder, the builder's own merge is used so nested builders
                    // handed out earlier stay attached.
                    if (anyCase_ == 14) {
                        avatarreplyBuilder_.mergeFrom(value);
                    } else {
                        // Merging into a member that is not active replaces it outright. No field
                        // values carry over from the previously selected member.
                        avatarreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 14;
                return this;
            }

            /**
             * Clearing leaves the oneof unset (case 0), not pointing at a default message.
             */
            public Builder clearAvatarreply() {
                if (avatarreplyBuilder_ == null) {
                    if (anyCase_ == 14) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    // Only the case is reset when this member is active. The field builder is
                    // cleared even when another member is active, so a stale builder cannot
                    // reappear later through getAvatarreplyFieldBuilder().
                    if (anyCase_ == 14) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    avatarreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * The returned builder stays connected to this one; later edits to it change the
             * avatarreply held here.
             */
            public AvatarReplyProto.AvatarReply.Builder getAvatarreplyBuilder() {
                return getAvatarreplyFieldBuilder().getBuilder();
            }

            @Override
            public AvatarReplyProto.AvatarReplyOrBuilder getAvatarreplyOrBuilder() {
                // Returns the live builder view without building a message, so reads reflect edits
                // made through getAvatarreplyBuilder().
                if (anyCase_ == 14 && avatarreplyBuilder_ != null) {
                    return avatarreplyBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 14) {
                    return (AvatarReplyProto.AvatarReply) any_;
                }
                return AvatarReplyProto.AvatarReply.getDefaultInstance();
            }

            /**
             * Same lazy hand-over from any_ to a field builder as for accountstatechanged, for
             * field 14.
             */
            private SingleFieldBuilderV3<AvatarReplyProto.AvatarReply, AvatarReplyProto.AvatarReply.Builder, AvatarReplyProto.AvatarReplyOrBuilder> getAvatarreplyFieldBuilder() {
                if (avatarreplyBuilder_ == null) {
                    if (anyCase_ != 14) {
                        any_ = AvatarReplyProto.AvatarReply.getDefaultInstance();
                    }
                    avatarreplyBuilder_ = new SingleFieldBuilderV3(
                            (AvatarReplyProto.AvatarReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 14;
                // Notifies listeners because the selected member may have just switched.
                onChanged();
                return avatarreplyBuilder_;
            }

            @Override
            public AvatarRequestProto.AvatarRequest getAvatarrequest() {
                if (avatarrequestBuilder_ == null) {
                    if (anyCase_ == 15) {
                        return (AvatarRequestProto.AvatarRequest) any_;
                    }
                    return AvatarRequestProto.AvatarRequest.getDefaultInstance();
                }
                if (anyCase_ == 15) {
                    return avatarrequestBuilder_.getMessage();
                }
                return AvatarRequestProto.AvatarRequest.getDefaultInstance();
            }

            public Builder setAvatarrequest(AvatarRequestProto.AvatarRequest value) {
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

            public Builder setAvatarrequest(AvatarRequestProto.AvatarRequest.Builder builderForValue) {
                if (avatarrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    avatarrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 15;
                return this;
            }

            /**
             * Same merge rules as mergeAvatarreply, for field 15.
             */
            public Builder mergeAvatarrequest(AvatarRequestProto.AvatarRequest value) {
                if (avatarrequestBuilder_ == null) {
                    if (anyCase_ == 15
                            && any_ != AvatarRequestProto.AvatarRequest.getDefaultInstance()) {
                        any_ = AvatarRequestProto.AvatarRequest.newBuilder((AvatarRequestProto.AvatarRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 15) {
                        avatarrequestBuilder_.mergeFrom(value);
                    } else {
                        avatarrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 15;
                return this;
            }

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

            public AvatarRequestProto.AvatarRequest.Builder getAvatarrequestBuilder() {
                return getAvatarrequestFieldBuilder().getBuilder();
            }

            @Override
            public AvatarRequestProto.AvatarRequestOrBuilder getAvatarrequestOrBuilder() {
                if (anyCase_ == 15 && avatarrequestBuilder_ != null) {
                    return avatarrequestBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 15) {
                    return (AvatarRequestProto.AvatarRequest) any_;
                }
                return AvatarRequestProto.AvatarRequest.getDefaultInstance();
            }

            /**
             * Same lazy hand-over from any_ to a field builder, for field 15.
             */
            private SingleFieldBuilderV3<AvatarRequestProto.AvatarRequest, AvatarRequestProto.AvatarRequest.Builder, AvatarRequestProto.AvatarRequestOrBuilder> getAvatarrequestFieldBuilder() {
                if (avatarrequestBuilder_ == null) {
                    if (anyCase_ != 15) {
                        any_ = AvatarRequestProto.AvatarRequest.getDefaultInstance();
                    }
                    avatarrequestBuilder_ = new SingleFieldBuilderV3(
                            (AvatarRequestProto.AvatarRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 15;
                onChanged();
                return avatarrequestBuilder_;
            }

            @Override
            public CertificateSigningReplyProto.CertificateSigningReply getCertificatesigningreply() {
                if (certificatesigningreplyBuilder_ == null) {
                    if (anyCase_ == 16) {
                        return (CertificateSigningReplyProto.CertificateSigningReply) any_;
                    }
                    return CertificateSigningReplyProto.CertificateSigningReply.getDefaultInstance();
                }
                if (anyCase_ == 16) {
                    return certificatesigningreplyBuilder_.getMessage();
                }
                return CertificateSigningReplyProto.CertificateSigningReply.getDefaultInstance();
            }

            public Builder setCertificatesigningreply(CertificateSigningReplyProto.CertificateSigningReply value) {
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

            public Builder setCertificatesigningreply(CertificateSigningReplyProto.CertificateSigningReply.Builder builderForValue) {
                if (certificatesigningreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    certificatesigningreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 16;
                return this;
            }

            /**
             * Same merge rules as mergeAvatarreply, for field 16.
             */
            public Builder mergeCertificatesigningreply(CertificateSigningReplyProto.CertificateSigningReply value) {
                if (certificatesigningreplyBuilder_ == null) {
                    if (anyCase_ == 16
                            && any_ != CertificateSigningReplyProto.CertificateSigningReply.getDefaultInstance()) {
                        any_ = CertificateSigningReplyProto.CertificateSigningReply.newBuilder((CertificateSigningReplyProto.CertificateSigningReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 16) {
                        certificatesigningreplyBuilder_.mergeFrom(value);
                    } else {
                        certificatesigningreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 16;
                return this;
            }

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

            public CertificateSigningReplyProto.CertificateSigningReply.Builder getCertificatesigningreplyBuilder() {
                return getCertificatesigningreplyFieldBuilder().getBuilder();
            }

            @Override
            public CertificateSigningReplyProto.CertificateSigningReplyOrBuilder getCertificatesigningreplyOrBuilder() {
                if (anyCase_ == 16 && certificatesigningreplyBuilder_ != null) {
                    return certificatesigningreplyBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 16) {
                    return (CertificateSigningReplyProto.CertificateSigningReply) any_;
                }
                return CertificateSigningReplyProto.CertificateSigningReply.getDefaultInstance();
            }

            /**
             * Same lazy hand-over from any_ to a field builder, for field 16.
             */
            private SingleFieldBuilderV3<CertificateSigningReplyProto.CertificateSigningReply, CertificateSigningReplyProto.CertificateSigningReply.Builder, CertificateSigningReplyProto.CertificateSigningReplyOrBuilder> getCertificatesigningreplyFieldBuilder() {
                if (certificatesigningreplyBuilder_ == null) {
                    if (anyCase_ != 16) {
                        any_ = CertificateSigningReplyProto.CertificateSigningReply.getDefaultInstance();
                    }
                    certificatesigningreplyBuilder_ = new SingleFieldBuilderV3(
                            (CertificateSigningReplyProto.CertificateSigningReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 16;
                onChanged();
                return certificatesigningreplyBuilder_;
            }

            @Override
            public CertificateSigningRequestProto.CertificateSigningRequest getCertificatesigningrequest() {
                if (certificatesigningrequestBuilder_ == null) {
                    if (anyCase_ == 17) {
                        return (CertificateSigningRequestProto.CertificateSigningRequest) any_;
                    }
                    return CertificateSigningRequestProto.CertificateSigningRequest.getDefaultInstance();
                }
                if (anyCase_ == 17) {
                    return certificatesigningrequestBuilder_.getMessage();
                }
                return CertificateSigningRequestProto.CertificateSigningRequest.getDefaultInstance();
            }

            public Builder setCertificatesigningrequest(CertificateSigningRequestProto.CertificateSigningRequest value) {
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

            public Builder setCertificatesigningrequest(CertificateSigningRequestProto.CertificateSigningRequest.Builder builderForValue) {
                if (certificatesigningrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    certificatesigningrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 17;
                return this;
            }

            /**
             * Same merge rules as mergeAvatarreply, for field 17.
             */
            public Builder mergeCertificatesigningrequest(CertificateSigningRequestProto.CertificateSigningRequest value) {
                if (certificatesigningrequestBuilder_ == null) {
                    if (anyCase_ == 17
                            && any_ != CertificateSigningRequestProto.CertificateSigningRequest.getDefaultInstance()) {
                        any_ = CertificateSigningRequestProto.CertificateSigningRequest.newBuilder((CertificateSigningRequestProto.CertificateSigningRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 17) {
                        certificatesigningrequestBuilder_.mergeFrom(value);
                    } else {
                        certificatesigningrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 17;
                return this;
            }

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

            public CertificateSigningRequestProto.CertificateSigningRequest.Builder getCertificatesigningrequestBuilder() {
                return getCertificatesigningrequestFieldBuilder().getBuilder();
            }

            @Override
            public CertificateSigningRequestProto.CertificateSigningRequestOrBuilder getCertificatesigningrequestOrBuilder() {
                if (anyCase_ == 17 && certificatesigningrequestBuilder_ != null) {
                    return certificatesigningrequestBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 17) {
                    return (CertificateSigningRequestProto.CertificateSigningRequest) any_;
                }
                return CertificateSigningRequestProto.CertificateSigningRequest.getDefaultInstance();
            }

            /**
             * Same lazy hand-over from any_ to a field builder, for field 17.
             */
            private SingleFieldBuilderV3<CertificateSigningRequestProto.CertificateSigningRequest, CertificateSigningRequestProto.CertificateSigningRequest.Builder, CertificateSigningRequestProto.CertificateSigningRequestOrBuilder> getCertificatesigningrequestFieldBuilder() {
                if (certificatesigningrequestBuilder_ == null) {
                    if (anyCase_ != 17) {
                        any_ = CertificateSigningRequestProto.CertificateSigningRequest.getDefaultInstance();
                    }
                    certificatesigningrequestBuilder_ = new SingleFieldBuilderV3(
                            (CertificateSigningRequestProto.CertificateSigningRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 17;
                onChanged();
                return certificatesigningrequestBuilder_;
            }

            @Override
            public ConfigurationLoadRequestProto.ConfigurationLoadRequest getConfigurationloadrequest() {
                if (configurationloadrequestBuilder_ == null) {
                    if (anyCase_ == 18) {
                        return (ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_;
                    }
                    return ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
                }
                if (anyCase_ == 18) {
                    return configurationloadrequestBuilder_.getMessage();
                }
                return ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
            }

            public Builder setConfigurationloadrequest(ConfigurationLoadRequestProto.ConfigurationLoadRequest value) {
                if (configurationloadrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    configurationloadrequestBuilder_.setMessage(value);
                }
                anyCase_ = 18;
                return this;
            }

            /**
             * build() rejects an incomplete value here. With a field builder present, the built
             * message replaces its contents and selects field 18.
             */
            public Builder setConfigurationloadrequest(ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder builderForValue) {
                if (configurationloadrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    configurationloadrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 18;
                return this;
            }
        }
    }
}
