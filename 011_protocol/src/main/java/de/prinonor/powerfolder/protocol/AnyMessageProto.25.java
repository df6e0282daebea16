package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holds the AnyMessage wrapper type, whose single 'any' slot carries exactly one of several upload
 * messages.
 */
public final class AnyMessageProto {

    /**
     * A message where at most one member of the 'any' group is set at a time. anyCase_ names the
     * active member and any_ holds its value, and 0 means nothing is set.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements AnyMessageOrBuilder {

        // Used to classify the value stored in the 'any' field
        private int anyCase_ = 0;
        /**
         * Only meaningful together with anyCase_. It must be cast to the member type that anyCase_
         * selects.
         */
        private Object any_;

        /**
         * Mutable counterpart of AnyMessage. Once a member's field builder exists, that builder
         * holds the value and any_ stays null for it, so every accessor checks the builder first.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder>
                implements AnyMessageOrBuilder {
            private int anyCase_ = 0;
            private Object any_;

            private SingleFieldBuilderV3<UploadStartProto.UploadStart, UploadStartProto.UploadStart.Builder, UploadStartProto.UploadStartOrBuilder> uploadstartBuilder_;
            public Builder setUploadstart(de.prinonor.powerfolder.protocol.UploadStartProto.UploadStart value) {
                if (uploadstartBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    uploadstartBuilder_.setMessage(value);
                }
                // The case is set even on the builder path, because setMessage alone leaves the
                // group's selector untouched.
                anyCase_ = 82;
                return this;
            }

            public Builder setUploadstart(
                    de.prinonor.powerfolder.protocol.UploadStartProto.UploadStart.Builder builderForValue) {
                if (uploadstartBuilder_ == null) {
                    // A null builderForValue fails here with a NullPointerException before any
                    // state changes.
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    uploadstartBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 82;
                return this;
            }

            public Builder mergeUploadstart(UploadStartProto.UploadStart value) {
                if (uploadstartBuilder_ == null) {
                    // Merging is only done into an existing non-default uploadstart. Otherwise the
                    // incoming value simply replaces whatever member was active, so merging never
                    // mixes two different members.
                    if (anyCase_ == 82
                            && any_ != UploadStartProto.UploadStart.getDefaultInstance()) {
                        any_ = UploadStartProto.UploadStart.newBuilder((UploadStartProto.UploadStart) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // If the builder exists but another member is active, setMessage discards the
                    // builder's stale contents instead of merging into them.
                    if (anyCase_ == 82) {
                        uploadstartBuilder_.mergeFrom(value);
                    } else {
                        uploadstartBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 82;
                return this;
            }

            public Builder clearUploadstart() {
                if (uploadstartBuilder_ == null) {
                    // Clearing is a no-op when another member is active, so it never wipes
                    // uploadstop by mistake.
                    if (anyCase_ == 82) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 82) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The builder is emptied even when uploadstart was not active, so a later
                    // getUploadstartBuilder starts from an empty message.
                    uploadstartBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this makes uploadstart the active member. Any uploadstop value is dropped.
             */
            public UploadStartProto.UploadStart.Builder getUploadstartBuilder() {
                return getUploadstartFieldBuilder().getBuilder();
            }

            @Override
            public UploadStartProto.UploadStartOrBuilder getUploadstartOrBuilder() {
                // Returns a live view while a builder exists, so callers may see later edits made
                // through that builder.
                if ((anyCase_ == 82) && (uploadstartBuilder_ != null)) {
                    return uploadstartBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 82) {
                        return (UploadStartProto.UploadStart) any_;
                    }
                    return UploadStartProto.UploadStart.getDefaultInstance();
                }
            }

            private SingleFieldBuilderV3<UploadStartProto.UploadStart, UploadStartProto.UploadStart.Builder, UploadStartProto.UploadStartOrBuilder> getUploadstartFieldBuilder() {
                if (uploadstartBuilder_ == null) {
                    // Seeds the new builder with the default message when another member was
                    // active, discarding that member's value.
                    if (!(anyCase_ == 82)) {
                        any_ = UploadStartProto.UploadStart.getDefaultInstance();
                    }
                    uploadstartBuilder_ = new SingleFieldBuilderV3<UploadStartProto.UploadStart, UploadStartProto.UploadStart.Builder, UploadStartProto.UploadStartOrBuilder>(
                            (UploadStartProto.UploadStart) any_,
                            getParentForChildren(),
                            isClean());
                    // From here on the builder owns the value. Keeping it in any_ as well would
                    // leave two diverging copies.
                    any_ = null;
                }
                // Setting the case unconditionally makes merely obtaining the builder switch the
                // selected member to uploadstart.
                anyCase_ = 82;
                onChanged();
                return uploadstartBuilder_;
            }

            @Override
            public boolean hasUploadstop() {
                // 83 marks uploadstop as the active member, and the 82 used above marks
                // uploadstart. The two are mutually exclusive.
                return anyCase_ == 83;
            }

            @Override
            public UploadStopProto.UploadStop getUploadstop() {
                // Callers never get null here: an unset or other member yields the default
                // UploadStop.
                if (uploadstopBuilder_ == null) {
                    if (anyCase_ == 83) {
                        return (UploadStopProto.UploadStop) any_;
                    }
                    return UploadStopProto.UploadStop.getDefaultInstance();
                } else {
                    if (anyCase_ == 83) {
                        return uploadstopBuilder_.getMessage();
                    }
                    return UploadStopProto.UploadStop.getDefaultInstance();
                }
            }


            private SingleFieldBuilderV3<UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder> uploadstopBuilder_;

            public Builder setUploadstop(UploadStopProto.UploadStop value) {
                if (uploadstopBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    uploadstopBuilder_.setMessage(value);
                }
                anyCase_ = 83;
                return this;
            }


            public Builder setUploadstop(
                    UploadStopProto.UploadStop.Builder builderForValue) {
                if (uploadstopBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                } else {
                    uploadstopBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 83;
                return this;
            }


            public Builder mergeUploadstop(UploadStopProto.UploadStop value) {
                if (uploadstopBuilder_ == null) {
                    if (anyCase_ == 83
                            && any_ != UploadStopProto.UploadStop.getDefaultInstance()) {
                        any_ = UploadStopProto.UploadStop.newBuilder((UploadStopProto.UploadStop) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 83) {
                        uploadstopBuilder_.mergeFrom(value);
                    } else {
                        uploadstopBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 83;
                return this;
            }


            public Builder clearUploadstop() {
                if (uploadstopBuilder_ == null) {
                    if (anyCase_ == 83) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 83) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    uploadstopBuilder_.clear();
                }
                return this;
            }


            public UploadStopProto.UploadStop.Builder getUploadstopBuilder() {
                return getUploadstopFieldBuilder().getBuilder();
            }


            @Override
            public UploadStopProto.UploadStopOrBuilder getUploadstopOrBuilder() {
                if ((anyCase_ == 83) && (uploadstopBuilder_ != null)) {
                    return uploadstopBuilder_.getMessageOrBuilder();
                } else {
                    if (anyCase_ == 83) {
                        return (UploadStopProto.UploadStop) any_;
                    }
                    return UploadStopProto.UploadStop.getDefaultInstance();
                }
            }


            /**
             * Same ownership handoff as getUploadstartFieldBuilder. Obtaining it selects
             * uploadstop and drops any uploadstart value.
             */
            private SingleFieldBuilderV3<UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder> getUploadstopFieldBuilder() {
                if (uploadstopBuilder_ == null) {
                    if (!(anyCase_ == 83)) {
                        any_ = UploadStopProto.UploadStop.getDefaultInstance();
                    }
                    uploadstopBuilder_ = new SingleFieldBuilderV3<UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder>(
                            (UploadStopProto.UploadStop) any_,
                            getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 83;
                onChanged();
                return uploadstopBuilder_;
            }


            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Routed through the proto3 variant so unknown fields are handled under proto3
                // rules.
                return super.setUnknownFieldsProto3(unknownFields);
            }


            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


        }

        private static final de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage DEFAULT_INSTANCE;

        static {
            // A shared empty instance that getters return instead of null, so it must never be
            // mutated.
            DEFAULT_INSTANCE = new de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage();
        }

        public static de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<AnyMessage> PARSER = new AbstractParser<AnyMessage>() {
            @Override
            public AnyMessage parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Parsing is partial: the message is built from the stream without an
                // initialization check, and malformed input surfaces as
                // InvalidProtocolBufferException.
                return new AnyMessage(input, extensionRegistry);
            }
        };

        public static Parser<AnyMessage> parser() {
            return PARSER;
        }

        @Override
        public Parser<AnyMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }
}
