/*
 * Defines a protobuf message with three string fields (clazzName, requestCode, keyword), plus its
 * builder, parser and descriptor. Data enters by parsing: PARSER runs the private stream
 * constructor, which reads tagged fields into the message and keeps unrecognised ones as unknown
 * fields. Data leaves through writeTo and getSerializedSize, which skip empty strings. Each string
 * field is stored as either a String or a ByteString and is converted and cached on first access
 * in the other form. The builder copies values into a new message in buildPartial, and the outer
 * static initialiser builds the descriptor and reflection table that both classes read.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder class: it has only static members and nested types, and its static initialiser sets
 * up the shared descriptor state.
 */
public final class GroupSearchRequestProto {
    /**
     * Private so the holder is never instantiated.
     */
    private GroupSearchRequestProto() {}

    /**
     * There are no extensions to register, so this body is empty.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast selects the ExtensionRegistryLite overload; without it this call would resolve
        // to itself and recurse without end.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by the immutable message and its Builder, so code can read fields from
     * either without knowing which one it has.
     */
    public interface GroupSearchRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:GroupSearchRequest)
            MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         *
         * @return The clazzName.
         */
        String getClazzName();

        /**
         * <code>string clazzName = 1;</code>
         *
         * @return The bytes for clazzName.
         */
        ByteString getClazzNameBytes();

        /**
         * <code>string requestCode = 2;</code>
         *
         * @return The requestCode.
         */
        String getRequestCode();

        /**
         * <code>string requestCode = 2;</code>
         *
         * @return The bytes for requestCode.
         */
        ByteString getRequestCodeBytes();

        /**
         * <code>string keyword = 5;</code>
         *
         * @return The keyword.
         */
        String getKeyword();

        /**
         * <code>string keyword = 5;</code>
         *
         * @return The bytes for keyword.
         */
        ByteString getKeywordBytes();
    }

    /**
     * Protobuf type {@code GroupSearchRequest}
     */
    public static final class GroupSearchRequest extends GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:GroupSearchRequest)
            GroupSearchRequestOrBuilder {

        private static final long serialVersionUID = 0L;

        // Use GroupSearchRequest.newBuilder() to construct.
        private GroupSearchRequest(GeneratedMessageV3.Builder<?> builder) {
            // The base constructor takes the builder's unknown fields; buildPartial then copies
            // the three string fields in.
            super(builder);
        }

        /**
         * Every string starts as "", the proto3 default, so absent fields read as empty rather
         * than null; DEFAULT_INSTANCE and the parsing constructor both rely on this.
         */
        private GroupSearchRequest() {
            clazzName_ = "";
            requestCode_ = "";
            keyword_ = "";
        }

        /**
         * Holds fields seen on the wire that this message does not define, so they survive a parse
         * followed by a write.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Parses one message from the stream until end of input or an end-group tag, filling
         * fields as it goes and collecting every other field into unknownFields.
         */
        private GroupSearchRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Runs the default constructor first, so any field missing from the input keeps "".
            this();
            // A null registry is rejected up front, even though no extensions are ever looked up.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input, which is what ends the loop in the case
                    // below.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A tag is (field number << 3) | wire type; clazzName is field 1 with
                        // length-delimited type 2, so 1<<3|2 = 10. readStringRequireUtf8 rejects
                        // invalid UTF-8 instead of storing it.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        // requestCode is field 2, so its tag is 2<<3|2 = 18.
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            requestCode_ = s;
                            break;
                        }
                        // keyword is field 5, so its tag is 5<<3|2 = 42; a field of the same name
                        // sent under another number would land in unknown fields instead.
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            keyword_ = s;
                            break;
                        }
                        default: {
                            // Unrecognised fields are kept rather than dropped; the call returns
                            // false on an end-group tag, which also ends this message.
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so callers such as
                // Builder.mergeFrom can still recover the fields read so far.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped into the protobuf exception type so that
                // callers only have to handle one checked type.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs in finally so the unknown-field set is assigned even when parsing fails;
                // the unfinished message handed out above then never has a half-built set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the message descriptor that the outer class's static initialiser stores.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return GroupSearchRequestProto.internal_static_GroupSearchRequest_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the shared reflection table to this class and its Builder on first use;
            // reflective getField and setField calls go through it.
            return GroupSearchRequestProto.internal_static_GroupSearchRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(GroupSearchRequestProto.GroupSearchRequest.class, GroupSearchRequestProto.GroupSearchRequest.Builder.class);
        }

        /**
         * Wire field number; it is also mixed into hashCode.
         */
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString, depending on which accessor last ran; volatile so
         * a form cached by one thread is seen whole by others.
         */
        private volatile Object clazzName_;

        /**
         * <code>string clazzName = 1;</code>
         *
         * @return The clazzName.
         */
        @Override
        public String getClazzName() {
            // Reads the field once into a local so that the type check and the cast see the same
            // object even if another thread swaps the form.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // Caches the decoded String so later calls skip UTF-8 decoding; both forms hold
                // the same text, so replacing one with the other does not change the value.
                clazzName_ = s;
                return s;
            }
        }

        /**
         * <code>string clazzName = 1;</code>
         *
         * @return The bytes for clazzName.
         */
        @Override
        public ByteString getClazzNameBytes() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                // Encodes and caches the UTF-8 bytes; writeTo and getSerializedSize call this
                // first, so serialising reuses these bytes.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 2, stored in the same String-or-ByteString way as clazzName.
         */
        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        private volatile Object requestCode_;

        /**
         * <code>string requestCode = 2;</code>
         *
         * @return The requestCode.
         */
        @Override
        public String getRequestCode() {
            // Same lazy decode and cache as getClazzName, applied to requestCode_.
            Object ref = requestCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                requestCode_ = s;
                return s;
            }
        }

        /**
         * <code>string requestCode = 2;</code>
         *
         * @return The bytes for requestCode.
         */
        @Override
        public ByteString getRequestCodeBytes() {
            // Same lazy encode and cache as getClazzNameBytes; after this call requestCode_ holds
            // a ByteString.
            Object ref = requestCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                requestCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 5, not 3, so its wire tag is 42.
         */
        public static final int KEYWORD_FIELD_NUMBER = 5;
        private volatile Object keyword_;

        /**
         * <code>string keyword = 5;</code>
         *
         * @return The keyword.
         */
        @Override
        public String getKeyword() {
            // Same lazy decode and cache as the other string getters, applied to keyword_.
            Object ref = keyword_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                keyword_ = s;
                return s;
            }
        }

        /**
         * <code>string keyword = 5;</code>
         *
         * @return The bytes for keyword.
         */
        @Override
        public ByteString getKeywordBytes() {
            // Encodes keyword_ to UTF-8 once and caches it; serialisation calls this before
            // writing the field.
            Object ref = keyword_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                keyword_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tri-state cache: -1 means not yet checked, 1 means initialised, 0 means not initialised.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // The message declares no required fields, so the check always succeeds and caches 1.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Proto3 leaves out empty strings, so a field set to "" puts nothing on the wire and
            // parses back as "". The Bytes call also caches the encoded form that writeString then
            // uses.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, requestCode_);
            }
            if (!getKeywordBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, keyword_);
            }
            // Unknown fields are written after the known ones, so data parsed from a newer sender
            // is passed on unchanged.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until computed; the message is immutable, so the first result
            // stays valid.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                // computeStringSize counts the tag, the varint length and the bytes; for clazzName
                // "ab" that is 1 + 1 + 2 = 4 bytes.
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, requestCode_);
            }
            if (!getKeywordBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, keyword_);
            }
            // Unknown fields count toward the size because writeTo emits them too.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Identity is a fast path that skips all field comparisons.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GroupSearchRequestProto.GroupSearchRequest)) {
                // For other Message types this falls back to the generic descriptor-and-field
                // comparison in the base class.
                return super.equals(obj);
            }
            GroupSearchRequestProto.GroupSearchRequest other = (GroupSearchRequestProto.GroupSearchRequest) obj;

            // Compares the decoded text, so two messages are equal whether each one caches its
            // field as a String or a ByteString.
            if (!getClazzName().equals(other.getClazzName())) return false;
            if (!getRequestCode().equals(other.getRequestCode())) return false;
            if (!getKeyword().equals(other.getKeyword())) return false;
            // Unknown fields take part in equality, so two messages with the same known fields but
            // different extra wire data are not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 marks the hash as not yet computed; because the message is immutable, the first
            // computed value is reused.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes the descriptor, then each field number with its value, then the unknown
            // fields, each step with its own prime multiplier, so that equal messages always
            // produce equal hashes, as equals requires.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REQUESTCODE_FIELD_NUMBER;
            hash = (53 * hash) + getRequestCode().hashCode();
            hash = (37 * hash) + KEYWORD_FIELD_NUMBER;
            hash = (53 * hash) + getKeyword().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * All the parseFrom overloads delegate to PARSER, whose parsePartialFrom runs the stream
         * constructor; the byte-based forms report malformed input as
         * InvalidProtocolBufferException.
         */
        public static GroupSearchRequestProto.GroupSearchRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GroupSearchRequestProto.GroupSearchRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GroupSearchRequestProto.GroupSearchRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GroupSearchRequestProto.GroupSearchRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GroupSearchRequestProto.GroupSearchRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GroupSearchRequestProto.GroupSearchRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream forms go through parseWithIOException, so a read failure surfaces as a plain
         * IOException rather than a wrapped protobuf exception.
         */
        public static GroupSearchRequestProto.GroupSearchRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GroupSearchRequestProto.GroupSearchRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read one after another from a single stream.
         */
        public static GroupSearchRequestProto.GroupSearchRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GroupSearchRequestProto.GroupSearchRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses from an existing CodedInputStream that the caller owns; the parse consumes the
         * stream up to the end condition described in the parsing constructor.
         */
        public static GroupSearchRequestProto.GroupSearchRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GroupSearchRequestProto.GroupSearchRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public GroupSearchRequestProto.GroupSearchRequest.Builder newBuilderForType() {
            // Builders made through the instance API start empty, just like those from the static
            // newBuilder.
            return newBuilder();
        }

        public static GroupSearchRequestProto.GroupSearchRequest.Builder newBuilder() {
            // DEFAULT_INSTANCE.toBuilder takes the branch that returns a fresh empty builder, so
            // nothing is merged.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GroupSearchRequestProto.GroupSearchRequest.Builder newBuilder(GroupSearchRequestProto.GroupSearchRequest prototype) {
            // Starts from empty and then merges the prototype, so only the prototype's non-empty
            // fields and unknown fields are copied.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public GroupSearchRequestProto.GroupSearchRequest.Builder toBuilder() {
            // The default instance has nothing to merge, so the merge is skipped; any other
            // message is copied into the new builder through mergeFrom.
            return this == DEFAULT_INSTANCE
                    ? new GroupSearchRequestProto.GroupSearchRequest.Builder() : new GroupSearchRequestProto.GroupSearchRequest.Builder().mergeFrom(this);
        }

        @Override
        protected GroupSearchRequestProto.GroupSearchRequest.Builder newBuilderForType(
                BuilderParent parent) {
            // The parent is passed to the builder so that edits made inside a nested builder are
            // reported up to it.
            GroupSearchRequestProto.GroupSearchRequest.Builder builder = new GroupSearchRequestProto.GroupSearchRequest.Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code GroupSearchRequest}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<GroupSearchRequestProto.GroupSearchRequest.Builder> implements
                // @@protoc_insertion_point(builder_implements:GroupSearchRequest)
                GroupSearchRequestOrBuilder {
            /**
             * The builder shares the descriptor the outer class built, so a message and its
             * builder describe the same type.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return GroupSearchRequestProto.internal_static_GroupSearchRequest_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                // Same reflection table as the message; it is bound to both classes so that
                // reflective calls work on either.
                return GroupSearchRequestProto.internal_static_GroupSearchRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(GroupSearchRequestProto.GroupSearchRequest.class, GroupSearchRequestProto.GroupSearchRequest.Builder.class);
            }

            // Construct using GroupSearchRequestProto.GroupSearchRequest.newBuilder()
            private Builder() {
                // Used by newBuilder and toBuilder; all three fields start at their ""
                // initialisers.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // The parent is notified through onChanged whenever a setter changes this builder.
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // The message has only string fields, so there are no nested field builders to
                // create, whatever the flag says.
                if (GroupSearchRequestProto.GroupSearchRequest.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public GroupSearchRequestProto.GroupSearchRequest.Builder clear() {
                // super.clear resets the unknown fields; the three strings are then reset to "" by
                // hand, because the base class does not own these fields.
                super.clear();
                clazzName_ = "";

                requestCode_ = "";

                keyword_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                // Points at the same shared descriptor as the message class.
                return GroupSearchRequestProto.internal_static_GroupSearchRequest_descriptor;
            }

            @Override
            public GroupSearchRequestProto.GroupSearchRequest getDefaultInstanceForType() {
                // Used by the library as the type's reference default, for example when a field is
                // cleared.
                return GroupSearchRequestProto.GroupSearchRequest.getDefaultInstance();
            }

            @Override
            public GroupSearchRequestProto.GroupSearchRequest build() {
                // isInitialized is always true for this message, so build never throws here and
                // behaves like buildPartial.
                GroupSearchRequestProto.GroupSearchRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GroupSearchRequestProto.GroupSearchRequest buildPartial() {
                // The message constructor takes the builder's unknown fields; the field
                // assignments below then copy each String or ByteString reference, and both types
                // are immutable, so later builder edits do not affect the result.
                GroupSearchRequestProto.GroupSearchRequest result = new GroupSearchRequestProto.GroupSearchRequest(this);
                result.clazzName_ = clazzName_;
                result.requestCode_ = requestCode_;
                result.keyword_ = keyword_;
                // Tells the base builder that a message was built, so that a later change notifies
                // the parent again.
                onBuilt();
                return result;
            }

            @Override
            public GroupSearchRequestProto.GroupSearchRequest.Builder clone() {
                // Delegates to the base copy; the override narrows the return type to this
                // Builder.
                return super.clone();
            }

            @Override
            public GroupSearchRequestProto.GroupSearchRequest.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // This and the reflective setters below delegate to the base class, which goes
                // through the field accessor table; the overrides only narrow the return type.
                return super.setField(field, value);
            }

            @Override
            public GroupSearchRequestProto.GroupSearchRequest.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public GroupSearchRequestProto.GroupSearchRequest.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public GroupSearchRequestProto.GroupSearchRequest.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public GroupSearchRequestProto.GroupSearchRequest.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public GroupSearchRequestProto.GroupSearchRequest.Builder mergeFrom(Message other) {
                // A message of this exact type takes the typed path below; any other Message is
                // merged field by field through reflection.
                if (other instanceof GroupSearchRequestProto.GroupSearchRequest) {
                    return mergeFrom((GroupSearchRequestProto.GroupSearchRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GroupSearchRequestProto.GroupSearchRequest.Builder mergeFrom(GroupSearchRequestProto.GroupSearchRequest other) {
                // Merging the default instance would change nothing, so it returns at once without
                // calling onChanged.
                if (other == GroupSearchRequestProto.GroupSearchRequest.getDefaultInstance()) {
                    return this;
                }
                // Only non-empty values overwrite, following proto3 merge rules: if this builder
                // has keyword "a" and other has keyword "", the result keeps "a".
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getRequestCode().isEmpty()) {
                    requestCode_ = other.requestCode_;
                    onChanged();
                }
                if (!other.getKeyword().isEmpty()) {
                    keyword_ = other.keyword_;
                    onChanged();
                }
                // Unknown fields are merged, not replaced, so the existing unknown data of both
                // sides is kept.
                this.mergeUnknownFields(other.unknownFields);
                // onChanged runs even when no known field changed, because the unknown-field merge
                // above may have changed something.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields, so a builder is always ready to build.
                return true;
            }

            @Override
            public GroupSearchRequestProto.GroupSearchRequest.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Stays null if parsePartialFrom fails before it makes a message; the finally
                // block then has nothing to merge.
                GroupSearchRequestProto.GroupSearchRequest parsedMessage = null;
                try {
                    parsedMessage = GroupSearchRequestProto.GroupSearchRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly parsed message is taken from the exception, so
                    // fields read before the failure are still merged in the finally block.
                    parsedMessage = (GroupSearchRequestProto.GroupSearchRequest) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException if the protobuf exception wraps one, or
                    // the protobuf exception itself otherwise.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        // Runs on both success and failure, so this builder keeps whatever was
                        // parsed before the error.
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder copy of the field; like the message field it holds a String or a ByteString,
             * but it is not volatile, so the builder is meant for use by one thread.
             */
            private Object clazzName_ = "";

            /**
             * <code>string clazzName = 1;</code>
             *
             * @return The clazzName.
             */
            public String getClazzName() {
                // Decodes and caches like the message getter, with the branches in the opposite
                // order.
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
             * <code>string clazzName = 1;</code>
             *
             * @return The bytes for clazzName.
             */
            public ByteString getClazzNameBytes() {
                // Encodes and caches the UTF-8 bytes; buildPartial copies whichever form is cached
                // at that moment.
                Object ref = clazzName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string clazzName = 1;</code>
             *
             * @param value The clazzName to set.
             * @return This builder for chaining.
             */
            public GroupSearchRequestProto.GroupSearchRequest.Builder setClazzName(
                    String value) {
                // Null is not a legal value; use "" or clearClazzName to reset the field.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string clazzName = 1;</code>
             *
             * @return This builder for chaining.
             */
            public GroupSearchRequestProto.GroupSearchRequest.Builder clearClazzName() {

                // Resets to the default instance's value, which is "".
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            /**
             * <code>string clazzName = 1;</code>
             *
             * @param value The bytes for clazzName to set.
             * @return This builder for chaining.
             */
            public GroupSearchRequestProto.GroupSearchRequest.Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected here, so the field never holds text
                // that the String getter could not decode faithfully.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Holds a String or a ByteString, as clazzName_ does, and starts as "".
             */
            private Object requestCode_ = "";

            /**
             * <code>string requestCode = 2;</code>
             *
             * @return The requestCode.
             */
            public String getRequestCode() {
                // Same lazy decode and cache as the builder's getClazzName, applied to
                // requestCode_.
                Object ref = requestCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    requestCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string requestCode = 2;</code>
             *
             * @return The bytes for requestCode.
             */
            public ByteString getRequestCodeBytes() {
                // Same lazy encode and cache as the builder's getClazzNameBytes, applied to
                // requestCode_.
                Object ref = requestCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    requestCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string requestCode = 2;</code>
             *
             * @param value The requestCode to set.
             * @return This builder for chaining.
             */
            public GroupSearchRequestProto.GroupSearchRequest.Builder setRequestCode(
                    String value) {
                // Rejects null the same way setClazzName does.
                if (value == null) {
                    throw new NullPointerException();
                }

                requestCode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string requestCode = 2;</code>
             *
             * @return This builder for chaining.
             */
            public GroupSearchRequestProto.GroupSearchRequest.Builder clearRequestCode() {

                // Resets requestCode to the default "".
                requestCode_ = getDefaultInstance().getRequestCode();
                onChanged();
                return this;
            }

            /**
             * <code>string requestCode = 2;</code>
             *
             * @param value The bytes for requestCode to set.
             * @return This builder for chaining.
             */
            public GroupSearchRequestProto.GroupSearchRequest.Builder setRequestCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The same UTF-8 check as setClazzNameBytes, applied before the bytes are stored.
                checkByteStringIsUtf8(value);

                requestCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Holds a String or a ByteString, as the other builder fields do, and starts as "".
             */
            private Object keyword_ = "";

            /**
             * <code>string keyword = 5;</code>
             *
             * @return The keyword.
             */
            public String getKeyword() {
                // Decodes a cached ByteString to a String once and caches the result.
                Object ref = keyword_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    keyword_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string keyword = 5;</code>
             *
             * @return The bytes for keyword.
             */
            public ByteString getKeywordBytes() {
                // Encodes a cached String to UTF-8 once and caches the bytes.
                Object ref = keyword_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    keyword_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string keyword = 5;</code>
             *
             * @param value The keyword to set.
             * @return This builder for chaining.
             */
            public GroupSearchRequestProto.GroupSearchRequest.Builder setKeyword(
                    String value) {
                // Rejects null; setting "" instead means keyword is left off the wire.
                if (value == null) {
                    throw new NullPointerException();
                }

                keyword_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string keyword = 5;</code>
             *
             * @return This builder for chaining.
             */
            public GroupSearchRequestProto.GroupSearchRequest.Builder clearKeyword() {

                // Resets keyword to the default "".
                keyword_ = getDefaultInstance().getKeyword();
                onChanged();
                return this;
            }

            /**
             * <code>string keyword = 5;</code>
             *
             * @param value The bytes for keyword to set.
             * @return This builder for chaining.
             */
            public GroupSearchRequestProto.GroupSearchRequest.Builder setKeywordBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 before storing them.
                checkByteStringIsUtf8(value);

                keyword_ = value;
                onChanged();
                return this;
            }

            @Override
            public final GroupSearchRequestProto.GroupSearchRequest.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replaces the unknown fields through the base class's proto3 variant.
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final GroupSearchRequestProto.GroupSearchRequest.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Adds the given unknown fields to the existing ones rather than replacing them.
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:GroupSearchRequest)
        }

        // @@protoc_insertion_point(class_scope:GroupSearchRequest)
        private static final GroupSearchRequestProto.GroupSearchRequest DEFAULT_INSTANCE;

        static {
            // Built with the no-argument constructor, so all three fields are "" and there are no
            // unknown fields; newBuilder and mergeFrom compare against this exact object.
            DEFAULT_INSTANCE = new GroupSearchRequestProto.GroupSearchRequest();
        }

        /**
         * Returns the one shared default object, so identity checks against it work.
         */
        public static GroupSearchRequestProto.GroupSearchRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared, stateless parser; every parse creates a new message through the stream
         * constructor.
         */
        private static final Parser<GroupSearchRequestProto.GroupSearchRequest>
                PARSER = new AbstractParser<GroupSearchRequestProto.GroupSearchRequest>() {
            @Override
            public GroupSearchRequestProto.GroupSearchRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Despite the name "partial", this returns the fully read message or throws with
                // the unfinished one attached.
                return new GroupSearchRequestProto.GroupSearchRequest(input, extensionRegistry);
            }
        };

        /**
         * Static access to the same parser that getParserForType returns.
         */
        public static Parser<GroupSearchRequestProto.GroupSearchRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<GroupSearchRequestProto.GroupSearchRequest> getParserForType() {
            // Instance access to the shared PARSER, used by code that holds a message but not its
            // class.
            return PARSER;
        }

        @Override
        public GroupSearchRequestProto.GroupSearchRequest getDefaultInstanceForType() {
            // Returns the shared default, the same object that getDefaultInstance returns.
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Set once in the static block below; both classes' getDescriptor methods read it.
     */
    private static final Descriptors.Descriptor
            internal_static_GroupSearchRequest_descriptor;
    /**
     * Reflection table mapping the descriptor's fields to this class's accessor methods; it is
     * bound to the classes lazily in internalGetFieldAccessorTable.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_GroupSearchRequest_fieldAccessorTable;

    /**
     * Returns the file-level descriptor, which is set only by the assigner callback during static
     * initialisation.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialised form of the file descriptor, split into string pieces; it is handed to the
        // protobuf library and not read directly by this class.
        String[] descriptorData = {
                "\n\035GroupSearchRequestProto.proto\"M\n\022Group" +
                        "SearchRequest\022\021\n\tclazzName\030\001 \001(\t\022\023\n\013req" +
                        "uestCode\030\002 \001(\t\022\017\n\007keyword\030\005 \001(\tB \n\036de.da" +
                        "l33t.powerfolder.protocolb\006proto3"
        };
        // Callback through which the library hands over the built file descriptor.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        // Returning null means there is no extension registry to fill.
                        return null;
                    }
                };
        // The empty array means the file depends on no other descriptor files; building happens
        // before the lines below, which read the stored descriptor.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
        // Takes message type 0 of the file, the one that GroupSearchRequest's getDescriptor
        // returns.
        internal_static_GroupSearchRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are camel-case field names; the table uses them to find accessors such as
        // getClazzName and setClazzName by reflection, so they must match those methods.
        internal_static_GroupSearchRequest_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_GroupSearchRequest_descriptor,
                new String[]{"ClazzName", "RequestCode", "Keyword",});
    }

    // @@protoc_insertion_point(outer_class_scope)
}
