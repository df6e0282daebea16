package de.prinonor.powerfolder.protocol;

public final class AnyMessageProto {
  /**
   * Envelope message whose oneof any carries exactly one of many message types. The field numbers
   * shown run from 77 to 82.
   */
  public static final class AnyMessage extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:de.prinonor.powerfolder.protocol.AnyMessage)
      AnyMessageOrBuilder {

    /**
     * Field number of the oneof member held in any_, or 0 when no member is set.
     */
    private int anyCase_ = 0;
    /**
     * The selected member's message. Its concrete type is given by anyCase_, and every getter
     * casts it only after checking the case.
     */
    private java.lang.Object any_;

    /**
     * Mutable builder for AnyMessage. For each oneof member, the value sits either in any_ or,
     * once nested editing has been asked for, in a lazily created field builder.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:de.prinonor.powerfolder.protocol.AnyMessage)
        de.prinonor.powerfolder.protocol.AnyMessageProto.AnyMessageOrBuilder {

      /**
       * Same meaning as in the message. When a field builder exists for the selected case, the
       * current value is read from that builder and not from any_.
       */
      private int anyCase_ = 0;
      private java.lang.Object any_;

      /**
       * Null until getSharelinklistrequestFieldBuilder() is first called.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest, de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.Builder, de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequestOrBuilder> sharelinklistrequestBuilder_;
      /**
       * <pre>
       * 77
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkListRequest sharelinklistrequest = 77;</code>
       */
      public Builder mergeSharelinklistrequest(de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest value) {
        if (sharelinklistrequestBuilder_ == null) {
          // A field-by-field merge happens only when field 77 already holds a message other than
          // the shared default instance. Comparing by reference is enough for that check. In every
          // other case, including when another member is selected, the incoming value simply
          // replaces any_.
          if (anyCase_ == 77 &&
              any_ != de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.getDefaultInstance()) {
            // buildPartial() skips the initialization check, so merging never fails on fields that
            // are still missing.
            any_ = de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.newBuilder((de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 77) {
            sharelinklistrequestBuilder_.mergeFrom(value);
          }
          sharelinklistrequestBuilder_.setMessage(value);
        }
        // The case is recorded after the value is stored, in either storage.
        anyCase_ = 77;
        return this;
      }
      /**
       * <pre>
       * 77
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkListRequest sharelinklistrequest = 77;</code>
       */
      public Builder clearSharelinklistrequest() {
        // This only clears when field 77 is the selected member. If another member is set, it is
        // left as it is and no change is reported.
        if (sharelinklistrequestBuilder_ == null) {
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
          // An existing field builder is reset whichever member is selected, so a later
          // getSharelinklistrequestBuilder() starts from an empty message.
          sharelinklistrequestBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * 77
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkListRequest sharelinklistrequest = 77;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.Builder getSharelinklistrequestBuilder() {
        // Side effect: field 77 becomes the selected member and any other member's value is lost,
        // even if nothing is then set on the returned builder.
        return getSharelinklistrequestFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * 77
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkListRequest sharelinklistrequest = 77;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequestOrBuilder getSharelinklistrequestOrBuilder() {
        // Returns a live view without building anything: the nested builder when one exists,
        // otherwise the stored message. When another member is selected, it returns the default
        // instance, so the result is never null.
        if ((anyCase_ == 77) && (sharelinklistrequestBuilder_ != null)) {
          return sharelinklistrequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 77) {
            return (de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 77
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkListRequest sharelinklistrequest = 77;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest, de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.Builder, de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequestOrBuilder> 
          getSharelinklistrequestFieldBuilder() {
        // Created lazily on first use. If another member of the oneof is selected, its value is
        // dropped and the new field builder starts from the default instance. Asking for this
        // builder therefore switches the oneof to field 77 on its own.
        if (sharelinklistrequestBuilder_ == null) {
          if (!(anyCase_ == 77)) {
            any_ = de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.getDefaultInstance();
          }
          // getParentForChildren() lets edits made through the nested builder mark this builder as
          // changed. isClean() passes on this builder's current clean state.
          sharelinklistrequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest, de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest.Builder, de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequestOrBuilder>(
                  (de.prinonor.powerfolder.protocol.ShareLinkListRequestProto.ShareLinkListRequest) any_,
                  getParentForChildren(),
                  isClean());
          // From here the field builder owns the value, and reads for field 77 go through it
          // instead of any_.
          any_ = null;
        }
        // This is set even when the field builder already existed, so the case always matches the
        // builder that is returned.
        anyCase_ = 77;
        onChanged();;
        return sharelinklistrequestBuilder_;
      }

      /**
       * Null until getSharelinkremovereplyFieldBuilder() is first called.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply, de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.Builder, de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReplyOrBuilder> sharelinkremovereplyBuilder_;
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public boolean hasSharelinkremovereply() {
        // True only when field 78 is the selected member. A message with all default values that
        // is set here still counts as present.
        return anyCase_ == 78;
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply getSharelinkremovereply() {
        // Never returns null: when another member is selected, the shared default instance is
        // returned. With a field builder, getMessage() builds its current nested state.
        if (sharelinkremovereplyBuilder_ == null) {
          if (anyCase_ == 78) {
            return (de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_;
          }
          return de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.getDefaultInstance();
        } else {
          if (anyCase_ == 78) {
            return sharelinkremovereplyBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public Builder setSharelinkremovereply(de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply value) {
        if (sharelinkremovereplyBuilder_ == null) {
          // Only this branch checks for null itself. The other branch passes the value straight to
          // the field builder.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          sharelinkremovereplyBuilder_.setMessage(value);
        }
        // Setting replaces whichever member was selected before. The previous value is not merged
        // in.
        anyCase_ = 78;
        return this;
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public Builder setSharelinkremovereply(
          de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.Builder builderForValue) {
        if (sharelinkremovereplyBuilder_ == null) {
          // build() runs now, so later edits to builderForValue do not reach this message. Unlike
          // the merge path, build() applies the initialization check.
          any_ = builderForValue.build();
          onChanged();
        } else {
          sharelinkremovereplyBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 78;
        return this;
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public Builder mergeSharelinkremovereply(de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply value) {
        if (sharelinkremovereplyBuilder_ == null) {
          // This uses the same merge rule as field 77. It combines only with a non-default message
          // already held for field 78, and otherwise replaces.
          if (anyCase_ == 78 &&
              any_ != de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.getDefaultInstance()) {
            // buildPartial() lets the merged result stay incomplete without failing.
            any_ = de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.newBuilder((de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 78) {
            sharelinkremovereplyBuilder_.mergeFrom(value);
          }
          sharelinkremovereplyBuilder_.setMessage(value);
        }
        anyCase_ = 78;
        return this;
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public Builder clearSharelinkremovereply() {
        if (sharelinkremovereplyBuilder_ == null) {
          // This does nothing unless field 78 is selected, apart from resetting an existing field
          // builder.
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
          sharelinkremovereplyBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.Builder getSharelinkremovereplyBuilder() {
        // Selecting field 78 this way discards any other member's value.
        return getSharelinkremovereplyFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReplyOrBuilder getSharelinkremovereplyOrBuilder() {
        // This reads without building and falls back to the default instance, never to null.
        if ((anyCase_ == 78) && (sharelinkremovereplyBuilder_ != null)) {
          return sharelinkremovereplyBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 78) {
            return (de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_;
          }
          return de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 78
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveReply sharelinkremovereply = 78;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply, de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.Builder, de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReplyOrBuilder> 
          getSharelinkremovereplyFieldBuilder() {
        // Same lazy creation as for field 77. Any other member's value is replaced by the default
        // instance, and field 78 becomes selected.
        if (sharelinkremovereplyBuilder_ == null) {
          if (!(anyCase_ == 78)) {
            any_ = de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.getDefaultInstance();
          }
          sharelinkremovereplyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply, de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply.Builder, de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReplyOrBuilder>(
                  (de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto.ShareLinkRemoveReply) any_,
                  getParentForChildren(),
                  isClean());
          // Ownership of the value passes to the field builder here.
          any_ = null;
        }
        // The case is updated even when the builder already existed.
        anyCase_ = 78;
        onChanged();;
        return sharelinkremovereplyBuilder_;
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest, de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.Builder, de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequestOrBuilder> sharelinkremoverequestBuilder_;
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public boolean hasSharelinkremoverequest() {
        // True only when field 79 is the selected member.
        return anyCase_ == 79;
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest getSharelinkremoverequest() {
        // When another member is selected, the default instance is returned, never null.
        if (sharelinkremoverequestBuilder_ == null) {
          if (anyCase_ == 79) {
            return (de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.getDefaultInstance();
        } else {
          if (anyCase_ == 79) {
            return sharelinkremoverequestBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public Builder setSharelinkremoverequest(de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest value) {
        if (sharelinkremoverequestBuilder_ == null) {
          // Null is rejected here only on the path without a field builder.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          sharelinkremoverequestBuilder_.setMessage(value);
        }
        anyCase_ = 79;
        return this;
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public Builder setSharelinkremoverequest(
          de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.Builder builderForValue) {
        if (sharelinkremoverequestBuilder_ == null) {
          // The value is built immediately, so later changes to builderForValue are not seen here.
          any_ = builderForValue.build();
          onChanged();
        } else {
          sharelinkremoverequestBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 79;
        return this;
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public Builder mergeSharelinkremoverequest(de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest value) {
        if (sharelinkremoverequestBuilder_ == null) {
          // This merges only into an existing non-default field 79 message. Otherwise the incoming
          // value replaces whatever the oneof held.
          if (anyCase_ == 79 &&
              any_ != de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.newBuilder((de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 79) {
            sharelinkremoverequestBuilder_.mergeFrom(value);
          }
          sharelinkremoverequestBuilder_.setMessage(value);
        }
        anyCase_ = 79;
        return this;
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public Builder clearSharelinkremoverequest() {
        if (sharelinkremoverequestBuilder_ == null) {
          // Clearing is a no-op when another member is selected.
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
          sharelinkremoverequestBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.Builder getSharelinkremoverequestBuilder() {
        // Calling this switches the oneof to field 79.
        return getSharelinkremoverequestFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      public de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequestOrBuilder getSharelinkremoverequestOrBuilder() {
        // This gives a live view without building, or the default instance when field 79 is not
        // selected.
        if ((anyCase_ == 79) && (sharelinkremoverequestBuilder_ != null)) {
          return sharelinkremoverequestBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 79) {
            return (de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_;
          }
          return de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 79
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.ShareLinkRemoveRequest sharelinkremoverequest = 79;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest, de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.Builder, de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequestOrBuilder> 
          getSharelinkremoverequestFieldBuilder() {
        // Creating the builder while another member is selected discards that member and seeds
        // field 79 with the default instance.
        if (sharelinkremoverequestBuilder_ == null) {
          if (!(anyCase_ == 79)) {
            any_ = de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.getDefaultInstance();
          }
          sharelinkremoverequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest, de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.Builder, de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequestOrBuilder>(
                  (de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) any_,
                  getParentForChildren(),
                  isClean());
          // From now on the field builder holds the value for field 79.
          any_ = null;
        }
        anyCase_ = 79;
        onChanged();;
        return sharelinkremoverequestBuilder_;
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessageOrBuilder> stringmessageBuilder_;
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public boolean hasStringmessage() {
        // True only when field 80 is the selected member.
        return anyCase_ == 80;
      }
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage getStringmessage() {
        // This falls back to the default instance, never null, when another member is selected.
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
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public Builder setStringmessage(de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage value) {
        if (stringmessageBuilder_ == null) {
          // The null check is made here only when no field builder exists.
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
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public Builder setStringmessage(
          de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder builderForValue) {
        if (stringmessageBuilder_ == null) {
          // The built copy is stored, so edits made later to builderForValue are not reflected.
          any_ = builderForValue.build();
          onChanged();
        } else {
          stringmessageBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 80;
        return this;
      }
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public Builder mergeStringmessage(de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage value) {
        if (stringmessageBuilder_ == null) {
          // A field-by-field merge is done only when field 80 already holds a non-default message.
          // Otherwise the value is replaced.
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
          }
          stringmessageBuilder_.setMessage(value);
        }
        anyCase_ = 80;
        return this;
      }
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public Builder clearStringmessage() {
        if (stringmessageBuilder_ == null) {
          // The clear takes effect only if field 80 is selected.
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
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder getStringmessageBuilder() {
        // Side effect: field 80 becomes selected and any other member is dropped.
        return getStringmessageFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      public de.prinonor.powerfolder.protocol.StringMessageProto.StringMessageOrBuilder getStringmessageOrBuilder() {
        // This returns the nested builder view when one exists, without building.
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
       * <pre>
       * 80
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.StringMessage stringmessage = 80;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessageOrBuilder> 
          getStringmessageFieldBuilder() {
        // Lazy creation: any value held for another member is replaced by the default instance
        // before the builder wraps it.
        if (stringmessageBuilder_ == null) {
          if (!(anyCase_ == 80)) {
            any_ = de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.getDefaultInstance();
          }
          stringmessageBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage.Builder, de.prinonor.powerfolder.protocol.StringMessageProto.StringMessageOrBuilder>(
                  (de.prinonor.powerfolder.protocol.StringMessageProto.StringMessage) any_,
                  getParentForChildren(),
                  isClean());
          // The field builder now owns the value for field 80.
          any_ = null;
        }
        anyCase_ = 80;
        onChanged();;
        return stringmessageBuilder_;
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort, de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.Builder, de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbortOrBuilder> uploadabortBuilder_;
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public boolean hasUploadabort() {
        // True only when field 81 is the selected member.
        return anyCase_ == 81;
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort getUploadabort() {
        // Returns the default instance, never null, when field 81 is not selected.
        if (uploadabortBuilder_ == null) {
          if (anyCase_ == 81) {
            return (de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort) any_;
          }
          return de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.getDefaultInstance();
        } else {
          if (anyCase_ == 81) {
            return uploadabortBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public Builder setUploadabort(de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort value) {
        if (uploadabortBuilder_ == null) {
          // Null is rejected here only when no field builder exists.
          if (value == null) {
            throw new NullPointerException();
          }
          any_ = value;
          onChanged();
        } else {
          uploadabortBuilder_.setMessage(value);
        }
        anyCase_ = 81;
        return this;
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public Builder setUploadabort(
          de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.Builder builderForValue) {
        if (uploadabortBuilder_ == null) {
          // Built at call time, so later edits to builderForValue do not carry over.
          any_ = builderForValue.build();
          onChanged();
        } else {
          uploadabortBuilder_.setMessage(builderForValue.build());
        }
        anyCase_ = 81;
        return this;
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public Builder mergeUploadabort(de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort value) {
        if (uploadabortBuilder_ == null) {
          // This merges only into an existing non-default field 81 message. Otherwise the incoming
          // value replaces the current one.
          if (anyCase_ == 81 &&
              any_ != de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.getDefaultInstance()) {
            any_ = de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.newBuilder((de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort) any_)
                .mergeFrom(value).buildPartial();
          } else {
            any_ = value;
          }
          onChanged();
        } else {
          if (anyCase_ == 81) {
            uploadabortBuilder_.mergeFrom(value);
          }
          uploadabortBuilder_.setMessage(value);
        }
        anyCase_ = 81;
        return this;
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public Builder clearUploadabort() {
        if (uploadabortBuilder_ == null) {
          // Clearing leaves other members untouched.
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
          uploadabortBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.Builder getUploadabortBuilder() {
        // Calling this selects field 81.
        return getUploadabortFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      public de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbortOrBuilder getUploadabortOrBuilder() {
        // A live view, or the default instance when field 81 is not selected.
        if ((anyCase_ == 81) && (uploadabortBuilder_ != null)) {
          return uploadabortBuilder_.getMessageOrBuilder();
        } else {
          if (anyCase_ == 81) {
            return (de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort) any_;
          }
          return de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.getDefaultInstance();
        }
      }
      /**
       * <pre>
       * 81
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadAbort uploadabort = 81;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort, de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.Builder, de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbortOrBuilder> 
          getUploadabortFieldBuilder() {
        // Lazily created. Switching to field 81 this way discards another member's value.
        if (uploadabortBuilder_ == null) {
          if (!(anyCase_ == 81)) {
            any_ = de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.getDefaultInstance();
          }
          uploadabortBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort, de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort.Builder, de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbortOrBuilder>(
                  (de.prinonor.powerfolder.protocol.UploadAbortProto.UploadAbort) any_,
                  getParentForChildren(),
                  isClean());
          // The value for field 81 is now held by the field builder.
          any_ = null;
        }
        anyCase_ = 81;
        onChanged();;
        return uploadabortBuilder_;
      }

      /**
       * Null until a field builder for field 82 is requested.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          de.prinonor.powerfolder.protocol.UploadStartProto.UploadStart, de.prinonor.powerfolder.protocol.UploadStartProto.UploadStart.Builder, de.prinonor.powerfolder.protocol.UploadStartProto.UploadStartOrBuilder> uploadstartBuilder_;
      /**
       * <pre>
       * 82
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadStart uploadstart = 82;</code>
       */
      public boolean hasUploadstart() {
        // True only when field 82 is the selected member.
        return anyCase_ == 82;
      }
      /**
       * <pre>
       * 82
       * </pre>
       *
       * <code>.de.prinonor.powerfolder.protocol.UploadStart uploadstart = 82;</code>
       */
      public de.prinonor.powerfolder.protocol.UploadStartProto.UploadStart getUploadstart() {
        // Returns the default instance, never null, when another member is selected. With a field
        // builder, the current nested state is built.
        if (uploadstartBuilder_ == null) {
          if (anyCase_ == 82) {
            return (de.prinonor.powerfolder.protocol.UploadStartProto.UploadStart) any_;
          }
          return de.prinonor.powerfolder.protocol.UploadStartProto.UploadStart.getDefaultInstance();
        } else {
          if (anyCase_ == 82) {
            return uploadstartBuilder_.getMessage();
          }
          return de.prinonor.powerfolder.protocol.UploadStartProto.UploadStart.getDefaultInstance();
        }
      }

    }
  }
}
