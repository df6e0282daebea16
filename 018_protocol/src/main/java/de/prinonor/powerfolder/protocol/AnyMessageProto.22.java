package de.prinonor.powerfolder.protocol;

/**
 * Holder for the AnyMessage type and its builder; it only groups them and is never instantiated
 * itself.
 */
public final class AnyMessageProto {

  /**
   * Message that carries at most one payload out of many alternatives in a single oneof named
   * "any". The payload's field number tells which one is present.
   */
  public static final class AnyMessage extends
      com.google.protobuf.GeneratedMessage
      implements AnyMessageOrBuilder {

    /**
     * Field number of the payload that is present, or 0 when none is. It must always match the
     * runtime type stored in any_, because readers cast any_ on the strength of this number alone.
     */
    private int anyCase_ = 0;
    /**
     * The present payload, or null when anyCase_ is 0.
     */
    private java.lang.Object any_;

    /**
     * Mutable counterpart of AnyMessage. Each oneof member is held in one of two forms. Before the
     * member's field builder exists, the value sits directly in any_. Once getXFieldBuilder has
     * run, the field builder owns the value and any_ stays null for that member. Every accessor
     * therefore checks both anyCase_ and whether the field builder is null.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        AnyMessageOrBuilder {
          // Field number of the oneof member held in any_, 0 when none is set
          private int anyCase_ = 0;
          /**
           * Value of the present member while its field builder is still null. It is null once
           * that builder has taken the value over, or when nothing is set.
           */
          private java.lang.Object any_;
          
          /**
           * Created lazily by getSetfolderpermissionreplyFieldBuilder. It stays non-null
           * afterwards, even when anyCase_ later moves to another member.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply, de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.Builder, de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReplyOrBuilder> setfolderpermissionreplyBuilder_;

          /**
           * Clearing only resets the oneof when field 77 is the present member, so it cannot wipe
           * out a different payload. When the field builder exists, it is emptied regardless of
           * the case.
           */
          public Builder clearSetfolderpermissionreply() {
            if (setfolderpermissionreplyBuilder_ == null) {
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
              // This reset also runs when another member is present. A later
              // getSetfolderpermissionreplyBuilder then starts from an empty value instead of
              // stale data.
              setfolderpermissionreplyBuilder_.clear();
            }
            return this;
          }

          /**
           * Side effect: this makes field 77 the present member. Whatever other payload was set is
           * replaced by an empty SetFolderPermissionReply.
           */
          public de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.Builder getSetfolderpermissionreplyBuilder() {
            return getSetfolderpermissionreplyFieldBuilder().getBuilder();
          }

          /**
           * Read-only view. It returns the live field builder when one exists, so nothing is built
           * just to be inspected.
           */
          @java.lang.Override
          public de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReplyOrBuilder getSetfolderpermissionreplyOrBuilder() {
            if ((anyCase_ == 77) && (setfolderpermissionreplyBuilder_ != null)) {
              return setfolderpermissionreplyBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 77) {
                return (de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_;
              }
              // Returns the shared default instance, never null, when another member or no member
              // is present.
              return de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.getDefaultInstance();
            }
          }

          /**
           * Moves field 77 from any_ into a SingleFieldBuilder. Every get...Builder call passes
           * through here.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply, de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.Builder, de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReplyOrBuilder> 
              getSetfolderpermissionreplyFieldBuilder() {
            if (setfolderpermissionreplyBuilder_ == null) {
              // If another member is present, the builder is seeded with the default instance.
              // This keeps the cast below from hitting a different payload type.
              if (!(anyCase_ == 77)) {
                any_ = de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.getDefaultInstance();
              }
              // The parent and its clean flag are passed in so that edits made through the nested
              // builder mark this builder as changed.
              setfolderpermissionreplyBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                  de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply, de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply.Builder, de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReplyOrBuilder>(
                      (de.prinonor.powerfolder.protocol.SetFolderPermissionReplyOuterClass.SetFolderPermissionReply) any_,
                      getParentForChildren(),
                      isClean());
              // Ownership has moved to the field builder. Leaving any_ set would keep two copies
              // that could drift apart.
              any_ = null;
            }
            // This is set even on the path where the builder already existed, so asking for the
            // builder always selects this member.
            anyCase_ = 77;
            onChanged();;
            return setfolderpermissionreplyBuilder_;
          }
          
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload, de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.Builder, de.prinonor.powerfolder.protocol.StartUploadProto.StartUploadOrBuilder> startuploadBuilder_;

          /**
           * Never returns null. A different present member yields the default StartUpload, so
           * callers must check the case to tell "absent" from "empty".
           */
          @java.lang.Override
          public de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload getStartupload() {
            if (startuploadBuilder_ == null) {
              if (anyCase_ == 78) {
                return (de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload) any_;
              }
              return de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.getDefaultInstance();
            } else {
              if (anyCase_ == 78) {
                return startuploadBuilder_.getMessage();
              }
              return de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.getDefaultInstance();
            }
          }

          /**
           * Replaces whatever payload was present and makes field 78 present.
           */
          public Builder setStartupload(de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload value) {
            if (startuploadBuilder_ == null) {
              // The null check runs before any field is touched. A null value therefore leaves the
              // builder unchanged.
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              startuploadBuilder_.setMessage(value);
            }
            // The case is written last on both paths. It is set only after the value has been
            // stored successfully.
            anyCase_ = 78;
            return this;
          }

          /**
           * Takes a snapshot through build(), which throws if the given builder is missing
           * required fields. Later edits to that builder do not reach this message.
           */
          public Builder setStartupload(
              de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.Builder builderForValue) {
            if (startuploadBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              startuploadBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 78;
            return this;
          }

          /**
           * Merges into the present StartUpload, or simply adopts value when field 78 is not
           * present or holds only the default.
           */
          public Builder mergeStartupload(de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload value) {
            if (startuploadBuilder_ == null) {
              // The reference comparison with the shared default instance is intentional. Merging
              // into an empty default would produce the same fields as value, so value is stored
              // directly and the copy is skipped.
              if (anyCase_ == 78 &&
                  any_ != de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.getDefaultInstance()) {
                // buildPartial is used so that a merge result lacking required fields does not
                // throw here. Such a check belongs to the final build of the outer message.
                any_ = de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.newBuilder((de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              // When another member is present, its contents must not leak into field 78. The
              // field builder therefore takes value whole instead of merging.
              if (anyCase_ == 78) {
                startuploadBuilder_.mergeFrom(value);
              } else {
                startuploadBuilder_.setMessage(value);
              }
            }
            anyCase_ = 78;
            return this;
          }

          /**
           * Field 78: the same rule as clearSetfolderpermissionreply. Only a present StartUpload
           * is removed, while an existing field builder is always emptied.
           */
          public Builder clearStartupload() {
            if (startuploadBuilder_ == null) {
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
              startuploadBuilder_.clear();
            }
            return this;
          }

          /**
           * Selects field 78 as the present member. Any other payload is discarded.
           */
          public de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.Builder getStartuploadBuilder() {
            return getStartuploadFieldBuilder().getBuilder();
          }

          /**
           * Returns the field builder's live view when one exists. Otherwise it returns the stored
           * value or the default instance.
           */
          @java.lang.Override
          public de.prinonor.powerfolder.protocol.StartUploadProto.StartUploadOrBuilder getStartuploadOrBuilder() {
            if ((anyCase_ == 78) && (startuploadBuilder_ != null)) {
              return startuploadBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 78) {
                return (de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload) any_;
              }
              return de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.getDefaultInstance();
            }
          }

          /**
           * Field 78: the same hand-over as getSetfolderpermissionreplyFieldBuilder. Afterwards
           * any_ is null and the field builder is the only owner.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload, de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.Builder, de.prinonor.powerfolder.protocol.StartUploadProto.StartUploadOrBuilder> 
              getStartuploadFieldBuilder() {
            if (startuploadBuilder_ == null) {
              if (!(anyCase_ == 78)) {
                any_ = de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.getDefaultInstance();
              }
              startuploadBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                  de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload, de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload.Builder, de.prinonor.powerfolder.protocol.StartUploadProto.StartUploadOrBuilder>(
                      (de.prinonor.powerfolder.protocol.StartUploadProto.StartUpload) any_,
                      getParentForChildren(),
                      isClean());
              // The only reference now lives in startuploadBuilder_.
              any_ = null;
            }
            // Reading through getStartuploadBuilder also counts as a change, which is why
            // onChanged follows.
            anyCase_ = 78;
            onChanged();;
            return startuploadBuilder_;
          }
          
          /**
           * Field 79 follows the same rules as field 78, with StopUpload as the payload type.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload, de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.Builder, de.prinonor.powerfolder.protocol.StopUploadProto.StopUploadOrBuilder> stopuploadBuilder_;

          @java.lang.Override
          public de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload getStopupload() {
            if (stopuploadBuilder_ == null) {
              if (anyCase_ == 79) {
                return (de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload) any_;
              }
              return de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.getDefaultInstance();
            } else {
              if (anyCase_ == 79) {
                return stopuploadBuilder_.getMessage();
              }
              return de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.getDefaultInstance();
            }
          }

          /**
           * Replaces any present payload with a StopUpload. A null value throws before any state
           * changes.
           */
          public Builder setStopupload(de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload value) {
            if (stopuploadBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              stopuploadBuilder_.setMessage(value);
            }
            anyCase_ = 79;
            return this;
          }

          /**
           * Stores a snapshot built from builderForValue. Later changes to that builder are not
           * seen here.
           */
          public Builder setStopupload(
              de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.Builder builderForValue) {
            if (stopuploadBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              stopuploadBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 79;
            return this;
          }

          /**
           * Merges only when field 79 is already present with a non-default value. In every other
           * case value replaces the payload.
           */
          public Builder mergeStopupload(de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload value) {
            if (stopuploadBuilder_ == null) {
              if (anyCase_ == 79 &&
                  any_ != de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.getDefaultInstance()) {
                any_ = de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.newBuilder((de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 79) {
                stopuploadBuilder_.mergeFrom(value);
              } else {
                stopuploadBuilder_.setMessage(value);
              }
            }
            anyCase_ = 79;
            return this;
          }

          public Builder clearStopupload() {
            if (stopuploadBuilder_ == null) {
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
              stopuploadBuilder_.clear();
            }
            return this;
          }

          public de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.Builder getStopuploadBuilder() {
            return getStopuploadFieldBuilder().getBuilder();
          }

          @java.lang.Override
          public de.prinonor.powerfolder.protocol.StopUploadProto.StopUploadOrBuilder getStopuploadOrBuilder() {
            if ((anyCase_ == 79) && (stopuploadBuilder_ != null)) {
              return stopuploadBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 79) {
                return (de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload) any_;
              }
              return de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.getDefaultInstance();
            }
          }

          /**
           * Hands field 79 over to a field builder, seeding it with the default instance if
           * another member was present.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload, de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.Builder, de.prinonor.powerfolder.protocol.StopUploadProto.StopUploadOrBuilder> 
              getStopuploadFieldBuilder() {
            if (stopuploadBuilder_ == null) {
              if (!(anyCase_ == 79)) {
                any_ = de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.getDefaultInstance();
              }
              stopuploadBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                  de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload, de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload.Builder, de.prinonor.powerfolder.protocol.StopUploadProto.StopUploadOrBuilder>(
                      (de.prinonor.powerfolder.protocol.StopUploadProto.StopUpload) any_,
                      getParentForChildren(),
                      isClean());
              any_ = null;
            }
            anyCase_ = 79;
            onChanged();;
            return stopuploadBuilder_;
          }
          
          /**
           * Field 80 holds a StringMessage under the same two-form ownership as the other members.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessageOrBuilder> stringmessageBuilder_;

          @java.lang.Override
          public de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage getStringmessage() {
            if (stringmessageBuilder_ == null) {
              if (anyCase_ == 80) {
                return (de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage) any_;
              }
              return de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.getDefaultInstance();
            } else {
              if (anyCase_ == 80) {
                return stringmessageBuilder_.getMessage();
              }
              return de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.getDefaultInstance();
            }
          }

          /**
           * Makes field 80 present. A null value throws before any state changes.
           */
          public Builder setStringmessage(de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage value) {
            if (stringmessageBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              stringmessageBuilder_.setMessage(value);
            }
            anyCase_ = 80;
            return this;
          }

          public Builder setStringmessage(
              de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder builderForValue) {
            if (stringmessageBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              stringmessageBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 80;
            return this;
          }

          /**
           * Merging into a default or absent StringMessage stores value directly, because
           * combining it with empty fields would give the same result.
           */
          public Builder mergeStringmessage(de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage value) {
            if (stringmessageBuilder_ == null) {
              if (anyCase_ == 80 &&
                  any_ != de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.getDefaultInstance()) {
                any_ = de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.newBuilder((de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 80) {
                stringmessageBuilder_.mergeFrom(value);
              } else {
                stringmessageBuilder_.setMessage(value);
              }
            }
            anyCase_ = 80;
            return this;
          }

          public Builder clearStringmessage() {
            if (stringmessageBuilder_ == null) {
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
              stringmessageBuilder_.clear();
            }
            return this;
          }

          public de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder getStringmessageBuilder() {
            return getStringmessageFieldBuilder().getBuilder();
          }

          @java.lang.Override
          public de.prinonor.powerfolder.protocol.StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder() {
            if ((anyCase_ == 80) && (stringmessageBuilder_ != null)) {
              return stringmessageBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 80) {
                return (de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage) any_;
              }
              return de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.getDefaultInstance();
            }
          }

          /**
           * After this call any_ is null and the StringMessage lives only in
           * stringmessageBuilder_.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessageOrBuilder> 
              getStringmessageFieldBuilder() {
            if (stringmessageBuilder_ == null) {
              if (!(anyCase_ == 80)) {
                any_ = de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.getDefaultInstance();
              }
              stringmessageBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                  de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessageOrBuilder>(
                      (de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage) any_,
                      getParentForChildren(),
                      isClean());
              any_ = null;
            }
            anyCase_ = 80;
            onChanged();;
            return stringmessageBuilder_;
          }
          
          /**
           * Field 81 holds a SyncProfileConfiguration under the same oneof rules as the other
           * members.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration, de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.Builder, de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder> syncprofileconfigurationBuilder_;

          @java.lang.Override
          public de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration getSyncprofileconfiguration() {
            if (syncprofileconfigurationBuilder_ == null) {
              if (anyCase_ == 81) {
                return (de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
              }
              return de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
            } else {
              if (anyCase_ == 81) {
                return syncprofileconfigurationBuilder_.getMessage();
              }
              return de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
            }
          }

          /**
           * Makes field 81 present and discards any other payload. A null value leaves the builder
           * untouched.
           */
          public Builder setSyncprofileconfiguration(de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration value) {
            if (syncprofileconfigurationBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              syncprofileconfigurationBuilder_.setMessage(value);
            }
            anyCase_ = 81;
            return this;
          }

          public Builder setSyncprofileconfiguration(
              de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.Builder builderForValue) {
            if (syncprofileconfigurationBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              syncprofileconfigurationBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 81;
            return this;
          }

          /**
           * If a different member is present, value replaces it rather than being merged with it.
           */
          public Builder mergeSyncprofileconfiguration(de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration value) {
            if (syncprofileconfigurationBuilder_ == null) {
              if (anyCase_ == 81 &&
                  any_ != de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance()) {
                any_ = de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.newBuilder((de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 81) {
                syncprofileconfigurationBuilder_.mergeFrom(value);
              } else {
                syncprofileconfigurationBuilder_.setMessage(value);
              }
            }
            anyCase_ = 81;
            return this;
          }

          public Builder clearSyncprofileconfiguration() {
            if (syncprofileconfigurationBuilder_ == null) {
              if (anyCase_ == 81) {
                anyCase_ = 0;
                any_ = null;
                onChanged();
              }
            } else {
              if (anyCase_ == 81) {
                anyCase_ = 0;
                any_ = null;
              }
              syncprofileconfigurationBuilder_.clear();
            }
            return this;
          }

          public de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.Builder getSyncprofileconfigurationBuilder() {
            return getSyncprofileconfigurationFieldBuilder().getBuilder();
          }

          @java.lang.Override
          public de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder getSyncprofileconfigurationOrBuilder() {
            if ((anyCase_ == 81) && (syncprofileconfigurationBuilder_ != null)) {
              return syncprofileconfigurationBuilder_.getMessageOrBuilder();
            } else {
              if (anyCase_ == 81) {
                return (de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration) any_;
              }
              return de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
            }
          }

          /**
           * Seeds the field builder with the default instance unless field 81 is already present,
           * then selects field 81.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration, de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.Builder, de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder> 
              getSyncprofileconfigurationFieldBuilder() {
            if (syncprofileconfigurationBuilder_ == null) {
              if (!(anyCase_ == 81)) {
                any_ = de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.getDefaultInstance();
              }
              syncprofileconfigurationBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                  de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration, de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration.Builder, de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfigurationOrBuilder>(
                      (de.prinonor.powerfolder.protocol.SyncProfileConfigurationProto.SyncProfileConfiguration) any_,
                      getParentForChildren(),
                      isClean());
              any_ = null;
            }
            anyCase_ = 81;
            onChanged();;
            return syncprofileconfigurationBuilder_;
          }
          
          /**
           * Field 82 holds a SyncProfile under the same oneof rules.
           */
          private com.google.protobuf.SingleFieldBuilder<
              de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile, de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile.Builder, de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfileOrBuilder> syncprofileBuilder_;

          @java.lang.Override
          public de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile getSyncprofile() {
            if (syncprofileBuilder_ == null) {
              if (anyCase_ == 82) {
                return (de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile) any_;
              }
              return de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile.getDefaultInstance();
            } else {
              if (anyCase_ == 82) {
                return syncprofileBuilder_.getMessage();
              }
              return de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile.getDefaultInstance();
            }
          }

          /**
           * Makes field 82 present. The case is written only after the value is stored.
           */
          public Builder setSyncprofile(de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile value) {
            if (syncprofileBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              any_ = value;
              onChanged();
            } else {
              syncprofileBuilder_.setMessage(value);
            }
            anyCase_ = 82;
            return this;
          }

          public Builder setSyncprofile(
              de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile.Builder builderForValue) {
            if (syncprofileBuilder_ == null) {
              any_ = builderForValue.build();
              onChanged();
            } else {
              syncprofileBuilder_.setMessage(builderForValue.build());
            }
            anyCase_ = 82;
            return this;
          }

          /**
           * A merge copies through newBuilder and buildPartial only when a non-default SyncProfile
           * is already present. In every other case value is stored directly.
           */
          public Builder mergeSyncprofile(de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile value) {
            if (syncprofileBuilder_ == null) {
              if (anyCase_ == 82 &&
                  any_ != de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile.getDefaultInstance()) {
                any_ = de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile.newBuilder((de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile) any_)
                    .mergeFrom(value).buildPartial();
              } else {
                any_ = value;
              }
              onChanged();
            } else {
              if (anyCase_ == 82) {
                syncprofileBuilder_.mergeFrom(value);
              } else {
                syncprofileBuilder_.setMessage(value);
              }
            }
            anyCase_ = 82;
            return this;
          }

          public Builder clearSyncprofile() {
            if (syncprofileBuilder_ == null) {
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
              syncprofileBuilder_.clear();
            }
            return this;
          }

          /**
           * Selects field 82 as the present member, replacing any other payload with an empty
           * SyncProfile.
           */
          public de.prinonor.powerfolder.protocol.SyncProfileProto.SyncProfile.Builder getSyncprofileBuilder() {
            return getSyncprofileFieldBuilder().getBuilder();
          }
    }
  }
}
