/*
 * Defines a protocol buffer message that carries one optional nested FileInfo as field 1, together
 * with its parser, serializer, builder and descriptors. Incoming bytes reach PARSER through every
 * static parseFrom method, and PARSER runs the stream-reading constructor, which fills fInfo_ and
 * merges repeated copies of the field. A Builder keeps the field either as a plain message or in a
 * lazily created SingleFieldBuilder, and buildPartial copies whichever is current into a new
 * message. The outer static initializer must run before any descriptor or reflection use: it
 * builds the file descriptor on top of FileInfoProto's descriptor, then the message descriptor and
 * its field accessor table. Unknown fields are skipped on parse and never stored.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds only static members: the message class, its read interface and the descriptor objects
 * shared by both.
 */
public final class RemoveFileLinkProto {
    /**
     * Private so the holder class cannot be instantiated.
     */
    private RemoveFileLinkProto() {}

    /**
     * The body is empty, so calling this adds nothing to the registry.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
    }

    /**
     * Protobuf type {@code RemoveFileLink}
     */
    public  static final class RemoveFileLink extends
            com.google.protobuf.GeneratedMessage
            implements RemoveFileLinkOrBuilder {
        // Use RemoveFileLink.newBuilder() to construct.
        private RemoveFileLink(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            // Creates the message without setting fInfo_; buildPartial assigns the field right
            // after this call.
            super(builder);
            
        }
        /**
         * Leaves fInfo_ null, so an instance made here reports hasFInfo false; used for
         * DEFAULT_INSTANCE and as the first step of parsing.
         */
        private RemoveFileLink() {
            
        }
        
        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            // Always the empty set, because the parsing constructor discards unknown tags and the
            // Builder ignores unknown fields, so they are lost on a parse and re-serialize round
            // trip.
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Reads tags until tag 0 (end of input) or until skipField returns false. Tag 10 is field
         * 1 with wire type 2, since (1 << 3) | 2 = 10.
         */
        private RemoveFileLink(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
        this();
        int mutable_bitField0_ = 0;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Case order does not matter in a Java switch; every tag other than 0 and 10 is
              // skipped and dropped.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                  FileInfoProto.FileInfo.Builder subBuilder = null;
                  // If field 1 occurs more than once, the later copy is merged into the earlier
                  // one instead of replacing it. Fields set in the later copy win, and fields set
                  // only in the earlier copy stay.
                  if (fInfo_ != null) {
                    subBuilder = fInfo_.toBuilder();
                  }
                  fInfo_ = input.readMessage(FileInfoProto.FileInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(fInfo_);
                    fInfo_ = subBuilder.buildPartial();
                  }

                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Wrapped in an unchecked exception so PARSER can unwrap it and rethrow the checked
          // InvalidProtocolBufferException; setUnfinishedMessage attaches what was read so far.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // A plain I/O failure is converted to InvalidProtocolBufferException so it follows the
          // same unwrap path in PARSER.
          throw new RuntimeException(
              new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
        } finally {
          // Runs on success and on failure alike, before the message or the exception leaves the
          // constructor.
          makeExtensionsImmutable();
        }
        }
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
          return RemoveFileLinkProto.internal_static_RemoveFileLink_descriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          // Binds the accessor name registered in the static block to this class's and the
          // Builder's methods, for reflective field access.
          return RemoveFileLinkProto.internal_static_RemoveFileLink_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  RemoveFileLink.class, Builder.class);
        }

        /**
         * Matches tag 10 in the parser and the field number passed to writeMessage and
         * computeMessageSize.
         */
        public static final int FINFO_FIELD_NUMBER = 1;
        /**
         * Null means the field is absent; no separate presence bit is kept.
         */
        private FileInfoProto.FileInfo fInfo_;
        /**
         * <code>optional .FileInfo fInfo = 1;</code>
         */
        public boolean hasFInfo() {
          return fInfo_ != null;
        }
        /**
         * <code>optional .FileInfo fInfo = 1;</code>
         */
        public FileInfoProto.FileInfo getFInfo() {
          // Never returns null: an absent field yields the FileInfo default instance, so callers
          // need hasFInfo to tell absent from present-but-empty.
          return fInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : fInfo_;
        }
        /**
         * <code>optional .FileInfo fInfo = 1;</code>
         */
        public FileInfoProto.FileInfoOrBuilder getFInfoOrBuilder() {
          return getFInfo();
        }

        /**
         * -1 means not yet computed, 1 means initialized; 0 is never stored, so isInitialized
         * always returns true because this message has no required fields.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return true;
          if (isInitialized == 0) return false;

          memoizedIsInitialized = 1;
          return true;
        }

        /**
         * An absent field writes nothing, so a message without fInfo serializes to zero bytes.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          if (fInfo_ != null) {
            output.writeMessage(1, getFInfo());
          }
        }

        /**
         * Caches the result in the inherited memoizedSize, which starts at -1; the cache stays
         * valid because fInfo_ does not change after construction. For a 20-byte FileInfo the size
         * is 1 tag byte plus 1 length byte plus 20, so 22.
         */
        public int getSerializedSize() {
          int size = memoizedSize;
          if (size != -1) return size;

          size = 0;
          if (fInfo_ != null) {
            size += CodedOutputStream
              .computeMessageSize(1, getFInfo());
          }
          memoizedSize = size;
          return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * All parseFrom overloads delegate to PARSER, so they share the parsing constructor and
         * its error handling.
         */
        public static RemoveFileLink parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }
        public static RemoveFileLink parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RemoveFileLink parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }
        public static RemoveFileLink parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RemoveFileLink parseFrom(InputStream input)
                throws IOException {
          return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static RemoveFileLink parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix before the message, so several messages can follow one
         * another on one stream; returns null if the stream ends before any byte.
         */
        public static RemoveFileLink parseDelimitedFrom(InputStream input)
                throws IOException {
          return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }
        public static RemoveFileLink parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static RemoveFileLink parseFrom(
                CodedInputStream input)
                throws IOException {
          return GeneratedMessage.parseWithIOException(PARSER, input);
        }
        public static RemoveFileLink parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Returns a fresh empty builder, not a copy of this message; use toBuilder to copy.
         */
        @Override
        public RemoveFileLink.Builder newBuilderForType() {
          return newBuilder();
        }
        public static RemoveFileLink.Builder newBuilder() {
          // The default instance yields an empty Builder through toBuilder without any merge.
          return DEFAULT_INSTANCE.toBuilder();
        }
        public static RemoveFileLink.Builder newBuilder(RemoveFileLink prototype) {
          // Only fields present in prototype are copied, by merge.
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public RemoveFileLink.Builder toBuilder() {
          // The default instance is skipped because it has nothing to copy.
          return this == DEFAULT_INSTANCE
              ? new RemoveFileLink.Builder() : new RemoveFileLink.Builder().mergeFrom(this);
        }

        @Override
        protected RemoveFileLink.Builder newBuilderForType(
            BuilderParent parent) {
          // A builder with a parent reports its changes upward, which is needed when it edits a
          // message nested inside another builder.
          RemoveFileLink.Builder builder = new RemoveFileLink.Builder(parent);
          return builder;
        }
        /**
         * Protobuf type {@code RemoveFileLink}
         */
        public static final class Builder extends
            com.google.protobuf.GeneratedMessage.Builder<RemoveFileLink.Builder> implements RemoveFileLinkOrBuilder {
          /**
           * The Builder keeps fInfo in one of two holders: fInfo_ as a plain message, or
           * fInfoBuilder_ once a nested builder has been requested.
           */
          public static final com.google.protobuf.Descriptors.Descriptor
              getDescriptor() {
            return RemoveFileLinkProto.internal_static_RemoveFileLink_descriptor;
          }

          protected FieldAccessorTable
              internalGetFieldAccessorTable() {
            return RemoveFileLinkProto.internal_static_RemoveFileLink_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    RemoveFileLink.class, Builder.class);
          }

          // Construct using RemoveFileLinkProto.RemoveFileLink.newBuilder()
          private Builder() {
            maybeForceBuilderInitialization();
          }

          private Builder(
              BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
          }
          private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
            }
          }
          /**
           * Dropping fInfoBuilder_ detaches any FileInfo.Builder handed out earlier, so later
           * edits to that builder no longer reach this one.
           */
          public Builder clear() {
            super.clear();
            if (fInfoBuilder_ == null) {
              fInfo_ = null;
            } else {
              fInfo_ = null;
              fInfoBuilder_ = null;
            }
            return this;
          }

          public com.google.protobuf.Descriptors.Descriptor
              getDescriptorForType() {
            return RemoveFileLinkProto.internal_static_RemoveFileLink_descriptor;
          }

          public RemoveFileLink getDefaultInstanceForType() {
            return RemoveFileLink.getDefaultInstance();
          }

          /**
           * Differs from buildPartial only in the initialization check, and that check cannot fail
           * here because isInitialized always returns true.
           */
          public RemoveFileLink build() {
            RemoveFileLink result = buildPartial();
            if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
            }
            return result;
          }

          public RemoveFileLink buildPartial() {
            // When a nested builder exists, its build() snapshots the current FileInfo, so later
            // edits to the nested builder do not alter the returned message.
            RemoveFileLink result = new RemoveFileLink(this);
            if (fInfoBuilder_ == null) {
              result.fInfo_ = fInfo_;
            } else {
              result.fInfo_ = fInfoBuilder_.build();
            }
            onBuilt();
            return result;
          }

          public Builder mergeFrom(com.google.protobuf.Message other) {
            // Messages of another type fall back to the descriptor-driven merge in the base class.
            if (other instanceof RemoveFileLink) {
              return mergeFrom((RemoveFileLink)other);
            } else {
              super.mergeFrom(other);
              return this;
            }
          }

          public Builder mergeFrom(RemoveFileLink other) {
            // Returns early only for the identical default instance; another empty message takes
            // the normal path, changes no field and still calls onChanged.
            if (other == RemoveFileLink.getDefaultInstance()) return this;
            // An absent field in other leaves this builder's value untouched, and a present one is
            // merged into it rather than replacing it.
            if (other.hasFInfo()) {
              mergeFInfo(other.getFInfo());
            }
            onChanged();
            return this;
          }

          public final boolean isInitialized() {
            return true;
          }

          public Builder mergeFrom(
                  CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws IOException {
            RemoveFileLink parsedMessage = null;
            try {
              // On a parse failure, the partly read message is still merged in the finally block
              // before the error propagates, so fields read before the failure stay in this
              // builder.
              parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              parsedMessage = (RemoveFileLink) e.getUnfinishedMessage();
              // unwrapIOException rethrows the underlying IOException when the failure came from
              // the stream itself.
              throw e.unwrapIOException();
            } finally {
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          }

          /**
           * Once fInfoBuilder_ is created, fInfo_ is set to null, so exactly one holder carries
           * the value.
           */
          private FileInfoProto.FileInfo fInfo_ = null;
          private com.google.protobuf.SingleFieldBuilder<
              FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> fInfoBuilder_;
          /**
           * <code>optional .FileInfo fInfo = 1;</code>
           */
          public boolean hasFInfo() {
            // A nested builder counts as present even if nothing was set on it, so calling
            // getFInfoBuilder alone makes hasFInfo true.
            return fInfoBuilder_ != null || fInfo_ != null;
          }
          /**
           * <code>optional .FileInfo fInfo = 1;</code>
           */
          public FileInfoProto.FileInfo getFInfo() {
            if (fInfoBuilder_ == null) {
              return fInfo_ == null ? FileInfoProto.FileInfo.getDefaultInstance() : fInfo_;
            } else {
              // Builds the nested builder's current state into a FileInfo.
              return fInfoBuilder_.getMessage();
            }
          }
          /**
           * <code>optional .FileInfo fInfo = 1;</code>
           */
          public Builder setFInfo(FileInfoProto.FileInfo value) {
            if (fInfoBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              // Replaces the whole value, unlike mergeFInfo, which combines field by field.
              fInfo_ = value;
              onChanged();
            } else {
              fInfoBuilder_.setMessage(value);
            }

            return this;
          }
          /**
           * <code>optional .FileInfo fInfo = 1;</code>
           */
          public Builder setFInfo(
              FileInfoProto.FileInfo.Builder builderForValue) {
            if (fInfoBuilder_ == null) {
              // build() snapshots builderForValue, so changes made to it afterwards do not reach
              // this field.
              fInfo_ = builderForValue.build();
              onChanged();
            } else {
              fInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
          }
          /**
           * <code>optional .FileInfo fInfo = 1;</code>
           */
          public Builder mergeFInfo(FileInfoProto.FileInfo value) {
            // With an existing value, the two are combined by a temporary FileInfo builder; for
            // example, an existing value with field A set merged with a value that has field B set
            // gives one with both A and B set.
            if (fInfoBuilder_ == null) {
              if (fInfo_ != null) {
                fInfo_ =
                  FileInfoProto.FileInfo.newBuilder(fInfo_).mergeFrom(value).buildPartial();
              } else {
                // With no existing value, the argument is stored as is.
                fInfo_ = value;
              }
              onChanged();
            } else {
              fInfoBuilder_.mergeFrom(value);
            }

            return this;
          }
          /**
           * <code>optional .FileInfo fInfo = 1;</code>
           */
          public Builder clearFInfo() {
            if (fInfoBuilder_ == null) {
              fInfo_ = null;
              onChanged();
            } else {
              fInfo_ = null;
              fInfoBuilder_ = null;
            }

            return this;
          }
          /**
           * <code>optional .FileInfo fInfo = 1;</code>
           */
          public FileInfoProto.FileInfo.Builder getFInfoBuilder() {
            
            // onChanged is called up front because the caller edits the returned nested builder
            // directly, bypassing this builder's setters.
            onChanged();
            return getFInfoFieldBuilder().getBuilder();
          }
          /**
           * <code>optional .FileInfo fInfo = 1;</code>
           */
          public FileInfoProto.FileInfoOrBuilder getFInfoOrBuilder() {
            if (fInfoBuilder_ != null) {
              return fInfoBuilder_.getMessageOrBuilder();
            } else {
              return fInfo_ == null ?
                  FileInfoProto.FileInfo.getDefaultInstance() : fInfo_;
            }
          }
          /**
           * <code>optional .FileInfo fInfo = 1;</code>
           */
          private com.google.protobuf.SingleFieldBuilder<
              FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder> 
              getFInfoFieldBuilder() {
            // Created on first use and seeded with the current value, or with the FileInfo default
            // instance when absent; getParentForChildren lets edits in the nested builder notify
            // this one.
            if (fInfoBuilder_ == null) {
              fInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                  FileInfoProto.FileInfo, FileInfoProto.FileInfo.Builder, FileInfoProto.FileInfoOrBuilder>(
                      getFInfo(),
                      getParentForChildren(),
                      isClean());
              // Cleared so that fInfoBuilder_ becomes the only holder of the value.
              fInfo_ = null;
            }
            return fInfoBuilder_;
          }
          /**
           * Ignores its argument and returns this unchanged, so no unknown fields are stored.
           */
          public final Builder setUnknownFields(
              final com.google.protobuf.UnknownFieldSet unknownFields) {
            return this;
          }

          /**
           * Ignores its argument as well, so merging never brings in unknown fields.
           */
          public final Builder mergeUnknownFields(
              final com.google.protobuf.UnknownFieldSet unknownFields) {
            return this;
          }


          // @@protoc_insertion_point(builder_scope:RemoveFileLink)
        }

        // @@protoc_insertion_point(class_scope:RemoveFileLink)
        private static final RemoveFileLink DEFAULT_INSTANCE;
        static {
          // Shared empty instance with fInfo absent; newBuilder, toBuilder and mergeFrom compare
          // against it by identity.
          DEFAULT_INSTANCE = new RemoveFileLink();
        }

        public static RemoveFileLink getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static final com.google.protobuf.Parser<RemoveFileLink>
            PARSER = new com.google.protobuf.AbstractParser<RemoveFileLink>() {
          // Runs the parsing constructor and turns its wrapped InvalidProtocolBufferException back
          // into the checked exception; any other runtime exception propagates as is.
          public RemoveFileLink parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            try {
              return new RemoveFileLink(input, extensionRegistry);
            } catch (RuntimeException e) {
              if (e.getCause() instanceof
                  InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException)
                    e.getCause();
              }
              throw e;
            }
          }
        };

        public static com.google.protobuf.Parser<RemoveFileLink> parser() {
          return PARSER;
        }

        /**
         * Returns the same PARSER as parser().
         */
        @Override
        public com.google.protobuf.Parser<RemoveFileLink> getParserForType() {
          return PARSER;
        }

        public RemoveFileLink getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
        }

      }

      /**
       * Read view implemented by both the message and its Builder, so code can read fInfo from
       * either one.
       */
      public interface RemoveFileLinkOrBuilder extends
          com.google.protobuf.MessageOrBuilder {

        /**
         * <code>optional .FileInfo fInfo = 1;</code>
         */
        boolean hasFInfo();
        /**
         * <code>optional .FileInfo fInfo = 1;</code>
         */
        FileInfoProto.FileInfo getFInfo();
        /**
         * <code>optional .FileInfo fInfo = 1;</code>
         */
        FileInfoProto.FileInfoOrBuilder getFInfoOrBuilder();
      }
      /**
       * Assigned once in the static block below and read by both getDescriptor methods.
       */
      private static com.google.protobuf.Descriptors.Descriptor
        internal_static_RemoveFileLink_descriptor;
      private static
        com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internal_static_RemoveFileLink_fieldAccessorTable;

      public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
        return descriptor;
      }
      private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
      static {
        // Serialized definition of this file, from which the file descriptor is built at class
        // initialization.
        String[] descriptorData = {
          "\n\031RemoveFileLinkProto.proto\032\023FileInfoProt" +
          "o.proto\"*\n\016RemoveFileLink\022\030\n\005fInfo\030\001 \001(\013" +
          "2\t.FileInfoB \n\036de.dal33t.powerfolder.pro" +
          "tocolb\006proto3"
        };
        // Stores the built root descriptor in the static field; returns null because no extensions
        // need registering.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
          new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(
                com.google.protobuf.Descriptors.FileDescriptor root) {
              descriptor = root;
              return null;
            }
          };
        // The dependency array supplies FileInfoProto's descriptor, and calling its getDescriptor
        // initializes that class before this file descriptor is built.
        com.google.protobuf.Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[] {
              FileInfoProto.getDescriptor(),
            }, assigner);
        // Index 0 is the only message type in this file.
        internal_static_RemoveFileLink_descriptor =
          getDescriptor().getMessageTypes().get(0);
        // "FInfo" is the name reflection uses to find hasFInfo, getFInfo, setFInfo and the related
        // methods.
        internal_static_RemoveFileLink_fieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            internal_static_RemoveFileLink_descriptor,
            new String[] { "FInfo", });
        // The result is discarded; the call only ensures FileInfoProto's static initialization has
        // run.
        FileInfoProto.getDescriptor();
      }

      // @@protoc_insertion_point(outer_class_scope)
    }
