package de.prinonor.powerfolder.protocol;

/**
 * Holder for AnyMessage, a message that carries at most one of several message kinds in the "any"
 * oneof. Tags 56 to 62 appear here.
 */
public final class AnyMessageProto {

  /**
   * Protobuf type {@code AnyMessage}
   */
  public  static final class AnyMessage extends
      com.google.protobuf.GeneratedMessage
      implements AnyMessageOrBuilder {

    /**
     * anyCase_ holds the field number of the member that is set, or 0 when none is. any_ only has
     * meaning for that case, and it is cast to the type that matches the case.
     */
    private int anyCase_ = 0;
    private Object any_;

    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessageOrBuilder {

      /**
       * Same pairing as in the message, with one more rule. Once a member's field builder exists
       * and that member is active, the value lives in the builder and any_ is null. This is why
       * every accessor checks both the case and the builder.
       */
      private int anyCase_ = 0;
      private Object any_;

      /**
       * Created lazily by getPermissionFieldBuilder. Until then the permission value is kept
       * directly in any_.
       */
      private com.google.protobuf.SingleFieldBuilder<
          PermissionProto.Permission, PermissionProto.Permission.Builder, PermissionProto.PermissionOrBuilder> permissionBuilder_;
      /**
       * <code>optional .Permission permission = 56;</code>
       */
      public Builder setPermission(PermissionProto.Permission value) {
        // Without a field builder, the null check happens here. Setting overwrites any_, which
        // replaces whatever member was active.
        if (permissionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          permissionBuilder_.setMessage(value);
        }
        // The case is set after the value is stored in both paths, so an active member of another
        // type is dropped. That member's field builder, if any, is left untouched but ignored,
        // because every getter checks the case first.
        anyCase_ = 56;
        return this;
      }
      /**
       * <code>optional .Permission permission = 56;</code>
       */
      public Builder setPermission(
          PermissionProto.Permission.Builder builderForValue) {
        if (permissionBuilder_ == null) {
          // build() takes a snapshot, so later edits to builderForValue do not reach this message.
          // A null builderForValue throws here.
          any_ = builderForValue.build();
          onChanged();
        } else {
          permissionBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 56;
        return this;
      }
      /**
       * <code>optional .Permission permission = 56;</code>
       */
      public Builder mergePermission(PermissionProto.Permission value) {
        if (permissionBuilder_ == null) {
          // Merges only into an existing permission. The check uses identity against the shared
          // default instance, so the default is never used as a merge base. If another member was
          // active, value replaces it.
          if (anyCase_ == 56 &&
              any_ != PermissionProto.Permission.getDefaultInstance()) {
            // buildPartial skips the required-field check, so merging never fails on an incomplete
            // result.
            any_ = PermissionProto.Permission.newBuilder((PermissionProto.Permission) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          // With a field builder, this merges only when permission is already active. Otherwise
          // the builder's content is replaced, so leftovers from an earlier permission are not
          // merged in.
          if (anyCase_ == 56) {
            permissionBuilder_.mergeFrom(value);
          } else {
            permissionBuilder_.setMessage(value);
          }
        }
        anyCase_ = 56;
        return this;
      }
      /**
       * <code>optional .Permission permission = 56;</code>
       */
      public Builder clearPermission() {
        // Leaves the case alone when another member is active, so clearing permission never unsets
        // ping, pong or the rest.
        if (permissionBuilder_ == null) {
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
          // The field builder is reset even when another member is active, so a later
          // getPermissionBuilder starts from an empty permission.
          permissionBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>optional .Permission permission = 56;</code>
       */
      public PermissionProto.Permission.Builder getPermissionBuilder() {
        // Calling this switches the oneof to permission through getPermissionFieldBuilder and
        // discards any other active member, even if the returned builder is never used.
        return getPermissionFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .Permission permission = 56;</code>
       */
      @Override
      public PermissionProto.PermissionOrBuilder getPermissionOrBuilder() {
        // With a live field builder, this returns the builder's view, which reflects later edits
        // made through that builder.
        if ((anyCase_ == 56) && (permissionBuilder_ != null)) {
          return permissionBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 56) {
            return (PermissionProto.Permission) any_;
          }
          // Never null. An inactive member reads as its default instance.
          return PermissionProto.Permission.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Permission permission = 56;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          PermissionProto.Permission, PermissionProto.Permission.Builder, PermissionProto.PermissionOrBuilder>
          getPermissionFieldBuilder() {
        if (permissionBuilder_ == null) {
          // The new field builder is seeded with the current permission only when permission is
          // active. Otherwise it starts from the default, so another member's object is never cast
          // to Permission.
          if (!(anyCase_ == 56)) {
            any_ = PermissionProto.Permission.getDefaultInstance();
          }
          permissionBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              PermissionProto.Permission, PermissionProto.Permission.Builder, PermissionProto.PermissionOrBuilder>(
                  (PermissionProto.Permission) any_,
                  getParentForChildren(),
                  isClean());
          // Ownership moves to the field builder. any_ stays null while the builder exists, and
          // the getters and merge depend on that.
          any_ = null;
        }
        // Forces the case even when the builder already exists. Getting the field builder
        // therefore always makes permission the active member and drops any other.
        anyCase_ = 56;
        onChanged();;
        return permissionBuilder_;
      }

      /**
       * Ping uses the same scheme as permission, keyed on case 57.
       */
      private com.google.protobuf.SingleFieldBuilder<
          PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder> pingBuilder_;
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      @Override
      public PingProto.Ping getPing() {
        // Never returns null. Without the ping case it returns the default, even if a stale ping
        // field builder exists.
        if (pingBuilder_ == null) {
          if (anyCase_ == 57) {
            return (PingProto.Ping) any_;
          }
          return PingProto.Ping.getDefaultInstance();
        } else {
          if (anyCase_ == 57) {
            return pingBuilder_.getMessage();
          }
          return PingProto.Ping.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      public Builder setPing(PingProto.Ping value) {
        if (pingBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          pingBuilder_.setMessage(value);
        }
        anyCase_ = 57;
        return this;
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      public Builder setPing(
          PingProto.Ping.Builder builderForValue) {
        if (pingBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          pingBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 57;
        return this;
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      public Builder mergePing(PingProto.Ping value) {
        if (pingBuilder_ == null) {
          // Merges only into an active, non-default ping. Otherwise value takes over the oneof.
          if (anyCase_ == 57 &&
              any_ != PingProto.Ping.getDefaultInstance()) {
            any_ = PingProto.Ping.newBuilder((PingProto.Ping) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          // An existing field builder is merged into only when ping is active. Otherwise its
          // content is replaced.
          if (anyCase_ == 57) {
            pingBuilder_.mergeFrom(value);
          } else {
            pingBuilder_.setMessage(value);
          }
        }
        anyCase_ = 57;
        return this;
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      public Builder clearPing() {
        if (pingBuilder_ == null) {
          // Unsets the oneof only when ping is the active member.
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
          // Resets the field builder regardless of the active member.
          pingBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      public PingProto.Ping.Builder getPingBuilder() {
        // Switches the oneof to ping as a side effect.
        return getPingFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      @Override
      public PingProto.PingOrBuilder getPingOrBuilder() {
        if ((anyCase_ == 57) && (pingBuilder_ != null)) {
          return pingBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 57) {
            return (PingProto.Ping) any_;
          }
          return PingProto.Ping.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Ping ping = 57;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder>
          getPingFieldBuilder() {
        if (pingBuilder_ == null) {
          // Seeds from the current ping only when it is active. After that, any_ is nulled because
          // the builder owns the value.
          if (!(anyCase_ == 57)) {
            any_ = PingProto.Ping.getDefaultInstance();
          }
          pingBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder>(
                  (PingProto.Ping) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        // Makes ping active on every call.
        anyCase_ = 57;
        onChanged();;
        return pingBuilder_;
      }

      /**
       * Pong uses the same scheme, keyed on case 58.
       */
      private com.google.protobuf.SingleFieldBuilder<
          PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder> pongBuilder_;
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      @Override
      public PongProto.Pong getPong() {
        // Default instance when pong is not the active member.
        if (pongBuilder_ == null) {
          if (anyCase_ == 58) {
            return (PongProto.Pong) any_;
          }
          return PongProto.Pong.getDefaultInstance();
        } else {
          if (anyCase_ == 58) {
            return pongBuilder_.getMessage();
          }
          return PongProto.Pong.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      public Builder setPong(PongProto.Pong value) {
        if (pongBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          pongBuilder_.setMessage(value);
        }
        anyCase_ = 58;
        return this;
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      public Builder setPong(
          PongProto.Pong.Builder builderForValue) {
        if (pongBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          pongBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 58;
        return this;
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      public Builder mergePong(PongProto.Pong value) {
        if (pongBuilder_ == null) {
          // Merges only into an active, non-default pong.
          if (anyCase_ == 58 &&
              any_ != PongProto.Pong.getDefaultInstance()) {
            any_ = PongProto.Pong.newBuilder((PongProto.Pong) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 58) {
            pongBuilder_.mergeFrom(value);
          } else {
            pongBuilder_.setMessage(value);
          }
        }
        anyCase_ = 58;
        return this;
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      public Builder clearPong() {
        if (pongBuilder_ == null) {
          // Other active members are left untouched.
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
          // The pong field builder is reset even when pong is inactive.
          pongBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      public PongProto.Pong.Builder getPongBuilder() {
        // Switches the oneof to pong as a side effect.
        return getPongFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      @Override
      public PongProto.PongOrBuilder getPongOrBuilder() {
        if ((anyCase_ == 58) && (pongBuilder_ != null)) {
          return pongBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 58) {
            return (PongProto.Pong) any_;
          }
          return PongProto.Pong.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Pong pong = 58;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder>
          getPongFieldBuilder() {
        if (pongBuilder_ == null) {
          // Seeds from the current pong only when it is active. any_ is then handed over to the
          // builder.
          if (!(anyCase_ == 58)) {
            any_ = PongProto.Pong.getDefaultInstance();
          }
          pongBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder>(
                  (PongProto.Pong) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        // Makes pong active on every call.
        anyCase_ = 58;
        onChanged();;
        return pongBuilder_;
      }

      /**
       * Problem uses the same scheme, keyed on case 59.
       */
      private com.google.protobuf.SingleFieldBuilder<
          ProblemProto.Problem, ProblemProto.Problem.Builder, ProblemProto.ProblemOrBuilder> problemBuilder_;
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      @Override
      public ProblemProto.Problem getProblem() {
        // Default instance when problem is not the active member.
        if (problemBuilder_ == null) {
          if (anyCase_ == 59) {
            return (ProblemProto.Problem) any_;
          }
          return ProblemProto.Problem.getDefaultInstance();
        } else {
          if (anyCase_ == 59) {
            return problemBuilder_.getMessage();
          }
          return ProblemProto.Problem.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      public Builder setProblem(ProblemProto.Problem value) {
        if (problemBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          problemBuilder_.setMessage(value);
        }
        anyCase_ = 59;
        return this;
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      public Builder setProblem(
          ProblemProto.Problem.Builder builderForValue) {
        if (problemBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          problemBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 59;
        return this;
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      public Builder mergeProblem(ProblemProto.Problem value) {
        if (problemBuilder_ == null) {
          // Merges only into an active, non-default problem.
          if (anyCase_ == 59 &&
              any_ != ProblemProto.Problem.getDefaultInstance()) {
            any_ = ProblemProto.Problem.newBuilder((ProblemProto.Problem) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 59) {
            problemBuilder_.mergeFrom(value);
          } else {
            problemBuilder_.setMessage(value);
          }
        }
        anyCase_ = 59;
        return this;
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      public Builder clearProblem() {
        if (problemBuilder_ == null) {
          // Other active members are left untouched.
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
          // The problem field builder is reset even when problem is inactive.
          problemBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      public ProblemProto.Problem.Builder getProblemBuilder() {
        // Switches the oneof to problem as a side effect.
        return getProblemFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      @Override
      public ProblemProto.ProblemOrBuilder getProblemOrBuilder() {
        if ((anyCase_ == 59) && (problemBuilder_ != null)) {
          return problemBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 59) {
            return (ProblemProto.Problem) any_;
          }
          return ProblemProto.Problem.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Problem problem = 59;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          ProblemProto.Problem, ProblemProto.Problem.Builder, ProblemProto.ProblemOrBuilder>
          getProblemFieldBuilder() {
        if (problemBuilder_ == null) {
          // Seeds from the current problem only when it is active. any_ is then handed over to the
          // builder.
          if (!(anyCase_ == 59)) {
            any_ = ProblemProto.Problem.getDefaultInstance();
          }
          problemBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              ProblemProto.Problem, ProblemProto.Problem.Builder, ProblemProto.ProblemOrBuilder>(
                  (ProblemProto.Problem) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        // Makes problem active on every call.
        anyCase_ = 59;
        onChanged();;
        return problemBuilder_;
      }

      /**
       * Register uses the same scheme, keyed on case 60.
       */
      private com.google.protobuf.SingleFieldBuilder<
          RegisterProto.Register, RegisterProto.Register.Builder, RegisterProto.RegisterOrBuilder> registerBuilder_;
      /**
       * <code>optional .Register register = 60;</code>
       */
      @Override
      public RegisterProto.Register getRegister() {
        // Default instance when register is not the active member.
        if (registerBuilder_ == null) {
          if (anyCase_ == 60) {
            return (RegisterProto.Register) any_;
          }
          return RegisterProto.Register.getDefaultInstance();
        } else {
          if (anyCase_ == 60) {
            return registerBuilder_.getMessage();
          }
          return RegisterProto.Register.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      public Builder setRegister(RegisterProto.Register value) {
        if (registerBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          registerBuilder_.setMessage(value);
        }
        anyCase_ = 60;
        return this;
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      public Builder setRegister(
          RegisterProto.Register.Builder builderForValue) {
        if (registerBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          registerBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 60;
        return this;
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      public Builder mergeRegister(RegisterProto.Register value) {
        if (registerBuilder_ == null) {
          // Merges only into an active, non-default register.
          if (anyCase_ == 60 &&
              any_ != RegisterProto.Register.getDefaultInstance()) {
            any_ = RegisterProto.Register.newBuilder((RegisterProto.Register) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 60) {
            registerBuilder_.mergeFrom(value);
          } else {
            registerBuilder_.setMessage(value);
          }
        }
        anyCase_ = 60;
        return this;
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      public Builder clearRegister() {
        if (registerBuilder_ == null) {
          // Other active members are left untouched.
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
          // The register field builder is reset even when register is inactive.
          registerBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      public RegisterProto.Register.Builder getRegisterBuilder() {
        // Switches the oneof to register as a side effect.
        return getRegisterFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      @Override
      public RegisterProto.RegisterOrBuilder getRegisterOrBuilder() {
        if ((anyCase_ == 60) && (registerBuilder_ != null)) {
          return registerBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 60) {
            return (RegisterProto.Register) any_;
          }
          return RegisterProto.Register.getDefaultInstance();
        }
      }
      /**
       * <code>optional .Register register = 60;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          RegisterProto.Register, RegisterProto.Register.Builder, RegisterProto.RegisterOrBuilder>
          getRegisterFieldBuilder() {
        if (registerBuilder_ == null) {
          // Seeds from the current register only when it is active. any_ is then handed over to
          // the builder.
          if (!(anyCase_ == 60)) {
            any_ = RegisterProto.Register.getDefaultInstance();
          }
          registerBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              RegisterProto.Register, RegisterProto.Register.Builder, RegisterProto.RegisterOrBuilder>(
                  (RegisterProto.Register) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        // Makes register active on every call.
        anyCase_ = 60;
        onChanged();;
        return registerBuilder_;
      }

      /**
       * Registerreply uses the same scheme, keyed on case 61.
       */
      private com.google.protobuf.SingleFieldBuilder<
          RegisterReplyProto.RegisterReply, RegisterReplyProto.RegisterReply.Builder, RegisterReplyProto.RegisterReplyOrBuilder> registerreplyBuilder_;
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      @Override
      public RegisterReplyProto.RegisterReply getRegisterreply() {
        // Default instance when registerreply is not the active member.
        if (registerreplyBuilder_ == null) {
          if (anyCase_ == 61) {
            return (RegisterReplyProto.RegisterReply) any_;
          }
          return RegisterReplyProto.RegisterReply.getDefaultInstance();
        } else {
          if (anyCase_ == 61) {
            return registerreplyBuilder_.getMessage();
          }
          return RegisterReplyProto.RegisterReply.getDefaultInstance();
        }
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      public Builder setRegisterreply(RegisterReplyProto.RegisterReply value) {
        if (registerreplyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          registerreplyBuilder_.setMessage(value);
        }
        anyCase_ = 61;
        return this;
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      public Builder setRegisterreply(
          RegisterReplyProto.RegisterReply.Builder builderForValue) {
        if (registerreplyBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          registerreplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 61;
        return this;
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      public Builder mergeRegisterreply(RegisterReplyProto.RegisterReply value) {
        if (registerreplyBuilder_ == null) {
          // Merges only into an active, non-default registerreply.
          if (anyCase_ == 61 &&
              any_ != RegisterReplyProto.RegisterReply.getDefaultInstance()) {
            any_ = RegisterReplyProto.RegisterReply.newBuilder((RegisterReplyProto.RegisterReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 61) {
            registerreplyBuilder_.mergeFrom(value);
          } else {
            registerreplyBuilder_.setMessage(value);
          }
        }
        anyCase_ = 61;
        return this;
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      public Builder clearRegisterreply() {
        if (registerreplyBuilder_ == null) {
          // Other active members are left untouched.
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
          // The registerreply field builder is reset even when registerreply is inactive.
          registerreplyBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      public RegisterReplyProto.RegisterReply.Builder getRegisterreplyBuilder() {
        // Switches the oneof to registerreply as a side effect.
        return getRegisterreplyFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      @Override
      public RegisterReplyProto.RegisterReplyOrBuilder getRegisterreplyOrBuilder() {
        if ((anyCase_ == 61) && (registerreplyBuilder_ != null)) {
          return registerreplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 61) {
            return (RegisterReplyProto.RegisterReply) any_;
          }
          return RegisterReplyProto.RegisterReply.getDefaultInstance();
        }
      }
      /**
       * <code>optional .RegisterReply registerreply = 61;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          RegisterReplyProto.RegisterReply, RegisterReplyProto.RegisterReply.Builder, RegisterReplyProto.RegisterReplyOrBuilder>
          getRegisterreplyFieldBuilder() {
        if (registerreplyBuilder_ == null) {
          // Seeds from the current registerreply only when it is active. any_ is then handed over
          // to the builder.
          if (!(anyCase_ == 61)) {
            any_ = RegisterReplyProto.RegisterReply.getDefaultInstance();
          }
          registerreplyBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              RegisterReplyProto.RegisterReply, RegisterReplyProto.RegisterReply.Builder, RegisterReplyProto.RegisterReplyOrBuilder>(
                  (RegisterReplyProto.RegisterReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        // Makes registerreply active on every call.
        anyCase_ = 61;
        onChanged();;
        return registerreplyBuilder_;
      }

      /**
       * Removefilelink uses the same scheme, keyed on case 62.
       */
      private com.google.protobuf.SingleFieldBuilder<
          RemoveFileLinkProto.RemoveFileLink, RemoveFileLinkProto.RemoveFileLink.Builder, RemoveFileLinkProto.RemoveFileLinkOrBuilder> removefilelinkBuilder_;
      /**
       * <code>optional .RemoveFileLink removefilelink = 62;</code>
       */
      @Override
      public RemoveFileLinkProto.RemoveFileLink getRemovefilelink() {
        // Default instance when removefilelink is not the active member.
        if (removefilelinkBuilder_ == null) {
          if (anyCase_ == 62) {
            return (RemoveFileLinkProto.RemoveFileLink) any_;
          }
          return RemoveFileLinkProto.RemoveFileLink.getDefaultInstance();
        } else {
          if (anyCase_ == 62) {
            return removefilelinkBuilder_.getMessage();
          }
          return RemoveFileLinkProto.RemoveFileLink.getDefaultInstance();
        }
      }
      /**
       * <code>optional .RemoveFileLink removefilelink = 62;</code>
       */
      public Builder setRemovefilelink(RemoveFileLinkProto.RemoveFileLink value) {
        if (removefilelinkBuilder_ == null) {
          // The null check applies only without a field builder. Setting replaces any other active
          // member.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          removefilelinkBuilder_.setMessage(value);
        }
        anyCase_ = 62;
        return this;
      }
      /**
       * <code>optional .RemoveFileLink removefilelink = 62;</code>
       */
      public Builder setRemovefilelink(
          RemoveFileLinkProto.RemoveFileLink.Builder builderForValue) {
        if (removefilelinkBuilder_ == null) {
          // build() takes a snapshot, so later edits to builderForValue are not seen.
          any_ = builderForValue.build();
          onChanged();
        } else {
          removefilelinkBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 62;
        return this;
      }
    }
  }

}
