package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.SingleFieldBuilder;

/**
 * Holder for the AnyMessage type. An AnyMessage carries at most one of several payload messages,
 * selected through the any oneof.
 */
public final class AnyMessageProto {

    public static final class AnyMessage extends com.google.protobuf.GeneratedMessage implements
            AnyMessageOrBuilder {

        /**
         * Number of the payload field currently set in the oneof, or 0 when none is set. The
         * accessors here use 45 through 50, one number per payload type.
         */
        private int anyCase_ = 0;
        /**
         * Payload for the case in anyCase_. Its runtime type is fixed by that case, and that is
         * what makes the casts in the accessors hold.
         */
        private Object any_;

        /**
         * Keeps the same oneof pair as the message. A member's value lives either in any_ or in
         * that member's SingleFieldBuilder, not in both. Once a field builder is created, any_ is
         * set to null for that member and reads go through the builder. Each case number must
         * match across the getter, setters, merge, clear and field-builder method of its member.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<AnyMessageProto.AnyMessage.Builder> implements
                AnyMessageProto.AnyMessageOrBuilder {

            private int anyCase_ = 0;
            private Object any_;

            /**
             * Created lazily by getInvitationFieldBuilder. While it is null, an Invitation payload
             * (case 45) is stored directly in any_.
             */
            private com.google.protobuf.SingleFieldBuilder<InvitationProto.Invitation, InvitationProto.Invitation.Builder, InvitationProto.InvitationOrBuilder> invitationBuilder_;

            @Override
            public InvitationProto.Invitation getInvitation() {
                if (invitationBuilder_ == null) {
                    if (anyCase_ == 45) {
                        return (InvitationProto.Invitation) any_;
                    }
                    return InvitationProto.Invitation.getDefaultInstance();
                } else {
                    if (anyCase_ == 45) {
                        return invitationBuilder_.getMessage();
                    }
                    return InvitationProto.Invitation.getDefaultInstance();
                }
            }

            /**
             * Replaces whatever payload was set before, even one of another type, because anyCase_
             * is overwritten. The explicit null check covers the path without a field builder;
             * with one, the value goes to setMessage instead.
             */
            public AnyMessageProto.AnyMessage.Builder setInvitation(InvitationProto.Invitation value) {
                if (invitationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    invitationBuilder_.setMessage(value);
                }
                // Written after the value is stored so both paths end with the case and the
                // payload agreeing.
                anyCase_ = 45;
                return this;
            }

            /**
             * The builder is built at once, so later edits to builderForValue do not reach this
             * message. build() is used here, whereas the merge path uses buildPartial.
             */
            public AnyMessageProto.AnyMessage.Builder setInvitation(InvitationProto.Invitation.Builder builderForValue) {
                if (invitationBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    invitationBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 45;
                return this;
            }

            /**
             * Merges field by field only when case 45 is already active. If another payload or
             * none is set, value simply replaces it.
             */
            public AnyMessageProto.AnyMessage.Builder mergeInvitation(InvitationProto.Invitation value) {
                if (invitationBuilder_ == null) {
                    // The identity test against the default instance skips a needless copy, since
                    // merging into an empty message gives the same result as taking value as is.
                    // Example: with case 45 holding the default and value X, any_ becomes X
                    // itself, not a copy.
                    if (anyCase_ == 45 &&
                            any_ != InvitationProto.Invitation.getDefaultInstance()) {
                        // buildPartial stores the merged result without checking that required
                        // fields are present.
                        any_ = InvitationProto.Invitation.newBuilder((InvitationProto.Invitation) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a field builder, the merge goes into its content only while case 45 is
                    // active. Otherwise that content belongs to no live payload and is replaced.
                    if (anyCase_ == 45) {
                        invitationBuilder_.mergeFrom(value);
                    } else {
                        invitationBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 45;
                return this;
            }

            /**
             * Does nothing to the case or value when another payload is active. On the path
             * without a field builder, onChanged fires only when something was actually cleared.
             */
            public AnyMessageProto.AnyMessage.Builder clearInvitation() {
                if (invitationBuilder_ == null) {
                    if (anyCase_ == 45) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 45) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // Runs even when case 45 is not active. It resets the field builder's content
                    // while leaving anyCase_ and any other payload as they are.
                    invitationBuilder_.clear();
                }
                return this;
            }

            /**
             * Side effect: selects case 45. If another payload or none was set, it replaces it
             * with an empty Invitation, and edits made on the returned builder land in this
             * message.
             */
            public InvitationProto.Invitation.Builder getInvitationBuilder() {
                return getInvitationFieldBuilder().getBuilder();
            }

            @Override
            public InvitationProto.InvitationOrBuilder getInvitationOrBuilder() {
                if ((anyCase_ == 45) && (invitationBuilder_ != null)) {
                    return invitationBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 45) {
                        return (InvitationProto.Invitation) any_;
                    }
                    return InvitationProto.Invitation.getDefaultInstance();
                }
            }

            /**
             * Moves the payload from any_ into a new SingleFieldBuilder. The builder is seeded
             * with the default instance when case 45 was not active. Every call selects case 45
             * and reports a change, even when the builder already existed.
             */
            private com.google.protobuf.SingleFieldBuilder<InvitationProto.Invitation, InvitationProto.Invitation.Builder, InvitationProto.InvitationOrBuilder> getInvitationFieldBuilder() {
                if (invitationBuilder_ == null) {
                    if (!(anyCase_ == 45)) {
                        any_ = InvitationProto.Invitation.getDefaultInstance();
                    }
                    invitationBuilder_ = new com.google.protobuf.SingleFieldBuilder<InvitationProto.Invitation, InvitationProto.Invitation.Builder, InvitationProto.InvitationOrBuilder>(
                            (InvitationProto.Invitation) any_, getParentForChildren(), isClean());
                    // From here on the Invitation lives only in invitationBuilder_. The getters
                    // look there first whenever the field builder is non-null.
                    any_ = null;
                }
                anyCase_ = 45;
                onChanged();
                return invitationBuilder_;
            }

            /**
             * Field builder for the KnownNodes payload, case 46. It follows the same ownership
             * rule as invitationBuilder_: while it is null, the payload sits in any_.
             */
            private com.google.protobuf.SingleFieldBuilder<KnownNodesProto.KnownNodes, KnownNodesProto.KnownNodes.Builder, KnownNodesProto.KnownNodesOrBuilder> knownnodesBuilder_;

            @Override
            public KnownNodesProto.KnownNodes getKnownnodes() {
                if (knownnodesBuilder_ == null) {
                    if (anyCase_ == 46) {
                        return (KnownNodesProto.KnownNodes) any_;
                    }
                    return KnownNodesProto.KnownNodes.getDefaultInstance();
                } else {
                    if (anyCase_ == 46) {
                        return knownnodesBuilder_.getMessage();
                    }
                    return KnownNodesProto.KnownNodes.getDefaultInstance();
                }
            }

            /**
             * Clears any other payload by taking over the oneof as case 46.
             */
            public AnyMessageProto.AnyMessage.Builder setKnownnodes(KnownNodesProto.KnownNodes value) {
                if (knownnodesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    knownnodesBuilder_.setMessage(value);
                }
                anyCase_ = 46;
                return this;
            }

            /**
             * Builds builderForValue immediately, so its later edits are not seen here.
             */
            public AnyMessageProto.AnyMessage.Builder setKnownnodes(
                    KnownNodesProto.KnownNodes.Builder builderForValue) {
                if (knownnodesBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    knownnodesBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 46;
                return this;
            }

            /**
             * Merges only into an active, non-default KnownNodes. Otherwise value is stored as is.
             */
            public AnyMessageProto.AnyMessage.Builder mergeKnownnodes(KnownNodesProto.KnownNodes value) {
                if (knownnodesBuilder_ == null) {
                    if (anyCase_ == 46 &&
                            any_ != KnownNodesProto.KnownNodes.getDefaultInstance()) {
                        any_ = KnownNodesProto.KnownNodes.newBuilder((KnownNodesProto.KnownNodes) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 46) {
                        knownnodesBuilder_.mergeFrom(value);
                    } else {
                        knownnodesBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 46;
                return this;
            }

            /**
             * Leaves a different active payload untouched. The field builder, if present, is
             * cleared regardless of the case.
             */
            public AnyMessageProto.AnyMessage.Builder clearKnownnodes() {
                if (knownnodesBuilder_ == null) {
                    if (anyCase_ == 46) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 46) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    knownnodesBuilder_.clear();
                }
                return this;
            }

            /**
             * Switches the oneof to KnownNodes, creating an empty one if needed.
             */
            public KnownNodesProto.KnownNodes.Builder getKnownnodesBuilder() {
                return getKnownnodesFieldBuilder().getBuilder();
            }

            @Override
            public KnownNodesProto.KnownNodesOrBuilder getKnownnodesOrBuilder() {
                if ((anyCase_ == 46) && (knownnodesBuilder_ != null)) {
                    return knownnodesBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 46) {
                        return (KnownNodesProto.KnownNodes) any_;
                    }
                    return KnownNodesProto.KnownNodes.getDefaultInstance();
                }
            }

            /**
             * Hands the KnownNodes payload from any_ to a new field builder and nulls any_. It
             * always ends with case 46 selected.
             */
            private com.google.protobuf.SingleFieldBuilder<KnownNodesProto.KnownNodes, KnownNodesProto.KnownNodes.Builder, KnownNodesProto.KnownNodesOrBuilder> getKnownnodesFieldBuilder() {
                if (knownnodesBuilder_ == null) {
                    if (!(anyCase_ == 46)) {
                        any_ = KnownNodesProto.KnownNodes.getDefaultInstance();
                    }
                    knownnodesBuilder_ = new com.google.protobuf.SingleFieldBuilder<KnownNodesProto.KnownNodes, KnownNodesProto.KnownNodes.Builder, KnownNodesProto.KnownNodesOrBuilder>(
                            (KnownNodesProto.KnownNodes) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 46;
                onChanged();
                return knownnodesBuilder_;
            }

            /**
             * Field builder for the Login payload, case 47. While it is null, the payload is held
             * directly in any_.
             */
            private com.google.protobuf.SingleFieldBuilder<LoginProto.Login, LoginProto.Login.Builder, LoginProto.LoginOrBuilder> loginBuilder_;

            @Override
            public LoginProto.Login getLogin() {
                if (loginBuilder_ == null) {
                    if (anyCase_ == 47) {
                        return (LoginProto.Login) any_;
                    }
                    return LoginProto.Login.getDefaultInstance();
                } else {
                    if (anyCase_ == 47) {
                        return loginBuilder_.getMessage();
                    }
                    return LoginProto.Login.getDefaultInstance();
                }
            }

            /**
             * Selecting case 47 discards whichever payload was set before.
             */
            public AnyMessageProto.AnyMessage.Builder setLogin(LoginProto.Login value) {
                if (loginBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    loginBuilder_.setMessage(value);
                }
                anyCase_ = 47;
                return this;
            }

            /**
             * The Login is built at the moment of the call, so the builder passed in can be reused
             * afterwards without affecting this message.
             */
            public AnyMessageProto.AnyMessage.Builder setLogin(LoginProto.Login.Builder builderForValue) {
                if (loginBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    loginBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 47;
                return this;
            }

            /**
             * Field-wise merge only when a non-default Login is already active. In every other
             * state value becomes the payload.
             */
            public AnyMessageProto.AnyMessage.Builder mergeLogin(LoginProto.Login value) {
                if (loginBuilder_ == null) {
                    if (anyCase_ == 47 &&
                            any_ != LoginProto.Login.getDefaultInstance()) {
                        any_ = LoginProto.Login.newBuilder((LoginProto.Login) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 47) {
                        loginBuilder_.mergeFrom(value);
                    } else {
                        loginBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 47;
                return this;
            }

            /**
             * Clearing Login has no effect on another active payload.
             */
            public AnyMessageProto.AnyMessage.Builder clearLogin() {
                if (loginBuilder_ == null) {
                    if (anyCase_ == 47) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 47) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    loginBuilder_.clear();
                }
                return this;
            }

            /**
             * Makes Login the active payload as a side effect.
             */
            public LoginProto.Login.Builder getLoginBuilder() {
                return getLoginFieldBuilder().getBuilder();
            }

            @Override
            public LoginProto.LoginOrBuilder getLoginOrBuilder() {
                if ((anyCase_ == 47) && (loginBuilder_ != null)) {
                    return loginBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 47) {
                        return (LoginProto.Login) any_;
                    }
                    return LoginProto.Login.getDefaultInstance();
                }
            }

            /**
             * Seeds with the default Login when case 47 was not active, then moves ownership into
             * loginBuilder_.
             */
            private com.google.protobuf.SingleFieldBuilder<LoginProto.Login, LoginProto.Login.Builder, LoginProto.LoginOrBuilder> getLoginFieldBuilder() {
                if (loginBuilder_ == null) {
                    if (!(anyCase_ == 47)) {
                        any_ = LoginProto.Login.getDefaultInstance();
                    }
                    loginBuilder_ = new com.google.protobuf.SingleFieldBuilder<LoginProto.Login, LoginProto.Login.Builder, LoginProto.LoginOrBuilder>(
                            (LoginProto.Login) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 47;
                onChanged();
                return loginBuilder_;
            }

            /**
             * Field builder for the LoginReply payload, case 48, created only on demand.
             */
            private com.google.protobuf.SingleFieldBuilder<LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder> loginreplyBuilder_;

            @Override
            public LoginReplyProto.LoginReply getLoginreply() {
                if (loginreplyBuilder_ == null) {
                    if (anyCase_ == 48) {
                        return (LoginReplyProto.LoginReply) any_;
                    }
                    return LoginReplyProto.LoginReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 48) {
                        return loginreplyBuilder_.getMessage();
                    }
                    return LoginReplyProto.LoginReply.getDefaultInstance();
                }
            }

            /**
             * Overwrites the oneof, dropping any other payload.
             */
            public AnyMessageProto.AnyMessage.Builder setLoginreply(LoginReplyProto.LoginReply value) {
                if (loginreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    loginreplyBuilder_.setMessage(value);
                }
                anyCase_ = 48;
                return this;
            }

            /**
             * Uses a snapshot of builderForValue taken by build().
             */
            public AnyMessageProto.AnyMessage.Builder setLoginreply(
                    LoginReplyProto.LoginReply.Builder builderForValue) {
                if (loginreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    loginreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 48;
                return this;
            }

            /**
             * Merges only into an active, non-default LoginReply. Otherwise value replaces the
             * current payload.
             */
            public AnyMessageProto.AnyMessage.Builder mergeLoginreply(LoginReplyProto.LoginReply value) {
                if (loginreplyBuilder_ == null) {
                    if (anyCase_ == 48 &&
                            any_ != LoginReplyProto.LoginReply.getDefaultInstance()) {
                        any_ = LoginReplyProto.LoginReply.newBuilder((LoginReplyProto.LoginReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 48) {
                        loginreplyBuilder_.mergeFrom(value);
                    } else {
                        loginreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 48;
                return this;
            }

            /**
             * Clears only when case 48 is active, apart from resetting an existing field builder.
             */
            public AnyMessageProto.AnyMessage.Builder clearLoginreply() {
                if (loginreplyBuilder_ == null) {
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
                    loginreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 48 and returns a builder wired to this message.
             */
            public LoginReplyProto.LoginReply.Builder getLoginreplyBuilder() {
                return getLoginreplyFieldBuilder().getBuilder();
            }

            @Override
            public LoginReplyProto.LoginReplyOrBuilder getLoginreplyOrBuilder() {
                if ((anyCase_ == 48) && (loginreplyBuilder_ != null)) {
                    return loginreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 48) {
                        return (LoginReplyProto.LoginReply) any_;
                    }
                    return LoginReplyProto.LoginReply.getDefaultInstance();
                }
            }

            /**
             * After this call the LoginReply is owned by loginreplyBuilder_ and any_ is null.
             */
            private com.google.protobuf.SingleFieldBuilder<LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder> getLoginreplyFieldBuilder() {
                if (loginreplyBuilder_ == null) {
                    if (!(anyCase_ == 48)) {
                        any_ = LoginReplyProto.LoginReply.getDefaultInstance();
                    }
                    loginreplyBuilder_ =
                            new com.google.protobuf.SingleFieldBuilder<LoginReplyProto.LoginReply, LoginReplyProto.LoginReply.Builder, LoginReplyProto.LoginReplyOrBuilder>(
                                    (LoginReplyProto.LoginReply) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 48;
                onChanged();
                return loginreplyBuilder_;
            }

            /**
             * Field builder for the Logout payload, case 49. The payload stays in any_ until it is
             * created.
             */
            private com.google.protobuf.SingleFieldBuilder<LogoutProto.Logout, LogoutProto.Logout.Builder, LogoutProto.LogoutOrBuilder> logoutBuilder_;

            @Override
            public LogoutProto.Logout getLogout() {
                if (logoutBuilder_ == null) {
                    if (anyCase_ == 49) {
                        return (LogoutProto.Logout) any_;
                    }
                    return LogoutProto.Logout.getDefaultInstance();
                } else {
                    if (anyCase_ == 49) {
                        return logoutBuilder_.getMessage();
                    }
                    return LogoutProto.Logout.getDefaultInstance();
                }
            }

            /**
             * Any previously set payload of another type is replaced.
             */
            public AnyMessageProto.AnyMessage.Builder setLogout(LogoutProto.Logout value) {
                if (logoutBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    logoutBuilder_.setMessage(value);
                }
                anyCase_ = 49;
                return this;
            }

            /**
             * Builds builderForValue now; later changes to it are not picked up.
             */
            public AnyMessageProto.AnyMessage.Builder setLogout(LogoutProto.Logout.Builder builderForValue) {
                if (logoutBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    logoutBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 49;
                return this;
            }

            /**
             * Merges into an existing non-default Logout, otherwise adopts value directly.
             */
            public AnyMessageProto.AnyMessage.Builder mergeLogout(LogoutProto.Logout value) {
                if (logoutBuilder_ == null) {
                    if (anyCase_ == 49 &&
                            any_ != LogoutProto.Logout.getDefaultInstance()) {
                        any_ = LogoutProto.Logout.newBuilder((LogoutProto.Logout) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 49) {
                        logoutBuilder_.mergeFrom(value);
                    } else {
                        logoutBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 49;
                return this;
            }

            /**
             * Only an active Logout is removed. Another payload stays.
             */
            public AnyMessageProto.AnyMessage.Builder clearLogout() {
                if (logoutBuilder_ == null) {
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
                    logoutBuilder_.clear();
                }
                return this;
            }

            /**
             * Side effect: switches the oneof to Logout.
             */
            public LogoutProto.Logout.Builder getLogoutBuilder() {
                return getLogoutFieldBuilder().getBuilder();
            }

            @Override
            public LogoutProto.LogoutOrBuilder getLogoutOrBuilder() {
                if ((anyCase_ == 49) && (logoutBuilder_ != null)) {
                    return logoutBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 49) {
                        return (LogoutProto.Logout) any_;
                    }
                    return LogoutProto.Logout.getDefaultInstance();
                }
            }

            /**
             * Transfers the Logout from any_ into logoutBuilder_, seeding with the default when
             * case 49 was inactive.
             */
            private com.google.protobuf.SingleFieldBuilder<LogoutProto.Logout, LogoutProto.Logout.Builder, LogoutProto.LogoutOrBuilder> getLogoutFieldBuilder() {
                if (logoutBuilder_ == null) {
                    if (!(anyCase_ == 49)) {
                        any_ = LogoutProto.Logout.getDefaultInstance();
                    }
                    logoutBuilder_ = new com.google.protobuf.SingleFieldBuilder<LogoutProto.Logout, LogoutProto.Logout.Builder, LogoutProto.LogoutOrBuilder>(
                            (LogoutProto.Logout) any_, getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 49;
                onChanged();
                return logoutBuilder_;
            }

            /**
             * Field builder for the LogoutReply payload, case 50. While it is null, a LogoutReply
             * is stored in any_.
             */
            private com.google.protobuf.SingleFieldBuilder<LogoutReplyProto.LogoutReply, LogoutReplyProto.LogoutReply.Builder, LogoutReplyProto.LogoutReplyOrBuilder> logoutreplyBuilder_;

            @Override
            public LogoutReplyProto.LogoutReply getLogoutreply() {
                if (logoutreplyBuilder_ == null) {
                    if (anyCase_ == 50) {
                        return (LogoutReplyProto.LogoutReply) any_;
                    }
                    return LogoutReplyProto.LogoutReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 50) {
                        return logoutreplyBuilder_.getMessage();
                    }
                    return LogoutReplyProto.LogoutReply.getDefaultInstance();
                }
            }

            /**
             * Replaces the current payload, whatever its type.
             */
            public AnyMessageProto.AnyMessage.Builder setLogoutreply(LogoutReplyProto.LogoutReply value) {
                if (logoutreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    logoutreplyBuilder_.setMessage(value);
                }
                anyCase_ = 50;
                return this;
            }

            /**
             * Takes a built snapshot of builderForValue.
             */
            public AnyMessageProto.AnyMessage.Builder setLogoutreply(
                    LogoutReplyProto.LogoutReply.Builder builderForValue) {
                if (logoutreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    logoutreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 50;
                return this;
            }

            /**
             * Merges only into an active, non-default LogoutReply. Otherwise value is stored as
             * is.
             */
            public AnyMessageProto.AnyMessage.Builder mergeLogoutreply(LogoutReplyProto.LogoutReply value) {
                if (logoutreplyBuilder_ == null) {
                    if (anyCase_ == 50 &&
                            any_ != LogoutReplyProto.LogoutReply.getDefaultInstance()) {
                        any_ = LogoutReplyProto.LogoutReply.newBuilder((LogoutReplyProto.LogoutReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 50) {
                        logoutreplyBuilder_.mergeFrom(value);
                    } else {
                        logoutreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 50;
                return this;
            }

            /**
             * Removes LogoutReply only when it is the active payload. An existing field builder is
             * reset in every case.
             */
            public AnyMessageProto.AnyMessage.Builder clearLogoutreply() {
                if (logoutreplyBuilder_ == null) {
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
                    logoutreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 50 through the field builder and returns a builder whose edits reach
             * this message.
             */
            public LogoutReplyProto.LogoutReply.Builder getLogoutreplyBuilder() {
                return getLogoutreplyFieldBuilder().getBuilder();
            }

            /**
             * Returns the live field-builder view when one exists, otherwise the stored message or
             * the default.
             */
            @Override
            public LogoutReplyProto.LogoutReplyOrBuilder getLogoutreplyOrBuilder() {
                if ((anyCase_ == 50) && (logoutreplyBuilder_ != null)) {
                    return logoutreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 50) {
                        return (LogoutReplyProto.LogoutReply) any_;
                    }
                    return LogoutReplyProto.LogoutReply.getDefaultInstance();
                }
            }

        }
    }
}
