package de.prinonor.powerfolder.protocol;

/**
 * Holder for AnyMessage, which carries at most one of several protocol messages in a single oneof.
 */
public final class AnyMessageProto {
  
  /**
   * Immutable message. At most one member is present, selected by anyCase_.
   */
  public static final class AnyMessage extends com.google.protobuf.GeneratedMessage
      implements AnyMessageOrBuilder {

    
    /**
     * 0 means no member of the oneof is set. Any other value names the member whose message any_
     * holds.
     */
    private int anyCase_ = 0;
    private java.lang.Object any_;

  /**
   * Builder for AnyMessage. Every member has its own lazily created SingleFieldBuilder, and until
   * that exists the member's value sits directly in any_. The accessors below follow one pattern
   * per member and differ only in type and case number.
   */
  public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements AnyMessageOrBuilder {
      /**
       * Same encoding as in the message: 13 accountdetails, 14 accountinfo, 15 account, 16
       * accountstatechanged, 17 configurationloadrequest, 18 createfolder. any_ holds the active
       * member's message only while that member has no field builder.
       */
      private int anyCase_ = 0;
      private java.lang.Object any_;

      /**
       * Null until getAccountdetailsFieldBuilder first runs. It is never reset to null afterwards.
       */
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetails, de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetails.Builder, de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetailsOrBuilder> accountdetailsBuilder_;
      /**
       * Moves the current value into a lazily created field builder. If another member is active,
       * the builder is seeded with the default instance, so it starts empty instead of wrapping
       * the other member's object. After this runs, the field builder owns the value and reads go
       * through it.
       */
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetails, de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetails.Builder, de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetailsOrBuilder> 
          getAccountdetailsFieldBuilder() {
        if (accountdetailsBuilder_ == null) {
          if (!(anyCase_ == 13)) {
            any_ = de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetails.getDefaultInstance();
          }
          accountdetailsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetails, de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetails.Builder, de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetailsOrBuilder>(
                  (de.prinonor.powerfolder.protocol.AccountDetailsProto.AccountDetails) any_,
                  getParentForChildren(),
                  isClean());
          // The field builder now holds the value, so any_ is freed for whichever member is stored
          // directly next.
          any_ = null;
        }
        // Calling this switches the oneof to member 13 even if nothing is edited afterwards, so
        // any other member that was set is dropped. Example: with anyCase_ 15, requesting this
        // builder leaves anyCase_ 13 and an empty value.
        anyCase_ = 13;
        onChanged();;
        return accountdetailsBuilder_;
      }

      /**
       * Null until the nested builder for member 14 is first requested.
       */
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo, de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.Builder, de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfoOrBuilder> accountinfoBuilder_;
      @Override
      public de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo getAccountinfo() {
        // This never returns null. When another member or none is set, the default instance comes
        // back.
        if (accountinfoBuilder_ == null) {
          if (anyCase_ == 14) {
            return (de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo) any_;
          }
          return de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.getDefaultInstance();
        } else {
          // Once a field builder exists, it holds this member's value and any_ does not, so the
          // builder is read instead.
          if (anyCase_ == 14) {
            return accountinfoBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.getDefaultInstance();
        }
      }
      public Builder setAccountinfo(de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo value) {
        if (accountinfoBuilder_ == null) {
          // The null check covers only the direct path. Once a field builder exists, the value
          // goes to setMessage unchecked here.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          accountinfoBuilder_.setMessage(value);
        }
        // The case is switched last in every branch, which also makes any previously active member
        // unreachable.
        anyCase_ = 14;
        return this;
      }
      /**
       * The builder is built at call time. Later edits to builderForValue do not reach this
       * message.
       */
      public Builder setAccountinfo(
          de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.Builder builderForValue) {
        if (accountinfoBuilder_ == null) {
          // build() is used here, so an incomplete nested builder fails at this call rather than
          // later.
          any_ = builderForValue.build();
          onChanged();
        } else {
          accountinfoBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 14;
        return this;
      }
      public Builder mergeAccountinfo(de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo value) {
        if (accountinfoBuilder_ == null) {
          // The value is replaced rather than merged when another member is active or when the
          // current value is the shared default instance, which is checked by identity. Example:
          // with anyCase_ 16, mergeAccountinfo(v) stores v itself, switches to 14 and drops the
          // member 16 value.
          if (anyCase_ == 14 &&
              any_ != de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.getDefaultInstance()) {
            // buildPartial keeps the merge from throwing while required fields are still missing.
            any_ = de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.newBuilder((de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          // With a field builder, merging into an inactive member starts from the given value
          // instead of whatever the builder last held.
          if (anyCase_ == 14) {
            accountinfoBuilder_.mergeFrom(value);
          } else {
            accountinfoBuilder_.setMessage(value);
          }
        }
        anyCase_ = 14;
        return this;
      }
      public Builder clearAccountinfo() {
        if (accountinfoBuilder_ == null) {
          if (anyCase_ == 14) {
            // The reset happens only when this member is the active one. Clearing an inactive
            // member leaves the current member and its value untouched.
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 14) {
            anyCase_ = 0;
            any_ = null;
          }
          // The field builder is cleared even when another member is active, so a later reuse of
          // it starts empty.
          accountinfoBuilder_.clear();
        }
        return this;
      }
      /**
       * This returns a mutable nested builder and makes member 14 active. Edits to it change this
       * builder's content without another set call.
       */
      public de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.Builder getAccountinfoBuilder() {
        return getAccountinfoFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfoOrBuilder getAccountinfoOrBuilder() {
        // With a field builder, this returns a live view that follows later edits, not a snapshot.
        if ((anyCase_ == 14) && (accountinfoBuilder_ != null)) {
          return accountinfoBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 14) {
            return (de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo) any_;
          }
          return de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.getDefaultInstance();
        }
      }
      /**
       * Same hand-over as for member 13. The current value moves into the field builder, or the
       * default instance does if another member was active.
       */
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo, de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.Builder, de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfoOrBuilder> 
          getAccountinfoFieldBuilder() {
        if (accountinfoBuilder_ == null) {
          if (!(anyCase_ == 14)) {
            any_ = de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.getDefaultInstance();
          }
          accountinfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo, de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.Builder, de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfoOrBuilder>(
                  (de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 14;
        onChanged();;
        return accountinfoBuilder_;
      }

      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.AccountProto.Account, de.prinonor.powerfolder.protocol.AccountProto.Account.Builder, de.prinonor.powerfolder.protocol.AccountProto.AccountOrBuilder> accountBuilder_;
      @Override
      public de.prinonor.powerfolder.protocol.AccountProto.Account getAccount() {
        // Returns the default instance unless member 15 is active.
        if (accountBuilder_ == null) {
          if (anyCase_ == 15) {
            return (de.prinonor.powerfolder.protocol.AccountProto.Account) any_;
          }
          return de.prinonor.powerfolder.protocol.AccountProto.Account.getDefaultInstance();
        } else {
          if (anyCase_ == 15) {
            return accountBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.AccountProto.Account.getDefaultInstance();
        }
      }
      public Builder setAccount(de.prinonor.powerfolder.protocol.AccountProto.Account value) {
        if (accountBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          accountBuilder_.setMessage(value);
        }
        anyCase_ = 15;
        return this;
      }
      public Builder setAccount(
          de.prinonor.powerfolder.protocol.AccountProto.Account.Builder builderForValue) {
        if (accountBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          accountBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 15;
        return this;
      }
      /**
       * Same merge rule as for member 14. The value is replaced, not merged, unless member 15 is
       * active with a non-default value.
       */
      public Builder mergeAccount(de.prinonor.powerfolder.protocol.AccountProto.Account value) {
        if (accountBuilder_ == null) {
          if (anyCase_ == 15 &&
              any_ != de.prinonor.powerfolder.protocol.AccountProto.Account.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.AccountProto.Account.newBuilder((de.prinonor.powerfolder.protocol.AccountProto.Account) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 15) {
            accountBuilder_.mergeFrom(value);
          } else {
            accountBuilder_.setMessage(value);
          }
        }
        anyCase_ = 15;
        return this;
      }
      public Builder clearAccount() {
        if (accountBuilder_ == null) {
          if (anyCase_ == 15) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 15) {
            anyCase_ = 0;
            any_ = null;
          }
          accountBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.AccountProto.Account.Builder getAccountBuilder() {
        // Requesting this builder makes member 15 active and drops any other member.
        return getAccountFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.AccountProto.AccountOrBuilder getAccountOrBuilder() {
        if ((anyCase_ == 15) && (accountBuilder_ != null)) {
          return accountBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 15) {
            return (de.prinonor.powerfolder.protocol.AccountProto.Account) any_;
          }
          return de.prinonor.powerfolder.protocol.AccountProto.Account.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.AccountProto.Account, de.prinonor.powerfolder.protocol.AccountProto.Account.Builder, de.prinonor.powerfolder.protocol.AccountProto.AccountOrBuilder> 
          getAccountFieldBuilder() {
        if (accountBuilder_ == null) {
          if (!(anyCase_ == 15)) {
            any_ = de.prinonor.powerfolder.protocol.AccountProto.Account.getDefaultInstance();
          }
          accountBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.AccountProto.Account, de.prinonor.powerfolder.protocol.AccountProto.Account.Builder, de.prinonor.powerfolder.protocol.AccountProto.AccountOrBuilder>(
                  (de.prinonor.powerfolder.protocol.AccountProto.Account) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 15;
        onChanged();;
        return accountBuilder_;
      }

      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged, de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.Builder, de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChangedOrBuilder> accountstatechangedBuilder_;
      @Override
      public de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged getAccountstatechanged() {
        // Returns the default instance unless member 16 is active.
        if (accountstatechangedBuilder_ == null) {
          if (anyCase_ == 16) {
            return (de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged) any_;
          }
          return de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
        } else {
          if (anyCase_ == 16) {
            return accountstatechangedBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
        }
      }
      public Builder setAccountstatechanged(de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged value) {
        if (accountstatechangedBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          accountstatechangedBuilder_.setMessage(value);
        }
        anyCase_ = 16;
        return this;
      }
      public Builder setAccountstatechanged(
          de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.Builder builderForValue) {
        if (accountstatechangedBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          accountstatechangedBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 16;
        return this;
      }
      public Builder mergeAccountstatechanged(de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged value) {
        if (accountstatechangedBuilder_ == null) {
          if (anyCase_ == 16 &&
              any_ != de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.newBuilder((de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 16) {
            accountstatechangedBuilder_.mergeFrom(value);
          } else {
            accountstatechangedBuilder_.setMessage(value);
          }
        }
        anyCase_ = 16;
        return this;
      }
      /**
       * Only the active member is reset. A field builder is emptied either way.
       */
      public Builder clearAccountstatechanged() {
        if (accountstatechangedBuilder_ == null) {
          if (anyCase_ == 16) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 16) {
            anyCase_ = 0;
            any_ = null;
          }
          accountstatechangedBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.Builder getAccountstatechangedBuilder() {
        return getAccountstatechangedFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChangedOrBuilder getAccountstatechangedOrBuilder() {
        if ((anyCase_ == 16) && (accountstatechangedBuilder_ != null)) {
          return accountstatechangedBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 16) {
            return (de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged) any_;
          }
          return de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged, de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.Builder, de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChangedOrBuilder> 
          getAccountstatechangedFieldBuilder() {
        if (accountstatechangedBuilder_ == null) {
          if (!(anyCase_ == 16)) {
            any_ = de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.getDefaultInstance();
          }
          accountstatechangedBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged, de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged.Builder, de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChangedOrBuilder>(
                  (de.prinonor.powerfolder.protocol.AccountStateChangedProto.AccountStateChanged) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 16;
        onChanged();;
        return accountstatechangedBuilder_;
      }

      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder> configurationloadrequestBuilder_;
      @Override
      public de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest getConfigurationloadrequest() {
        // Returns the default instance unless member 17 is active.
        if (configurationloadrequestBuilder_ == null) {
          if (anyCase_ == 17) {
            return (de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 17) {
            return configurationloadrequestBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
        }
      }
      public Builder setConfigurationloadrequest(de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest value) {
        if (configurationloadrequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          configurationloadrequestBuilder_.setMessage(value);
        }
        anyCase_ = 17;
        return this;
      }
      public Builder setConfigurationloadrequest(
          de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder builderForValue) {
        if (configurationloadrequestBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          configurationloadrequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 17;
        return this;
      }
      /**
       * Same merge rule. Replacement happens when member 17 is inactive or still the default
       * instance.
       */
      public Builder mergeConfigurationloadrequest(de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest value) {
        if (configurationloadrequestBuilder_ == null) {
          if (anyCase_ == 17 &&
              any_ != de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.newBuilder((de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 17) {
            configurationloadrequestBuilder_.mergeFrom(value);
          } else {
            configurationloadrequestBuilder_.setMessage(value);
          }
        }
        anyCase_ = 17;
        return this;
      }
      public Builder clearConfigurationloadrequest() {
        if (configurationloadrequestBuilder_ == null) {
          if (anyCase_ == 17) {
            anyCase_ = 0;
            any_ = null;
            onChanged();
          }
        } else {
          if (anyCase_ == 17) {
            anyCase_ = 0;
            any_ = null;
          }
          configurationloadrequestBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder getConfigurationloadrequestBuilder() {
        // Requesting this builder makes member 17 active and drops any other member.
        return getConfigurationloadrequestFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder getConfigurationloadrequestOrBuilder() {
        if ((anyCase_ == 17) && (configurationloadrequestBuilder_ != null)) {
          return configurationloadrequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 17) {
            return (de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder> 
          getConfigurationloadrequestFieldBuilder() {
        if (configurationloadrequestBuilder_ == null) {
          if (!(anyCase_ == 17)) {
            any_ = de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.getDefaultInstance();
          }
          configurationloadrequestBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest.Builder, de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequestOrBuilder>(
                  (de.prinonor.powerfolder.protocol.ConfigurationLoadRequestProto.ConfigurationLoadRequest) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 17;
        onChanged();;
        return configurationloadrequestBuilder_;
      }

      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder, de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.Builder, de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolderOrBuilder> createfolderBuilder_;
      @Override
      public de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder getCreatefolder() {
        // Returns the default instance unless member 18 is active.
        if (createfolderBuilder_ == null) {
          if (anyCase_ == 18) {
            return (de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder) any_;
          }
          return de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.getDefaultInstance();
        } else {
          if (anyCase_ == 18) {
            return createfolderBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.getDefaultInstance();
        }
      }
      public Builder setCreatefolder(de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder value) {
        if (createfolderBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          createfolderBuilder_.setMessage(value);
        }
        anyCase_ = 18;
        return this;
      }
      public Builder setCreatefolder(
          de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.Builder builderForValue) {
        if (createfolderBuilder_ == null) {
          any_ = builderForValue.build();
          onChanged();
        } else {
          createfolderBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 18;
        return this;
      }
      /**
       * Same merge rule. Replacement happens when member 18 is inactive or still the default
       * instance.
       */
      public Builder mergeCreatefolder(de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder value) {
        if (createfolderBuilder_ == null) {
          if (anyCase_ == 18 &&
              any_ != de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.newBuilder((de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 18) {
            createfolderBuilder_.mergeFrom(value);
          } else {
            createfolderBuilder_.setMessage(value);
          }
        }
        anyCase_ = 18;
        return this;
      }
      public Builder clearCreatefolder() {
        if (createfolderBuilder_ == null) {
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
          createfolderBuilder_.clear();
        }
        return this;
      }
      public de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.Builder getCreatefolderBuilder() {
        // Requesting this builder makes member 18 active and drops any other member.
        return getCreatefolderFieldBuilder().getBuilder();
      }
      @Override
      public de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolderOrBuilder getCreatefolderOrBuilder() {
        if ((anyCase_ == 18) && (createfolderBuilder_ != null)) {
          return createfolderBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 18) {
            return (de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder) any_;
          }
          return de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.getDefaultInstance();
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder, de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.Builder, de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolderOrBuilder> 
          getCreatefolderFieldBuilder() {
        // An existing field builder is reused as is, so only the first call seeds it from any_.
        if (createfolderBuilder_ == null) {
          if (!(anyCase_ == 18)) {
            any_ = de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.getDefaultInstance();
          }
          createfolderBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder, de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder.Builder, de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolderOrBuilder>(
                  (de.prinonor.powerfolder.protocol.CreateFolderProto.CreateFolder) any_,
                  getParentForChildren(),
                  isClean());
          any_ = null;
        }
        anyCase_ = 18;
        onChanged();;
        return createfolderBuilder_;
      }

  }
  }
}
