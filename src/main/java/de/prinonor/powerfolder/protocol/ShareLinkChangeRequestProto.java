/*
 * Defines the wire message ShareLinkChangeRequest, with two string fields (clazzName, requestCode)
 * and one nested ShareLinkInfo field, and wires it into the protobuf runtime through a file
 * descriptor built at class load. Data enters through PARSER or a Builder: the parser creates a
 * Builder, reads tagged fields into it, and calls buildPartial to get an immutable message. The
 * message then serializes with writeTo and getSerializedSize, which must agree on which fields are
 * written. The Builder and the message track field presence in separate bit masks, and
 * buildPartial0 maps one to the other. The static blocks at the end build the descriptor and field
 * accessor table, and every descriptor getter in the file reads these values.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf file holder for {@code ShareLinkChangeRequest}.
 */
public final class ShareLinkChangeRequestProto extends GeneratedFile {
    /**
     * Private so the holder is never instantiated; it only carries static descriptor state and the
     * nested types.
     */
    private ShareLinkChangeRequestProto() {
    }
    /**
     * The message declares no extensions, so there is nothing to add to the registry and this is a
     * no-op.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Widens the full ExtensionRegistry to the lite type and delegates, so both overloads register
     * the same (empty) set.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast picks the lite overload above; without it, this call would resolve to this
        // method again and recurse.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    /**
     * Read-only view shared by the immutable message and its Builder, so callers can read the
     * fields of either without knowing which one they hold.
     */
    public interface ShareLinkChangeRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:ShareLinkChangeRequest)
            MessageOrBuilder {

        /**
         * <code>string clazzName = 1;</code>
         * @return The clazzName.
         */
        String getClazzName();
        /**
         * <code>string clazzName = 1;</code>
         * @return The bytes for clazzName.
         */
        ByteString
                getClazzNameBytes();

        /**
         * <code>string requestCode = 2;</code>
         * @return The requestCode.
         */
        String getRequestCode();
        /**
         * <code>string requestCode = 2;</code>
         * @return The bytes for requestCode.
         */
        ByteString
                getRequestCodeBytes();

        /**
         * <pre>
         * ShareLinkInfo
         * </pre>
         *
         * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
         * @return Whether the shareLinkInfo field is set.
         */
        boolean hasShareLinkInfo();
        /**
         * <pre>
         * ShareLinkInfo
         * </pre>
         *
         * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
         * @return The shareLinkInfo.
         */
        ShareLinkInfoProto.ShareLinkInfo getShareLinkInfo();
        /**
         * <pre>
         * ShareLinkInfo
         * </pre>
         *
         * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
         */
        ShareLinkInfoProto.ShareLinkInfoOrBuilder getShareLinkInfoOrBuilder();
    }
    /**
     * Protobuf type {@code ShareLinkChangeRequest}
     */
    public  static final class ShareLinkChangeRequest extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:ShareLinkChangeRequest)
            ShareLinkChangeRequestOrBuilder {
        /**
         * Fixed at zero so serialized Java instances stay compatible as long as the field layout
         * is unchanged.
         */
        private static final long serialVersionUID = 0L;
        static {
            // Runs once when the message class loads and throws if the protobuf runtime on the
            // classpath cannot serve code built against the version triple given here.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 36,
                    /* patch= */ 2,
                    /* suffix= */ "",
                    "ShareLinkChangeRequest");
        }
        // Use ShareLinkChangeRequest.newBuilder() to construct.
        private ShareLinkChangeRequest(GeneratedMessage.Builder<?> builder) {
            // Copies unknown fields and builder bookkeeping in the superclass; the field values
            // themselves are copied afterwards by Builder.buildPartial0.
            super(builder);
        }
        /**
         * Used only to create DEFAULT_INSTANCE, where both strings are empty and shareLinkInfo_
         * stays null, which the getters report as the default ShareLinkInfo.
         */
        private ShareLinkChangeRequest() {
            clazzName_ = "";
            requestCode_ = "";
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the descriptor that the outer class's static block resolves as message type
            // 0 of this file.
            return internal_static_ShareLinkChangeRequest_descriptor;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return internal_static_ShareLinkChangeRequest_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflective field accessors to this class and Builder the first time they
            // are needed; later calls reuse the bound table.
            return internal_static_ShareLinkChangeRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ShareLinkChangeRequest.class, Builder.class);
        }

        /**
         * Presence mask of the built message; only bit 0x1 is used, meaning shareLinkInfo was set.
         * Proto3 strings have no presence bit and count as present when non-empty.
         */
        private int bitField0_;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; each getter converts to the requested form and
         * caches it back, and volatile makes the cached value visible to other threads.
         */
        @SuppressWarnings("serial")
        private volatile Object clazzName_ = "";
        /**
         * <code>string clazzName = 1;</code>
         * @return The clazzName.
         */
        @Override
        public String getClazzName() {
            // Reads the field once into a local so the type check and the cast see the same object
            // even if another thread caches a converted form meanwhile.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // Decodes the wire bytes once; storing the String makes the next call take the
                // cheap instanceof branch.
                String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }
        /**
         * <code>string clazzName = 1;</code>
         * @return The bytes for clazzName.
         */
        @Override
        public ByteString
        getClazzNameBytes() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                // Encodes the String as UTF-8 and caches it, so repeated serialization does not
                // re-encode; getClazzName would then decode it again on demand.
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        @SuppressWarnings("serial")
        private volatile Object requestCode_ = "";
        /**
         * <code>string requestCode = 2;</code>
         * @return The requestCode.
         */
        @Override
        public String getRequestCode() {
            // Same lazy String/ByteString caching as clazzName, applied to requestCode.
            Object ref = requestCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                requestCode_ = s;
                return s;
            }
        }
        /**
         * <code>string requestCode = 2;</code>
         * @return The bytes for requestCode.
         */
        @Override
        public ByteString
        getRequestCodeBytes() {
            // Encodes requestCode once and caches the bytes for later writes and size
            // computations.
            Object ref = requestCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                requestCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SHARELINKINFO_FIELD_NUMBER = 3;
        /**
         * Null until a value is set or parsed; the getters substitute the ShareLinkInfo default
         * instance so callers never receive null.
         */
        private ShareLinkInfoProto.ShareLinkInfo shareLinkInfo_;
        /**
         * <pre>
         * ShareLinkInfo
         * </pre>
         *
         * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
         * @return Whether the shareLinkInfo field is set.
         */
        @Override
        public boolean hasShareLinkInfo() {
            // Presence comes from the bit, not from the null check, so a field set to an empty
            // ShareLinkInfo still counts as present and is serialized.
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <pre>
         * ShareLinkInfo
         * </pre>
         *
         * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
         * @return The shareLinkInfo.
         */
        @Override
        public ShareLinkInfoProto.ShareLinkInfo getShareLinkInfo() {
            // Returns the default ShareLinkInfo when unset, so reading an absent field is
            // indistinguishable from an empty one unless hasShareLinkInfo is checked.
            return shareLinkInfo_ == null ? ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance() : shareLinkInfo_;
        }
        /**
         * <pre>
         * ShareLinkInfo
         * </pre>
         *
         * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
         */
        @Override
        public ShareLinkInfoProto.ShareLinkInfoOrBuilder getShareLinkInfoOrBuilder() {
            return shareLinkInfo_ == null ? ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance() : shareLinkInfo_;
        }

        /**
         * Tri-state cache: -1 not yet computed, 1 initialized, 0 not initialized.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // With no required fields the check can only succeed, so the first call stores 1 and
            // this method always returns true; the value 0 is never stored.
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in ascending field number; empty strings are skipped, matching
            // proto3, where an absent string reads back as empty.
            if (!isStringEmpty(clazzName_)) {
                writeString(output, 1, clazzName_);
            }
            if (!isStringEmpty(requestCode_)) {
                writeString(output, 2, requestCode_);
            }
            // The nested message is written whenever its presence bit is set, even if its own
            // content is empty, so presence survives a round trip.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeMessage(3, getShareLinkInfo());
            }
            // Unknown fields kept from parsing are appended last, so data from newer senders is
            // passed on unchanged.
            getUnknownFields().writeTo(output);
        }

        /**
         * Must skip exactly the same fields as writeTo; if the two disagreed, the length prefixes
         * written for enclosing or delimited messages would not match the bytes emitted. Example:
         * clazzName "ab" adds 1 tag byte, 1 length byte and 2 data bytes, so 4.
         */
        private int computeSerializedSize_0() {
            int size = 0;
            if (!isStringEmpty(clazzName_)) {
                size += computeStringSize(1, clazzName_);
            }
            if (!isStringEmpty(requestCode_)) {
                size += computeStringSize(2, requestCode_);
            }
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream.computeMessageSize(3, getShareLinkInfo());
            }
            return size;
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 in the superclass; since the message is immutable, the
            // size computed on first call is reused.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            size += computeSerializedSize_0();
            // Unknown fields are counted separately because computeSerializedSize_0 covers only
            // the three declared fields.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Messages of other types fall back to the superclass comparison instead of returning
            // false directly.
            if (!(obj instanceof ShareLinkChangeRequest)) {
                return super.equals(obj);
            }
            ShareLinkChangeRequest other = (ShareLinkChangeRequest) obj;

            // Compares through the getters so a String on one side and a ByteString on the other
            // still compare by decoded text.
            if (!getClazzName()
                    .equals(other.getClazzName())) return false;
            if (!getRequestCode()
                    .equals(other.getRequestCode())) return false;
            // Presence must match before contents are compared, so an unset field and a field set
            // to an empty ShareLinkInfo are unequal.
            if (hasShareLinkInfo() != other.hasShareLinkInfo()) return false;
            if (hasShareLinkInfo()) {
                if (!getShareLinkInfo()
                        .equals(other.getShareLinkInfo())) return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Zero doubles as "not computed", so a hash that happens to equal 0 is recomputed on
            // every call; the result is still correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes the descriptor, each field number and each field value with distinct primes so
            // that equal values in different fields hash differently; equals and hashCode check
            // the same fields, including unknown fields.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REQUESTCODE_FIELD_NUMBER;
            hash = (53 * hash) + getRequestCode().hashCode();
            // The nested field contributes only when present, consistent with equals treating an
            // absent field as different from an empty one.
            if (hasShareLinkInfo()) {
                hash = (37 * hash) + SHARELINKINFO_FIELD_NUMBER;
                hash = (53 * hash) + getShareLinkInfo().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The in-memory overloads (ByteBuffer, ByteString, byte array) report malformed data as
         * InvalidProtocolBufferException; the stream overloads below may also throw plain
         * IOException from the source.
         */
        public static ShareLinkChangeRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ShareLinkChangeRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ShareLinkChangeRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ShareLinkChangeRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ShareLinkChangeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ShareLinkChangeRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as a single message; use parseDelimitedFrom when several
         * messages share one stream.
         */
        public static ShareLinkChangeRequest parseFrom(InputStream input)
                throws IOException {
            return parseWithIOException(PARSER, input);
        }
        public static ShareLinkChangeRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then exactly that many bytes, so consecutive
         * messages written with writeDelimitedTo can be read one at a time.
         */
        public static ShareLinkChangeRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedWithIOException(PARSER, input);
        }

        public static ShareLinkChangeRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Parses from a stream the caller already wraps, continuing from its current position.
         */
        public static ShareLinkChangeRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseWithIOException(PARSER, input);
        }
        public static ShareLinkChangeRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Because toBuilder sees DEFAULT_INSTANCE, this yields a fresh empty Builder without a
         * merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ShareLinkChangeRequest prototype) {
            // Starts from an empty builder and copies in the prototype's set fields and unknown
            // fields through mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // Shortcut for the default instance avoids a merge that would copy nothing; any other
            // message is copied field by field into the new builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            // Creates a builder nested inside a parent builder, which it notifies of changes so
            // the parent knows to rebuild its cached message.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code ShareLinkChangeRequest}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:ShareLinkChangeRequest)
                ShareLinkChangeRequestOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_ShareLinkChangeRequest_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_ShareLinkChangeRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ShareLinkChangeRequest.class, Builder.class);
            }

            // Construct using de.prinonor.powerfolder.protocol.ShareLinkChangeRequestProto.ShareLinkChangeRequest.newBuilder()
            private Builder() {
                // Optionally creates the nested-field builder up front; otherwise it is created
                // lazily on first use.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    AbstractMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // When the runtime flag is set, the ShareLinkInfo field builder is created
                // eagerly, so later code always takes its non-null branches.
                if (ShareLinkChangeRequest.alwaysUseFieldBuilders) {
                    internalGetShareLinkInfoFieldBuilder();
                }
            }
            @Override
            public Builder clear() {
                // The superclass clears unknown fields; the lines below reset the three fields and
                // all presence bits to an empty-message state.
                super.clear();
                bitField0_ = 0;
                clazzName_ = "";
                requestCode_ = "";
                shareLinkInfo_ = null;
                // The nested builder is disposed so it stops reporting changes to this builder,
                // then dropped so the next use starts fresh.
                if (shareLinkInfoBuilder_ != null) {
                    shareLinkInfoBuilder_.dispose();
                    shareLinkInfoBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_ShareLinkChangeRequest_descriptor;
            }

            @Override
            public ShareLinkChangeRequest getDefaultInstanceForType() {
                return ShareLinkChangeRequest.getDefaultInstance();
            }

            @Override
            public ShareLinkChangeRequest build() {
                // Because isInitialized always returns true here, this check never throws and
                // build behaves like buildPartial.
                ShareLinkChangeRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ShareLinkChangeRequest buildPartial() {
                // The new message starts with empty strings and no nested message; only fields
                // with a set builder bit are copied over.
                ShareLinkChangeRequest result = new ShareLinkChangeRequest(this);
                // When no builder bit is set, the copy is skipped and the result equals the
                // default contents.
                if (bitField0_ != 0) { buildPartial0(result); }
                onBuilt();
                return result;
            }

            /**
             * Builder bits are 0x1 clazzName, 0x2 requestCode, 0x4 shareLinkInfo, while the
             * message keeps only shareLinkInfo at 0x1. Example: a builder mask of 0x5 copies
             * clazzName and shareLinkInfo and gives the message mask 0x1.
             */
            private void buildPartial0(ShareLinkChangeRequest result) {
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.clazzName_ = clazzName_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.requestCode_ = requestCode_;
                }
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    // Takes the plain value, or builds the nested builder if one exists, since
                    // only one of the two holds the current value.
                    result.shareLinkInfo_ = shareLinkInfoBuilder_ == null
                            ? shareLinkInfo_
                            : shareLinkInfoBuilder_.build();
                    to_bitField0_ |= 0x00000001;
                }
                // ORs the bits in, which keeps any bits the result already carries.
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A ShareLinkChangeRequest takes the typed, field-aware merge; any other Message
                // goes through the superclass's descriptor-driven merge.
                if (other instanceof ShareLinkChangeRequest) {
                    return mergeFrom((ShareLinkChangeRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ShareLinkChangeRequest other) {
                // Merging the default instance would change nothing, so it returns early without
                // calling onChanged.
                if (other == ShareLinkChangeRequest.getDefaultInstance()) return this;
                // Proto3 merge rule: only non-empty strings overwrite, so merging a message whose
                // clazzName is empty keeps this builder's value.
                if (!other.getClazzName().isEmpty()) {
                    // Copies the raw field, String or ByteString, so no decode or encode is
                    // forced.
                    clazzName_ = other.clazzName_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getRequestCode().isEmpty()) {
                    requestCode_ = other.requestCode_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                // A present nested message is merged field by field into the current one rather
                // than replacing it; see mergeShareLinkInfo.
                if (other.hasShareLinkInfo()) {
                    mergeShareLinkInfo(other.getShareLinkInfo());
                }
                this.mergeUnknownFields(other.getUnknownFields());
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
                // The registry is required even though this message declares no extensions;
                // passing null throws NullPointerException before any input is read.
                Objects.requireNonNull(extensionRegistry);
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is (field number << 3) | wire type; tag 0 means the input has
                        // ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2.
                            case 10: {
                                // Rejects invalid UTF-8 with InvalidProtocolBufferException
                                // instead of storing bytes that could not decode to a String
                                // later.
                                clazzName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            // Tag 18 is field 2, length-delimited: (2 << 3) | 2.
                            case 18: {
                                requestCode_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            // Tag 26 is field 3, length-delimited: (3 << 3) | 2.
                            case 26: {
                                // Reads into the nested field builder, so if field 3 appears
                                // several times in the input, later occurrences merge into the
                                // earlier content instead of replacing it.
                                input.readMessage(
                                        internalGetShareLinkInfoFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            default: {
                                // Unrecognized fields are kept as unknown fields; a false return
                                // means an end-group tag, which ends this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the underlying IOException when the parse error wrapped one, so
                    // stream failures reach the caller as their original type.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even after a failure, so a parent builder is told about fields that
                    // were already read before the error.
                    onChanged();
                } // finally
                return this;
            }
            private int bitField0_;

            /**
             * Holds a String or ByteString, like the message field; parsing stores a String here,
             * setClazzNameBytes stores bytes.
             */
            private Object clazzName_ = "";
            /**
             * <code>string clazzName = 1;</code>
             * @return The clazzName.
             */
            @Override
            public String getClazzName() {
                // Decodes and caches a ByteString set through setClazzNameBytes; otherwise returns
                // the stored String.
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
             * @return The bytes for clazzName.
             */
            @Override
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
             * <code>string clazzName = 1;</code>
             * @param value The clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzName(
                    String value) {
                // Null is rejected with NullPointerException; use clearClazzName to reset the
                // field.
                Objects.requireNonNull(value);
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }
            /**
             * <code>string clazzName = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearClazzName() {
                // Resets to the default value, the empty string, and drops the presence bit so
                // buildPartial0 leaves the message's default in place.
                clazzName_ = ShareLinkChangeRequest.getDefaultInstance().getClazzName();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }
            /**
             * <code>string clazzName = 1;</code>
             * @param value The bytes for clazzName to set.
             * @return This builder for chaining.
             */
            public Builder setClazzNameBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Throws IllegalArgumentException for bytes that are not valid UTF-8, keeping the
                // field decodable as a String.
                ShareLinkChangeRequest.checkByteStringIsUtf8(value);
                clazzName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * Same dual String/ByteString storage as clazzName_, for field 2.
             */
            private Object requestCode_ = "";
            /**
             * <code>string requestCode = 2;</code>
             * @return The requestCode.
             */
            @Override
            public String getRequestCode() {
                // Decodes and caches bytes on the first call that finds a ByteString.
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
             * @return The bytes for requestCode.
             */
            @Override
            public ByteString
            getRequestCodeBytes() {
                // Encodes and caches the String so serialization can reuse the bytes.
                Object ref = requestCode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    requestCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string requestCode = 2;</code>
             * @param value The requestCode to set.
             * @return This builder for chaining.
             */
            public Builder setRequestCode(
                    String value) {
                // Null is rejected; an empty string is accepted but is omitted when the built
                // message is written.
                Objects.requireNonNull(value);
                requestCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }
            /**
             * <code>string requestCode = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearRequestCode() {
                // Restores the empty default and clears bit 0x2.
                requestCode_ = ShareLinkChangeRequest.getDefaultInstance().getRequestCode();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }
            /**
             * <code>string requestCode = 2;</code>
             * @param value The bytes for requestCode to set.
             * @return This builder for chaining.
             */
            public Builder setRequestCodeBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Validates UTF-8 before storing, as setClazzNameBytes does.
                ShareLinkChangeRequest.checkByteStringIsUtf8(value);
                requestCode_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * At most one of shareLinkInfo_ and shareLinkInfoBuilder_ holds the current value:
             * once the field builder exists, shareLinkInfo_ is set to null and the builder takes
             * over.
             */
            private ShareLinkInfoProto.ShareLinkInfo shareLinkInfo_;
            private SingleFieldBuilder<
                    ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder> shareLinkInfoBuilder_;
            /**
             * <pre>
             * ShareLinkInfo
             * </pre>
             *
             * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
             * @return Whether the shareLinkInfo field is set.
             */
            @Override
            public boolean hasShareLinkInfo() {
                // Reads builder bit 0x4, not 0x1; the bit positions differ from the built
                // message's mask.
                return ((bitField0_ & 0x00000004) != 0);
            }
            /**
             * <pre>
             * ShareLinkInfo
             * </pre>
             *
             * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
             * @return The shareLinkInfo.
             */
            @Override
            public ShareLinkInfoProto.ShareLinkInfo getShareLinkInfo() {
                // Reads from whichever holder is active, returning the default ShareLinkInfo if
                // nothing is set.
                if (shareLinkInfoBuilder_ == null) {
                    return shareLinkInfo_ == null ? ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance() : shareLinkInfo_;
                } else {
                    return shareLinkInfoBuilder_.getMessage();
                }
            }
            /**
             * <pre>
             * ShareLinkInfo
             * </pre>
             *
             * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
             */
            public Builder setShareLinkInfo(ShareLinkInfoProto.ShareLinkInfo value) {
                // Without a field builder the value is stored directly and null throws
                // NullPointerException; with one, the value goes to the field builder.
                if (shareLinkInfoBuilder_ == null) {
                    Objects.requireNonNull(value);
                    shareLinkInfo_ = value;
                } else {
                    shareLinkInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }
            /**
             * <pre>
             * ShareLinkInfo
             * </pre>
             *
             * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
             */
            public Builder setShareLinkInfo(
                    ShareLinkInfoProto.ShareLinkInfo.Builder builderForValue) {
                // Builds the given builder immediately, so later changes to builderForValue do not
                // affect this field.
                if (shareLinkInfoBuilder_ == null) {
                    shareLinkInfo_ = builderForValue.build();
                } else {
                    shareLinkInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }
            /**
             * <pre>
             * ShareLinkInfo
             * </pre>
             *
             * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
             */
            public Builder mergeShareLinkInfo(ShareLinkInfoProto.ShareLinkInfo value) {
                // Merges into the current value only when one is set and differs from the default
                // instance; otherwise the incoming value replaces it, which avoids building a copy
                // just to merge into an empty message.
                if (shareLinkInfoBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) != 0) &&
                            shareLinkInfo_ != null &&
                            shareLinkInfo_ != ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance()) {
                        // getShareLinkInfoBuilder moves the current value into a field builder,
                        // then the incoming fields are merged on top.
                        getShareLinkInfoBuilder().mergeFrom(value);
                    } else {
                        shareLinkInfo_ = value;
                    }
                } else {
                    shareLinkInfoBuilder_.mergeFrom(value);
                }
                // The presence bit is raised here only while shareLinkInfo_ holds a message.
                if (shareLinkInfo_ != null) {
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                return this;
            }
            /**
             * <pre>
             * ShareLinkInfo
             * </pre>
             *
             * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
             */
            public Builder clearShareLinkInfo() {
                // Clears presence and both holders; the field builder is disposed so it no longer
                // reports changes to this builder.
                bitField0_ = (bitField0_ & ~0x00000004);
                shareLinkInfo_ = null;
                if (shareLinkInfoBuilder_ != null) {
                    shareLinkInfoBuilder_.dispose();
                    shareLinkInfoBuilder_ = null;
                }
                onChanged();
                return this;
            }
            /**
             * <pre>
             * ShareLinkInfo
             * </pre>
             *
             * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
             */
            public ShareLinkInfoProto.ShareLinkInfo.Builder getShareLinkInfoBuilder() {
                // Marks the field present as soon as the nested builder is requested, even if the
                // caller never modifies it, so the empty nested message will be serialized.
                bitField0_ |= 0x00000004;
                onChanged();
                return internalGetShareLinkInfoFieldBuilder().getBuilder();
            }
            /**
             * <pre>
             * ShareLinkInfo
             * </pre>
             *
             * <code>.ShareLinkInfo shareLinkInfo = 3;</code>
             */
            @Override
            public ShareLinkInfoProto.ShareLinkInfoOrBuilder getShareLinkInfoOrBuilder() {
                // Returns a live view from the field builder when one exists, otherwise the stored
                // message or the default instance.
                if (shareLinkInfoBuilder_ != null) {
                    return shareLinkInfoBuilder_.getMessageOrBuilder();
                } else {
                    return shareLinkInfo_ == null ?
                            ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance() : shareLinkInfo_;
                }
            }

            private SingleFieldBuilder<
                    ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder>
            internalGetShareLinkInfoFieldBuilder() {
                // Creates the field builder once, seeded with the current value, and registers
                // this builder as parent so nested edits mark it changed.
                if (shareLinkInfoBuilder_ == null) {
                    shareLinkInfoBuilder_ = new SingleFieldBuilder<
                            ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder>(
                            getShareLinkInfo(),
                            getParentForChildren(),
                            isClean());
                    // Nulls the plain field so the field builder is the only holder from now on;
                    // getShareLinkInfo and buildPartial0 check the builder first.
                    shareLinkInfo_ = null;
                }
                return shareLinkInfoBuilder_;
            }

            // @@protoc_insertion_point(builder_scope:ShareLinkChangeRequest)
        }

        // @@protoc_insertion_point(class_scope:ShareLinkChangeRequest)
        private static final ShareLinkChangeRequest DEFAULT_INSTANCE;
        static {
            // Built with the private no-argument constructor, giving empty strings and no nested
            // message; all newBuilder calls start from it.
            DEFAULT_INSTANCE = new ShareLinkChangeRequest();
        }

        public static ShareLinkChangeRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser behind every static parseFrom and parseDelimitedFrom method.
         */
        private static final Parser<ShareLinkChangeRequest>
                PARSER = new AbstractParser<ShareLinkChangeRequest>() {
            @Override
            public ShareLinkChangeRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Each parse gets its own builder, so the shared PARSER holds no per-parse state.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On failure the partly read message is attached to the exception, so callers
                    // can inspect the fields read before the error.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // Converts an uninitialized-message error to the parser's exception type,
                    // keeping the partial result.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Other IOExceptions are wrapped so parsePartialFrom only throws
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial is used because the parser name promises partial results; here it
                // yields the same message as build would.
                return builder.buildPartial();
            }
        };

        public static Parser<ShareLinkChangeRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<ShareLinkChangeRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public ShareLinkChangeRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Resolved in the static block below from the file descriptor; the message's getDescriptor
     * methods return it.
     */
    private static final Descriptors.Descriptor
            internal_static_ShareLinkChangeRequest_descriptor;
    /**
     * Maps the field names to reflective accessors; bound to the message and builder classes
     * lazily by ensureFieldAccessorsInitialized.
     */
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_ShareLinkChangeRequest_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Returns the file-level descriptor, which the dependent file descriptors and the message
        // descriptor hang from.
        return descriptor;
    }
    private static final Descriptors.FileDescriptor
            descriptor;
    static {
        // Checks the runtime version when the outer class loads, before the descriptor below is
        // built.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 36,
                /* patch= */ 2,
                /* suffix= */ "",
                "ShareLinkChangeRequestProto");
    }
    static {
        // Serialized form of the file descriptor, split across concatenated literals; it is passed
        // to the runtime as is and never edited by hand.
        String[] descriptorData = {
                "\n!ShareLinkChangeRequestProto.proto\032\030Sh" +
                        "areLinkInfoProto.proto\"g\n\026ShareLinkChang" +
                        "eRequest\022\021\n\tclazzName\030\001 \001(\t\022\023\n\013requestCo" +
                        "de\030\002 \001(\t\022%\n\rshareLinkInfo\030\003 \001(\0132\016.ShareL" +
                        "inkInfoB \n\036de.dal33t.powerfolder.protoco" +
                        "lb\006proto3"
        };
        // Builds the file descriptor and links it to ShareLinkInfoProto's descriptor, so the
        // nested field type can resolve; that class is initialized here if it was not already.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                ShareLinkInfoProto.getDescriptor(),
                        });
        // Message type 0 is the only message this file defines.
        internal_static_ShareLinkChangeRequest_descriptor =
                getDescriptor().getMessageType(0);
        // The names must match the accessor method names in camel case (getClazzName,
        // getRequestCode, getShareLinkInfo), in field order; a mismatch makes reflective access
        // fail.
        internal_static_ShareLinkChangeRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ShareLinkChangeRequest_descriptor,
                new String[] { "ClazzName", "RequestCode", "ShareLinkInfo", });
        // Resolves the descriptor's features and freezes them, after the descriptor and the
        // accessor table exist.
        descriptor.resolveAllFeaturesImmutable();
        // Refers to the dependency's descriptor again, keeping the dependency class initialized
        // alongside this one.
        ShareLinkInfoProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
