/*
 * Defines an immutable protocol buffers message with three optional embedded messages: an account
 * info (field 1), a folder info (field 2) and a permission (field 3). Bytes enter through the
 * static parseFrom family or a Builder's mergeFrom; all of these route through PARSER into the
 * stream-reading constructor. A Builder collects values through set, merge and clear calls, and
 * buildPartial copies them into a new message. Reflection and descriptor lookups depend on the
 * static block at the bottom. That block must run, resolving the descriptors of the three
 * dependency files, before getDescriptor or any field accessor table is used.
 */
package de.prinonor.powerfolder.protocol;

/**
 * Outer holder class with only static members: the message type, its read-only interface and the
 * descriptors built in the static initializer.
 */
public final class SetFolderPermissionProto {
    /**
     * Private so the holder is never instantiated; callers use the static members only.
     */
    private SetFolderPermissionProto() {
    }

    /**
     * Immutable message instance; fields are set only by the parsing constructor or by
     * Builder.buildPartial, so cached sizes stay valid for the object's lifetime.
     */
    public static final class SetFolderPermission extends
            com.google.protobuf.GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:SetFolderPermission)
            SetFolderPermissionOrBuilder {
        // Use SetFolderPermission.newBuilder() to construct.
        private SetFolderPermission(
                com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            // Hands the builder to the base class, which keeps its parent link; field values are
            // then copied in by buildPartial.
            super(builder);
        }

        /**
         * Leaves all three fields null, which is how DEFAULT_INSTANCE and the start of parsing
         * represent "nothing set".
         */
        private SetFolderPermission() {
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            // This message keeps no unknown fields: the parsing constructor skips unrecognised
            // tags, so this returns the shared empty set on every call.
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }

        private SetFolderPermission(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
            // Starts from the empty state so that a field absent from the stream stays null and
            // reads back as its default instance.
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs field number and wire type as (number << 3) | type; readTag
                    // returns 0 at the end of the input or of the enclosing length-delimited
                    // block.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input is exhausted, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Any tag not matched below is skipped; skipField returns false on an
                            // end-group tag, which also ends the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 =
                        // 10, so this reads the account info sub-message.
                        case 10: {
                            AccountInfoProto.AccountInfo.Builder subBuilder = null;
                            // If field 1 already appeared earlier in the same input, its value is
                            // turned into a builder so the new occurrence is merged into it rather
                            // than replacing it.
                            if (aInfo_ != null) {
                                subBuilder = aInfo_.toBuilder();
                            }
                            aInfo_ = input
                                    .readMessage(
                                            AccountInfoProto.AccountInfo
                                                    .parser(), extensionRegistry);
                            // When merging, later set fields overwrite earlier ones and absent
                            // ones keep the earlier value; buildPartial skips the initialization
                            // check.
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(aInfo_);
                                aInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18; a repeated
                        // occurrence merges into the previous folder info the same way as field 1.
                        case 18: {
                            FolderInfoProto.FolderInfo.Builder subBuilder = null;
                            if (foInfo_ != null) {
                                subBuilder = foInfo_.toBuilder();
                            }
                            foInfo_ = input
                                    .readMessage(
                                            FolderInfoProto.FolderInfo.parser(),
                                            extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(foInfo_);
                                foInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 26 is field 3, length-delimited: (3 << 3) | 2 = 26; a repeated
                        // occurrence merges into the previous permission value.
                        case 26: {
                            PermissionProto.Permission.Builder subBuilder = null;
                            if (folderPermission_ != null) {
                                subBuilder = folderPermission_.toBuilder();
                            }
                            folderPermission_ = input
                                    .readMessage(
                                            PermissionProto.Permission.parser(),
                                            extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(folderPermission_);
                                folderPermission_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The constructor cannot throw checked exceptions, so the parse error is wrapped
                // in a RuntimeException; it carries this partially filled message, and PARSER
                // unwraps it again.
                throw new RuntimeException(e
                        .setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                // A plain I/O failure is first turned into an InvalidProtocolBufferException so
                // PARSER's unwrapping treats both failure kinds alike.
                throw new RuntimeException(
                        new com.google.protobuf.InvalidProtocolBufferException(
                                e).setUnfinishedMessage(this));
            } finally {
                // Runs whether parsing succeeded or failed, so even the unfinished message
                // attached to an exception has its extension state frozen.
                this.makeExtensionsImmutable();
            }
        }

        /**
         * Schema descriptor of this message type, available once the outer class's static block
         * has run.
         */
        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return SetFolderPermissionProto.internal_static_SetFolderPermission_descriptor;
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the reflective accessor table to the message and builder classes on first use;
            // later calls reuse the bound table.
            return SetFolderPermissionProto.internal_static_SetFolderPermission_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SetFolderPermissionProto.SetFolderPermission.class,
                            SetFolderPermissionProto.SetFolderPermission.Builder.class);
        }

        // optional .AccountInfo aInfo = 1;
        public static final int AINFO_FIELD_NUMBER = 1;
        /**
         * Null means field 1 is absent; the getter substitutes the default instance, so callers
         * must use hasAInfo to tell absent from empty.
         */
        private AccountInfoProto.AccountInfo aInfo_;

        @Override
        public boolean hasAInfo() {
            // Presence is tracked only by nullness; an explicitly set but empty account info still
            // counts as present.
            return aInfo_ != null;
        }

        @Override
        public AccountInfoProto.AccountInfo getAInfo() {
            // Never returns null: an absent field reads as the shared default AccountInfo.
            return aInfo_ == null ? AccountInfoProto.AccountInfo.getDefaultInstance() : aInfo_;
        }

        @Override
        public AccountInfoProto.AccountInfoOrBuilder getAInfoOrBuilder() {
            // The message is immutable, so the message itself serves as the OrBuilder view.
            return getAInfo();
        }

        // optional .FolderInfo foInfo = 2;
        public static final int FOINFO_FIELD_NUMBER = 2;
        /**
         * Null means field 2 is absent, following the same presence rule as aInfo_.
         */
        private FolderInfoProto.FolderInfo foInfo_;

        @Override
        public boolean hasFoInfo() {
            return foInfo_ != null;
        }

        @Override
        public FolderInfoProto.FolderInfo getFoInfo() {
            // Never returns null; an absent folder info reads as its default instance.
            return foInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : foInfo_;
        }

        @Override
        public FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder() {
            return getFoInfo();
        }

        // optional .Permission folderPermission = 3;
        public static final int FOLDERPERMISSION_FIELD_NUMBER = 3;
        /**
         * Null means field 3 is absent, following the same presence rule as the other two fields.
         */
        private PermissionProto.Permission folderPermission_;

        @Override
        public boolean hasFolderPermission() {
            return folderPermission_ != null;
        }

        @Override
        public PermissionProto.Permission getFolderPermission() {
            // Never returns null; an absent permission reads as its default instance.
            return folderPermission_ == null ? PermissionProto.Permission.getDefaultInstance() : folderPermission_;
        }

        @Override
        public PermissionProto.PermissionOrBuilder getFolderPermissionOrBuilder() {
            return getFolderPermission();
        }

        /**
         * Cache for isInitialized: -1 not yet computed, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field here is required, so the result is true and is stored to short-circuit
            // later calls.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Writes fields in ascending number order and only those that are present; the byte
            // count matches getSerializedSize because both use the same presence tests.
            if (aInfo_ != null) {
                output.writeMessage(1, getAInfo());
            }
            if (foInfo_ != null) {
                output.writeMessage(2, getFoInfo());
            }
            if (folderPermission_ != null) {
                output.writeMessage(3, getFolderPermission());
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 in the base class; any other value is the size cached by
            // an earlier call, which stays valid because the message never changes.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (aInfo_ != null) {
                // computeMessageSize counts the tag, the length varint and the nested message's
                // own size; for example, a nested message of 5 bytes under field 1 adds 1 + 1 + 5
                // = 7.
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getAInfo());
            }
            if (foInfo_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, getFoInfo());
            }
            if (folderPermission_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(3, getFolderPermission());
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        public static SetFolderPermissionProto.SetFolderPermission parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses a whole ByteString as one message; malformed data raises
            // InvalidProtocolBufferException, which PARSER extracts from the constructor's
            // wrapper.
            return PARSER.parseFrom(data);
        }

        public static SetFolderPermissionProto.SetFolderPermission parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Same as above but with an extension registry passed through to the nested message
            // parsers.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetFolderPermissionProto.SetFolderPermission parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses a complete byte array as exactly one message.
            return PARSER.parseFrom(data);
        }

        public static SetFolderPermissionProto.SetFolderPermission parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetFolderPermissionProto.SetFolderPermission parseFrom(
                java.io.InputStream input) throws java.io.IOException {
            // Reads the stream to its end as a single message; the helper surfaces underlying I/O
            // errors as IOException rather than as a protocol error.
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static SetFolderPermissionProto.SetFolderPermission parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SetFolderPermissionProto.SetFolderPermission parseDelimitedFrom(
                java.io.InputStream input) throws java.io.IOException {
            // Reads a varint length prefix first and then exactly that many bytes, so several
            // messages can follow each other on one stream.
            return com.google.protobuf.GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static SetFolderPermissionProto.SetFolderPermission parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input,
                            extensionRegistry);
        }

        public static SetFolderPermissionProto.SetFolderPermission parseFrom(
                com.google.protobuf.CodedInputStream input) throws java.io.IOException {
            // Parses from an already open CodedInputStream, continuing from its current position.
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static SetFolderPermissionProto.SetFolderPermission parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            // Instance-level factory for generic code; gives the same fresh builder as the static
            // newBuilder.
            return newBuilder();
        }

        public static Builder newBuilder() {
            // A builder taken from the default instance starts with all three fields absent.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(
                SetFolderPermissionProto.SetFolderPermission prototype) {
            // Copies every present field of prototype into a fresh builder; absent fields stay
            // absent.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge; any other message
            // seeds the new builder with its fields.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder()
                    .mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                com.google.protobuf.GeneratedMessage.BuilderParent parent) {
            // A builder with a parent reports its changes upward, so an enclosing builder sees
            // edits made through a nested builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of the message. Each field is held either as a plain value or, once
         * a nested builder is requested, inside a SingleFieldBuilder, and at most one of the two
         * is in use.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<SetFolderPermissionProto.SetFolderPermission.Builder> implements
                // @@protoc_insertion_point(builder_implements:SetFolderPermission)
                SetFolderPermissionProto.SetFolderPermissionOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return SetFolderPermissionProto.internal_static_SetFolderPermission_descriptor;
            }

            @Override
            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SetFolderPermissionProto.internal_static_SetFolderPermission_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SetFolderPermissionProto.SetFolderPermission.class,
                                SetFolderPermissionProto.SetFolderPermission.Builder.class);
            }

            private Builder() {
                // Top-level builder with no parent to notify of changes.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.GeneratedMessage.BuilderParent parent) {
                // Stores the parent so onChanged calls propagate to the enclosing builder.
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets base-class state, then drops both representations of each field so hasX
             * reports false for all three afterward.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (aInfoBuilder_ == null) {
                    aInfo_ = null;
                } else {
                    aInfo_ = null;
                    aInfoBuilder_ = null;
                }
                if (foInfoBuilder_ == null) {
                    foInfo_ = null;
                } else {
                    foInfo_ = null;
                    foInfoBuilder_ = null;
                }
                if (folderPermissionBuilder_ == null) {
                    folderPermission_ = null;
                } else {
                    folderPermission_ = null;
                    folderPermissionBuilder_ = null;
                }
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return SetFolderPermissionProto.internal_static_SetFolderPermission_descriptor;
            }

            @Override
            public SetFolderPermissionProto.SetFolderPermission getDefaultInstanceForType() {
                return SetFolderPermissionProto.SetFolderPermission.getDefaultInstance();
            }

            @Override
            public SetFolderPermissionProto.SetFolderPermission build() {
                // Fails only if the result reports itself uninitialized, which this message never
                // does, so in practice this is buildPartial.
                SetFolderPermissionProto.SetFolderPermission result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SetFolderPermissionProto.SetFolderPermission buildPartial() {
                // The new message gets each field either as the stored value or as the nested
                // builder's built result; an absent field stays null.
                SetFolderPermissionProto.SetFolderPermission result = new SetFolderPermissionProto.SetFolderPermission(
                        this);
                if (aInfoBuilder_ == null) {
                    result.aInfo_ = aInfo_;
                } else {
                    result.aInfo_ = aInfoBuilder_.build();
                }
                if (foInfoBuilder_ == null) {
                    result.foInfo_ = foInfo_;
                } else {
                    result.foInfo_ = foInfoBuilder_.build();
                }
                if (folderPermissionBuilder_ == null) {
                    result.folderPermission_ = folderPermission_;
                } else {
                    result.folderPermission_ = folderPermissionBuilder_
                            .build();
                }
                // Tells the base class a message was produced, so the next change is again
                // reported to the parent.
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // Messages of this exact type take the typed field-by-field merge; any other
                // message falls back to the base class's reflective merge.
                if (other instanceof SetFolderPermissionProto.SetFolderPermission) {
                    return mergeFrom((SetFolderPermissionProto.SetFolderPermission) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(
                    SetFolderPermissionProto.SetFolderPermission other) {
                // Merging the default instance cannot change anything, so it returns at once
                // without firing onChanged.
                if (other == SetFolderPermissionProto.SetFolderPermission.getDefaultInstance())
                    return this;
                // Only present fields are merged, each into the current value through its merge
                // method, so fields unset in other keep this builder's values.
                if (other.hasAInfo()) {
                    mergeAInfo(other.getAInfo());
                }
                if (other.hasFoInfo()) {
                    mergeFoInfo(other.getFoInfo());
                }
                if (other.hasFolderPermission()) {
                    mergeFolderPermission(other.getFolderPermission());
                }
                // Notifies the parent once after all three fields are merged.
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // With no required fields, a builder is always ready to build.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Parses a message from the stream and merges it into this builder.
                SetFolderPermissionProto.SetFolderPermission parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input,
                            extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // On a parse error the partially read message is kept, so the fields decoded
                    // before the failure are still merged by the finally block.
                    parsedMessage = (SetFolderPermissionProto.SetFolderPermission) e
                            .getUnfinishedMessage();
                    // Rethrows as an IOException when the root cause was an I/O failure, otherwise
                    // as the protocol error itself.
                    throw e.unwrapIOException();
                } finally {
                    // Null only when parsing failed without producing any partial message; in that
                    // case the builder is left untouched.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Plain-value slot for field 1, used until getAInfoFieldBuilder moves the value into
             * aInfoBuilder_ and nulls this slot.
             */
            private AccountInfoProto.AccountInfo aInfo_ = null;
            private com.google.protobuf.SingleFieldBuilder<AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> aInfoBuilder_;

            public boolean hasAInfo() {
                // Present if either representation holds something; once a nested builder exists,
                // the field counts as present even if nothing was written to it.
                return aInfoBuilder_ != null || aInfo_ != null;
            }

            public AccountInfoProto.AccountInfo getAInfo() {
                if (aInfoBuilder_ == null) {
                    // Without a nested builder this reads the plain slot and maps null to the
                    // default instance; otherwise the nested builder supplies the current message.
                    return aInfo_ == null ? AccountInfoProto.AccountInfo.getDefaultInstance() : aInfo_;
                } else {
                    return aInfoBuilder_.getMessage();
                }
            }

            public Builder setAInfo(AccountInfoProto.AccountInfo value) {
                if (aInfoBuilder_ == null) {
                    // Without a nested builder a null value would silently clear the field, so it
                    // is rejected here; clearAInfo is the way to remove it.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    aInfo_ = value;
                    onChanged();
                } else {
                    // With a nested builder in use, the new value replaces its contents, and the
                    // nested builder reports the change itself.
                    aInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setAInfo(AccountInfoProto.AccountInfo.Builder builderForValue) {
                if (aInfoBuilder_ == null) {
                    // Builds the passed builder immediately, so later edits to builderForValue do
                    // not affect this field.
                    aInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    aInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeAInfo(AccountInfoProto.AccountInfo value) {
                if (aInfoBuilder_ == null) {
                    // An existing value is combined with the new one: fields set in value
                    // override, the rest are kept.
                    if (aInfo_ != null) {
                        aInfo_ = AccountInfoProto.AccountInfo
                                .newBuilder(aInfo_).mergeFrom(value)
                                .buildPartial();
                    } else {
                        // Nothing to merge with, so the incoming message is stored as it is.
                        aInfo_ = value;
                    }
                    onChanged();
                } else {
                    // The nested builder performs the same merge on its own contents.
                    aInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearAInfo() {
                // Without a nested builder, clearing just nulls the slot and reports the change.
                if (aInfoBuilder_ == null) {
                    aInfo_ = null;
                    onChanged();
                } else {
                    // Drops the nested builder as well, so a builder handed out earlier by
                    // getAInfoBuilder is detached from this one.
                    aInfo_ = null;
                    aInfoBuilder_ = null;
                }

                return this;
            }

            public AccountInfoProto.AccountInfo.Builder getAInfoBuilder() {

                // Reports a change up front because the caller will edit the returned builder
                // directly; from now on the field lives in aInfoBuilder_.
                onChanged();
                return getAInfoFieldBuilder().getBuilder();
            }

            /**
             * Gives a live view without forcing a nested builder to be created, which keeps the
             * plain-value path cheap.
             */
            public AccountInfoProto.AccountInfoOrBuilder getAInfoOrBuilder() {
                if (aInfoBuilder_ != null) {
                    return aInfoBuilder_.getMessageOrBuilder();
                } else {
                    return aInfo_ == null ? AccountInfoProto.AccountInfo
                            .getDefaultInstance() : aInfo_;
                }
            }

            private com.google.protobuf.SingleFieldBuilder<AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> getAInfoFieldBuilder() {
                // Creates the nested builder lazily, seeded with the current value and linked to
                // this builder as parent; nulling aInfo_ keeps one owner for the value.
                if (aInfoBuilder_ == null) {
                    aInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder>(
                            getAInfo(), getParentForChildren(), isClean());
                    aInfo_ = null;
                }
                return aInfoBuilder_;
            }

            /**
             * Plain-value slot for field 2, which follows the same two-representation rule as
             * aInfo_.
             */
            private FolderInfoProto.FolderInfo foInfo_ = null;
            private com.google.protobuf.SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> foInfoBuilder_;

            public boolean hasFoInfo() {
                // True if either the plain slot or a nested builder holds field 2.
                return foInfoBuilder_ != null || foInfo_ != null;
            }

            public FolderInfoProto.FolderInfo getFoInfo() {
                if (foInfoBuilder_ == null) {
                    // Null in the plain slot reads as the default FolderInfo; with a nested
                    // builder its message is returned.
                    return foInfo_ == null ? FolderInfoProto.FolderInfo
                            .getDefaultInstance() : foInfo_;
                } else {
                    return foInfoBuilder_.getMessage();
                }
            }

            public Builder setFoInfo(FolderInfoProto.FolderInfo value) {
                if (foInfoBuilder_ == null) {
                    // Rejects null so a set can never turn into an implicit clear.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    foInfo_ = value;
                    onChanged();
                } else {
                    foInfoBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setFoInfo(FolderInfoProto.FolderInfo.Builder builderForValue) {
                if (foInfoBuilder_ == null) {
                    // The value is built immediately, so the field does not follow later edits to
                    // the passed builder.
                    foInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    foInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeFoInfo(FolderInfoProto.FolderInfo value) {
                if (foInfoBuilder_ == null) {
                    // Merges into the existing folder info, where fields set in value win; with no
                    // existing value, value is stored as it is.
                    if (foInfo_ != null) {
                        foInfo_ = FolderInfoProto.FolderInfo
                                .newBuilder(foInfo_).mergeFrom(value)
                                .buildPartial();
                    } else {
                        foInfo_ = value;
                    }
                    onChanged();
                } else {
                    foInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearFoInfo() {
                if (foInfoBuilder_ == null) {
                    foInfo_ = null;
                    onChanged();
                } else {
                    // Dropping the nested builder detaches any builder previously returned by
                    // getFoInfoBuilder.
                    foInfo_ = null;
                    foInfoBuilder_ = null;
                }

                return this;
            }

            public FolderInfoProto.FolderInfo.Builder getFoInfoBuilder() {

                // Caller edits the returned builder directly, so the change is reported before
                // handing it out.
                onChanged();
                return getFoInfoFieldBuilder().getBuilder();
            }

            public FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder() {
                if (foInfoBuilder_ != null) {
                    return foInfoBuilder_.getMessageOrBuilder();
                } else {
                    return foInfo_ == null ? FolderInfoProto.FolderInfo
                            .getDefaultInstance() : foInfo_;
                }
            }

            private com.google.protobuf.SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> getFoInfoFieldBuilder() {
                // Lazily moves the current folder info into a new nested builder and clears the
                // plain slot.
                if (foInfoBuilder_ == null) {
                    foInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                            getFoInfo(), getParentForChildren(), isClean());
                    foInfo_ = null;
                }
                return foInfoBuilder_;
            }

            /**
             * Plain-value slot for field 3, following the same two-representation rule as the
             * other fields.
             */
            private PermissionProto.Permission folderPermission_ = null;
            private com.google.protobuf.SingleFieldBuilder<PermissionProto.Permission, PermissionProto.Permission.Builder, PermissionProto.PermissionOrBuilder> folderPermissionBuilder_;

            public boolean hasFolderPermission() {
                // True if either the plain slot or a nested builder holds field 3.
                return folderPermissionBuilder_ != null
                        || folderPermission_ != null;
            }

            public PermissionProto.Permission getFolderPermission() {
                if (folderPermissionBuilder_ == null) {
                    // Null in the plain slot reads as the default Permission; with a nested
                    // builder its message is returned.
                    return folderPermission_ == null ? PermissionProto.Permission
                            .getDefaultInstance() : folderPermission_;
                } else {
                    return folderPermissionBuilder_.getMessage();
                }
            }

            public Builder setFolderPermission(
                    PermissionProto.Permission value) {
                if (folderPermissionBuilder_ == null) {
                    // Rejects null so a set cannot silently clear the field.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    folderPermission_ = value;
                    onChanged();
                } else {
                    folderPermissionBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setFolderPermission(
                    PermissionProto.Permission.Builder builderForValue) {
                if (folderPermissionBuilder_ == null) {
                    // The value is built immediately, so later edits to the passed builder do not
                    // reach this field.
                    folderPermission_ = builderForValue.build();
                    onChanged();
                } else {
                    folderPermissionBuilder_.setMessage(builderForValue
                            .build());
                }

                return this;
            }

            public Builder mergeFolderPermission(
                    PermissionProto.Permission value) {
                if (folderPermissionBuilder_ == null) {
                    // Merges into an existing permission, with fields set in value taking
                    // precedence; otherwise value is stored as it is.
                    if (folderPermission_ != null) {
                        folderPermission_ = PermissionProto.Permission
                                .newBuilder(folderPermission_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        folderPermission_ = value;
                    }
                    onChanged();
                } else {
                    folderPermissionBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearFolderPermission() {
                if (folderPermissionBuilder_ == null) {
                    folderPermission_ = null;
                    onChanged();
                } else {
                    // Also drops the nested builder, detaching one handed out earlier.
                    folderPermission_ = null;
                    folderPermissionBuilder_ = null;
                }

                return this;
            }

            public PermissionProto.Permission.Builder getFolderPermissionBuilder() {

                // Change is reported before the caller starts editing the returned nested builder.
                onChanged();
                return getFolderPermissionFieldBuilder().getBuilder();
            }

            public PermissionProto.PermissionOrBuilder getFolderPermissionOrBuilder() {
                if (folderPermissionBuilder_ != null) {
                    return folderPermissionBuilder_.getMessageOrBuilder();
                } else {
                    return folderPermission_ == null ? PermissionProto.Permission
                            .getDefaultInstance() : folderPermission_;
                }
            }

            private com.google.protobuf.SingleFieldBuilder<PermissionProto.Permission, PermissionProto.Permission.Builder, PermissionProto.PermissionOrBuilder> getFolderPermissionFieldBuilder() {
                // Lazily creates the nested builder from the current value and clears the plain
                // slot so only one representation holds the field.
                if (folderPermissionBuilder_ == null) {
                    folderPermissionBuilder_ = new com.google.protobuf.SingleFieldBuilder<PermissionProto.Permission, PermissionProto.Permission.Builder, PermissionProto.PermissionOrBuilder>(
                            getFolderPermission(), getParentForChildren(),
                            isClean());
                    folderPermission_ = null;
                }
                return folderPermissionBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                // This builder keeps no unknown fields, so the given set is not stored.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                // Unknown fields are not kept, so nothing is merged.
                return this;
            }

            // @@protoc_insertion_point(builder_scope:SetFolderPermission)
        }

        // @@protoc_insertion_point(class_scope:SetFolderPermission)
        private static final SetFolderPermissionProto.SetFolderPermission DEFAULT_INSTANCE;

        /**
         * Shared instance with every field absent; getters on other messages return it when a
         * field is null.
         */
        public static SetFolderPermissionProto.SetFolderPermission getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Built with the no-argument constructor, so all three fields are null and hasX is
            // false for each.
            DEFAULT_INSTANCE = new SetFolderPermissionProto.SetFolderPermission();
        }

        /**
         * Single parser shared by all parseFrom methods and by Builder.mergeFrom.
         */
        private static final com.google.protobuf.Parser<SetFolderPermission> PARSER = new com.google.protobuf.AbstractParser<SetFolderPermission>() {
            @Override
            public SetFolderPermissionProto.SetFolderPermission parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                try {
                    // The stream constructor does the actual decoding; errors come out wrapped in
                    // RuntimeException.
                    return new SetFolderPermissionProto.SetFolderPermission(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // Restores the checked protocol exception that the constructor wrapped, so
                    // callers see InvalidProtocolBufferException with its unfinished message.
                    if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
                        throw (com.google.protobuf.InvalidProtocolBufferException) e
                                .getCause();
                    }
                    // Any other runtime failure is passed on unchanged.
                    throw e;
                }
            }
        };

        public static com.google.protobuf.Parser<SetFolderPermission> parser() {
            // Exposed so other messages can parse this type as a nested field, as this class does
            // with its own sub-messages.
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<SetFolderPermissionProto.SetFolderPermission> getParserForType() {
            return PARSER;
        }

        @Override
        public SetFolderPermissionProto.SetFolderPermission getDefaultInstanceForType() {
            // Same shared empty instance as getDefaultInstance.
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view implemented by both the message and its Builder, so code can read fields
     * without knowing which it holds.
     */
    public interface SetFolderPermissionOrBuilder extends
            // @@protoc_insertion_point(interface_extends:SetFolderPermission)
            com.google.protobuf.MessageOrBuilder {

        // optional .AccountInfo aInfo = 1;
        boolean hasAInfo();

        /**
         * Never null; an absent field reads as the default AccountInfo.
         */
        AccountInfoProto.AccountInfo getAInfo();

        AccountInfoProto.AccountInfoOrBuilder getAInfoOrBuilder();

        // optional .FolderInfo foInfo = 2;
        boolean hasFoInfo();

        /**
         * Never null; an absent field reads as the default FolderInfo.
         */
        FolderInfoProto.FolderInfo getFoInfo();

        FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder();

        // optional .Permission folderPermission = 3;
        boolean hasFolderPermission();

        /**
         * Never null; an absent field reads as the default Permission.
         */
        PermissionProto.Permission getFolderPermission();

        PermissionProto.PermissionOrBuilder getFolderPermissionOrBuilder();
    }

    /**
     * Set once in the static block below; read by getDescriptor and the accessor-table methods of
     * the message and builder.
     */
    private static com.google.protobuf.Descriptors.Descriptor internal_static_SetFolderPermission_descriptor;
    private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_SetFolderPermission_fieldAccessorTable;

    /**
     * File-level descriptor, assigned by the static block during class initialization.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    static {
        // Serialized schema description of this file; it is handed to the protobuf runtime as is
        // and never read by hand.
        String[] descriptorData = {"\n\036SetFolderPermissionProto.proto\032\026Accou"
                + "ntInfoProto.proto\032\025PermissionProto.prot"
                + "o\032\025FolderInfoProto.proto\"v\n\023SetFolderPe"
                + "rmission\022\033\n\005aInfo\030\001 \001(\0132\014.AccountInfo\022\033"
                + "\n\006foInfo\030\002 \001(\0132\013.FolderInfo\022%\n\020folderPe"
                + "rmission\030\003 \001(\0132\013.PermissionB \n\036de.dal33t"
                + ".powerfolder.protocolb\006proto3"};
        // The runtime calls back with the built file descriptor, which is stored in the static
        // field for getDescriptor.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public com.google.protobuf.ExtensionRegistry assignDescriptors(
                    com.google.protobuf.Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        // Builds the file descriptor from the serialized data; the three dependency descriptors
        // must be given so type references in the fields can be resolved.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                AccountInfoProto.getDescriptor(),
                                PermissionProto.getDescriptor(),
                                FolderInfoProto.getDescriptor(),},
                        assigner);
        // Takes the first message type declared in the file descriptor as this message's
        // descriptor.
        internal_static_SetFolderPermission_descriptor = getDescriptor()
                .getMessageTypes().get(0);
        // Names map reflective access to accessors by prefix, such as getAInfo or hasFoInfo, in
        // field-number order.
        internal_static_SetFolderPermission_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_SetFolderPermission_descriptor,
                new String[]{"AInfo", "FoInfo", "FolderPermission",});
        // Asks each dependency for its descriptor again, which triggers that dependency's static
        // initialization if it has not yet run.
        AccountInfoProto.getDescriptor();
        PermissionProto.getDescriptor();
        FolderInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
    }
}
