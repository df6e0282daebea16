package de.prinonor.powerfolder.protocol;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

public final class AnyMessageProto {

    public static final class AnyMessage extends
            com.google.protobuf.GeneratedMessageV3 implements
            AnyMessageOrBuilder {

        /**
         * 0 means no member of the oneof is set. Otherwise it holds the field number of the member
         * whose value is in any_, for example 18 for the create-account reply.
         */
        private int anyCase_ = 0;
        /**
         * The type of this object depends on anyCase_. Read it only after checking the case.
         */
        private java.lang.Object any_;

        /**
         * Each oneof member keeps its value either in any_ or in its own nested field builder,
         * never in both. At most one member is selected at a time.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessageOrBuilder {
            /**
             * 0 means nothing is selected. Setting or merging any member overwrites this, which
             * deselects whichever member was set before.
             */
            private int anyCase_ = 0;
            /**
             * Null while the selected member's nested field builder exists, because that builder
             * then owns the value.
             */
            private java.lang.Object any_;

            // certificatesigningrequest = 17;
            private com.google.protobuf.SingleFieldBuilderV3<
                    CertificateSigningRequestProto.CertificateSigningRequest, CertificateSigningRequestProto.CertificateSigningRequest.Builder, CertificateSigningRequestProto.CertificateSigningRequestOrBuilder> certificatesigningrequestBuilder_;

            @Override
            public CertificateSigningRequestProto.CertificateSigningRequestOrBuilder getCertificatesigningrequestOrBuilder() {
                // When a nested builder exists it owns the live value, so it is read from there
                // and not from any_, which is null at that point.
                if ((anyCase_ == 17) && (certificatesigningrequestBuilder_ != null)) {
                    return certificatesigningrequestBuilder_.getMessageOrBuilder();
                }
                else {
                    // With no nested builder the value sits in any_. The cast is only reached when
                    // anyCase_ is 17, so any_ holds this type.
                    if (anyCase_ == 17) {
                        return (CertificateSigningRequestProto.CertificateSigningRequest) any_;
                    }
                    return CertificateSigningRequestProto.CertificateSigningRequest
                            .getDefaultInstance();
                }
            }

            /**
             * Once this runs, the value lives in the nested builder and any_ stays null for as
             * long as case 17 is selected. Every accessor checks the builder first for that
             * reason.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    CertificateSigningRequestProto.CertificateSigningRequest, CertificateSigningRequestProto.CertificateSigningRequest.Builder, CertificateSigningRequestProto.CertificateSigningRequestOrBuilder> getCertificatesigningrequestFieldBuilder() {
                if (certificatesigningrequestBuilder_ == null) {
                    // If another member or none was selected, the builder starts from the default
                    // instance. The old any_ is not carried across, so the previous member's value
                    // is dropped here.
                    if (!(anyCase_ == 17)) {
                        any_ = CertificateSigningRequestProto.CertificateSigningRequest
                                .getDefaultInstance();
                    }
                    certificatesigningrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            CertificateSigningRequestProto.CertificateSigningRequest, CertificateSigningRequestProto.CertificateSigningRequest.Builder, CertificateSigningRequestProto.CertificateSigningRequestOrBuilder>(
                            (CertificateSigningRequestProto.CertificateSigningRequest) any_,
                            getParentForChildren(), isClean());
                    // The builder now holds the only copy. Clearing any_ keeps the value in one
                    // place.
                    any_ = null;
                }
                // Asking for the field builder selects this member, even if the caller never edits
                // it. Other getters will then return the default instead of whatever was set
                // before.
                anyCase_ = 17;
                // Notifies the parent builder chain of the change, including when only the
                // selected case changed.
                onChanged();
                return certificatesigningrequestBuilder_;
            }

            // createaccountreply = 18;
            private com.google.protobuf.SingleFieldBuilderV3<
                    CreateAccountReplyProto.CreateAccountReply, CreateAccountReplyProto.CreateAccountReply.Builder, CreateAccountReplyProto.CreateAccountReplyOrBuilder> createaccountreplyBuilder_;

            @Override
            public boolean hasCreateaccountreply() {
                // Presence depends on the case alone. A member set to its default instance still
                // reports as present.
                return anyCase_ == 18;
            }

            @Override
            public CreateAccountReplyProto.CreateAccountReply getCreateaccountreply() {
                // Without a nested builder, an unselected member always reads as the default
                // instance, never null.
                if (createaccountreplyBuilder_ == null) {
                    if (anyCase_ == 18) {
                        return (CreateAccountReplyProto.CreateAccountReply) any_;
                    }
                    return CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
                }
                else {
                    // The nested builder can outlive its selection. Setting another member does
                    // not clear it, so its content may be stale. The case check keeps that content
                    // from leaking out.
                    if (anyCase_ == 18) {
                        return createaccountreplyBuilder_.getMessage();
                    }
                    return CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
                }
            }

            public Builder setCreateaccountreply(
                    CreateAccountReplyProto.CreateAccountReply value) {
                if (createaccountreplyBuilder_ == null) {
                    // Null is rejected up front, so any_ never holds null while anyCase_ selects
                    // this member.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                }
                else {
                    // When a nested builder exists, the value goes into it instead of any_. That
                    // keeps the rule that any_ is null while the builder is in use.
                    createaccountreplyBuilder_.setMessage(value);
                }
                // Set after both branches, so the selection switches to 18 whichever path stored
                // the value.
                anyCase_ = 18;
                return this;
            }

            public Builder setCreateaccountreply(
                    CreateAccountReplyProto.CreateAccountReply.Builder builderForValue) {
                if (createaccountreplyBuilder_ == null) {
                    // The value is built at call time. Later edits to builderForValue do not reach
                    // this message.
                    any_ = builderForValue.build();
                    onChanged();
                }
                else {
                    createaccountreplyBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 18;
                return this;
            }

            public Builder mergeCreateaccountreply(
                    CreateAccountReplyProto.CreateAccountReply value) {
                if (createaccountreplyBuilder_ == null) {
                    // The identity test against the shared default instance skips a copy-and-merge
                    // when nothing was stored yet. In that case the incoming value is used as it
                    // stands.
                    if (anyCase_ == 18
                        && any_ != CreateAccountReplyProto.CreateAccountReply
                                .getDefaultInstance()) {
                        // buildPartial is used so the merge does not fail over fields left unset
                        // in the result.
                        any_ = CreateAccountReplyProto.CreateAccountReply
                                .newBuilder((CreateAccountReplyProto.CreateAccountReply) any_)
                                .mergeFrom(value).buildPartial();
                    }
                    else {
                        // When another member was selected, nothing of it is merged. The incoming
                        // value replaces it outright.
                        any_ = value;
                    }
                    onChanged();
                }
                else {
                    // Merging only combines with content that is currently selected. A stale
                    // builder left over from an earlier selection is overwritten, not merged into.
                    if (anyCase_ == 18) {
                        createaccountreplyBuilder_.mergeFrom(value);
                    }
                    else {
                        createaccountreplyBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 18;
                return this;
            }

            public Builder clearCreateaccountreply() {
                if (createaccountreplyBuilder_ == null) {
                    // Clearing does nothing if another member is selected, so it never removes
                    // someone else's value.
                    if (anyCase_ == 18) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                }
                else {
                    if (anyCase_ == 18) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // The nested builder is reset even when another member is selected, so stale
                    // content cannot reappear if this member is selected again.
                    createaccountreplyBuilder_.clear();
                }
                return this;
            }

            /**
             * Calling this selects the create-account reply, seeding it with the default instance
             * if it was not already selected.
             */
            public CreateAccountReplyProto.CreateAccountReply.Builder getCreateaccountreplyBuilder() {
                return getCreateaccountreplyFieldBuilder().getBuilder();
            }

            @Override
            public CreateAccountReplyProto.CreateAccountReplyOrBuilder getCreateaccountreplyOrBuilder() {
                // This returns the live builder view when one exists, so reading does not force a
                // build.
                if ((anyCase_ == 18) && (createaccountreplyBuilder_ != null)) {
                    return createaccountreplyBuilder_.getMessageOrBuilder();
                }
                else {
                    if (anyCase_ == 18) {
                        return (CreateAccountReplyProto.CreateAccountReply) any_;
                    }
                    return CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
                }
            }

            /**
             * Same handover as for field 17: the value moves into the nested builder, any_ is
             * cleared and the case switches to 18.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    CreateAccountReplyProto.CreateAccountReply, CreateAccountReplyProto.CreateAccountReply.Builder, CreateAccountReplyProto.CreateAccountReplyOrBuilder> getCreateaccountreplyFieldBuilder() {
                if (createaccountreplyBuilder_ == null) {
                    // Switching from another member starts from the default instance instead of
                    // converting the old value.
                    if (!(anyCase_ == 18)) {
                        any_ = CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
                    }
                    createaccountreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            CreateAccountReplyProto.CreateAccountReply, CreateAccountReplyProto.CreateAccountReply.Builder, CreateAccountReplyProto.CreateAccountReplyOrBuilder>(
                            (CreateAccountReplyProto.CreateAccountReply) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 18;
                onChanged();
                return createaccountreplyBuilder_;
            }

            // createaccountrequest = 19;
            private com.google.protobuf.SingleFieldBuilderV3<
                    CreateAccountRequestProto.CreateAccountRequest, CreateAccountRequestProto.CreateAccountRequest.Builder, CreateAccountRequestProto.CreateAccountRequestOrBuilder> createaccountrequestBuilder_;

            @Override
            public boolean hasCreateaccountrequest() {
                return anyCase_ == 19;
            }

            @Override
            public CreateAccountRequestProto.CreateAccountRequest getCreateaccountrequest() {
                // Reads any_ only when no nested builder exists. Otherwise it reads the builder,
                // and only while case 19 is selected.
                if (createaccountrequestBuilder_ == null) {
                    if (anyCase_ == 19) {
                        return (CreateAccountRequestProto.CreateAccountRequest) any_;
                    }
                    return CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
                }
                else {
                    if (anyCase_ == 19) {
                        return createaccountrequestBuilder_.getMessage();
                    }
                    return CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
                }
            }

            public Builder setCreateaccountrequest(
                    CreateAccountRequestProto.CreateAccountRequest value) {
                if (createaccountrequestBuilder_ == null) {
                    // Null is refused, so a selected case 19 never pairs with a null any_.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                }
                else {
                    createaccountrequestBuilder_.setMessage(value);
                }
                anyCase_ = 19;
                return this;
            }

            public Builder setCreateaccountrequest(
                    CreateAccountRequestProto.CreateAccountRequest.Builder builderForValue) {
                if (createaccountrequestBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                }
                else {
                    createaccountrequestBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 19;
                return this;
            }

            public Builder mergeCreateaccountrequest(
                    CreateAccountRequestProto.CreateAccountRequest value) {
                if (createaccountrequestBuilder_ == null) {
                    // The default-instance identity test avoids a needless merge when the stored
                    // value is still the untouched default.
                    if (anyCase_ == 19
                        && any_ != CreateAccountRequestProto.CreateAccountRequest
                                .getDefaultInstance()) {
                        any_ = CreateAccountRequestProto.CreateAccountRequest
                                .newBuilder((CreateAccountRequestProto.CreateAccountRequest) any_)
                                .mergeFrom(value).buildPartial();
                    }
                    else {
                        any_ = value;
                    }
                    onChanged();
                }
                else {
                    // Merges into the nested builder only if case 19 is current. Otherwise its old
                    // content is replaced.
                    if (anyCase_ == 19) {
                        createaccountrequestBuilder_.mergeFrom(value);
                    }
                    else {
                        createaccountrequestBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 19;
                return this;
            }

            public Builder clearCreateaccountrequest() {
                if (createaccountrequestBuilder_ == null) {
                    if (anyCase_ == 19) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                }
                else {
                    if (anyCase_ == 19) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // Resets leftover builder content even when another member is selected.
                    createaccountrequestBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 19 as a side effect, deselecting any other member.
             */
            public CreateAccountRequestProto.CreateAccountRequest.Builder getCreateaccountrequestBuilder() {
                return getCreateaccountrequestFieldBuilder().getBuilder();
            }

            @Override
            public CreateAccountRequestProto.CreateAccountRequestOrBuilder getCreateaccountrequestOrBuilder() {
                if ((anyCase_ == 19) && (createaccountrequestBuilder_ != null)) {
                    return createaccountrequestBuilder_.getMessageOrBuilder();
                }
                else {
                    if (anyCase_ == 19) {
                        return (CreateAccountRequestProto.CreateAccountRequest) any_;
                    }
                    return CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    CreateAccountRequestProto.CreateAccountRequest, CreateAccountRequestProto.CreateAccountRequest.Builder, CreateAccountRequestProto.CreateAccountRequestOrBuilder> getCreateaccountrequestFieldBuilder() {
                // Moves ownership of the value from any_ into the new nested builder. After this,
                // any_ stays null for case 19.
                if (createaccountrequestBuilder_ == null) {
                    if (!(anyCase_ == 19)) {
                        any_ = CreateAccountRequestProto.CreateAccountRequest
                                .getDefaultInstance();
                    }
                    createaccountrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            CreateAccountRequestProto.CreateAccountRequest, CreateAccountRequestProto.CreateAccountRequest.Builder, CreateAccountRequestProto.CreateAccountRequestOrBuilder>(
                            (CreateAccountRequestProto.CreateAccountRequest) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 19;
                onChanged();
                return createaccountrequestBuilder_;
            }

            // datarange = 20;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> datarangeBuilder_;

            @Override
            public boolean hasDatarange() {
                return anyCase_ == 20;
            }

            @Override
            public DataRangeProto.DataRange getDatarange() {
                // When the nested builder exists but another member is selected, the default is
                // returned instead of the builder's possibly stale content.
                if (datarangeBuilder_ == null) {
                    if (anyCase_ == 20) {
                        return (DataRangeProto.DataRange) any_;
                    }
                    return DataRangeProto.DataRange.getDefaultInstance();
                }
                else {
                    if (anyCase_ == 20) {
                        return datarangeBuilder_.getMessage();
                    }
                    return DataRangeProto.DataRange.getDefaultInstance();
                }
            }

            public Builder setDatarange(DataRangeProto.DataRange value) {
                if (datarangeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                }
                else {
                    datarangeBuilder_.setMessage(value);
                }
                anyCase_ = 20;
                return this;
            }

            public Builder setDatarange(
                    DataRangeProto.DataRange.Builder builderForValue) {
                if (datarangeBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                }
                else {
                    datarangeBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 20;
                return this;
            }

            public Builder mergeDatarange(DataRangeProto.DataRange value) {
                if (datarangeBuilder_ == null) {
                    // The incoming range is copied as it stands when nothing non-default is
                    // stored. Otherwise it is merged into a copy of the stored one.
                    if (anyCase_ == 20
                        && any_ != DataRangeProto.DataRange.getDefaultInstance()) {
                        any_ = DataRangeProto.DataRange
                                .newBuilder((DataRangeProto.DataRange) any_)
                                .mergeFrom(value).buildPartial();
                    }
                    else {
                        any_ = value;
                    }
                    onChanged();
                }
                else {
                    // Only merges with the builder if case 20 is current. A stale builder is
                    // overwritten instead.
                    if (anyCase_ == 20) {
                        datarangeBuilder_.mergeFrom(value);
                    }
                    else {
                        datarangeBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 20;
                return this;
            }

            public Builder clearDatarange() {
                if (datarangeBuilder_ == null) {
                    if (anyCase_ == 20) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                }
                else {
                    if (anyCase_ == 20) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // Clears the builder unconditionally, so a later selection of case 20 starts
                    // empty.
                    datarangeBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 20 even if the returned builder is never touched.
             */
            public DataRangeProto.DataRange.Builder getDatarangeBuilder() {
                return getDatarangeFieldBuilder().getBuilder();
            }

            @Override
            public DataRangeProto.DataRangeOrBuilder getDatarangeOrBuilder() {
                if ((anyCase_ == 20) && (datarangeBuilder_ != null)) {
                    return datarangeBuilder_.getMessageOrBuilder();
                }
                else {
                    if (anyCase_ == 20) {
                        return (DataRangeProto.DataRange) any_;
                    }
                    return DataRangeProto.DataRange.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder> getDatarangeFieldBuilder() {
                // Hands the current value, or the default if case 20 was not selected, to the new
                // nested builder and clears any_.
                if (datarangeBuilder_ == null) {
                    if (!(anyCase_ == 20)) {
                        any_ = DataRangeProto.DataRange.getDefaultInstance();
                    }
                    datarangeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            DataRangeProto.DataRange, DataRangeProto.DataRange.Builder, DataRangeProto.DataRangeOrBuilder>(
                            (DataRangeProto.DataRange) any_, getParentForChildren(),
                            isClean());
                    any_ = null;
                }
                anyCase_ = 20;
                onChanged();
                return datarangeBuilder_;
            }

            // directoryinfo = 21;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder> directoryinfoBuilder_;

            @Override
            public boolean hasDirectoryinfo() {
                return anyCase_ == 21;
            }

            @Override
            public DirectoryInfoProto.DirectoryInfo getDirectoryinfo() {
                // Falls back to the default instance whenever case 21 is not selected, whichever
                // storage is in use.
                if (directoryinfoBuilder_ == null) {
                    if (anyCase_ == 21) {
                        return (DirectoryInfoProto.DirectoryInfo) any_;
                    }
                    return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
                }
                else {
                    if (anyCase_ == 21) {
                        return directoryinfoBuilder_.getMessage();
                    }
                    return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
                }
            }

            public Builder setDirectoryinfo(DirectoryInfoProto.DirectoryInfo value) {
                if (directoryinfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                }
                else {
                    directoryinfoBuilder_.setMessage(value);
                }
                anyCase_ = 21;
                return this;
            }

            public Builder setDirectoryinfo(
                    DirectoryInfoProto.DirectoryInfo.Builder builderForValue) {
                if (directoryinfoBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                }
                else {
                    directoryinfoBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 21;
                return this;
            }

            public Builder mergeDirectoryinfo(DirectoryInfoProto.DirectoryInfo value) {
                if (directoryinfoBuilder_ == null) {
                    // A stored default instance is simply replaced. Any other stored value is
                    // merged with the incoming one.
                    if (anyCase_ == 21
                        && any_ != DirectoryInfoProto.DirectoryInfo
                                .getDefaultInstance()) {
                        any_ = DirectoryInfoProto.DirectoryInfo
                                .newBuilder((DirectoryInfoProto.DirectoryInfo) any_)
                                .mergeFrom(value).buildPartial();
                    }
                    else {
                        any_ = value;
                    }
                    onChanged();
                }
                else {
                    // Merges into the builder only while case 21 is selected. Otherwise the
                    // builder is overwritten.
                    if (anyCase_ == 21) {
                        directoryinfoBuilder_.mergeFrom(value);
                    }
                    else {
                        directoryinfoBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 21;
                return this;
            }

            public Builder clearDirectoryinfo() {
                if (directoryinfoBuilder_ == null) {
                    if (anyCase_ == 21) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                }
                else {
                    if (anyCase_ == 21) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // Resets the builder even when another member is selected, so stale content
                    // cannot come back.
                    directoryinfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 21 as a side effect.
             */
            public DirectoryInfoProto.DirectoryInfo.Builder getDirectoryinfoBuilder() {
                return getDirectoryinfoFieldBuilder().getBuilder();
            }

            @Override
            public DirectoryInfoProto.DirectoryInfoOrBuilder getDirectoryinfoOrBuilder() {
                if ((anyCase_ == 21) && (directoryinfoBuilder_ != null)) {
                    return directoryinfoBuilder_.getMessageOrBuilder();
                }
                else {
                    if (anyCase_ == 21) {
                        return (DirectoryInfoProto.DirectoryInfo) any_;
                    }
                    return DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder> getDirectoryinfoFieldBuilder() {
                // Same handover as above: the value moves into the builder, any_ becomes null and
                // the case becomes 21.
                if (directoryinfoBuilder_ == null) {
                    if (!(anyCase_ == 21)) {
                        any_ = DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
                    }
                    directoryinfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            DirectoryInfoProto.DirectoryInfo, DirectoryInfoProto.DirectoryInfo.Builder, DirectoryInfoProto.DirectoryInfoOrBuilder>(
                            (DirectoryInfoProto.DirectoryInfo) any_,
                            getParentForChildren(), isClean());
                    any_ = null;
                }
                anyCase_ = 21;
                onChanged();
                return directoryinfoBuilder_;
            }

            // downloadabort = 22;
            private com.google.protobuf.SingleFieldBuilderV3<
                    DownloadAbortProto.DownloadAbort, DownloadAbortProto.DownloadAbort.Builder, DownloadAbortProto.DownloadAbortOrBuilder> downloadabortBuilder_;

            @Override
            public boolean hasDownloadabort() {
                return anyCase_ == 22;
            }

            @Override
            public DownloadAbortProto.DownloadAbort getDownloadabort() {
                // Returns the default instance rather than null when case 22 is not selected.
                if (downloadabortBuilder_ == null) {
                    if (anyCase_ == 22) {
                        return (DownloadAbortProto.DownloadAbort) any_;
                    }
                    return DownloadAbortProto.DownloadAbort.getDefaultInstance();
                }
                else {
                    if (anyCase_ == 22) {
                        return downloadabortBuilder_.getMessage();
                    }
                    return DownloadAbortProto.DownloadAbort.getDefaultInstance();
                }
            }

            public Builder setDownloadabort(DownloadAbortProto.DownloadAbort value) {
                if (downloadabortBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    any_ = value;
                    onChanged();
                }
                else {
                    downloadabortBuilder_.setMessage(value);
                }
                anyCase_ = 22;
                return this;
            }

            public Builder setDownloadabort(
                    DownloadAbortProto.DownloadAbort.Builder builderForValue) {
                if (downloadabortBuilder_ == null) {
                    any_ = builderForValue.build();
                    onChanged();
                }
                else {
                    downloadabortBuilder_.setMessage(builderForValue.build());
                }
                anyCase_ = 22;
                return this;
            }

            public Builder mergeDownloadabort(DownloadAbortProto.DownloadAbort value) {
                if (downloadabortBuilder_ == null) {
                    // Replaces a stored default outright. Otherwise it merges into a copy of the
                    // stored value.
                    if (anyCase_ == 22
                        && any_ != DownloadAbortProto.DownloadAbort
                                .getDefaultInstance()) {
                        any_ = DownloadAbortProto.DownloadAbort
                                .newBuilder((DownloadAbortProto.DownloadAbort) any_)
                                .mergeFrom(value).buildPartial();
                    }
                    else {
                        any_ = value;
                    }
                    onChanged();
                }
                else {
                    // Merges only with content that is selected as case 22.
                    if (anyCase_ == 22) {
                        downloadabortBuilder_.mergeFrom(value);
                    }
                    else {
                        downloadabortBuilder_.setMessage(value);
                    }
                }
                anyCase_ = 22;
                return this;
            }

            public Builder clearDownloadabort() {
                if (downloadabortBuilder_ == null) {
                    if (anyCase_ == 22) {
                        anyCase_ = 0;
                        any_ = null;
                        onChanged();
                    }
                }
                else {
                    if (anyCase_ == 22) {
                        anyCase_ = 0;
                        any_ = null;
                    }
                    // Clears the nested builder in every case, so a later selection does not reuse
                    // old content.
                    downloadabortBuilder_.clear();
                }
                return this;
            }

            /**
             * Selects case 22 even if the returned builder is left unchanged.
             */
            public DownloadAbortProto.DownloadAbort.Builder getDownloadabortBuilder() {
                return getDownloadabortFieldBuilder().getBuilder();
            }

            @Override
            public DownloadAbortProto.DownloadAbortOrBuilder getDownloadabortOrBuilder() {
                if ((anyCase_ == 22) && (downloadabortBuilder_ != null)) {
                    return downloadabortBuilder_.getMessageOrBuilder();
                }
                else {
                    if (anyCase_ == 22) {
                        return (DownloadAbortProto.DownloadAbort) any_;
                    }
                    return DownloadAbortProto.DownloadAbort.getDefaultInstance();
                }
            }
        }
    }
}
