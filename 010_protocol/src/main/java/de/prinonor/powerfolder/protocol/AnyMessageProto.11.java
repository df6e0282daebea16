package de.prinonor.powerfolder.protocol;

/**
 * Wrapper for the AnyMessage type and its builder; it declares no state of its own.
 */
public final class AnyMessageProto {
  /**
   * A message carrying at most one member of the "any" oneof. The pair anyCase_ and any_ is the
   * only state of that oneof. any_ is cast by case number, so the two must always change together.
   */
  public  static final class AnyMessage extends
      com.google.protobuf.GeneratedMessageV3 implements
      AnyMessageOrBuilder {

    // Case number of the member of the "any" oneof held in any_, 0 if none is set.
    private int anyCase_ = 0;
    /**
     * Holds the member message for the current case, or null when the case is 0. It is typed as
     * Object because members of different classes share it, so reading it under the wrong case
     * number would throw ClassCastException.
     */
    private java.lang.Object any_;

    /**
     * Mutable counterpart of AnyMessage with the same case/value pair. For each member a field
     * builder may also exist; while it does, it owns that member's value and any_ stays null for
     * that case.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        AnyMessageOrBuilder {

      // Case number of the member of the "any" oneof held in any_, 0 if none is set.
      private int anyCase_ = 0;
      /**
       * Holds the member message only while no field builder exists for the current case. It is
       * set to null once a FieldBuilder method hands the value to a field builder.
       */
      private java.lang.Object any_;
      /**
       * Created only by getConfigurationloadrequestFieldBuilder and never set back to null here.
       * Clearing the member empties it but keeps the instance.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder> configurationloadrequestBuilder_;
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply, de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.Builder, de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReplyOrBuilder> createaccountreplyBuilder_;
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest, de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.Builder, de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequestOrBuilder> createaccountrequestBuilder_;
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.DataRangeProto.DataRange, de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.Builder, de.prinonor.powerfolder.protocol.DataRangeProto.DataRangeOrBuilder> datarangeBuilder_;
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo, de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.Builder, de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfoOrBuilder> directoryinfoBuilder_;
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbort, de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbort.Builder, de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbortOrBuilder> downloadabortBuilder_;

      public Builder mergeConfigurationloadrequest(de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest value) {
        if (configurationloadrequestBuilder_ == null) {
          // The identity check against the default instance avoids a needless merge: merging value
          // into an empty message yields value, so value is stored as is. buildPartial keeps the
          // merged result from being rejected for missing required fields. If another case was
          // held, the else branch overwrites it.
          if (anyCase_ == 18 &&
              any_ != de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.newBuilder((de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 18) {
            configurationloadrequestBuilder_.mergeFrom(value);
          }
          configurationloadrequestBuilder_.setMessage(value);
        }
        // The case is set after either branch, so merging also selects this member. Whatever
        // member was held before is gone.
        anyCase_ = 18;
        return this;
      }
      /**
       * This only acts when case 18 is active. In the branch without a field builder, another
       * active member is left untouched and no change is reported.
       */
      public Builder clearConfigurationloadrequest() {
        if (configurationloadrequestBuilder_ == null) {
          if (anyCase_ == 18) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 18) {
            anyCase_ = 0;
            any_ = null;
          }
          // The field builder is emptied even when another case is active. The instance is kept
          // for reuse.
          configurationloadrequestBuilder_.clear();
        }
        return this;
      }
      /**
       * Calling this selects case 18 even if nothing was set, and it drops any other member. Do
       * not call it just to inspect the oneof; use getConfigurationloadrequestOrBuilder instead.
       */
      public de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder getConfigurationloadrequestBuilder() {
        return getConfigurationloadrequestFieldBuilder().getBuilder();
      }
      /**
       * Never returns null. When the field builder exists, it returns a live view that reflects
       * later edits made through that builder. Under another case it returns the default instance.
       */
      public de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder getConfigurationloadrequestOrBuilder() {
        if ((anyCase_ == 18) && (configurationloadrequestBuilder_ != null)) {
          return configurationloadrequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 18) {
            return (de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
        }
      }
      // Creates the field builder on first use, handing it the held message and selecting this case.
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder> 
          getConfigurationloadrequestFieldBuilder() {
        if (configurationloadrequestBuilder_ == null) {
          // If another case is active, any_ holds a message of a different class. It is replaced
          // by the default instance so the cast below cannot fail and the field builder starts
          // empty.
          if (!(anyCase_ == 18)) {
            any_ = de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
          }
          configurationloadrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder>(
                  (de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_,
                  getParentForChildren(),
                  isClean());
          // From here on the field builder owns the value. any_ must not be read for case 18 while
          // this field builder exists.
          any_ = null;
        }
        // The case is selected and a change is reported on every call, including when the field
        // builder already existed.
        anyCase_ = 18;
        onChanged();;
        return configurationloadrequestBuilder_;
      }

      /**
       * Never returns null: under any other case, including 0, it returns the default instance.
       * For example, after setDatarange it returns the default CreateAccountReply even if one was
       * set before.
       */
      public de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply getCreateaccountreply() {
        if (createaccountreplyBuilder_ == null) {
          if (anyCase_ == 19) {
            return (de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply) any_;
          }
          return de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
        } else {
          if (anyCase_ == 19) {
            return createaccountreplyBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
        }
      }
      public Builder setCreateaccountreply(de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply value) {
        if (createaccountreplyBuilder_ == null) {
          // Null is rejected up front only in this branch. Storing null in any_ under case 19
          // would break the getters, which cast it and return it unchecked.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          createaccountreplyBuilder_.setMessage(value);
        }
        // Overwriting the case discards the previously held member. For example, with case 21
        // holding a DataRange, this call leaves case 19, and getDatarange then returns the default
        // instance.
        anyCase_ = 19;
        return this;
      }
      public Builder setCreateaccountreply(
          de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.Builder builderForValue) {
        if (createaccountreplyBuilder_ == null) {
          // build() takes a snapshot, so later edits to builderForValue are not seen here. Unlike
          // the buildPartial used in merge, build() throws if required fields are missing, and
          // then anyCase_ is left unchanged.
          any_ = builderForValue.build();
          onChanged();
        } else {
          createaccountreplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 19;
        return this;
      }
      public Builder mergeCreateaccountreply(de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply value) {
        if (createaccountreplyBuilder_ == null) {
          // Same rule as for case 18: a held default instance is replaced rather than merged into,
          // and a member of another case is overwritten.
          if (anyCase_ == 19 &&
              any_ != de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.newBuilder((de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 19) {
            createaccountreplyBuilder_.mergeFrom(value);
          }
          createaccountreplyBuilder_.setMessage(value);
        }
        anyCase_ = 19;
        return this;
      }
      public Builder clearCreateaccountreply() {
        if (createaccountreplyBuilder_ == null) {
          if (anyCase_ == 19) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 19) {
            anyCase_ = 0;
            any_ = null;
          }
          createaccountreplyBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.Builder getCreateaccountreplyBuilder() {
        // Selects case 19 as a side effect and drops any other member, even if the returned
        // builder is never edited.
        return getCreateaccountreplyFieldBuilder().getBuilder();
      }
      public de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReplyOrBuilder getCreateaccountreplyOrBuilder() {
        if ((anyCase_ == 19) && (createaccountreplyBuilder_ != null)) {
          return createaccountreplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 19) {
            return (de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply) any_;
          }
          return de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply, de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.Builder, de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReplyOrBuilder> 
          getCreateaccountreplyFieldBuilder() {
        if (createaccountreplyBuilder_ == null) {
          // Any foreign member is swapped for the default instance before the cast, so a field
          // builder opened under another case starts empty.
          if (!(anyCase_ == 19)) {
            any_ = de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.getDefaultInstance();
          }
          createaccountreplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply, de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply.Builder, de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReplyOrBuilder>(
                  (de.prinonor.powerfolder.protocol.CreateAccountReplyProto.CreateAccountReply) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 19;
        onChanged();;
        return createaccountreplyBuilder_;
      }

      /**
       * Case 20 is the case number of createaccountrequest. This returns the default instance,
       * never null, unless that case is active.
       */
      public de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest getCreateaccountrequest() {
        if (createaccountrequestBuilder_ == null) {
          if (anyCase_ == 20) {
            return (de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 20) {
            return createaccountrequestBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
        }
      }
      public Builder setCreateaccountrequest(de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest value) {
        if (createaccountrequestBuilder_ == null) {
          // Same null rule as for case 19. Without a field builder, nothing else would stop null
          // from being stored and later returned by the getter.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          createaccountrequestBuilder_.setMessage(value);
        }
        anyCase_ = 20;
        return this;
      }
      public Builder setCreateaccountrequest(
          de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.Builder builderForValue) {
        if (createaccountrequestBuilder_ == null) {
          // As with case 19, the builder's current content is copied now. Later edits to
          // builderForValue do not reach this message.
          any_ = builderForValue.build();
          onChanged();
        } else {
          createaccountrequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 20;
        return this;
      }
      public Builder mergeCreateaccountrequest(de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest value) {
        if (createaccountrequestBuilder_ == null) {
          if (anyCase_ == 20 &&
              any_ != de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.newBuilder((de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 20) {
            createaccountrequestBuilder_.mergeFrom(value);
          }
          createaccountrequestBuilder_.setMessage(value);
        }
        anyCase_ = 20;
        return this;
      }
      public Builder clearCreateaccountrequest() {
        if (createaccountrequestBuilder_ == null) {
          if (anyCase_ == 20) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 20) {
            anyCase_ = 0;
            any_ = null;
          }
          createaccountrequestBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.Builder getCreateaccountrequestBuilder() {
        // Selects case 20 even when only read, replacing any other member.
        return getCreateaccountrequestFieldBuilder().getBuilder();
      }
      public de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequestOrBuilder getCreateaccountrequestOrBuilder() {
        if ((anyCase_ == 20) && (createaccountrequestBuilder_ != null)) {
          return createaccountrequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 20) {
            return (de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest, de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.Builder, de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequestOrBuilder> 
          getCreateaccountrequestFieldBuilder() {
        if (createaccountrequestBuilder_ == null) {
          if (!(anyCase_ == 20)) {
            any_ = de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.getDefaultInstance();
          }
          createaccountrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest, de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest.Builder, de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequestOrBuilder>(
                  (de.prinonor.powerfolder.protocol.CreateAccountRequestProto.CreateAccountRequest) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 20;
        onChanged();;
        return createaccountrequestBuilder_;
      }

      /**
       * Case 21 is the case number of datarange. Under any other case this returns the default
       * instance.
       */
      public de.prinonor.powerfolder.protocol.DataRangeProto.DataRange getDatarange() {
        if (datarangeBuilder_ == null) {
          if (anyCase_ == 21) {
            return (de.prinonor.powerfolder.protocol.DataRangeProto.DataRange) any_;
          }
          return de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.getDefaultInstance();
        } else {
          if (anyCase_ == 21) {
            return datarangeBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.getDefaultInstance();
        }
      }
      public Builder setDatarange(de.prinonor.powerfolder.protocol.DataRangeProto.DataRange value) {
        if (datarangeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          // Reports the change only in the branch without a field builder. In the other branch,
          // setMessage on the field builder reports it through the parent link given at creation.
          onChanged();
        } else {
          datarangeBuilder_.setMessage(value);
        }
        anyCase_ = 21;
        return this;
      }
      public Builder setDatarange(
          de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.Builder builderForValue) {
        if (datarangeBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          datarangeBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 21;
        return this;
      }
      public Builder mergeDatarange(de.prinonor.powerfolder.protocol.DataRangeProto.DataRange value) {
        if (datarangeBuilder_ == null) {
          if (anyCase_ == 21 &&
              any_ != de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.getDefaultInstance()) {
            // The merged copy is built from a fresh builder, so the message previously held in
            // any_ is not modified.
            any_ = de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.newBuilder((de.prinonor.powerfolder.protocol.DataRangeProto.DataRange) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 21) {
            datarangeBuilder_.mergeFrom(value);
          }
          datarangeBuilder_.setMessage(value);
        }
        anyCase_ = 21;
        return this;
      }
      public Builder clearDatarange() {
        if (datarangeBuilder_ == null) {
          if (anyCase_ == 21) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 21) {
            anyCase_ = 0;
            any_ = null;
          }
          datarangeBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.Builder getDatarangeBuilder() {
        return getDatarangeFieldBuilder().getBuilder();
      }
      public de.prinonor.powerfolder.protocol.DataRangeProto.DataRangeOrBuilder getDatarangeOrBuilder() {
        if ((anyCase_ == 21) && (datarangeBuilder_ != null)) {
          return datarangeBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 21) {
            return (de.prinonor.powerfolder.protocol.DataRangeProto.DataRange) any_;
          }
          return de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.DataRangeProto.DataRange, de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.Builder, de.prinonor.powerfolder.protocol.DataRangeProto.DataRangeOrBuilder> 
          getDatarangeFieldBuilder() {
        if (datarangeBuilder_ == null) {
          // Swaps in the default instance when another case is active, so the cast below only ever
          // sees a DataRange.
          if (!(anyCase_ == 21)) {
            any_ = de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.getDefaultInstance();
          }
          datarangeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.DataRangeProto.DataRange, de.prinonor.powerfolder.protocol.DataRangeProto.DataRange.Builder, de.prinonor.powerfolder.protocol.DataRangeProto.DataRangeOrBuilder>(
                  (de.prinonor.powerfolder.protocol.DataRangeProto.DataRange) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 21;
        onChanged();;
        return datarangeBuilder_;
      }

      /**
       * Case 22 is the case number of directoryinfo. It follows the same read rules as the other
       * members.
       */
      public de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo getDirectoryinfo() {
        if (directoryinfoBuilder_ == null) {
          if (anyCase_ == 22) {
            return (de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo) any_;
          }
          return de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
        } else {
          if (anyCase_ == 22) {
            return directoryinfoBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
        }
      }
      public Builder setDirectoryinfo(de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo value) {
        if (directoryinfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          directoryinfoBuilder_.setMessage(value);
        }
        anyCase_ = 22;
        return this;
      }
      public Builder setDirectoryinfo(
          de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.Builder builderForValue) {
        if (directoryinfoBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          directoryinfoBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 22;
        return this;
      }
      public Builder mergeDirectoryinfo(de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo value) {
        if (directoryinfoBuilder_ == null) {
          if (anyCase_ == 22 &&
              any_ != de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.newBuilder((de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 22) {
            directoryinfoBuilder_.mergeFrom(value);
          }
          directoryinfoBuilder_.setMessage(value);
        }
        anyCase_ = 22;
        return this;
      }
      public Builder clearDirectoryinfo() {
        if (directoryinfoBuilder_ == null) {
          if (anyCase_ == 22) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 22) {
            anyCase_ = 0;
            any_ = null;
          }
          directoryinfoBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.Builder getDirectoryinfoBuilder() {
        // Selects case 22 as a side effect and drops any other member.
        return getDirectoryinfoFieldBuilder().getBuilder();
      }
      public de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfoOrBuilder getDirectoryinfoOrBuilder() {
        if ((anyCase_ == 22) && (directoryinfoBuilder_ != null)) {
          return directoryinfoBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 22) {
            return (de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo) any_;
          }
          return de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo, de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.Builder, de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfoOrBuilder> 
          getDirectoryinfoFieldBuilder() {
        if (directoryinfoBuilder_ == null) {
          if (!(anyCase_ == 22)) {
            any_ = de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.getDefaultInstance();
          }
          directoryinfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo, de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo.Builder, de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfoOrBuilder>(
                  (de.prinonor.powerfolder.protocol.DirectoryInfoProto.DirectoryInfo) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 22;
        onChanged();;
        return directoryinfoBuilder_;
      }

      /**
       * Case 23 is the case number of downloadabort. Only its getter and setters are on this
       * builder.
       */
      public de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbort getDownloadabort() {
        if (downloadabortBuilder_ == null) {
          if (anyCase_ == 23) {
            return (de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbort) any_;
          }
          return de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbort.getDefaultInstance();
        } else {
          if (anyCase_ == 23) {
            return downloadabortBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbort.getDefaultInstance();
        }
      }
      public Builder setDownloadabort(de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbort value) {
        if (downloadabortBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          downloadabortBuilder_.setMessage(value);
        }
        // The case is written after the value in both branches, so a failed null check leaves the
        // previous member and case intact.
        anyCase_ = 23;
        return this;
      }
      public Builder setDownloadabort(
          de.prinonor.powerfolder.protocol.DownloadAbortProto.DownloadAbort.Builder builderForValue) {
        if (downloadabortBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          downloadabortBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 23;
        return this;
      }
    }
  }
}
