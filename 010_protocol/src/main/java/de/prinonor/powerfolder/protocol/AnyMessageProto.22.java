package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

public final class AnyMessageProto {

    /**
     * Envelope that carries exactly one payload message in the oneof "any". The active member is
     * identified by anyCase_.
     */
    public static final class AnyMessage extends GeneratedMessageV3 implements AnyMessageOrBuilder {

        /**
         * Field number of the active oneof member, 75 to 80 here, or 0 when no member is set.
         */
        private int anyCase_ = 0;
        /**
         * Holds the message of the member named by anyCase_, and is null when none is set. Its
         * runtime type must always match anyCase_, because the getters cast it without checking.
         */
        private Object any_;

        /**
         * Mutable counterpart of AnyMessage. Setting any member replaces whichever member was
         * active before.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<AnyMessage.Builder>
                implements AnyMessageOrBuilder {

            /**
             * Same meaning as in AnyMessage: 0 means no member is set.
             */
            private int anyCase_ = 0;
            /**
             * Only used for members that have no field builder yet.
             */
            private Object any_;
            /**
             * Created on first call to a get...FieldBuilder method and never reset to null
             * afterwards. While it exists, the value lives in the builder, not in any_.
             */
            private SingleFieldBuilderV3<SyncProfileConfigurationProto.SyncProfileConfiguration, SyncProfileConfigurationProto.SyncProfileConfiguration.Builder, SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder> syncprofileconfigurationBuilder_;
            private SingleFieldBuilderV3<SyncProfileProto.SyncProfile, SyncProfileProto.SyncProfile.Builder, SyncProfileProto.SyncProfileOrBuilder> syncprofileBuilder_;
            private SingleFieldBuilderV3<TransferStatusProto.TransferStatus, TransferStatusProto.TransferStatus.Builder, TransferStatusProto.TransferStatusOrBuilder> transferstatusBuilder_;
            private SingleFieldBuilderV3<UploadAbortProto.UploadAbort, UploadAbortProto.UploadAbort.Builder, UploadAbortProto.UploadAbortOrBuilder> uploadabortBuilder_;
            private SingleFieldBuilderV3<UploadStartProto.UploadStart, UploadStartProto.UploadStart.Builder, UploadStartProto.UploadStartOrBuilder> uploadstartBuilder_;
            private SingleFieldBuilderV3<UploadStopProto.UploadStop, UploadStopProto.UploadStop.Builder, UploadStopProto.UploadStopOrBuilder> uploadstopBuilder_;

            public AnyMessage.Builder mergeSyncprofileconfiguration(SyncProfileConfigurationProto.SyncProfileConfiguration value) {
                if (syncprofileconfigurationBuilder_ == null) {
                    // The identity check against the default instance means nothing has been set
                    // yet, so plain replacement gives the same result as a merge and skips the
                    // copy. If another member is active, replacement is also used, because merging
                    // across member types is not possible.
                    if (anyCase_ == 75
                            && any_ != SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance()) {
                        // buildPartial() is used so that a merge in the middle of construction
                        // does not fail on unset required fields; that check is left to the final
                        // build.
                        any_ = SyncProfileConfigurationProto.SyncProfileConfiguration.newBuilder((SyncProfileConfigurationProto.SyncProfileConfiguration) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    // With a live field builder, merging only makes sense into this member's own
                    // value. If another member was active, its content is replaced rather than
                    // combined.
                    if (anyCase_ == 75) {
                        syncprofileconfigurationBuilder_.mergeFrom(value);
                    } else {
                        syncprofileconfigurationBuilder_.setMessage(value);
                    }
                }
                // Set after the value is stored on both paths, so the case never names this member
                // while another member's object is still in any_.
                anyCase_ = 75;
                return this;
            }

            public AnyMessage.Builder clearSyncprofileconfiguration() {
                if (syncprofileconfigurationBuilder_ == null) {
                    // Clearing a member that is not the active one is a no-op and leaves the other
                    // member untouched.
                    if (anyCase_ == 75) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 75) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The cached field builder is reset even when a different member is active, so
                    // a later getSyncprofileconfigurationBuilder() starts empty. The field builder
                    // notifies the parent itself, which is why onChanged() is only called on the
                    // other path.
                    syncprofileconfigurationBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this activates this member, even if the caller only reads from the returned
             * builder.
             */
            public SyncProfileConfigurationProto.SyncProfileConfiguration.Builder getSyncprofileconfigurationBuilder() {
                return (SyncProfileConfigurationProto.SyncProfileConfiguration.Builder) getSyncprofileconfigurationFieldBuilder()
                        .getBuilder();
            }

            @Override
            public SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder getSyncprofileconfigurationOrBuilder() {
                // Prefers the live builder view, so the returned object reflects later edits made
                // through getSyncprofileconfigurationBuilder().
                if (anyCase_ == 75 && syncprofileconfigurationBuilder_ != null) {
                    return (SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder) syncprofileconfigurationBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 75) {
                    return (SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
                }
                // Never returns null; an inactive member reads as its default instance.
                return SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
            }

            /**
             * Switches the oneof to this member and hands back the lazily created field builder.
             * Once that builder exists it owns the value and any_ is set to null, so every
             * accessor must check the builder before reading any_. If another member was active,
             * the builder is seeded with the default instance, so it starts empty instead of
             * casting another member's message to the wrong type.
             */
            private SingleFieldBuilderV3<SyncProfileConfigurationProto.SyncProfileConfiguration, SyncProfileConfigurationProto.SyncProfileConfiguration.Builder, SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder> getSyncprofileconfigurationFieldBuilder() {
                if (syncprofileconfigurationBuilder_ == null) {
                    if (anyCase_ != 75) {
                        any_ = SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
                    }
                    syncprofileconfigurationBuilder_ = new SingleFieldBuilderV3((SyncProfileConfigurationProto.SyncProfileConfiguration) any_,
                            getParentForChildren(), isClean());
                    // The builder now holds the value; leaving it in any_ as well would give two
                    // copies that could drift apart.
                    any_ = null;
                }
                // The case is forced to this member even when the builder already existed. Merely
                // asking for the nested builder therefore discards whichever other member was set,
                // and onChanged() reports that switch to the parent.
                anyCase_ = 75;
                onChanged();
                return syncprofileconfigurationBuilder_;
            }

            @Override
            public SyncProfileProto.SyncProfile getSyncprofile() {
                // Reads from any_ only while no field builder exists. Afterwards the builder holds
                // the value and any_ is null.
                if (syncprofileBuilder_ == null) {
                    if (anyCase_ == 76) {
                        return (SyncProfileProto.SyncProfile) any_;
                    }
                    return SyncProfileProto.SyncProfile.getDefaultInstance();
                }
                // A field builder may exist while another member is active. The case check keeps
                // its stale content from being returned.
                if (anyCase_ == 76) {
                    return (SyncProfileProto.SyncProfile) syncprofileBuilder_.getMessage();
                }
                return SyncProfileProto.SyncProfile.getDefaultInstance();
            }

            public AnyMessage.Builder setSyncprofile(SyncProfileProto.SyncProfile value) {
                if (syncprofileBuilder_ == null) {
                    // Without this check, any_ would hold null while the case says 76, and
                    // getSyncprofile() would then return null instead of a message.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    syncprofileBuilder_.setMessage(value);
                }
                anyCase_ = 76;
                return this;
            }

            public AnyMessage.Builder setSyncprofile(SyncProfileProto.SyncProfile.Builder builder) {
                if (syncprofileBuilder_ == null) {
                    // build() takes a snapshot, so later edits to the passed builder do not reach
                    // this message. It also fails if required fields of that message are unset.
                    any_ = builder.build();
                    onChanged();
                } else {
                    syncprofileBuilder_.setMessage(builder.build());
                }
                anyCase_ = 76;
                return this;
            }

            public AnyMessage.Builder mergeSyncprofile(SyncProfileProto.SyncProfile value) {
                if (syncprofileBuilder_ == null) {
                    // Same replace-instead-of-merge rule as mergeSyncprofileconfiguration: only a
                    // non-default value of this same member is merged into.
                    if (anyCase_ == 76 && any_ != SyncProfileProto.SyncProfile.getDefaultInstance()) {
                        any_ = SyncProfileProto.SyncProfile.newBuilder((SyncProfileProto.SyncProfile) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 76) {
                        syncprofileBuilder_.mergeFrom(value);
                    } else {
                        syncprofileBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 76;
                return this;
            }

            public AnyMessage.Builder clearSyncprofile() {
                if (syncprofileBuilder_ == null) {
                    if (anyCase_ == 76) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 76) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // Resets the cached builder whether or not this member was active.
                    syncprofileBuilder_.clear();
                }
                return this;
            }

            public SyncProfileProto.SyncProfile.Builder getSyncprofileBuilder() {
                return (SyncProfileProto.SyncProfile.Builder) getSyncprofileFieldBuilder().getBuilder();
            }

            @Override
            public SyncProfileProto.SyncProfileOrBuilder getSyncprofileOrBuilder() {
                if (anyCase_ == 76 && syncprofileBuilder_ != null) {
                    return (SyncProfileProto.SyncProfileOrBuilder) syncprofileBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 76) {
                    return (SyncProfileProto.SyncProfile) any_;
                }
                return SyncProfileProto.SyncProfile.getDefaultInstance();
            }

            private SingleFieldBuilderV3<SyncProfileProto.SyncProfile, SyncProfileProto.SyncProfile.Builder, SyncProfileProto.SyncProfileOrBuilder> getSyncprofileFieldBuilder() {
                // The case checks in the getters depend on the value having moved from any_ into
                // the builder here.
                if (syncprofileBuilder_ == null) {
                    if (anyCase_ != 76) {
                        any_ = SyncProfileProto.SyncProfile.getDefaultInstance();
                    }
                    syncprofileBuilder_ = new SingleFieldBuilderV3((SyncProfileProto.SyncProfile) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 76;
                onChanged();
                return syncprofileBuilder_;
            }

            @Override
            public TransferStatusProto.TransferStatus getTransferstatus() {
                if (transferstatusBuilder_ == null) {
                    if (anyCase_ == 77) {
                        return (TransferStatusProto.TransferStatus) any_;
                    }
                    return TransferStatusProto.TransferStatus.getDefaultInstance();
                }
                if (anyCase_ == 77) {
                    return (TransferStatusProto.TransferStatus) transferstatusBuilder_.getMessage();
                }
                return TransferStatusProto.TransferStatus.getDefaultInstance();
            }

            /**
             * Setting this member drops any other active member; its object in any_ is
             * overwritten.
             */
            public AnyMessage.Builder setTransferstatus(TransferStatusProto.TransferStatus value) {
                if (transferstatusBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    transferstatusBuilder_.setMessage(value);
                }
                anyCase_ = 77;
                return this;
            }

            /**
             * Snapshot semantics as in setSyncprofile(Builder): edits to the builder after this
             * call are not seen.
             */
            public AnyMessage.Builder setTransferstatus(TransferStatusProto.TransferStatus.Builder builder) {
                if (transferstatusBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    transferstatusBuilder_.setMessage(builder.build());
                }
                anyCase_ = 77;
                return this;
            }

            /**
             * A non-default value of the same member is merged; anything else is replaced.
             */
            public AnyMessage.Builder mergeTransferstatus(TransferStatusProto.TransferStatus value) {
                if (transferstatusBuilder_ == null) {
                    if (anyCase_ == 77 && any_ != TransferStatusProto.TransferStatus.getDefaultInstance()) {
                        any_ = TransferStatusProto.TransferStatus.newBuilder((TransferStatusProto.TransferStatus) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 77) {
                        transferstatusBuilder_.mergeFrom(value);
                    } else {
                        transferstatusBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 77;
                return this;
            }

            public AnyMessage.Builder clearTransferstatus() {
                if (transferstatusBuilder_ == null) {
                    if (anyCase_ == 77) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 77) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    transferstatusBuilder_.clear();
                }
                return this;
            }

            public TransferStatusProto.TransferStatus.Builder getTransferstatusBuilder() {
                return (TransferStatusProto.TransferStatus.Builder) getTransferstatusFieldBuilder().getBuilder();
            }

            @Override
            public TransferStatusProto.TransferStatusOrBuilder getTransferstatusOrBuilder() {
                if (anyCase_ == 77 && transferstatusBuilder_ != null) {
                    return (TransferStatusProto.TransferStatusOrBuilder) transferstatusBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 77) {
                    return (TransferStatusProto.TransferStatus) any_;
                }
                return TransferStatusProto.TransferStatus.getDefaultInstance();
            }

            /**
             * Seeds with the default instance when another member is active and moves ownership of
             * the value into the builder.
             */
            private SingleFieldBuilderV3<TransferStatusProto.TransferStatus, TransferStatusProto.TransferStatus.Builder, TransferStatusProto.TransferStatusOrBuilder> getTransferstatusFieldBuilder() {
                if (transferstatusBuilder_ == null) {
                    if (anyCase_ != 77) {
                        any_ = TransferStatusProto.TransferStatus.getDefaultInstance();
                    }
                    transferstatusBuilder_ = new SingleFieldBuilderV3((TransferStatusProto.TransferStatus) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 77;
                onChanged();
                return transferstatusBuilder_;
            }

            @Override
            public UploadAbortProto.UploadAbort getUploadabort() {
                if (uploadabortBuilder_ == null) {
                    if (anyCase_ == 78) {
                        return (UploadAbortProto.UploadAbort) any_;
                    }
                    return UploadAbortProto.UploadAbort.getDefaultInstance();
                }
                if (anyCase_ == 78) {
                    return (UploadAbortProto.UploadAbort) uploadabortBuilder_.getMessage();
                }
                return UploadAbortProto.UploadAbort.getDefaultInstance();
            }

            /**
             * Null is rejected here so that case 78 never pairs with a null any_.
             */
            public AnyMessage.Builder setUploadabort(UploadAbortProto.UploadAbort value) {
                if (uploadabortBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    uploadabortBuilder_.setMessage(value);
                }
                anyCase_ = 78;
                return this;
            }

            public AnyMessage.Builder setUploadabort(UploadAbortProto.UploadAbort.Builder builder) {
                if (uploadabortBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    uploadabortBuilder_.setMessage(builder.build());
                }
                anyCase_ = 78;
                return this;
            }

            /**
             * Merges only into an existing, non-default UploadAbort; otherwise the value is
             * replaced.
             */
            public AnyMessage.Builder mergeUploadabort(UploadAbortProto.UploadAbort value) {
                if (uploadabortBuilder_ == null) {
                    if (anyCase_ == 78 && any_ != UploadAbortProto.UploadAbort.getDefaultInstance()) {
                        any_ = UploadAbortProto.UploadAbort.newBuilder((UploadAbortProto.UploadAbort) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 78) {
                        uploadabortBuilder_.mergeFrom(value);
                    } else {
                        uploadabortBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 78;
                return this;
            }

            public AnyMessage.Builder clearUploadabort() {
                if (uploadabortBuilder_ == null) {
                    if (anyCase_ == 78) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 78) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    uploadabortBuilder_.clear();
                }
                return this;
            }

            public UploadAbortProto.UploadAbort.Builder getUploadabortBuilder() {
                return (UploadAbortProto.UploadAbort.Builder) getUploadabortFieldBuilder().getBuilder();
            }

            @Override
            public UploadAbortProto.UploadAbortOrBuilder getUploadabortOrBuilder() {
                if (anyCase_ == 78 && uploadabortBuilder_ != null) {
                    return (UploadAbortProto.UploadAbortOrBuilder) uploadabortBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 78) {
                    return (UploadAbortProto.UploadAbort) any_;
                }
                return UploadAbortProto.UploadAbort.getDefaultInstance();
            }

            /**
             * Has the same side effect as the other field-builder getters: it makes case 78
             * active.
             */
            private SingleFieldBuilderV3<UploadAbortProto.UploadAbort, UploadAbortProto.UploadAbort.Builder, UploadAbortProto.UploadAbortOrBuilder> getUploadabortFieldBuilder() {
                if (uploadabortBuilder_ == null) {
                    if (anyCase_ != 78) {
                        any_ = UploadAbortProto.UploadAbort.getDefaultInstance();
                    }
                    uploadabortBuilder_ = new SingleFieldBuilderV3((UploadAbortProto.UploadAbort) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 78;
                onChanged();
                return uploadabortBuilder_;
            }

            @Override
            public UploadStartProto.UploadStart getUploadstart() {
                if (uploadstartBuilder_ == null) {
                    if (anyCase_ == 79) {
                        return (UploadStartProto.UploadStart) any_;
                    }
                    return UploadStartProto.UploadStart.getDefaultInstance();
                }
                if (anyCase_ == 79) {
                    return (UploadStartProto.UploadStart) uploadstartBuilder_.getMessage();
                }
                return UploadStartProto.UploadStart.getDefaultInstance();
            }

            /**
             * Null is rejected here so that case 79 never pairs with a null any_.
             */
            public AnyMessage.Builder setUploadstart(UploadStartProto.UploadStart value) {
                if (uploadstartBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    uploadstartBuilder_.setMessage(value);
                }
                anyCase_ = 79;
                return this;
            }

            public AnyMessage.Builder setUploadstart(UploadStartProto.UploadStart.Builder builder) {
                if (uploadstartBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    uploadstartBuilder_.setMessage(builder.build());
                }
                anyCase_ = 79;
                return this;
            }

            /**
             * Merges only into an existing, non-default UploadStart; otherwise the value is
             * replaced.
             */
            public AnyMessage.Builder mergeUploadstart(UploadStartProto.UploadStart value) {
                if (uploadstartBuilder_ == null) {
                    if (anyCase_ == 79 && any_ != UploadStartProto.UploadStart.getDefaultInstance()) {
                        any_ = UploadStartProto.UploadStart.newBuilder((UploadStartProto.UploadStart) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 79) {
                        uploadstartBuilder_.mergeFrom(value);
                    } else {
                        uploadstartBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 79;
                return this;
            }

            public AnyMessage.Builder clearUploadstart() {
                if (uploadstartBuilder_ == null) {
                    if (anyCase_ == 79) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 79) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    uploadstartBuilder_.clear();
                }
                return this;
            }

            public UploadStartProto.UploadStart.Builder getUploadstartBuilder() {
                return (UploadStartProto.UploadStart.Builder) getUploadstartFieldBuilder().getBuilder();
            }

            @Override
            public UploadStartProto.UploadStartOrBuilder getUploadstartOrBuilder() {
                if (anyCase_ == 79 && uploadstartBuilder_ != null) {
                    return (UploadStartProto.UploadStartOrBuilder) uploadstartBuilder_.getMessageOrBuilder();
                }
                if (anyCase_ == 79) {
                    return (UploadStartProto.UploadStart) any_;
                }
                return UploadStartProto.UploadStart.getDefaultInstance();
            }

            /**
             * Makes case 79 active and moves ownership of the value into the builder.
             */
            private SingleFieldBuilderV3<UploadStartProto.UploadStart, UploadStartProto.UploadStart.Builder, UploadStartProto.UploadStartOrBuilder> getUploadstartFieldBuilder() {
                if (uploadstartBuilder_ == null) {
                    if (anyCase_ != 79) {
                        any_ = UploadStartProto.UploadStart.getDefaultInstance();
                    }
                    uploadstartBuilder_ = new SingleFieldBuilderV3((UploadStartProto.UploadStart) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 79;
                onChanged();
                return uploadstartBuilder_;
            }

            @Override
            public UploadStopProto.UploadStop getUploadstop() {
                if (uploadstopBuilder_ == null) {
                    if (anyCase_ == 80) {
                        return (UploadStopProto.UploadStop) any_;
                    }
                    return UploadStopProto.UploadStop.getDefaultInstance();
                }
                if (anyCase_ == 80) {
                    return (UploadStopProto.UploadStop) uploadstopBuilder_.getMessage();
                }
                return UploadStopProto.UploadStop.getDefaultInstance();
            }

            /**
             * Null is rejected here so that case 80 never pairs with a null any_.
             */
            public AnyMessage.Builder setUploadstop(UploadStopProto.UploadStop value) {
                if (uploadstopBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                } else {
                    uploadstopBuilder_.setMessage(value);
                }
                anyCase_ = 80;
                return this;
            }

            public AnyMessage.Builder setUploadstop(UploadStopProto.UploadStop.Builder builder) {
                if (uploadstopBuilder_ == null) {
                    any_ = builder.build();
                    onChanged();
                } else {
                    uploadstopBuilder_.setMessage(builder.build());
                }
                anyCase_ = 80;
                return this;
            }

            /**
             * Merges only into an existing, non-default UploadStop; otherwise the value is
             * replaced.
             */
            public AnyMessage.Builder mergeUploadstop(UploadStopProto.UploadStop value) {
                if (uploadstopBuilder_ == null) {
                    if (anyCase_ == 80 && any_ != UploadStopProto.UploadStop.getDefaultInstance()) {
                        any_ = UploadStopProto.UploadStop.newBuilder((UploadStopProto.UploadStop) any_)
                                .mergeFrom(value).buildPartial();
                    } else {
                        any_ = value;
                    }
                    onChanged();
                } else {
                    if (anyCase_ == 80) {
                        uploadstopBuilder_.mergeFrom(value);
                    } else {
                        uploadstopBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 80;
                return this;
            }

            /**
             * A no-op for the case unless UploadStop is active, but any cached builder is still
             * cleared.
             */
            public AnyMessage.Builder clearUploadstop() {
                if (uploadstopBuilder_ == null) {
                    if (anyCase_ == 80) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                } else {
                    if (anyCase_ == 80) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    uploadstopBuilder_.clear();
                }
                return this;
            }

            /**
             * Activates UploadStop and discards any other active member.
             */
            public UploadStopProto.UploadStop.Builder getUploadstopBuilder() {
                return (UploadStopProto.UploadStop.Builder) getUploadstopFieldBuilder().getBuilder();
            }

        }
    }
}
