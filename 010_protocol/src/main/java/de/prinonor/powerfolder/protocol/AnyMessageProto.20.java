package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;
import de.prinonor.powerfolder.protocol.PermissionProto.Permission;
import de.prinonor.powerfolder.protocol.PermissionProto.PermissionOrBuilder;
import de.prinonor.powerfolder.protocol.PermissionReplyProto.PermissionReply;
import de.prinonor.powerfolder.protocol.PermissionReplyProto.PermissionReplyOrBuilder;
import de.prinonor.powerfolder.protocol.PermissionRequestProto.PermissionRequest;
import de.prinonor.powerfolder.protocol.PermissionRequestProto.PermissionRequestOrBuilder;
import de.prinonor.powerfolder.protocol.PingProto.Ping;
import de.prinonor.powerfolder.protocol.PingProto.PingOrBuilder;
import de.prinonor.powerfolder.protocol.PongProto.Pong;
import de.prinonor.powerfolder.protocol.PongProto.PongOrBuilder;
import de.prinonor.powerfolder.protocol.ProblemProto.Problem;
import de.prinonor.powerfolder.protocol.ProblemProto.ProblemOrBuilder;

/*
 * Builder accessors for the oneof message fields: each field has a getter, setters,
 * a merge and a clear method, plus a lazily created nested builder.
 */
public final class AnyMessageProto {

    /**
     * Holds a oneof named "any": at most one of the six messages is set at a time. The selected
     * message sits in any_, and anyCase_ holds its field number, or 0 when none is set.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements AnyMessageOrBuilder {

        private int anyCase_ = 0;
        private Object any_;

        public static final class Builder extends GeneratedMessageV3.Builder<AnyMessage.Builder>
                implements AnyMessageOrBuilder {

            private SingleFieldBuilderV3<Permission, Permission.Builder, PermissionOrBuilder> permissionBuilder_;
            private SingleFieldBuilderV3<PermissionReply, PermissionReply.Builder, PermissionReplyOrBuilder> permissionreplyBuilder_;
            private SingleFieldBuilderV3<PermissionRequest, PermissionRequest.Builder, PermissionRequestOrBuilder> permissionrequestBuilder_;
            private SingleFieldBuilderV3<Ping, Ping.Builder, PingOrBuilder> pingBuilder_;
            private SingleFieldBuilderV3<Pong, Pong.Builder, PongOrBuilder> pongBuilder_;
            private SingleFieldBuilderV3<Problem, Problem.Builder, ProblemOrBuilder> problemBuilder_;

            /**
             * Never returns null. When permission is not the selected case, the result is the
             * default instance. With anyCase_ 67, this returns Permission.getDefaultInstance().
             */
            @Override
            public Permission getPermission() {
                if (permissionBuilder_ == null) {
                    if (anyCase_ == 64) {
                        return (Permission) any_;
                    }
                    return Permission.getDefaultInstance();
                } else {
                    if (anyCase_ == 64) {
                        return (Permission) permissionBuilder_.getMessage();
                    }
                    return Permission.getDefaultInstance();
                }
            }
            /**
             * Setting permission replaces whatever message the oneof held and selects case 64.
             */
            public Builder setPermission(Permission value) {
                if (permissionBuilder_ == null) {
                    // Null is refused before any_ or anyCase_ change, so a failed call leaves the
                    // builder as it was.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissionBuilder_.setMessage(value);
                }
                anyCase_ = 64;
                return this;
            }
            /**
             * Stores a built snapshot, so later edits to builderForValue are not seen. build()
             * runs before the case changes: if it throws, the oneof is left as it was.
             */
            public Builder setPermission(Permission.Builder builderForValue) {
                if (permissionBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 64;
                return this;
            }
            /**
             * Without a field builder, a stored value that is the shared default instance (checked
             * by reference) is replaced rather than merged. Merging into an empty message would
             * give the same content. buildPartial() does not check that required fields are set.
             */
            public Builder mergePermission(Permission value) {
                if (permissionBuilder_ == null) {
                    if (anyCase_ == 64 &&
                            any_ != Permission.getDefaultInstance()) {
                        any_ = Permission.newBuilder((Permission) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 64) {
                        permissionBuilder_.mergeFrom(value);
                    }
                    permissionBuilder_.setMessage(value);
                }
                // Merging always leaves permission selected. If another case was selected before,
                // its message is replaced by value.
                anyCase_ = 64;
                return this;
            }
            /**
             * Does nothing when another case is selected. For example, after setPing(...),
             * clearPermission() leaves anyCase_ at 67 and the ping in place.
             */
            public Builder clearPermission() {
                if (permissionBuilder_ == null) {
                    if (anyCase_ == 64) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 64) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    permissionBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects permission and returns a nested builder tied to this one; edits made through
             * it are part of this message. Any other case's message is dropped, as in
             * getPermissionFieldBuilder().
             */
            public Permission.Builder getPermissionBuilder() {
                return getPermissionFieldBuilder().getBuilder();
            }
            /**
             * Returns the field builder's live view when one exists, so reading does not force a
             * build. Otherwise this is the stored message or the default instance.
             */
            @Override
            public PermissionOrBuilder getPermissionOrBuilder() {
                if ((anyCase_ == 64) && (permissionBuilder_ != null)) {
                    return permissionBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 64) {
                        return (Permission) any_;
                    }
                    return Permission.getDefaultInstance();
                }
            }
            /**
             * Switches the oneof to permission (64) and moves the current value into a
             * SingleFieldBuilderV3. If another case was selected, the field builder starts from
             * the default instance, so the other message is dropped. For example, with anyCase_ 67
             * a ping is lost.
             */
            private SingleFieldBuilderV3<
                    Permission, Permission.Builder, PermissionOrBuilder>
            getPermissionFieldBuilder() {
                if (permissionBuilder_ == null) {
                    if (!(anyCase_ == 64)) {
                        any_ = Permission.getDefaultInstance();
                    }
                    permissionBuilder_ = new SingleFieldBuilderV3<
                            Permission, Permission.Builder, PermissionOrBuilder>(
                            (Permission) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on the value lives only in the field builder. This is why every
                    // permission accessor checks permissionBuilder_ before reading any_.
                    any_ = null;
                }
                // Set even when the field builder already existed, so every call selects
                // permission as the case.
                anyCase_ = 64;
                onChanged();;
                return permissionBuilder_;
            }

            /**
             * Same rules as getPermission(), for case 65.
             */
            @Override
            public PermissionReply getPermissionreply() {
                if (permissionreplyBuilder_ == null) {
                    if (anyCase_ == 65) {
                        return (PermissionReply) any_;
                    }
                    return PermissionReply.getDefaultInstance();
                } else {
                    if (anyCase_ == 65) {
                        return permissionreplyBuilder_.getMessage();
                    }
                    return PermissionReply.getDefaultInstance();
                }
            }
            /**
             * Selects case 65 and replaces any other message; null is refused before anything
             * changes.
             */
            public Builder setPermissionreply(PermissionReply value) {
                if (permissionreplyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissionreplyBuilder_.setMessage(value);
                }
                anyCase_ = 65;
                return this;
            }
            /**
             * Stores a snapshot built from builderForValue; later edits to it are not seen.
             */
            public Builder setPermissionreply(PermissionReply.Builder builderForValue) {
                if (permissionreplyBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 65;
                return this;
            }
            /**
             * A stored default instance is replaced, not merged. The call always leaves case 65
             * selected.
             */
            public Builder mergePermissionreply(PermissionReply value) {
                if (permissionreplyBuilder_ == null) {
                    if (anyCase_ == 65 &&
                            any_ != PermissionReply.getDefaultInstance()) {
                        any_ = PermissionReply.newBuilder((PermissionReply) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 65) {
                        permissionreplyBuilder_.mergeFrom(value);
                    }
                    permissionreplyBuilder_.setMessage(value);
                }
                anyCase_ = 65;
                return this;
            }
            /**
             * Does nothing unless case 65 is selected.
             */
            public Builder clearPermissionreply() {
                if (permissionreplyBuilder_ == null) {
                    if (anyCase_ == 65) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 65) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    permissionreplyBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects case 65, dropping any other message, and returns a builder whose edits are
             * part of this message.
             */
            public PermissionReply.Builder getPermissionreplyBuilder() {
                return getPermissionreplyFieldBuilder().getBuilder();
            }
            @Override
            public PermissionReplyOrBuilder getPermissionreplyOrBuilder() {
                if ((anyCase_ == 65) && (permissionreplyBuilder_ != null)) {
                    return permissionreplyBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 65) {
                        return (PermissionReply) any_;
                    }
                    return PermissionReply.getDefaultInstance();
                }
            }
            /**
             * Same hand-over as getPermissionFieldBuilder(): the value moves from any_ into the
             * field builder, seeded with the default instance if 65 was not selected.
             */
            private SingleFieldBuilderV3<
                    PermissionReply, PermissionReply.Builder, PermissionReplyOrBuilder>
            getPermissionreplyFieldBuilder() {
                if (permissionreplyBuilder_ == null) {
                    if (!(anyCase_ == 65)) {
                        any_ = PermissionReply.getDefaultInstance();
                    }
                    permissionreplyBuilder_ = new SingleFieldBuilderV3<
                            PermissionReply, PermissionReply.Builder, PermissionReplyOrBuilder>(
                            (PermissionReply) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 65;
                onChanged();;
                return permissionreplyBuilder_;
            }

            /**
             * Same rules as getPermission(), for case 66.
             */
            @Override
            public PermissionRequest getPermissionrequest() {
                if (permissionrequestBuilder_ == null) {
                    if (anyCase_ == 66) {
                        return (PermissionRequest) any_;
                    }
                    return PermissionRequest.getDefaultInstance();
                } else {
                    if (anyCase_ == 66) {
                        return permissionrequestBuilder_.getMessage();
                    }
                    return PermissionRequest.getDefaultInstance();
                }
            }
            /**
             * Selects case 66 and replaces any other message; null is refused before anything
             * changes.
             */
            public Builder setPermissionrequest(PermissionRequest value) {
                if (permissionrequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    permissionrequestBuilder_.setMessage(value);
                }
                anyCase_ = 66;
                return this;
            }
            /**
             * Stores a snapshot built from builderForValue; later edits to it are not seen.
             */
            public Builder setPermissionrequest(PermissionRequest.Builder builderForValue) {
                if (permissionrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 66;
                return this;
            }
            /**
             * A stored default instance is replaced, not merged. The call always leaves case 66
             * selected.
             */
            public Builder mergePermissionrequest(PermissionRequest value) {
                if (permissionrequestBuilder_ == null) {
                    if (anyCase_ == 66 &&
                            any_ != PermissionRequest.getDefaultInstance()) {
                        any_ = PermissionRequest.newBuilder((PermissionRequest) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 66) {
                        permissionrequestBuilder_.mergeFrom(value);
                    }
                    permissionrequestBuilder_.setMessage(value);
                }
                anyCase_ = 66;
                return this;
            }
            /**
             * Does nothing unless case 66 is selected.
             */
            public Builder clearPermissionrequest() {
                if (permissionrequestBuilder_ == null) {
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
                    permissionrequestBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects case 66, dropping any other message, and returns a builder whose edits are
             * part of this message.
             */
            public PermissionRequest.Builder getPermissionrequestBuilder() {
                return getPermissionrequestFieldBuilder().getBuilder();
            }
            @Override
            public PermissionRequestOrBuilder getPermissionrequestOrBuilder() {
                if ((anyCase_ == 66) && (permissionrequestBuilder_ != null)) {
                    return permissionrequestBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 66) {
                        return (PermissionRequest) any_;
                    }
                    return PermissionRequest.getDefaultInstance();
                }
            }
            /**
             * Moves the value from any_ into the field builder, seeded with the default instance
             * if 66 was not selected.
             */
            private SingleFieldBuilderV3<
                    PermissionRequest, PermissionRequest.Builder, PermissionRequestOrBuilder>
            getPermissionrequestFieldBuilder() {
                if (permissionrequestBuilder_ == null) {
                    if (!(anyCase_ == 66)) {
                        any_ = PermissionRequest.getDefaultInstance();
                    }
                    permissionrequestBuilder_ = new SingleFieldBuilderV3<
                            PermissionRequest, PermissionRequest.Builder, PermissionRequestOrBuilder>(
                            (PermissionRequest) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 66;
                onChanged();;
                return permissionrequestBuilder_;
            }

            /**
             * Same rules as getPermission(), for case 67.
             */
            @Override
            public Ping getPing() {
                if (pingBuilder_ == null) {
                    if (anyCase_ == 67) {
                        return (Ping) any_;
                    }
                    return Ping.getDefaultInstance();
                } else {
                    if (anyCase_ == 67) {
                        return pingBuilder_.getMessage();
                    }
                    return Ping.getDefaultInstance();
                }
            }
            /**
             * Selects case 67 and replaces any other message; null is refused before anything
             * changes.
             */
            public Builder setPing(Ping value) {
                if (pingBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    pingBuilder_.setMessage(value);
                }
                anyCase_ = 67;
                return this;
            }
            /**
             * Stores a snapshot built from builderForValue; later edits to it are not seen.
             */
            public Builder setPing(Ping.Builder builderForValue) {
                if (pingBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    pingBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 67;
                return this;
            }
            /**
             * A stored default instance is replaced, not merged. The call always leaves case 67
             * selected.
             */
            public Builder mergePing(Ping value) {
                if (pingBuilder_ == null) {
                    if (anyCase_ == 67 &&
                            any_ != Ping.getDefaultInstance()) {
                        any_ = Ping.newBuilder((Ping) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 67) {
                        pingBuilder_.mergeFrom(value);
                    }
                    pingBuilder_.setMessage(value);
                }
                anyCase_ = 67;
                return this;
            }
            /**
             * Does nothing unless case 67 is selected.
             */
            public Builder clearPing() {
                if (pingBuilder_ == null) {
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
                    pingBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects case 67, dropping any other message, and returns a builder whose edits are
             * part of this message.
             */
            public Ping.Builder getPingBuilder() {
                return getPingFieldBuilder().getBuilder();
            }
            @Override
            public PingOrBuilder getPingOrBuilder() {
                if ((anyCase_ == 67) && (pingBuilder_ != null)) {
                    return pingBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 67) {
                        return (Ping) any_;
                    }
                    return Ping.getDefaultInstance();
                }
            }
            /**
             * Moves the value from any_ into the field builder, seeded with the default instance
             * if 67 was not selected.
             */
            private SingleFieldBuilderV3<
                    Ping, Ping.Builder, PingOrBuilder>
            getPingFieldBuilder() {
                if (pingBuilder_ == null) {
                    if (!(anyCase_ == 67)) {
                        any_ = Ping.getDefaultInstance();
                    }
                    pingBuilder_ = new SingleFieldBuilderV3<
                            Ping, Ping.Builder, PingOrBuilder>(
                            (Ping) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 67;
                onChanged();;
                return pingBuilder_;
            }

            /**
             * Same rules as getPermission(), for case 68.
             */
            @Override
            public Pong getPong() {
                if (pongBuilder_ == null) {
                    if (anyCase_ == 68) {
                        return (Pong) any_;
                    }
                    return Pong.getDefaultInstance();
                } else {
                    if (anyCase_ == 68) {
                        return pongBuilder_.getMessage();
                    }
                    return Pong.getDefaultInstance();
                }
            }
            /**
             * Selects case 68 and replaces any other message; null is refused before anything
             * changes.
             */
            public Builder setPong(Pong value) {
                if (pongBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    pongBuilder_.setMessage(value);
                }
                anyCase_ = 68;
                return this;
            }
            /**
             * Stores a snapshot built from builderForValue; later edits to it are not seen.
             */
            public Builder setPong(Pong.Builder builderForValue) {
                if (pongBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    pongBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 68;
                return this;
            }
            /**
             * A stored default instance is replaced, not merged. The call always leaves case 68
             * selected.
             */
            public Builder mergePong(Pong value) {
                if (pongBuilder_ == null) {
                    if (anyCase_ == 68 &&
                            any_ != Pong.getDefaultInstance()) {
                        any_ = Pong.newBuilder((Pong) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 68) {
                        pongBuilder_.mergeFrom(value);
                    }
                    pongBuilder_.setMessage(value);
                }
                anyCase_ = 68;
                return this;
            }
            /**
             * Does nothing unless case 68 is selected.
             */
            public Builder clearPong() {
                if (pongBuilder_ == null) {
                    if (anyCase_ == 68) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 68) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    pongBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects case 68, dropping any other message, and returns a builder whose edits are
             * part of this message.
             */
            public Pong.Builder getPongBuilder() {
                return getPongFieldBuilder().getBuilder();
            }
            @Override
            public PongOrBuilder getPongOrBuilder() {
                if ((anyCase_ == 68) && (pongBuilder_ != null)) {
                    return pongBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 68) {
                        return (Pong) any_;
                    }
                    return Pong.getDefaultInstance();
                }
            }
            /**
             * Moves the value from any_ into the field builder, seeded with the default instance
             * if 68 was not selected.
             */
            private SingleFieldBuilderV3<
                    Pong, Pong.Builder, PongOrBuilder>
            getPongFieldBuilder() {
                if (pongBuilder_ == null) {
                    if (!(anyCase_ == 68)) {
                        any_ = Pong.getDefaultInstance();
                    }
                    pongBuilder_ = new SingleFieldBuilderV3<
                            Pong, Pong.Builder, PongOrBuilder>(
                            (Pong) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 68;
                onChanged();;
                return pongBuilder_;
            }

            /**
             * Same rules as getPermission(), for case 69.
             */
            @Override
            public Problem getProblem() {
                if (problemBuilder_ == null) {
                    if (anyCase_ == 69) {
                        return (Problem) any_;
                    }
                    return Problem.getDefaultInstance();
                } else {
                    if (anyCase_ == 69) {
                        return problemBuilder_.getMessage();
                    }
                    return Problem.getDefaultInstance();
                }
            }
            /**
             * Selects case 69 and replaces any other message; null is refused before anything
             * changes.
             */
            public Builder setProblem(Problem value) {
                if (problemBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    problemBuilder_.setMessage(value);
                }
                anyCase_ = 69;
                return this;
            }
            /**
             * Stores a snapshot built from builderForValue; later edits to it are not seen.
             */
            public Builder setProblem(Problem.Builder builderForValue) {
                if (problemBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    problemBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 69;
                return this;
            }
            /**
             * A stored default instance is replaced, not merged. The call always leaves case 69
             * selected.
             */
            public Builder mergeProblem(Problem value) {
                if (problemBuilder_ == null) {
                    if (anyCase_ == 69 &&
                            any_ != Problem.getDefaultInstance()) {
                        any_ = Problem.newBuilder((Problem) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 69) {
                        problemBuilder_.mergeFrom(value);
                    }
                    problemBuilder_.setMessage(value);
                }
                anyCase_ = 69;
                return this;
            }
            /**
             * Does nothing unless case 69 is selected.
             */
            public Builder clearProblem() {
                if (problemBuilder_ == null) {
                    if (anyCase_ == 69) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 69) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    problemBuilder_.clear();
                }
                return this;
            }
            /**
             * Selects case 69, dropping any other message, and returns a builder whose edits are
             * part of this message.
             */
            public Problem.Builder getProblemBuilder() {
                return getProblemFieldBuilder().getBuilder();
            }
            @Override
            public ProblemOrBuilder getProblemOrBuilder() {
                if ((anyCase_ == 69) && (problemBuilder_ != null)) {
                    return problemBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 69) {
                        return (Problem) any_;
                    }
                    return Problem.getDefaultInstance();
                }
            }
            /**
             * Moves the value from any_ into the field builder, seeded with the default instance
             * if 69 was not selected.
             */
            private SingleFieldBuilderV3<
                    Problem, Problem.Builder, ProblemOrBuilder>
            getProblemFieldBuilder() {
                if (problemBuilder_ == null) {
                    if (!(anyCase_ == 69)) {
                        any_ = Problem.getDefaultInstance();
                    }
                    problemBuilder_ = new SingleFieldBuilderV3<
                            Problem, Problem.Builder, ProblemOrBuilder>(
                            (Problem) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 69;
                onChanged();;
                return problemBuilder_;
            }
            /**
             * anyCase_ values: 64 permission, 65 permissionreply, 66 permissionrequest, 67 ping,
             * 68 pong, 69 problem, 0 none. any_ holds the selected message only while that case
             * has no field builder. Once the field builder exists, any_ is null and the builder
             * owns the value.
             */
            private int anyCase_ = 0;
            private Object any_;
        }

    }
}
