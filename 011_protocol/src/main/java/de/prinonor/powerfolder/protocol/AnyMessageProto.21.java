package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

/**
 * Holder for AnyMessage, whose oneof "any" carries at most one of several nested messages at a
 * time.
 */
public final class AnyMessageProto {
  /**
   * Message side of the oneof: anyCase_ names the active member by its field number, and any_
   * holds that member's value.
   */
  public static final class AnyMessage extends
      GeneratedMessageV3 implements
      AnyMessageOrBuilder {

    /**
     * Zero means no member of the oneof is set. Any other value is the field number of the member
     * stored in any_.
     */
    private int anyCase_ = 0;
    /**
     * Typed as Object because it holds whichever member anyCase_ names, so readers must check
     * anyCase_ before casting.
     */
    private Object any_;

    /**
     * Mutable counterpart that keeps its own case and value fields, separate from the message's.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
        de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessageOrBuilder {
      /**
       * Same encoding as the message: 0 for none, otherwise the field number of the active member
       * (63 to 68 among the members below).
       */
      private int anyCase_ = 0;
      /**
       * Holds the active member only while that member has no field builder. Once a field builder
       * exists, the value lives there and this stays null.
       */
      private Object any_;

      /**
       * Null until getPermissionremovereplyFieldBuilder first runs. From then on, reads and writes
       * of this member go through it.
       */
      private SingleFieldBuilderV3<
          PermissionRemoveReplyProto.PermissionRemoveReply, PermissionRemoveReplyProto.PermissionRemoveReply.Builder, PermissionRemoveReplyProto.PermissionRemoveReplyOrBuilder> permissionremovereplyBuilder_;
      @Override
      public PermissionRemoveReplyProto.PermissionRemoveReply getPermissionremovereply() {
        // Never returns null: if another member or none is active, the default instance comes
        // back. There are two branches because the value sits either in any_ or in the field
        // builder, never both.
        if (permissionremovereplyBuilder_ == null) {
          if (anyCase_ == 63) {
            return (PermissionRemoveReplyProto.PermissionRemoveReply) any_;
          }
          return PermissionRemoveReplyProto.PermissionRemoveReply.getDefaultInstance();
        } else {
          if (anyCase_ == 63) {
            return permissionremovereplyBuilder_.getMessage();
          }
          return PermissionRemoveReplyProto.PermissionRemoveReply.getDefaultInstance();
        }
      }
      public Builder setPermissionremovereply(
          PermissionRemoveReplyProto.PermissionRemoveReply value) {
        if (permissionremovereplyBuilder_ == null) {
          // This null check covers only the direct-store path. With a field builder, the value
          // goes straight to setMessage.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          permissionremovereplyBuilder_.setMessage(value);
        }
        // Setting the case switches the oneof to this member and drops whatever member was active
        // before. For example, after setPing, calling this leaves hasPing false.
        anyCase_ = 63;
        return this;
      }
      public Builder setPermissionremovereply(
          PermissionRemoveReplyProto.PermissionRemoveReply.Builder builderForValue) {
        if (permissionremovereplyBuilder_ == null) {
          // The passed builder is built now, so later edits to it are not seen here.
          any_ = builderForValue.build();
          onChanged();
        } else {
          permissionremovereplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 63;
        return this;
      }
      public Builder mergePermissionremovereply(
          PermissionRemoveReplyProto.PermissionRemoveReply value) {
        if (permissionremovereplyBuilder_ == null) {
          // The comparison with the default instance is by identity, so an empty current value is
          // replaced outright instead of being copied and merged. buildPartial skips the
          // initialization check on the merged result.
          if (anyCase_ == 63 &&
              any_ != PermissionRemoveReplyProto.PermissionRemoveReply.getDefaultInstance()) {
            any_ = PermissionRemoveReplyProto.PermissionRemoveReply.newBuilder((PermissionRemoveReplyProto.PermissionRemoveReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 63) {
            permissionremovereplyBuilder_.mergeFrom(value);
          }
          permissionremovereplyBuilder_.setMessage(value);
        }
        anyCase_ = 63;
        return this;
      }
      /**
       * The case is left alone unless this member is the active one, so clearing an inactive
       * member keeps the other member intact.
       */
      public Builder clearPermissionremovereply() {
        if (permissionremovereplyBuilder_ == null) {
          // onChanged fires only when something was actually removed.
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
          // The field builder is reset even when another member is active. In that case anyCase_
          // and any_ stay as they were.
          permissionremovereplyBuilder_.clear();
        }
        return this;
      }
      /**
       * Asking for the nested builder makes this member the active one and discards any other
       * member, even if nothing is then written to it.
       */
      public PermissionRemoveReplyProto.PermissionRemoveReply.Builder getPermissionremovereplyBuilder() {
        return getPermissionremovereplyFieldBuilder().getBuilder();
      }
      @Override
      public PermissionRemoveReplyProto.PermissionRemoveReplyOrBuilder getPermissionremovereplyOrBuilder() {
        // With a field builder present, this returns its live view without building a message, so
        // pending edits are visible.
        if ((anyCase_ == 63) && (permissionremovereplyBuilder_ != null)) {
          return permissionremovereplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 63) {
            return (PermissionRemoveReplyProto.PermissionRemoveReply) any_;
          }
          return PermissionRemoveReplyProto.PermissionRemoveReply.getDefaultInstance();
        }
      }
      /**
       * Creates the field builder on first use, moving the stored message into it.
       */
      private SingleFieldBuilderV3<
          PermissionRemoveReplyProto.PermissionRemoveReply, PermissionRemoveReplyProto.PermissionRemoveReply.Builder, PermissionRemoveReplyProto.PermissionRemoveReplyOrBuilder> 
          getPermissionremovereplyFieldBuilder() {
        if (permissionremovereplyBuilder_ == null) {
          // When another member is active, the new builder starts from the default instance.
          // Casting the other member's value in any_ would throw ClassCastException.
          if (!(anyCase_ == 63)) {
            any_ = PermissionRemoveReplyProto.PermissionRemoveReply.getDefaultInstance();
          }
          // The parent link lets edits on the nested builder mark this builder as changed. isClean
          // tells it whether this builder already has unsaved changes.
          permissionremovereplyBuilder_ = new SingleFieldBuilderV3<
              PermissionRemoveReplyProto.PermissionRemoveReply, PermissionRemoveReplyProto.PermissionRemoveReply.Builder, PermissionRemoveReplyProto.PermissionRemoveReplyOrBuilder>(
                  (PermissionRemoveReplyProto.PermissionRemoveReply) any_,
                  getParentForChildren(),
                  isClean());
          // The value now lives only in the field builder. Keeping it in any_ as well would let
          // the two copies drift apart.
          any_ = null;
        }
        // This runs on every call, so the case switches to this member even when the builder
        // already existed.
        anyCase_ = 63;
        onChanged();;
        return permissionremovereplyBuilder_;
      }

      /**
       * Field builder for member 64, with the same lifecycle as the one for member 63.
       */
      private SingleFieldBuilderV3<
          PermissionRemoveRequestProto.PermissionRemoveRequest, PermissionRemoveRequestProto.PermissionRemoveRequest.Builder, PermissionRemoveRequestProto.PermissionRemoveRequestOrBuilder> permissionremoverequestBuilder_;
      @Override
      public boolean hasPermissionremoverequest() {
        // True only while member 64 is active. Setting any other member makes it false.
        return anyCase_ == 64;
      }
      @Override
      public PermissionRemoveRequestProto.PermissionRemoveRequest getPermissionremoverequest() {
        // Same rules as member 63: the default instance when inactive, never null.
        if (permissionremoverequestBuilder_ == null) {
          if (anyCase_ == 64) {
            return (PermissionRemoveRequestProto.PermissionRemoveRequest) any_;
          }
          return PermissionRemoveRequestProto.PermissionRemoveRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 64) {
            return permissionremoverequestBuilder_.getMessage();
          }
          return PermissionRemoveRequestProto.PermissionRemoveRequest.getDefaultInstance();
        }
      }
      public Builder setPermissionremoverequest(
          PermissionRemoveRequestProto.PermissionRemoveRequest value) {
        if (permissionremoverequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          permissionremoverequestBuilder_.setMessage(value);
        }
        // Switches the oneof to member 64 and drops the previous member.
        anyCase_ = 64;
        return this;
      }
      public Builder setPermissionremoverequest(
          PermissionRemoveRequestProto.PermissionRemoveRequest.Builder builderForValue) {
        if (permissionremoverequestBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          permissionremoverequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 64;
        return this;
      }
      public Builder mergePermissionremoverequest(
          PermissionRemoveRequestProto.PermissionRemoveRequest value) {
        if (permissionremoverequestBuilder_ == null) {
          // Identity check against the default instance, as for member 63: an empty current value
          // is replaced rather than merged.
          if (anyCase_ == 64 &&
              any_ != PermissionRemoveRequestProto.PermissionRemoveRequest.getDefaultInstance()) {
            any_ = PermissionRemoveRequestProto.PermissionRemoveRequest.newBuilder((PermissionRemoveRequestProto.PermissionRemoveRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 64) {
            permissionremoverequestBuilder_.mergeFrom(value);
          }
          permissionremoverequestBuilder_.setMessage(value);
        }
        anyCase_ = 64;
        return this;
      }
      public Builder clearPermissionremoverequest() {
        if (permissionremoverequestBuilder_ == null) {
          if (anyCase_ == 64) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          // The field builder is reset even when another member is active.
          if (anyCase_ == 64) {
            anyCase_ = 0;
            any_ = null;
          }
          permissionremoverequestBuilder_.clear();
        }
        return this;
      }
      /**
       * Makes member 64 active as a side effect.
       */
      public PermissionRemoveRequestProto.PermissionRemoveRequest.Builder getPermissionremoverequestBuilder() {
        return getPermissionremoverequestFieldBuilder().getBuilder();
      }
      @Override
      public PermissionRemoveRequestProto.PermissionRemoveRequestOrBuilder getPermissionremoverequestOrBuilder() {
        if ((anyCase_ == 64) && (permissionremoverequestBuilder_ != null)) {
          return permissionremoverequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 64) {
            return (PermissionRemoveRequestProto.PermissionRemoveRequest) any_;
          }
          return PermissionRemoveRequestProto.PermissionRemoveRequest.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          PermissionRemoveRequestProto.PermissionRemoveRequest, PermissionRemoveRequestProto.PermissionRemoveRequest.Builder, PermissionRemoveRequestProto.PermissionRemoveRequestOrBuilder> 
          getPermissionremoverequestFieldBuilder() {
        if (permissionremoverequestBuilder_ == null) {
          // Seeds from the default instance when another member is active, which avoids a failing
          // cast.
          if (!(anyCase_ == 64)) {
            any_ = PermissionRemoveRequestProto.PermissionRemoveRequest.getDefaultInstance();
          }
          permissionremoverequestBuilder_ = new SingleFieldBuilderV3<
              PermissionRemoveRequestProto.PermissionRemoveRequest, PermissionRemoveRequestProto.PermissionRemoveRequest.Builder, PermissionRemoveRequestProto.PermissionRemoveRequestOrBuilder>(
                  (PermissionRemoveRequestProto.PermissionRemoveRequest) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        // Switches the case on every call, including when the builder already existed.
        anyCase_ = 64;
        onChanged();;
        return permissionremoverequestBuilder_;
      }

      /**
       * Field builder for Ping, member 65. It is null until getPingFieldBuilder runs.
       */
      private SingleFieldBuilderV3<
          PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder> pingBuilder_;
      @Override
      public boolean hasPing() {
        // True only while Ping is the active member.
        return anyCase_ == 65;
      }
      @Override
      public PingProto.Ping getPing() {
        if (pingBuilder_ == null) {
          if (anyCase_ == 65) {
            return (PingProto.Ping) any_;
          }
          return PingProto.Ping.getDefaultInstance();
        } else {
          if (anyCase_ == 65) {
            return pingBuilder_.getMessage();
          }
          return PingProto.Ping.getDefaultInstance();
        }
      }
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
        // Switches the oneof to Ping and drops the previous member.
        anyCase_ = 65;
        return this;
      }
      public Builder setPing(
          PingProto.Ping.Builder builderForValue) {
        if (pingBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          pingBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 65;
        return this;
      }
      public Builder mergePing(PingProto.Ping value) {
        if (pingBuilder_ == null) {
          // An empty current Ping is replaced rather than merged.
          if (anyCase_ == 65 &&
              any_ != PingProto.Ping.getDefaultInstance()) {
            any_ = PingProto.Ping.newBuilder((PingProto.Ping) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 65) {
            pingBuilder_.mergeFrom(value);
          }
          pingBuilder_.setMessage(value);
        }
        anyCase_ = 65;
        return this;
      }
      public Builder clearPing() {
        if (pingBuilder_ == null) {
          if (anyCase_ == 65) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          // The field builder is reset even when another member is active.
          if (anyCase_ == 65) {
            anyCase_ = 0;
            any_ = null;
          }
          pingBuilder_.clear();
        }
        return this;
      }
      /**
       * Makes Ping the active member as a side effect.
       */
      public PingProto.Ping.Builder getPingBuilder() {
        return getPingFieldBuilder().getBuilder();
      }
      @Override
      public PingProto.PingOrBuilder getPingOrBuilder() {
        if ((anyCase_ == 65) && (pingBuilder_ != null)) {
          return pingBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 65) {
            return (PingProto.Ping) any_;
          }
          return PingProto.Ping.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder> 
          getPingFieldBuilder() {
        if (pingBuilder_ == null) {
          // Seeds from the default instance when another member is active, which avoids a failing
          // cast.
          if (!(anyCase_ == 65)) {
            any_ = PingProto.Ping.getDefaultInstance();
          }
          pingBuilder_ = new SingleFieldBuilderV3<
              PingProto.Ping, PingProto.Ping.Builder, PingProto.PingOrBuilder>(
                  (PingProto.Ping) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 65;
        onChanged();;
        return pingBuilder_;
      }

      /**
       * Field builder for Pong, member 66, with the same lifecycle as the others.
       */
      private SingleFieldBuilderV3<
          PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder> pongBuilder_;
      @Override
      public boolean hasPong() {
        // True only while Pong is the active member.
        return anyCase_ == 66;
      }
      @Override
      public PongProto.Pong getPong() {
        if (pongBuilder_ == null) {
          if (anyCase_ == 66) {
            return (PongProto.Pong) any_;
          }
          return PongProto.Pong.getDefaultInstance();
        } else {
          if (anyCase_ == 66) {
            return pongBuilder_.getMessage();
          }
          return PongProto.Pong.getDefaultInstance();
        }
      }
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
        // Switches the oneof to Pong and drops the previous member.
        anyCase_ = 66;
        return this;
      }
      public Builder setPong(
          PongProto.Pong.Builder builderForValue) {
        if (pongBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          pongBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 66;
        return this;
      }
      public Builder mergePong(PongProto.Pong value) {
        if (pongBuilder_ == null) {
          // An empty current Pong is replaced rather than merged.
          if (anyCase_ == 66 &&
              any_ != PongProto.Pong.getDefaultInstance()) {
            any_ = PongProto.Pong.newBuilder((PongProto.Pong) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 66) {
            pongBuilder_.mergeFrom(value);
          }
          pongBuilder_.setMessage(value);
        }
        anyCase_ = 66;
        return this;
      }
      public Builder clearPong() {
        if (pongBuilder_ == null) {
          if (anyCase_ == 66) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 66) {
            anyCase_ = 0;
            any_ = null;
          }
          pongBuilder_.clear();
        }
        return this;
      }
      /**
       * Makes Pong the active member as a side effect.
       */
      public PongProto.Pong.Builder getPongBuilder() {
        return getPongFieldBuilder().getBuilder();
      }
      @Override
      public PongProto.PongOrBuilder getPongOrBuilder() {
        if ((anyCase_ == 66) && (pongBuilder_ != null)) {
          return pongBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 66) {
            return (PongProto.Pong) any_;
          }
          return PongProto.Pong.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder> 
          getPongFieldBuilder() {
        if (pongBuilder_ == null) {
          // Seeds from the default instance when another member is active.
          if (!(anyCase_ == 66)) {
            any_ = PongProto.Pong.getDefaultInstance();
          }
          pongBuilder_ = new SingleFieldBuilderV3<
              PongProto.Pong, PongProto.Pong.Builder, PongProto.PongOrBuilder>(
                  (PongProto.Pong) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 66;
        onChanged();;
        return pongBuilder_;
      }

      /**
       * Field builder for ReplyStatusCode, member 67.
       */
      private SingleFieldBuilderV3<
          ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> replystatuscodeBuilder_;
      @Override
      public boolean hasReplystatuscode() {
        // True only while ReplyStatusCode is the active member.
        return anyCase_ == 67;
      }
      @Override
      public ReplyStatusCodeProto.ReplyStatusCode getReplystatuscode() {
        if (replystatuscodeBuilder_ == null) {
          if (anyCase_ == 67) {
            return (ReplyStatusCodeProto.ReplyStatusCode) any_;
          }
          return ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
        } else {
          if (anyCase_ == 67) {
            return replystatuscodeBuilder_.getMessage();
          }
          return ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
        }
      }
      public Builder setReplystatuscode(ReplyStatusCodeProto.ReplyStatusCode value) {
        if (replystatuscodeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          replystatuscodeBuilder_.setMessage(value);
        }
        // Switches the oneof to ReplyStatusCode and drops the previous member.
        anyCase_ = 67;
        return this;
      }
      public Builder setReplystatuscode(
          ReplyStatusCodeProto.ReplyStatusCode.Builder builderForValue) {
        if (replystatuscodeBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          replystatuscodeBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 67;
        return this;
      }
      public Builder mergeReplystatuscode(ReplyStatusCodeProto.ReplyStatusCode value) {
        if (replystatuscodeBuilder_ == null) {
          // An empty current value is replaced rather than merged.
          if (anyCase_ == 67 &&
              any_ != ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance()) {
            any_ = ReplyStatusCodeProto.ReplyStatusCode.newBuilder((ReplyStatusCodeProto.ReplyStatusCode) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 67) {
            replystatuscodeBuilder_.mergeFrom(value);
          }
          replystatuscodeBuilder_.setMessage(value);
        }
        anyCase_ = 67;
        return this;
      }
      public Builder clearReplystatuscode() {
        if (replystatuscodeBuilder_ == null) {
          if (anyCase_ == 67) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 67) {
            anyCase_ = 0;
            any_ = null;
          }
          replystatuscodeBuilder_.clear();
        }
        return this;
      }
      /**
       * Makes ReplyStatusCode the active member as a side effect.
       */
      public ReplyStatusCodeProto.ReplyStatusCode.Builder getReplystatuscodeBuilder() {
        return getReplystatuscodeFieldBuilder().getBuilder();
      }
      @Override
      public ReplyStatusCodeProto.ReplyStatusCodeOrBuilder getReplystatuscodeOrBuilder() {
        if ((anyCase_ == 67) && (replystatuscodeBuilder_ != null)) {
          return replystatuscodeBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 67) {
            return (ReplyStatusCodeProto.ReplyStatusCode) any_;
          }
          return ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
        }
      }
      private SingleFieldBuilderV3<
          ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder> 
          getReplystatuscodeFieldBuilder() {
        if (replystatuscodeBuilder_ == null) {
          // Seeds from the default instance when another member is active.
          if (!(anyCase_ == 67)) {
            any_ = ReplyStatusCodeProto.ReplyStatusCode.getDefaultInstance();
          }
          replystatuscodeBuilder_ = new SingleFieldBuilderV3<
              ReplyStatusCodeProto.ReplyStatusCode, ReplyStatusCodeProto.ReplyStatusCode.Builder, ReplyStatusCodeProto.ReplyStatusCodeOrBuilder>(
                  (ReplyStatusCodeProto.ReplyStatusCode) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 67;
        onChanged();;
        return replystatuscodeBuilder_;
      }

      /**
       * Field builder for ServerInfo, member 68.
       */
      private SingleFieldBuilderV3<
          ServerInfoProto.ServerInfo, ServerInfoProto.ServerInfo.Builder, ServerInfoProto.ServerInfoOrBuilder> serverinfoBuilder_;
      @Override
      public boolean hasServerinfo() {
        // True only while ServerInfo is the active member.
        return anyCase_ == 68;
      }
      @Override
      public ServerInfoProto.ServerInfo getServerinfo() {
        // Returns the default instance, never null, when ServerInfo is inactive.
        if (serverinfoBuilder_ == null) {
          if (anyCase_ == 68) {
            return (ServerInfoProto.ServerInfo) any_;
          }
          return ServerInfoProto.ServerInfo.getDefaultInstance();
        } else {
          if (anyCase_ == 68) {
            return serverinfoBuilder_.getMessage();
          }
          return ServerInfoProto.ServerInfo.getDefaultInstance();
        }
      }
      public Builder setServerinfo(ServerInfoProto.ServerInfo value) {
        if (serverinfoBuilder_ == null) {
          // Only the direct-store path checks for null.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          serverinfoBuilder_.setMessage(value);
        }
        // Switches the oneof to ServerInfo and drops the previous member.
        anyCase_ = 68;
        return this;
      }
      public Builder setServerinfo(
          ServerInfoProto.ServerInfo.Builder builderForValue) {
        if (serverinfoBuilder_ == null) {
          // The passed builder is built now, so later edits to it are not seen here.
          any_ = builderForValue.build();
          onChanged();
        } else {
          serverinfoBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 68;
        return this;
      }
    }
  }
}
