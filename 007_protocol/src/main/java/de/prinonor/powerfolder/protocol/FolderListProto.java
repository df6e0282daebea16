/*
 * Defines the FolderList protocol buffer message, which holds one className string (field 1) and a
 * repeated secretFolderIDs string list (field 2), together with its file descriptor, parser and
 * builder. When the outer class loads, its static block builds the descriptor from serialized
 * data, and FolderList takes its descriptor and accessor table from those statics. Bytes come in
 * through the static parseFrom methods, which all go through PARSER and the stream-reading
 * constructor. New messages are made with a Builder, whose buildPartial hands its string list over
 * to the message. A built message is never changed, and unknown fields are dropped while parsing.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder class for the file descriptor and the FolderList message type; it has only static members
 * and cannot be instantiated.
 */
public final class FolderListProto {
    /**
     * Descriptor of the FolderList message type, taken as the first message type of the file
     * descriptor once the static block has built it.
     */
    private static Descriptors.Descriptor
            internal_static_FolderList_descriptor;
    /**
     * Maps the field names "ClassName" and "SecretFolderIDs" to the accessor methods of FolderList
     * and its Builder, for reflective access to fields.
     */
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_FolderList_fieldAccessorTable;
    /**
     * File-level descriptor, stored by the assigner callback while the static block runs.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized form of the file descriptor, which the protobuf runtime parses to rebuild the
        // message and field definitions.
        String[] descriptorData = {
                "\n\025FolderListProto.proto\"8\n\nFolderList\022\021" +
                        "\n\tclassName\030\001 \001(\t\022\027\n\017secretFolderIDs\030\002 \003(" +
                        "\tB \n\036de.dal33t.powerfolder.protocolb\006proto" +
                        "3"
        };
        // The callback keeps the finished root descriptor in the static field and returns null, so
        // no extension registry is supplied.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor with no dependencies, so getDescriptor() is already set when
        // the next statement calls it.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
        // Index 0 works because FolderList is the first message type in the file.
        internal_static_FolderList_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names here must match the accessor methods (getClassName, getSecretFolderIDsList and
        // so on), because the table looks those methods up by name.
        internal_static_FolderList_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_FolderList_descriptor,
                new String[]{"ClassName", "SecretFolderIDs",});
    }

    private FolderListProto() {
    }

    /**
     * Takes no action, since the file declares no extensions.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by FolderList and its Builder, so callers can read both fields from
     * either one.
     */
    public interface FolderListOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string className = 1;</code>
         */
        String getClassName();

        /**
         * <code>string className = 1;</code>
         */
        ByteString
        getClassNameBytes();

        /**
         * <code>repeated string secretFolderIDs = 2;</code>
         */
        ProtocolStringList
                getSecretFolderIDsList();

        /**
         * <code>repeated string secretFolderIDs = 2;</code>
         */
        int getSecretFolderIDsCount();

        /**
         * <code>repeated string secretFolderIDs = 2;</code>
         */
        String getSecretFolderIDs(int index);

        /**
         * <code>repeated string secretFolderIDs = 2;</code>
         */
        ByteString
        getSecretFolderIDsBytes(int index);
    }

    /**
     * Protobuf type {@code FolderList}
     */
    public static final class FolderList extends
            GeneratedMessage implements
            FolderListOrBuilder {
        /**
         * Serialization version of the message class.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty message: className is "" and the list is empty. newBuilder,
         * getDefaultInstance and merge short-cuts use it as the reference point.
         */
        private static final FolderList DEFAULT_INSTANCE;
        /**
         * Every static parse method goes through this parser. It builds the message with the
         * stream constructor, and when that constructor has wrapped an
         * InvalidProtocolBufferException in a RuntimeException, it throws the checked exception
         * again.
         */
        private static final Parser<FolderList>
                PARSER = new AbstractParser<FolderList>() {
            public FolderList parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new FolderList(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // The constructor can only throw unchecked exceptions, so parse errors arrive
                    // as the cause of a RuntimeException and are unwrapped here.
                    if (e.getCause() instanceof
                            InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException)
                                e.getCause();
                    }
                    // Any other runtime failure is passed on unchanged.
                    throw e;
                }
            }
        };
        /**
         * Field number of className on the wire.
         */
        public static final int
                CLASSNAME_FIELD_NUMBER = 1;
        /**
         * Field number of secretFolderIDs on the wire.
         */
        public static final int
                SECRETFOLDERIDS_FIELD_NUMBER = 2;

        static {
            // Uses the no-argument constructor, so the default instance has "" and the shared
            // empty list.
            DEFAULT_INSTANCE = new FolderList();
        }

        /**
         * Used only by Builder.buildPartial, which then copies the builder fields into the new
         * message.
         */
        private FolderList(
                GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Proto3 defaults. The list starts as the shared immutable empty list and is replaced only
         * when an element is parsed or built in.
         */
        private FolderList() {
            className_ = "";
            secretFolderIDs_ = LazyStringArrayList.EMPTY;
        }

        /**
         * Always returns an empty set, since this message keeps no unknown fields.
         */
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until the end of input. Tag 10 is field 1 with the length-delimited wire type
         * ((1 << 3) | 2), and tag 18 is field 2 ((2 << 3) | 2). Any other field is skipped and
         * thrown away.
         */
        private FolderList(
                CodedInputStream input,
                ExtensionRegistryLite
                        extensionRegistry) {
            // Sets the defaults first, so fields missing from the input keep "" and the empty
            // list.
            this();
            // Bit 0x2 records that this constructor has made its own list for secretFolderIDs, so
            // the shared EMPTY list is never added to.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // skipField returns false for an end-group tag, which also ends this
                            // message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // A repeated className tag overwrites the earlier value, so the last
                            // one wins. Bytes that are not valid UTF-8 cause an
                            // InvalidProtocolBufferException.
                            className_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            // Each occurrence of tag 18 adds one element, in wire order. For
                            // example, tags 18 "a" and 18 "b" give the list ["a","b"].
                            String s = input.readStringRequireUtf8();
                            if ((mutable_bitField0_ & 0x00000002) !=
                                    0x00000002) {
                                // The first element replaces the shared empty list with a new
                                // private list.
                                secretFolderIDs_ = new
                                        LazyStringArrayList();
                                mutable_bitField0_ |=
                                        0x00000002;
                            }
                            secretFolderIDs_.add(s);
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly read message, so Builder.mergeFrom can still merge what was
                // read before the error.
                throw new RuntimeException(e.setUnfinishedMessage(
                        this));
            } catch (IOException e) {
                // Plain I/O failures are turned into the protobuf exception type, so PARSER only
                // has to unwrap one kind.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(
                                this));
            } finally {
                // Runs on success and on failure, so even a partial message holds a list that
                // cannot be changed.
                if ((mutable_bitField0_ & 0x00000002) ==
                        0x00000002) {
                    secretFolderIDs_ = secretFolderIDs_
                            .getUnmodifiableView();
                }
                makeExtensionsImmutable();
            }
        }

        public static
        Descriptors.Descriptor
        getDescriptor() {
            return internal_static_FolderList_descriptor;
        }

        public static
        FolderList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<FolderList>
        parser() {
            return PARSER;
        }

        public static
        FolderList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static
        FolderList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static
        FolderList parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static
        FolderList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static
        FolderList parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static
        FolderList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static
        FolderList parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static
        FolderList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static
        FolderList parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static
        FolderList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns a fresh empty builder, not a copy of this message.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // The default instance's toBuilder yields a plain new Builder with default values.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(
                FolderList prototype) {
            // Starts from defaults and merges in the prototype. Non-empty fields are copied, and
            // its list is shared until the builder changes it.
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * Merging the default instance would change nothing, so that case skips the merge.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used when this message is nested as a field of a parent builder, which then gets change
         * notices.
         */
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        protected
        FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the accessor methods on first use and returns the same table from then on.
            return internal_static_FolderList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FolderList.class,
                            Builder.class);
        }

        /**
         * <code>string className = 1;</code>
         */
        public String getClassName() {
            // className_ holds either a String or the UTF-8 ByteString from parsing. The first
            // call decodes it and stores the String, so later calls skip the decoding.
            Object ref = className_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                className_ = s;
                return s;
            }
        }

        /**
         * <code>string className = 1;</code>
         */
        public ByteString
        getClassNameBytes() {
            // Does the reverse of getClassName: it encodes a String once and stores the
            // ByteString. The field switches between the two forms but always holds the same text.
            Object ref = className_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                className_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>repeated string secretFolderIDs = 2;</code>
         */
        public
        ProtocolStringList
        getSecretFolderIDsList() {
            // Returns the list itself, which the parse constructor or buildPartial has already
            // made unmodifiable (or the shared EMPTY list).
            return secretFolderIDs_;
        }

        /**
         * <code>repeated string secretFolderIDs = 2;</code>
         */
        public int getSecretFolderIDsCount() {
            return secretFolderIDs_.size();
        }

        /**
         * <code>repeated string secretFolderIDs = 2;</code>
         */
        public String getSecretFolderIDs(int index) {
            // Throws IndexOutOfBoundsException when index is outside 0 to size()-1.
            return secretFolderIDs_.get(index);
        }

        /**
         * <code>repeated string secretFolderIDs = 2;</code>
         */
        public ByteString
        getSecretFolderIDsBytes(int index) {
            // Returns the element as UTF-8 bytes; the list converts and stores its elements as
            // needed.
            return secretFolderIDs_.getByteString(index);
        }

        /**
         * Cache for isInitialized: -1 means not yet checked and 1 means initialized. No code here
         * ever sets 0.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * The message has no required fields, so after the first call this always returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes field 1 only if className is non-empty, because proto3 leaves out default values.
         * Then each list element is written as its own field-2 record, in list order.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // getClassNameBytes also stores className_ in ByteString form, so the write below has
            // no text to encode.
            if (!getClassNameBytes().isEmpty()) {
                GeneratedMessage.writeString(
                        output,
                        1,
                        className_);
            }
            for (int i = 0; i < secretFolderIDs_.size(); i++) {
                GeneratedMessage.writeString(
                        output,
                        2,
                        secretFolderIDs_.getRaw(i));
            }
        }

        /**
         * Caches the result in memoizedSize (-1 means not yet computed); this is safe because a
         * built message never changes. Example: className "Foo" costs 1 tag + 1 length + 3 = 5
         * bytes, and IDs "ab" and "xyz" cost (1+2) + (1+3) = 7 data bytes plus 2 tag bytes, 14
         * bytes in total.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getClassNameBytes().isEmpty()) {
                size +=
                        GeneratedMessage.computeStringSize(
                                1,
                                className_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < secretFolderIDs_.size()
                        ; i++) {
                    dataSize +=
                            computeStringSizeNoTag(
                                    secretFolderIDs_.getRaw(i));
                }
                size += dataSize;
                // Tag 18 fits in one byte, so each element adds exactly one tag byte on top of its
                // length-prefixed data.
                size += 1 *
                        getSecretFolderIDsList().size();
            }
            memoizedSize = size;
            return size;
        }

        public Parser<FolderList>
        getParserForType() {
            return PARSER;
        }

        public FolderList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private int bitField0_;
        /**
         * Holds either a String or a ByteString, as described at getClassName. Being volatile
         * makes the stored conversion visible to other threads.
         */
        private volatile Object className_;

        // repeated string secretFolderIDs = 2;
        /**
         * <code>repeated string secretFolderIDs = 2;</code>
         */
        private
        LazyStringList
                secretFolderIDs_;

        /**
         * Mutable builder for FolderList. Its string list is copy-on-write: it may share a list
         * with a built message or a merged message, and it copies that list before the first
         * change.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements
                FolderListOrBuilder {
            /**
             * Bit 0x2 set means secretFolderIDs_ is a private list this builder may change. When
             * it is clear, the list is shared and must be copied before any change.
             */
            private int bitField0_;

            // Construct using FolderListProto.FolderList.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static
            Descriptors.Descriptor
            getDescriptor() {
                return internal_static_FolderList_descriptor;
            }

            protected
            FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_FolderList_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FolderList.class,
                                Builder.class);
            }

            private void
            maybeForceBuilderInitialization() {
                if (FolderList
                        .alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets both fields to their defaults and drops ownership of the list, so the next
             * add starts a new private list.
             */
            public Builder clear() {
                super.clear();
                className_ = "";

                secretFolderIDs_ =
                        LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Descriptors
                    .Descriptor
            getDescriptorForType() {
                return internal_static_FolderList_descriptor;
            }

            public
            FolderList getDefaultInstanceForType() {
                return FolderList.getDefaultInstance();
            }

            /**
             * Never throws for this message, because isInitialized always returns true.
             */
            public
            FolderList build() {
                FolderList result =
                        buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result);
                }
                return result;
            }

            /**
             * The list is made unmodifiable and handed to the message as it is, not copied.
             * Clearing bit 0x2 makes later builder changes copy the list first, so the message is
             * left alone.
             */
            public
            FolderList buildPartial() {
                FolderList result =
                        new FolderList(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.className_ = className_;
                if ((bitField0_ & 0x00000002) ==
                        0x00000002) {
                    secretFolderIDs_ = secretFolderIDs_
                            .getUnmodifiableView();
                    bitField0_ = (bitField0_ &
                            ~0x00000002);
                }
                result.secretFolderIDs_ = secretFolderIDs_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Other FolderList messages take the typed path below; any other Message goes through
             * the superclass's generic merge.
             */
            public Builder mergeFrom(
                    Message other) {
                if (other instanceof FolderList) {
                    return mergeFrom(
                            (FolderList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * className is replaced only if the other value is non-empty, and list elements are
             * added to the end. Example: a builder with ["a"] merged with ["b","c"] gives
             * ["a","b","c"].
             */
            public Builder mergeFrom(
                    FolderList other) {
                if (other ==
                        FolderList
                                .getDefaultInstance()) {
                    return this;
                }
                if (!other.getClassName().isEmpty()) {
                    className_ = other.className_;
                    onChanged();
                }
                if (!other.secretFolderIDs_.isEmpty()) {
                    // If this builder's list is empty, it shares the other message's list instead
                    // of copying it, and bit 0x2 is cleared so the next change makes a copy.
                    if (secretFolderIDs_.isEmpty()) {
                        secretFolderIDs_ =
                                other.secretFolderIDs_;
                        bitField0_ = (bitField0_ &
                                ~0x00000002);
                    } else {
                        ensureSecretFolderIDsIsMutable();
                        secretFolderIDs_
                                .addAll(
                                        other.secretFolderIDs_);
                    }
                    onChanged();
                }
                onChanged();
                return this;
            }

            /**
             * FolderList has no required fields, so the builder is always complete.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message from the stream and merges it in. The finally block merges
             * whatever was read before a parse error, and the exception is then passed on.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite
                            extensionRegistry)
                    throws IOException {
                FolderList parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(
                            input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage =
                            (FolderList) e
                                    .getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Holds either a String or a ByteString, like the message field; both getters convert
             * and store the value in their own form.
             */
            private Object className_ = "";

            /**
             * <code>string className = 1;</code>
             */
            public String getClassName() {
                Object ref = className_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    className_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string className = 1;</code>
             */
            public ByteString
            getClassNameBytes() {
                Object ref = className_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    className_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string className = 1;</code>
             */
            public Builder setClassName(
                    String value) {
                // Null is rejected here, so className_ is never null.
                if (value == null) {
                    throw new NullPointerException();
                }

                className_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string className = 1;</code>
             */
            public Builder clearClassName() {

                // Resets to the default instance's value, which is the empty string.
                className_ = getDefaultInstance()
                        .getClassName();
                onChanged();
                return this;
            }

            /**
             * <code>string className = 1;</code>
             */
            public Builder setClassNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8, so only valid text is stored as a string
                // field.
                checkByteStringIsUtf8(value);

                className_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list; ensureSecretFolderIDsIsMutable must run
             * before any change.
             */
            private LazyStringList secretFolderIDs_ =
                    LazyStringArrayList.EMPTY;

            /**
             * Copies the current list, whether it is EMPTY, shared with a message, or taken from a
             * merge, into a new private list, then sets the ownership bit so later changes skip
             * the copy.
             */
            private void
            ensureSecretFolderIDsIsMutable() {
                if ((bitField0_ & 0x00000002) !=
                        0x00000002) {
                    secretFolderIDs_ =
                            new LazyStringArrayList(
                                    secretFolderIDs_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * <code>repeated string secretFolderIDs = 2;</code>
             */
            public
            ProtocolStringList
            getSecretFolderIDsList() {
                // Returns a read-only view, so callers cannot change the builder's list except
                // through the builder methods.
                return secretFolderIDs_
                        .getUnmodifiableView();
            }

            /**
             * <code>repeated string secretFolderIDs = 2;</code>
             */
            public int getSecretFolderIDsCount() {
                return secretFolderIDs_.size();
            }

            /**
             * <code>repeated string secretFolderIDs = 2;</code>
             */
            public String getSecretFolderIDs(
                    int index) {
                return secretFolderIDs_.get(index);
            }

            /**
             * <code>repeated string secretFolderIDs = 2;</code>
             */
            public ByteString
            getSecretFolderIDsBytes(int index) {
                return secretFolderIDs_
                        .getByteString(index);
            }

            /**
             * <code>repeated string secretFolderIDs = 2;</code>
             */
            public Builder setSecretFolderIDs(
                    int index, String value) {
                // Nulls are refused before the list is copied. An index outside the list makes set
                // throw IndexOutOfBoundsException.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSecretFolderIDsIsMutable();
                secretFolderIDs_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string secretFolderIDs = 2;</code>
             */
            public Builder addSecretFolderIDs(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSecretFolderIDsIsMutable();
                secretFolderIDs_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string secretFolderIDs = 2;</code>
             */
            public Builder
            addAllSecretFolderIDs(
                    Iterable<String> values) {
                // Makes the list private before adding, so a list shared with a built message is
                // never extended.
                ensureSecretFolderIDsIsMutable();
                AbstractMessageLite
                        .Builder.addAll(
                        values, secretFolderIDs_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string secretFolderIDs = 2;</code>
             */
            public Builder clearSecretFolderIDs() {
                // Goes back to the shared empty list without copying and clears the ownership bit.
                secretFolderIDs_ =
                        LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string secretFolderIDs = 2;</code>
             */
            public Builder
            addSecretFolderIDsBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes must be valid UTF-8 before they are added, the same check as
                // setClassNameBytes.
                checkByteStringIsUtf8(value);
                ensureSecretFolderIDsIsMutable();
                secretFolderIDs_.add(value);
                onChanged();
                return this;
            }

            /**
             * The argument is ignored, since this message keeps no unknown fields.
             */
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Also ignores its argument; unknown fields are never stored in this builder.
             */
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    /**
     * Returns the descriptor the static block stored; it is set as soon as the class has loaded.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
