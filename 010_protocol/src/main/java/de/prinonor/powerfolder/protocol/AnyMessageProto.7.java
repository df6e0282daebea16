package de.prinonor.powerfolder.protocol;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;

public final class AnyMessageProto {
    /**
     * Envelope message that carries a class name and at most one payload taken from a fixed set of
     * message types. The payload is chosen by the "any" oneof, and field numbers 10 to 80 each
     * stand for one type.
     */
    public static final class AnyMessage extends
            GeneratedMessageV3 implements AnyMessageOrBuilder {

        /**
         * Field number of the member currently set in the "any" oneof, or 0 when none is set. any_
         * holds the value of that one member only, so check this case before reading or casting
         * any_.
         */
        private int anyCase_ = 0;
        /**
         * Payload of the active oneof member. It is null whenever anyCase_ is 0.
         */
        private Object any_;
        /**
         * Typed as Object, as protobuf does for string fields, so it can hold either a String or
         * its ByteString form. Volatile so that another thread sees a newly stored form as a
         * whole.
         */
        private volatile java.lang.Object clazzName_;

        /**
         * Mutable builder for AnyMessage. Its state is not shared with messages it has already
         * produced, except that unchanged payload messages are passed on as they are.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements AnyMessageOrBuilder {
            /**
             * Builder-side oneof state, with the same rule: 0 means unset, and any_ is only
             * meaningful for the member named by anyCase_.
             */
            private int anyCase_ = 0;
            private java.lang.Object any_;

            /**
             * Starts as the empty string, the proto3 default, so an unset class name is never
             * null.
             */
            private java.lang.Object clazzName_ = "";
            /**
             * One lazily created sub-builder per oneof member. Each stays null until a caller asks
             * for a nested builder for that member, and while it is null the member's value lives
             * in any_. At most the one matching anyCase_ is relevant when building.
             */
            private SingleFieldBuilderV3<AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> accountinfoBuilder_;
            private SingleFieldBuilderV3<AccountInfoReplyProto.AccountInfoReply, AccountInfoReplyProto.AccountInfoReply.Builder, AccountInfoReplyProto.AccountInfoReplyOrBuilder> accountinforeplyBuilder_;
            private SingleFieldBuilderV3<AccountInfoRequestProto.AccountInfoRequest, AccountInfoRequestProto.AccountInfoRequest.Builder, AccountInfoRequestProto.AccountInfoRequestOrBuilder> accountinforequestBuilder_;
            private SingleFieldBuilderV3<AccountStateChangedProto.AccountStateChanged, AccountStateChangedProto.AccountStateChanged.Builder, AccountStateChangedProto.AccountStateChangedOrBuilder> accountstatechangedBuilder_;
            private SingleFieldBuilderV3<AvatarReplyProto.AvatarReply, AvatarReplyProto.AvatarReply.Builder, AvatarReplyProto.AvatarReplyOrBuilder> avatarreplyBuilder_;
            private SingleFieldBuilderV3<AvatarRequestProto.AvatarRequest, AvatarRequestProto.AvatarRequest.Builder, AvatarRequestProto.AvatarRequestOrBuilder> avatarrequestBuilder_;
            private SingleFieldBuilderV3<CertificateSigningReplyProto.CertificateSigningReply, CertificateSigningReplyProto.CertificateSigningReply.Builder, CertificateSigningReplyProto.CertificateSigningReplyOrBuilder> certificatesigningreplyBuilder_;
            private SingleFieldBuilderV3<CertificateSigningRequestProto.CertificateSigningRequest, CertificateSigningRequestProto.CertificateSigningRequest.Builder, CertificateSigningRequestProto.CertificateSigningRequestOrBuilder> certificatesigningrequestBuilder_;
            private SingleFieldBuilderV3<ConfigurationLoadRequestProto.ConfigurationLoadRequest, ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder> configurationloadrequestBuilder_;
            private SingleFieldBuilderV3<CreateAccountReplyProto.CreateAccountReply, CreateAccountReplyProto.CreateAccountReply.Builder, CreateAccountReplyProto.CreateAccountReplyOrBuilder> createaccountreplyBuilder_;
            private SingleFieldBuilderV3<CreateAccountRequestProto.CreateAccountRequest, CreateAccountRequestProto.CreateAccountRequest.Builder, CreateAccountRequestProto.CreateAccountRequestOrBuilder> createaccountrequestBuilder_;
            private SingleFieldBuilderV3<DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> datarangeBuilder_;
            private SingleFieldBuilderV3<DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder> directoryinfoBuilder_;
            private SingleFieldBuilderV3<DownloadAbortProto.DownloadAbort, DownloadAbortProto.DownloadAbort.Builder, DownloadAbortProto.DownloadAbortOrBuilder> downloadabortBuilder_;
            private SingleFieldBuilderV3<DownloadQueuedProto.DownloadQueued, DownloadQueuedProto.DownloadQueued.Builder, DownloadQueuedProto.DownloadQueuedOrBuilder> downloadqueuedBuilder_;
            private SingleFieldBuilderV3<DownloadRequestProto.DownloadRequest, DownloadRequestProto.DownloadRequest.Builder, DownloadRequestProto.DownloadRequestOrBuilder> downloadrequestBuilder_;
            private SingleFieldBuilderV3<FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fileinfoBuilder_;
            private SingleFieldBuilderV3<FileLinkProto.FileLink, FileLinkProto.FileLink.Builder, FileLinkProto.FileLinkOrBuilder> filelinkBuilder_;
            private SingleFieldBuilderV3<FileLinkRemoveProto.FileLinkRemove, FileLinkRemoveProto.FileLinkRemove.Builder, FileLinkRemoveProto.FileLinkRemoveOrBuilder> filelinkremoveBuilder_;
            private SingleFieldBuilderV3<FileListProto.FileList, FileListProto.FileList.Builder, FileListProto.FileListOrBuilder> filelistBuilder_;

            @Override
            public AnyMessage buildPartial() {
                AnyMessage result = new AnyMessage(this);
                // The class name is copied whatever the oneof case is, including when no payload
                // is set. It is a plain field and is not tied to the payload.
                result.clazzName_ = clazzName_;
                // Exactly one of the blocks below can run, because anyCase_ holds a single field
                // number. With case 0, or any number outside 10 to 80, no block matches and
                // result.any_ stays null, so the built message carries no payload. For example,
                // with anyCase_ 26 only fileinfoBuilder_ or any_ is read; a datarangeBuilder_ left
                // over from an earlier case 21 is ignored.
                if (anyCase_ == 10) {
                    // A null sub-builder means the payload was assigned directly, so any_ already
                    // holds the message and it is passed on as is. Once a sub-builder exists, it
                    // owns the current value and the builder's any_ may be out of date, so its
                    // build() result is used instead.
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
                    if (configurationloadrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = configurationloadrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 19) {
                    if (createaccountreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = createaccountreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 20) {
                    if (createaccountrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = createaccountrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 21) {
                    if (datarangeBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = datarangeBuilder_.build();
                    }
                }
                if (anyCase_ == 22) {
                    if (directoryinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = directoryinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 23) {
                    if (downloadabortBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = downloadabortBuilder_.build();
                    }
                }
                if (anyCase_ == 24) {
                    if (downloadqueuedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = downloadqueuedBuilder_.build();
                    }
                }
                if (anyCase_ == 25) {
                    if (downloadrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = downloadrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 26) {
                    if (fileinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = fileinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 27) {
                    if (filelinkBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelinkBuilder_.build();
                    }
                }
                if (anyCase_ == 28) {
                    if (filelinkremoveBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelinkremoveBuilder_.build();
                    }
                }
                if (anyCase_ == 29) {
                    if (filelinkremovereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelinkremovereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 30) {
                    if (filelinkrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelinkrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 31) {
                    if (filelistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelistBuilder_.build();
                    }
                }
                if (anyCase_ == 32) {
                    if (filelistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filelistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 33) {
                    if (filepartinfolistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfolistBuilder_.build();
                    }
                }
                if (anyCase_ == 34) {
                    if (filepartinfolistreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfolistreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 35) {
                    if (filepartinfolistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfolistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 36) {
                    if (filepartinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 37) {
                    if (filepartreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 38) {
                    if (filepartrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = filepartrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 39) {
                    if (foldercreatereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = foldercreatereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 40) {
                    if (foldercreaterequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = foldercreaterequestBuilder_.build();
                    }
                }
                if (anyCase_ == 41) {
                    if (folderfileschangedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderfileschangedBuilder_.build();
                    }
                }
                if (anyCase_ == 42) {
                    if (folderinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 43) {
                    if (folderlistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderlistBuilder_.build();
                    }
                }
                if (anyCase_ == 44) {
                    if (folderremovereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderremovereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 45) {
                    if (folderremoverequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderremoverequestBuilder_.build();
                    }
                }
                if (anyCase_ == 46) {
                    if (folderrenamereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderrenamereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 47) {
                    if (folderrenamerequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = folderrenamerequestBuilder_.build();
                    }
                }
                if (anyCase_ == 48) {
                    if (getarchivedfileinfosBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getarchivedfileinfosBuilder_.build();
                    }
                }
                if (anyCase_ == 49) {
                    if (getarchivedfileinfosreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = getarchivedfileinfosreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 50) {
                    if (groupBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = groupBuilder_.build();
                    }
                }
                if (anyCase_ == 51) {
                    if (handshakecompletedBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = handshakecompletedBuilder_.build();
                    }
                }
                if (anyCase_ == 52) {
                    if (identityBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = identityBuilder_.build();
                    }
                }
                if (anyCase_ == 53) {
                    if (identityreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = identityreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 54) {
                    if (loginreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = loginreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 55) {
                    if (loginrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = loginrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 56) {
                    if (nodeinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = nodeinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 57) {
                    if (nodelistBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = nodelistBuilder_.build();
                    }
                }
                if (anyCase_ == 58) {
                    if (nodelistreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = nodelistreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 59) {
                    if (nodelistrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = nodelistrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 60) {
                    if (nodescriteriaBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = nodescriteriaBuilder_.build();
                    }
                }
                if (anyCase_ == 61) {
                    if (onlinestoragesubscriptionBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = onlinestoragesubscriptionBuilder_.build();
                    }
                }
                if (anyCase_ == 62) {
                    if (permissiongrantBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissiongrantBuilder_.build();
                    }
                }
                if (anyCase_ == 63) {
                    if (permissiongrantreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissiongrantreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 64) {
                    if (permissionBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionBuilder_.build();
                    }
                }
                if (anyCase_ == 65) {
                    if (permissionreplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionreplyBuilder_.build();
                    }
                }
                if (anyCase_ == 66) {
                    if (permissionrequestBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = permissionrequestBuilder_.build();
                    }
                }
                if (anyCase_ == 67) {
                    if (pingBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = pingBuilder_.build();
                    }
                }
                if (anyCase_ == 68) {
                    if (pongBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = pongBuilder_.build();
                    }
                }
                if (anyCase_ == 69) {
                    if (problemBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = problemBuilder_.build();
                    }
                }
                if (anyCase_ == 70) {
                    if (replystatuscodeBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = replystatuscodeBuilder_.build();
                    }
                }
                if (anyCase_ == 71) {
                    if (restoreBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = restoreBuilder_.build();
                    }
                }
                if (anyCase_ == 72) {
                    if (restorereplyBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = restorereplyBuilder_.build();
                    }
                }
                if (anyCase_ == 73) {
                    if (serverinfoBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = serverinfoBuilder_.build();
                    }
                }
                if (anyCase_ == 74) {
                    if (stringmessageBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = stringmessageBuilder_.build();
                    }
                }
                if (anyCase_ == 75) {
                    if (syncprofileconfigurationBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = syncprofileconfigurationBuilder_.build();
                    }
                }
                if (anyCase_ == 76) {
                    if (syncprofileBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = syncprofileBuilder_.build();
                    }
                }
                if (anyCase_ == 77) {
                    if (transferstatusBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = transferstatusBuilder_.build();
                    }
                }
                if (anyCase_ == 78) {
                    if (uploadabortBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = uploadabortBuilder_.build();
                    }
                }
                if (anyCase_ == 79) {
                    if (uploadstartBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = uploadstartBuilder_.build();
                    }
                }
                if (anyCase_ == 80) {
                    if (uploadstopBuilder_ == null) {
                        result.any_ = any_;
                    } else {
                        result.any_ = uploadstopBuilder_.build();
                    }
                }
                // The case is copied only after the payload, so the result's anyCase_ and any_
                // always describe the same member. Code reading the message depends on the case to
                // know what type any_ holds.
                result.anyCase_ = anyCase_;
                // Marks this builder as built, so that later edits through nested builders notify
                // the parent again. If this call is dropped, parent builders can miss changes made
                // after this point.
                onBuilt();
                return result;
            }

            /**
             * This override and the ones below only narrow the return type to Builder so that
             * calls can be chained. All behaviour comes from GeneratedMessageV3.Builder.
             */
            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            /**
             * Clearing the "any" oneof through reflection leaves no member selected, which drops
             * whichever payload was held.
             */
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            /**
             * The message declares no repeated fields in the shown code, so this only forwards to
             * the reflective implementation.
             */
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Another AnyMessage goes to the typed overload, which knows the oneof layout. Any
             * other message goes through the superclass's reflective merge, which rejects messages
             * of a different type with IllegalArgumentException.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AnyMessage) {
                    // The cast is needed so that Java picks the typed overload and not this method
                    // again, which would recurse without end.
                    return mergeFrom((AnyMessage)other);
                } else {
                    // The superclass result is not used, and this is returned so the caller always
                    // gets this Builder type.
                    super.mergeFrom(other);
                    return this;
                }
            }
        }
    }
}
