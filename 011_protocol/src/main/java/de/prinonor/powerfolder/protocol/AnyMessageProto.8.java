package de.prinonor.powerfolder.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

public final class AnyMessageProto {

    /**
     * An envelope message: one optional member of the "any" oneof, chosen by anyCase_, plus a
     * clazzName string.
     */
    public static final class AnyMessage extends
            com.google.protobuf.GeneratedMessageV3 implements
            AnyMessageOrBuilder {

        /**
         * 0 means no oneof member is set; otherwise this is the field number of the member held in
         * any_.
         */
        private int anyCase_ = 0;
        private java.lang.Object any_;
        /**
         * Declared volatile, so a value written here by one thread is seen by other threads
         * reading it.
         */
        private volatile java.lang.Object clazzName_;

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Mutable builder for AnyMessage. Setting one oneof member replaces any other, since
         * anyCase_ and any_ hold only a single member.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                AnyMessageOrBuilder {
            /**
             * Which oneof member is set: 0 means none, and 10 to 83 are the field numbers handled
             * in buildPartial. Only the member named here is ever copied into a built message.
             */
            private int anyCase_ = 0;
            /**
             * The value of the active oneof member when no field builder owns it. Its runtime type
             * must match the message type for anyCase_, because buildPartial hands it over without
             * a check.
             */
            private java.lang.Object any_;

            private java.lang.Object clazzName_ = "";
            /**
             * Field builders for the oneof members are only ever read here when non-null. When one
             * exists, it holds the current value for its case, and buildPartial prefers it over
             * any_. Adding a new member needs a new field number, a new field builder and a
             * matching branch in buildPartial.
             */
            private SingleFieldBuilderV3<AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> accountinfoBuilder_;
            private SingleFieldBuilderV3<AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder> accountinforeplyBuilder_;
            private SingleFieldBuilderV3<AccountInfoRequestProto.AccountInfoRequest, AccountInfoRequestProto.AccountInfoRequest.Builder, AccountInfoRequestProto.AccountInfoRequestOrBuilder> accountinforequestBuilder_;
            private SingleFieldBuilderV3<AccountStateChangedProto.AccountStateChanged, AccountStateChangedProto.AccountStateChanged.Builder, AccountStateChangedProto.AccountStateChangedOrBuilder> accountstatechangedBuilder_;
            private SingleFieldBuilderV3<AvatarReplyProto.AvatarReply, AvatarReplyProto.AvatarReply.Builder, AvatarReplyProto.AvatarReplyOrBuilder> avatarreplyBuilder_;
            private SingleFieldBuilderV3<AvatarRequestProto.AvatarRequest, AvatarRequestProto.AvatarRequest.Builder, AvatarRequestProto.AvatarRequestOrBuilder> avatarrequestBuilder_;
            private SingleFieldBuilderV3<CertificateSigningReplyProto.CertificateSigningReply, CertificateSigningReplyProto.CertificateSigningReply.Builder, CertificateSigningReplyProto.CertificateSigningReplyOrBuilder> certificatesigningreplyBuilder_;
            private SingleFieldBuilderV3<CertificateSigningRequestProto.CertificateSigningRequest, CertificateSigningRequestProto.CertificateSigningRequest.Builder, CertificateSigningRequestProto.CertificateSigningRequestOrBuilder> certificatesigningrequestBuilder_;
            private SingleFieldBuilderV3<CreateAccountReplyProto.CreateAccountReply, CreateAccountReplyProto.CreateAccountReply.Builder, CreateAccountReplyProto.CreateAccountReplyOrBuilder> createaccountreplyBuilder_;
            private SingleFieldBuilderV3<CreateAccountRequestProto.CreateAccountRequest, CreateAccountRequestProto.CreateAccountRequest.Builder, CreateAccountRequestProto.CreateAccountRequestOrBuilder> createaccountrequestBuilder_;
            private SingleFieldBuilderV3<DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> datarangeBuilder_;
            private SingleFieldBuilderV3<DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder> directoryinfoBuilder_;
            private SingleFieldBuilderV3<DownloadAbortProto.DownloadAbort, DownloadAbortProto.DownloadAbort.Builder, DownloadAbortProto.DownloadAbortOrBuilder> downloadabortBuilder_;
            private SingleFieldBuilderV3<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> downloadqueuedBuilder_;
            private SingleFieldBuilderV3<DownloadRequestProto.DownloadRequest, DownloadRequestProto.DownloadRequest.Builder, DownloadRequestProto.DownloadRequestOrBuilder> downloadrequestBuilder_;
            private SingleFieldBuilderV3<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileinfoBuilder_;
            private SingleFieldBuilderV3<FileListProto.FileList, FileListProto.FileList.Builder, FileListProto.FileListOrBuilder> filelistBuilder_;
            private SingleFieldBuilderV3<FileListRequestProto.FileListRequest, FileListRequestProto.FileListRequest.Builder, FileListRequestProto.FileListRequestOrBuilder> filelistrequestBuilder_;
            private SingleFieldBuilderV3<FilePartInfoListProto.FilePartInfoList, FilePartInfoListProto.FilePartInfoList.Builder, FilePartInfoListProto.FilePartInfoListOrBuilder> filepartinfolistBuilder_;

            /**
             * The same descriptor serves every instance; getDescriptorForType below returns the
             * same object.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return AnyMessageProto.internal_static_AnyMessage_descriptor;
            }

            /**
             * The table is bound lazily to these two classes; reflective get and set calls go
             * through it. Both class arguments must name this message and its own builder, or the
             * accessors will not match.
             */
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AnyMessageProto.internal_static_AnyMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(AnyMessage.class,
                        Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Used when this message sits inside another builder. The parent is passed to the
             * superclass so that edits here are reported upward.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Generated hook: nothing to initialize eagerly.
            private void maybeForceBuilderInitialization() {
                if (AnyMessage.alwaysUseFieldBuilders) {}
            }

            /**
             * Resetting anyCase_ to 0 means the next buildPartial takes no branch. Any field
             * builder left from an earlier case is therefore not read. clazzName_ goes back to the
             * empty string, not null, so the result's clazzName_ is never null after a clear.
             */
            public Builder clear() {
                super.clear();
                clazzName_ = "";
                anyCase_ = 0;
                any_ = null;
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return AnyMessageProto.internal_static_AnyMessage_descriptor;
            }

            /**
             * Returns the shared default instance, which has no oneof member set.
             */
            public AnyMessage getDefaultInstanceForType() {
                return AnyMessage.getDefaultInstance();
            }

            /**
             * Unlike buildPartial, this refuses to return a message that fails isInitialized and
             * throws the library's uninitialized-message exception instead. Call buildPartial when
             * an incomplete message is acceptable.
             */
            public AnyMessage build() {
                AnyMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public AnyMessage buildPartial() {
                AnyMessage result = new AnyMessage(this);
                // clazzName_ is assigned by reference; the builder and the result share the same
                // object until either side replaces it.
                result.clazzName_ = clazzName_;
                // Each branch handles one member of the "any" oneof, keyed by its field number (10
                // through 83). At most one branch can match, because anyCase_ holds a single
                // value. If the member has a field builder, that builder's build() result is used;
                // otherwise the value stored in any_ is passed on as is. For example, with
                // anyCase_ 25 and a non-null fileinfoBuilder_, result.any_ becomes
                // fileinfoBuilder_.build() and the stored any_ is ignored.
                if (anyCase_ == 10) {
                    if (accountinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 11) {
                    if (accountinforeplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountinforeplyBuilder_.build();
                    }
                }
                if (anyCase_ == 12) {
                    if (accountinforequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountinforequestBuilder_.build();
                    }
                }
                if (anyCase_ == 13) {
                    if (accountstatechangedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = accountstatechangedBuilder_.build();
                    }
                }
                if (anyCase_ == 14) {
                    if (avatarreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = avatarreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 15) {
                    if (avatarrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = avatarrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 16) {
                    if (certificatesigningreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = certificatesigningreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 17) {
                    if (certificatesigningrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = certificatesigningrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 18) {
                    if (createaccountreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = createaccountreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 19) {
                    if (createaccountrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = createaccountrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 20) {
                    if (datarangeBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = datarangeBuilder_.build();
                    }
                }
                if (anyCase_ == 21) {
                    if (directoryinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = directoryinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 22) {
                    if (downloadabortBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = downloadabortBuilder_.build();
                    }
                }
                if (anyCase_ == 23) {
                    if (downloadqueuedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = downloadqueuedBuilder_.build();
                    }
                }
                if (anyCase_ == 24) {
                    if (downloadrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = downloadrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 25) {
                    if (fileinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = fileinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 26) {
                    if (filelistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelistBuilder_.build();
                    }
                }
                if (anyCase_ == 27) {
                    if (filelistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 28) {
                    if (filepartinfolistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfolistBuilder_.build();
                    }
                }
                if (anyCase_ == 29) {
                    if (filepartinfolistreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfolistreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 30) {
                    if (filepartinfolistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfolistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 31) {
                    if (filepartinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 32) {
                    if (filepartreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 33) {
                    if (filepartrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 34) {
                    if (foldercreatereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = foldercreatereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 35) {
                    if (foldercreaterequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = foldercreaterequestBuilder_.build();
                    }
                }
                if (anyCase_ == 36) {
                    if (folderfileschangedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderfileschangedBuilder_.build();
                    }
                }
                if (anyCase_ == 37) {
                    if (folderinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 38) {
                    if (folderlistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderlistBuilder_.build();
                    }
                }
                if (anyCase_ == 39) {
                    if (folderremovereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderremovereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 40) {
                    if (folderremoverequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderremoverequestBuilder_.build();
                    }
                }
                if (anyCase_ == 41) {
                    if (folderrenamereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderrenamereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 42) {
                    if (folderrenamerequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderrenamerequestBuilder_.build();
                    }
                }
                if (anyCase_ == 43) {
                    if (folderservernodesreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderservernodesreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 44) {
                    if (folderservernodesrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderservernodesrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 45) {
                    if (groupinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = groupinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 46) {
                    if (handshakecompletedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = handshakecompletedBuilder_.build();
                    }
                }
                if (anyCase_ == 47) {
                    if (identityBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = identityBuilder_.build();
                    }
                }
                if (anyCase_ == 48) {
                    if (identityreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = identityreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 49) {
                    if (invitationacceptreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = invitationacceptreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 50) {
                    if (invitationacceptrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = invitationacceptrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 51) {
                    if (invitationcreatereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = invitationcreatereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 52) {
                    if (invitationcreaterequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = invitationcreaterequestBuilder_.build();
                    }
                }
                if (anyCase_ == 53) {
                    if (loginreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = loginreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 54) {
                    if (loginrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = loginrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 55) {
                    if (nodeinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = nodeinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 56) {
                    if (permissionchangereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionchangereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 57) {
                    if (permissionchangerequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionchangerequestBuilder_.build();
                    }
                }
                if (anyCase_ == 58) {
                    if (permissioninfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissioninfoBuilder_.build();
                    }
                }
                if (anyCase_ == 59) {
                    if (permissioninforeplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissioninforeplyBuilder_.build();
                    }
                }
                if (anyCase_ == 60) {
                    if (permissioninforequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissioninforequestBuilder_.build();
                    }
                }
                if (anyCase_ == 61) {
                    if (permissionlistreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionlistreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 62) {
                    if (permissionlistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionlistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 63) {
                    if (permissionremovereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionremovereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 64) {
                    if (permissionremoverequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionremoverequestBuilder_.build();
                    }
                }
                if (anyCase_ == 65) {
                    if (pingBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = pingBuilder_.build();
                    }
                }
                if (anyCase_ == 66) {
                    if (pongBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = pongBuilder_.build();
                    }
                }
                if (anyCase_ == 67) {
                    if (replystatuscodeBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = replystatuscodeBuilder_.build();
                    }
                }
                if (anyCase_ == 68) {
                    if (serverinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = serverinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 69) {
                    if (sharelinkchangereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkchangereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 70) {
                    if (sharelinkchangerequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkchangerequestBuilder_.build();
                    }
                }
                if (anyCase_ == 71) {
                    if (sharelinkcreatereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkcreatereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 72) {
                    if (sharelinkcreaterequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkcreaterequestBuilder_.build();
                    }
                }
                if (anyCase_ == 73) {
                    if (sharelinkinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 74) {
                    if (sharelinkinforeplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkinforeplyBuilder_.build();
                    }
                }
                if (anyCase_ == 75) {
                    if (sharelinkinforequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkinforequestBuilder_.build();
                    }
                }
                if (anyCase_ == 76) {
                    if (sharelinklistreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinklistreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 77) {
                    if (sharelinklistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinklistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 78) {
                    if (sharelinkremovereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkremovereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 79) {
                    if (sharelinkremoverequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = sharelinkremoverequestBuilder_.build();
                    }
                }
                if (anyCase_ == 80) {
                    if (stringmessageBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = stringmessageBuilder_.build();
                    }
                }
                if (anyCase_ == 81) {
                    if (uploadabortBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = uploadabortBuilder_.build();
                    }
                }
                if (anyCase_ == 82) {
                    if (uploadstartBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = uploadstartBuilder_.build();
                    }
                }
                if (anyCase_ == 83) {
                    if (uploadstopBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = uploadstopBuilder_.build();
                    }
                }
                // The case is copied only after the branches above, so anyCase_ and any_ on the
                // result always come from the same builder state. If anyCase_ is 0, no branch runs
                // and result.any_ stays null, which reads as "no message set".
                result.anyCase_ = anyCase_;
                // onBuilt is called after the result is complete, so a later change to this
                // builder notifies its parent again.
                onBuilt();
                return result;
            }

            /**
             * super.clone() returns an object of this builder's runtime class, so the cast holds.
             * It only narrows the return type for chained calls.
             */
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * Overridden only to return this Builder type, so calls can be chained without a cast.
             */
            public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            /**
             * Overridden only to return this Builder type, so calls can be chained without a cast.
             */
            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
        }
    }

    /**
     * Descriptor and accessor table shared by AnyMessage and its Builder; both are static final
     * and set once for the class.
     */
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_AnyMessage_descriptor;
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_AnyMessage_fieldAccessorTable;
}
