/*
 * Defines the FileListRequest message, which carries a clazzName string (field 1) and an optional
 * FolderInfo (field 2), and turns it to and from protobuf wire bytes. The outer class's static
 * block builds the file descriptor and the reflection accessor table, and both the message and its
 * Builder depend on them. Parsing goes from the parseFrom overloads through PARSER into a private
 * constructor that reads tags until end of input. Builders collect field values, build() copies
 * them into a message, and writeTo and getSerializedSize emit only fields that differ from their
 * defaults. Unknown fields are skipped on input and never kept.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class FileListRequestProto {

    /**
     * Descriptor for the FileListRequest type, taken as message type 0 from the file descriptor
     * once the static block has run.
     */
    private static Descriptors.Descriptor
        internal_static_FileListRequest_descriptor;
    /**
     * Maps the descriptor's fields to this class's accessor methods for reflective access; it is
     * bound to the concrete classes lazily by ensureFieldAccessorsInitialized.
     */
    private static
        GeneratedMessage.FieldAccessorTable
        internal_static_FileListRequest_fieldAccessorTable;

    public static Descriptors.FileDescriptor
        getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
        descriptor;
    static {
        // Serialized form of the schema, parsed by the protobuf library at class load time;
        // FolderInfoProto's descriptor must be passed as a dependency because field 2 refers to
        // its FolderInfo type.
        String[] descriptorData = {
            "\n\032FileListRequestProto.proto\032\025FolderInf" +
            "oProto.proto\"A\n\017FileListRequest\022\021\n\tclaz" +
            "zName\030\001 \001(\t\022\033\n\006folder\030\002 \001(\0132\013.FolderInf" +
            "oB \n\036de.dal33t.powerfolder.protocolb\006pro" +
            "to3"
        };
        // The library calls this back with the finished root descriptor, and storing it here is
        // what makes getDescriptor work on the next lines; returning null means no extensions need
        // registering.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                    descriptor = root;
                    return null;
                }
            };
        Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[] {
              FolderInfoProto.getDescriptor(),
            }, assigner);
          // Must follow internalBuildGeneratedFileFrom, since getDescriptor returns null until the
          // assigner has run.
          internal_static_FileListRequest_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names "ClazzName" and "Folder" are matched against the getClazzName/getFolder
          // style accessors of the message and builder, so renaming either side breaks reflection.
          internal_static_FileListRequest_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_FileListRequest_descriptor,
              new String[] { "ClazzName", "Folder", });
          FolderInfoProto.getDescriptor();
    }

    /**
     * Holder for the descriptor and nested types only, so it is never instantiated.
     */
    private FileListRequestProto() {}
    /**
     * The schema declares no extensions, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(
        ExtensionRegistry registry) {
    }
    /**
     * Read-only view shared by the message and its Builder, so callers can read fields from either
     * without building first.
     */
    public interface FileListRequestOrBuilder extends
        MessageOrBuilder {

        /**
         * <code>optional string clazzName = 1;</code>
         */
        String getClazzName();
        /**
         * <code>optional string clazzName = 1;</code>
         */
        ByteString
            getClazzNameBytes();

        /**
         * <code>optional .FolderInfo folder = 2;</code>
         */
        boolean hasFolder();
        /**
         * <code>optional .FolderInfo folder = 2;</code>
         */
        FolderInfoProto.FolderInfo getFolder();
        /**
         * <code>optional .FolderInfo folder = 2;</code>
         */
        FolderInfoProto.FolderInfoOrBuilder getFolderOrBuilder();
    }
    /**
     * Protobuf type {@code FileListRequest}
     */
    public  static final class FileListRequest extends
            GeneratedMessage implements FileListRequestOrBuilder {
        // Use FileListRequest.newBuilder() to construct.
        private FileListRequest(GeneratedMessage.Builder<?> builder) {
            // Used only by buildPartial, which fills in the fields after this call.
            super(builder);
        }
        private FileListRequest() {
            // Gives the default instance and every parsed message an empty name when field 1 is
            // absent; folder_ stays null, which hasFolder reports as not set.
            clazzName_ = "";
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Always an empty set, because the parsing constructor drops unrecognised fields with
            // skipField instead of storing them.
            return UnknownFieldSet.getDefaultInstance();
        }
        private FileListRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)  {
            // Starts from the defaults so that fields missing from the input read as empty or
            // unset.
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by three, OR'd with the wire type,
                    // and 0 means the input is exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // skipField returns false on an end-group tag, which also ends this
                            // message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2 = 10;
                        // the readStringRequireUtf8 call rejects bytes that are not valid UTF-8.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        // Tag 18 is field 2, length-delimited: 2 << 3 | 2 = 18.
                        case 18: {
                            FolderInfoProto.FolderInfo.Builder subBuilder = null;
                            // If field 2 occurs more than once, the later copy is merged into the
                            // earlier one rather than replacing it, as protobuf requires for
                            // embedded messages.
                            if (folder_ != null) {
                                subBuilder = folder_.toBuilder();
                            }
                            folder_ = input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(folder_);
                                folder_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The constructor cannot declare checked exceptions, so the error travels wrapped
                // with the partly read message attached, and PARSER unwraps it again.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e).setUnfinishedMessage(this));
            } finally {
                // Runs on both success and failure so the partial message handed out with an
                // exception is in its final state too.
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return FileListRequestProto.internal_static_FileListRequest_descriptor;
        }

        /**
         * Called by the reflection machinery in GeneratedMessage; the first call binds the table
         * to FileListRequest and Builder.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return FileListRequestProto.internal_static_FileListRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FileListRequest.class, Builder.class);
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString, and each getter replaces it with the form
         * it last converted to so later calls skip the conversion; volatile makes that cached
         * write visible to other threads.
         */
        private volatile Object clazzName_;
        /**
         * <code>optional string clazzName = 1;</code>
         */
        public String getClazzName() {
            // Copies the field to a local so a concurrent conversion cannot change the type
            // between the instanceof check and the cast.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }
        /**
         * <code>optional string clazzName = 1;</code>
         */
        public ByteString
        getClazzNameBytes() {
            // Encodes and caches the bytes; writeTo and getSerializedSize call this, so after
            // serialization the field holds a ByteString.
            Object ref = clazzName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int FOLDER_FIELD_NUMBER = 2;
        private FolderInfoProto.FolderInfo folder_;
        /**
         * <code>optional .FolderInfo folder = 2;</code>
         */
        public boolean hasFolder() {
            // A null reference means field 2 was never set or parsed.
            return folder_ != null;
        }
        /**
         * <code>optional .FolderInfo folder = 2;</code>
         */
        public FolderInfoProto.FolderInfo getFolder() {
            // Returns the shared empty FolderInfo instead of null, so callers can read sub-fields
            // without checking hasFolder first.
            return folder_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folder_;
        }
        /**
         * <code>optional .FolderInfo folder = 2;</code>
         */
        public FolderInfoProto.FolderInfoOrBuilder getFolderOrBuilder() {
            return getFolder();
        }

        /**
         * Caches the check: -1 means not yet computed, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field here is required, so the check always ends with true and caches it.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Proto3 rules: an empty string is the default and is not written, so a message with
            // no name and no folder serializes to zero bytes.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            if (folder_ != null) {
                output.writeMessage(2, getFolder());
            }
        }

        /**
         * The memoized size lets writing and length-prefixed output avoid walking the fields
         * twice.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            // memoizedSize starts at -1, meaning not yet computed; a message cannot change after
            // it is built, so the cache never goes stale.
            if (size != -1) return size;

            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                // For clazzName "abc" this adds 5: one tag byte (10), one length byte (3) and
                // three bytes of UTF-8.
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (folder_ != null) {
                // Adds the tag byte, the varint length of the nested FolderInfo and that length
                // itself.
                size += CodedOutputStream
                        .computeMessageSize(2, getFolder());
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Each parseFrom overload delegates to PARSER; ones without a registry parse with an empty
         * one.
         */
        public static FileListRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FileListRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FileListRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FileListRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FileListRequest parseFrom(InputStream input)
                throws IOException {
            // The helper rethrows an InvalidProtocolBufferException that wraps a stream error as
            // the underlying IOException.
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static FileListRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can follow one another in a stream.
         */
        public static FileListRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static FileListRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static FileListRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static FileListRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // The default instance's toBuilder returns a blank Builder without a merge.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(FileListRequest prototype) {
            // Copies every non-default field of the prototype into a new Builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // Merging the default instance would change nothing, so it gets a plain new Builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used by the library when this message is nested in another builder; the parent is told
         * when this builder changes.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code FileListRequest}
         */
        public  static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                FileListRequestOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return FileListRequestProto.internal_static_FileListRequest_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return FileListRequestProto.internal_static_FileListRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FileListRequest.class, Builder.class);
            }

            // Construct using FileListRequestProto.FileListRequest.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (FileListRequest.alwaysUseFieldBuilders) {
                }
            }
            /**
             * Resets to the defaults of a fresh builder: empty name and no folder.
             */
            @Override
            public Builder clear() {
                super.clear();
                clazzName_ = "";

                if (folderBuilder_ == null) {
                    folder_ = null;
                } else {
                    // Dropping the nested builder too means a later getFolderBuilder starts from
                    // an empty FolderInfo, not from stale contents.
                    folder_ = null;
                    folderBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return FileListRequestProto.internal_static_FileListRequest_descriptor;
            }

            @Override
            public FileListRequest getDefaultInstanceForType() {
                return FileListRequest.getDefaultInstance();
            }

            @Override
            public FileListRequest build() {
                // Because isInitialized has no required fields to check and returns true, build
                // gives the same result as buildPartial.
                FileListRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public FileListRequest buildPartial() {
                FileListRequest result = new FileListRequest(this);
                result.clazzName_ = clazzName_;
                // At most one of folder_ and folderBuilder_ is in use: once the nested builder
                // exists it owns the value and folder_ is null.
                if (folderBuilder_ == null) {
                    result.folder_ = folder_;
                } else {
                    result.folder_ = folderBuilder_.build();
                }
                // Marks the builder clean so later edits notify a parent builder again.
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of another type is merged field by field through the descriptors by
                // the superclass.
                if (other instanceof FileListRequest) {
                    return mergeFrom((FileListRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(FileListRequest other) {
                // Identity check: merging the default instance has no effect, so it returns early.
                if (other == FileListRequest.getDefaultInstance()) return this;
                // A non-empty name in other replaces this builder's name, while an empty one
                // leaves it alone, so merging never clears the name.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                // The folder is merged into any existing one rather than replaced.
                if (other.hasFolder()) {
                    mergeFolder(other.getFolder());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Whatever was read before a failure is still merged into this builder by the
                // finally block, and then the error is rethrown as a plain IOException where it
                // wrapped one.
                FileListRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FileListRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same String-or-ByteString scheme as the message field, starting as the empty string.
             */
            private Object clazzName_ = "";
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public String getClazzName() {
                Object ref = clazzName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    clazzName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public ByteString
            getClazzNameBytes() {
                Object ref = clazzName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public Builder setClazzName(
                    String value) {
                // Null is rejected because an unset name is represented by the empty string, not
                // by null.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public Builder clearClazzName() {

                // The default instance's name is the empty string set in its no-arg constructor.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            /**
             * <code>optional string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 so that getClazzName can always decode
                // the stored value.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Folder value used while no nested builder exists; getFolderFieldBuilder moves it
             * into folderBuilder_ and sets this to null.
             */
            private FolderInfoProto.FolderInfo folder_ = null;
            private SingleFieldBuilder<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> folderBuilder_;
            /**
             * <code>optional .FolderInfo folder = 2;</code>
             */
            public boolean hasFolder() {
                // Either holder counts as set, because only one of them is in use at a time.
                return folderBuilder_ != null || folder_ != null;
            }
            /**
             * <code>optional .FolderInfo folder = 2;</code>
             */
            public FolderInfoProto.FolderInfo getFolder() {
                if (folderBuilder_ == null) {
                    return folder_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : folder_;
                } else {
                    return folderBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .FolderInfo folder = 2;</code>
             */
            public Builder setFolder(FolderInfoProto.FolderInfo value) {
                // Without a nested builder the value is stored directly; otherwise it becomes the
                // nested builder's message so that builder stays the sole owner.
                if (folderBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    folder_ = value;
                    onChanged();
                } else {
                    folderBuilder_.setMessage(value);
                }

                return this;
            }
            /**
             * <code>optional .FolderInfo folder = 2;</code>
             */
            public Builder setFolder(
                    FolderInfoProto.FolderInfo.Builder builderForValue) {
                if (folderBuilder_ == null) {
                    folder_ = builderForValue.build();
                    onChanged();
                } else {
                    folderBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            /**
             * <code>optional .FolderInfo folder = 2;</code>
             */
            public Builder mergeFolder(FolderInfoProto.FolderInfo value) {
                // With an existing folder, fields set in value overwrite the matching ones and the
                // rest are kept; with no folder, value is adopted as is.
                if (folderBuilder_ == null) {
                    if (folder_ != null) {
                        folder_ =
                                FolderInfoProto.FolderInfo.newBuilder(folder_).mergeFrom(value).buildPartial();
                    } else {
                        folder_ = value;
                    }
                    onChanged();
                } else {
                    folderBuilder_.mergeFrom(value);
                }

                return this;
            }
            /**
             * <code>optional .FolderInfo folder = 2;</code>
             */
            public Builder clearFolder() {
                // Same reset as in clear, limited to field 2.
                if (folderBuilder_ == null) {
                    folder_ = null;
                    onChanged();
                } else {
                    folder_ = null;
                    folderBuilder_ = null;
                }

                return this;
            }
            /**
             * <code>optional .FolderInfo folder = 2;</code>
             */
            public FolderInfoProto.FolderInfo.Builder getFolderBuilder() {

                // Marks this builder changed up front, since the caller may edit the returned
                // nested builder without going through this builder again.
                onChanged();
                return getFolderFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .FolderInfo folder = 2;</code>
             */
            public FolderInfoProto.FolderInfoOrBuilder getFolderOrBuilder() {
                // Lets callers read the folder without creating a nested builder; falls back to
                // the empty FolderInfo when unset.
                if (folderBuilder_ != null) {
                    return folderBuilder_.getMessageOrBuilder();
                } else {
                    return folder_ == null ?
                            FolderInfoProto.FolderInfo.getDefaultInstance() : folder_;
                }
            }
            /**
             * <code>optional .FolderInfo folder = 2;</code>
             */
            private SingleFieldBuilder<
                    FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>
            getFolderFieldBuilder() {
                // Created on first use from the current folder value; the parent link and isClean
                // let edits in the nested builder mark this builder changed.
                if (folderBuilder_ == null) {
                    folderBuilder_ = new SingleFieldBuilder<
                            FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
                                    getFolder(),
                                    getParentForChildren(),
                                    isClean());
                    folder_ = null;
                }
                return folderBuilder_;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Unknown fields are discarded here as well, matching the message's empty
                // getUnknownFields.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }


            // @@protoc_insertion_point(builder_scope:FileListRequest)
        }

        // @@protoc_insertion_point(class_scope:FileListRequest)
        private static final FileListRequest DEFAULT_INSTANCE;
        static {
            // Built with the no-arg constructor: empty name, no folder; newBuilder, toBuilder and
            // mergeFrom compare against it by identity.
            DEFAULT_INSTANCE = new FileListRequest();
        }

        public static FileListRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single parser shared by all parseFrom overloads and by FolderInfo-style nested parsing
         * in other messages.
         */
        private static final Parser<FileListRequest>
                PARSER = new AbstractParser<FileListRequest>() {
            @Override
            public FileListRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new FileListRequest(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // Undoes the wrapping done in the parsing constructor, so callers see the
                    // InvalidProtocolBufferException with its partial message; other runtime
                    // errors pass through unchanged.
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException)
                                e.getCause();
                    }
                    throw e;
                }
            }
        };

        /**
         * Exposed so containing messages can parse an embedded FileListRequest with readMessage.
         */
        public static Parser<FileListRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<FileListRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public FileListRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }
}
