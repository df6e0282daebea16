/*
 * Defines a protobuf message with two UTF-8 string fields (numbers 1 and 2) and one nested
 * Permission message (number 3), along with its mutable Builder, its parser and its descriptor
 * wiring. Messages come either from PARSER, which runs the stream-reading constructor, or from a
 * Builder whose buildPartial copies its fields into a new instance. Each string field holds either
 * a String or a ByteString, and the getters switch it lazily to the form asked for. The outer
 * static block builds the file descriptor on top of PermissionProto's descriptor, and
 * getDescriptor and all reflective field access depend on that block having run.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;

public final class PermissionRequestProto {
    /**
     * Never instantiated; every member is static or nested.
     */
    private PermissionRequestProto() {
    }

    /**
     * No extensions are declared here, so there is nothing to register.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The cast selects the lite overload, which is empty.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only message with no setters; new values are made through Builder, parsed through
     * PARSER or taken from DEFAULT_INSTANCE.
     */
    public static final class PermissionRequest extends
            GeneratedMessageV3 implements
            PermissionRequestOrBuilder {
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Typed Object because it holds either a String or a ByteString; the getters swap it to
         * the requested form and cache that form in place.
         */
        private volatile Object clazzName_;

        public static final int REQUESTCODE_FIELD_NUMBER = 2;
        private volatile Object requestCode_;

        public static final int PERMISSION_FIELD_NUMBER = 3;
        /**
         * Null means the field is absent; getPermission then returns Permission's default instance
         * instead of null.
         */
        private PermissionProto.Permission permission_;

        // Use PermissionRequest.newBuilder() to construct.
        private PermissionRequest(
                com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // Field values are assigned by Builder.buildPartial right after this call, not here.
            super(builder);
        }

        private PermissionRequest() {
            // Empty strings are the proto3 defaults, so an unset string field reads as "" and
            // never as null.
            clazzName_ = "";
            requestCode_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private PermissionRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from the defaults so any field missing from the stream keeps its empty value.
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and wire type as (number << 3) | type; tag 0
                    // means the input has ended.
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10, the
                    // length-delimited clazzName; readStringRequireUtf8 rejects bytes that are not
                    // valid UTF-8.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        clazzName_ = s;
                        break;
                    }
                    // Tag 18 is field 2, since (2 << 3) | 2 = 18, the requestCode string.
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        requestCode_ = s;
                        break;
                    }
                    // Tag 26 is field 3, since (3 << 3) | 2 = 26, the nested Permission message.
                    case 26: {
                        PermissionProto.Permission.Builder subBuilder = null;
                        // If field 3 already appeared earlier in the stream, the later occurrence
                        // is merged into the earlier one instead of replacing it, so fields set
                        // only in the first copy survive.
                        if (permission_ != null) {
                            subBuilder = permission_.toBuilder();
                        }
                        permission_ = input.readMessage(PermissionProto.Permission.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(permission_);
                            permission_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    default: {
                        // Unrecognized fields are skipped and not kept; skipField returns false on
                        // an end-group tag, which also ends the loop.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets callers such as Builder.mergeFrom keep
                // whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O errors are wrapped, so this constructor only ever throws
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike.
                makeExtensionsImmutable();
            }
        }
        public static final Descriptor getDescriptor() {
            return PermissionRequestProto.internal_static_PermissionRequest_descriptor;
        }

        /**
         * On first use this binds the property names listed in the static block to the getters and
         * setters of this class and of Builder.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return PermissionRequestProto.internal_static_PermissionRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PermissionRequest.class, Builder.class);
        }

        public String getClazzName() {
            // Copying the field into a local first means a concurrent swap of clazzName_ cannot
            // change its type between the instanceof check and the cast.
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // Stores the decoded String so later calls skip the UTF-8 decode.
                clazzName_ = s;
                return s;
            }
        }
        public ByteString getClazzNameBytes() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                // Stores the encoded bytes; writeTo and getSerializedSize call this getter first,
                // so the writes that follow reuse the cached bytes instead of encoding again.
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public String getRequestCode() {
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
        public ByteString getRequestCodeBytes() {
            Object ref = requestCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                requestCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public boolean hasPermission() {
            return permission_ != null;
        }
        public PermissionProto.Permission getPermission() {
            // Never returns null: an absent field yields Permission's default instance.
            return permission_ == null ? PermissionProto.Permission.getDefaultInstance() : permission_;
        }
        public PermissionProto.PermissionOrBuilder getPermissionOrBuilder() {
            return getPermission();
        }
        /**
         * Memo with three states: -1 not yet checked, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field is required, so the check always succeeds and 1 is cached.
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Proto3 leaves empty strings out of the output; the getter call also turns clazzName_
            // into a ByteString, so writeString writes those bytes directly.
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, requestCode_);
            }
            // An absent message is not written, but a set Permission with all default values is
            // still written as an entry of length zero.
            if (permission_ != null) {
                output.writeMessage(3, getPermission());
            }
        }

        public int getSerializedSize() {
            // memoizedSize starts at -1, meaning not yet computed; caching the size is possible
            // because the message never changes after it is built.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Example: clazzName "Foo" alone adds 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5.
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (!getRequestCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, requestCode_);
            }
            if (permission_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getPermission());
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Any object that is not a PermissionRequest goes to the base class's descriptor-based
            // comparison.
            if (!(obj instanceof PermissionRequest)) {
                return super.equals(obj);
            }
            PermissionRequest other = (PermissionRequest) obj;

            boolean result = true;
            result = result && getClazzName()
                    .equals(other.getClazzName());
            result = result && getRequestCode()
                    .equals(other.getRequestCode());
            // Presence must match, so an absent permission is unequal to an explicitly set default
            // Permission, in line with how writeTo treats the two.
            result = result && (hasPermission() == other.hasPermission());
            if (hasPermission()) {
                result = result && getPermission()
                        .equals(other.getPermission());
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Zero also means not yet computed, so a hash that happens to come out as 0 is
            // recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field number is mixed in before its value, so equal values in different fields
            // hash differently; permission counts only when present, matching equals.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + REQUESTCODE_FIELD_NUMBER;
            hash = (53 * hash) + getRequestCode().hashCode();
            if (hasPermission()) {
                hash = (37 * hash) + PERMISSION_FIELD_NUMBER;
                hash = (53 * hash) + getPermission().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The parseFrom overloads all delegate to PARSER; the stream overloads go through
         * parseWithIOException so plain I/O errors surface as IOException and are not wrapped.
         */
        public static PermissionRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PermissionRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PermissionRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PermissionRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PermissionRequest parseFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static PermissionRequest parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * The delimited form reads a varint length prefix first, so several messages can be read
         * one after another from a single stream.
         */
        public static PermissionRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static PermissionRequest parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static PermissionRequest parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static PermissionRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            // Goes through toBuilder, which returns a fresh empty Builder for the default
            // instance.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PermissionRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped; any other message
            // copies its set fields through mergeFrom.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // The parent lets this nested builder tell its enclosing builder when it changes.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Mutable counterpart of the message; permission is kept either as a plain message in
         * permission_ or in permissionBuilder_ once one exists, and then permission_ stays null so
         * that only one holder is live.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                PermissionRequestOrBuilder {
            public static final Descriptor
            getDescriptor() {
                return PermissionRequestProto.internal_static_PermissionRequest_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PermissionRequestProto.internal_static_PermissionRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PermissionRequest.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (PermissionRequest.alwaysUseFieldBuilders) {
                }
            }
            /**
             * Resets every field to its proto3 default; dropping permissionBuilder_ detaches any
             * nested builder handed out earlier by getPermissionBuilder.
             */
            public Builder clear() {
                super.clear();
                clazzName_ = "";

                requestCode_ = "";

                if (permissionBuilder_ == null) {
                    permission_ = null;
                } else {
                    permission_ = null;
                    permissionBuilder_ = null;
                }
                return this;
            }

            public Descriptor
            getDescriptorForType() {
                return PermissionRequestProto.internal_static_PermissionRequest_descriptor;
            }

            public PermissionRequest getDefaultInstanceForType() {
                return PermissionRequest.getDefaultInstance();
            }

            public PermissionRequest build() {
                // isInitialized is always true for this type, so build gives the same result as
                // buildPartial.
                PermissionRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public PermissionRequest buildPartial() {
                // Only references are copied; String and ByteString are both immutable, so the
                // builder and the message can share them.
                PermissionRequest result = new PermissionRequest(this);
                result.clazzName_ = clazzName_;
                result.requestCode_ = requestCode_;
                if (permissionBuilder_ == null) {
                    result.permission_ = permission_;
                } else {
                    // Snapshots the nested builder's current state into a Permission message.
                    result.permission_ = (PermissionProto.Permission) permissionBuilder_.build();
                }
                // onBuilt marks the builder clean, so its next change sends a fresh onChanged
                // notice to a parent builder.
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }
            public Builder setField(
                    FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            public Builder clearField(
                    FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            public Builder clearOneof(
                    OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // Same-type messages take the typed merge below; any other message falls back to
                // the base class's reflective merge.
                if (other instanceof PermissionRequest) {
                    return mergeFrom((PermissionRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PermissionRequest other) {
                // Merging the default instance changes nothing, so it returns at once.
                if (other == PermissionRequest.getDefaultInstance()) return this;
                // Only non-empty strings overwrite, since proto3 cannot tell an empty string from
                // an unset one; merging a message whose clazzName is "" keeps the builder's
                // current value.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getRequestCode().isEmpty()) {
                    requestCode_ = other.requestCode_;
                    onChanged();
                }
                // Permission is merged field by field through mergePermission, not replaced
                // outright.
                if (other.hasPermission()) {
                    mergePermission(other.getPermission());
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
                    throws java.io.IOException {
                // Parses a whole message first and then merges it; on a parse error the partial
                // message attached to the exception is still merged in the finally block before
                // the error is thrown.
                PermissionRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PermissionRequest) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the parse error
                    // wrapped one, otherwise the parse error itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Same String-or-ByteString scheme as the message's field, but without volatile.
             */
            private Object clazzName_ = "";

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
            public ByteString getClazzNameBytes() {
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
            public Builder setClazzName(
                    String value) {
                // Null is rejected; clearClazzName is the way to reset the field.
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }
            public Builder clearClazzName() {

                // The default instance's value is "", so this returns the field to its unset
                // state.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws if the bytes are not valid UTF-8, so the field always holds text that can
                // be decoded.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Same String-or-ByteString scheme as clazzName_ above.
             */
            private Object requestCode_ = "";
            public String getRequestCode() {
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
            public ByteString getRequestCodeBytes() {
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
            public Builder setRequestCode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                requestCode_ = value;
                onChanged();
                return this;
            }
            public Builder clearRequestCode() {

                // The default instance's value is "", so this returns the field to its unset
                // state.
                requestCode_ = getDefaultInstance().getRequestCode();
                onChanged();
                return this;
            }
            public Builder setRequestCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws if the bytes are not valid UTF-8, so the field always holds text that can
                // be decoded.
                checkByteStringIsUtf8(value);

                requestCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Plain holder for permission, in use only while permissionBuilder_ is null.
             */
            private PermissionProto.Permission permission_ = null;
            private SingleFieldBuilderV3<
                    PermissionProto.Permission, PermissionProto.Permission.Builder, PermissionProto.PermissionOrBuilder> permissionBuilder_;
            public boolean hasPermission() {
                // Counts as present whenever a nested builder exists, even if nothing has been set
                // on it yet.
                return permissionBuilder_ != null || permission_ != null;
            }
            public PermissionProto.Permission getPermission() {
                if (permissionBuilder_ == null) {
                    return permission_ == null ? PermissionProto.Permission.getDefaultInstance() : permission_;
                } else {
                    // Reflects any edits made through the builder returned by
                    // getPermissionBuilder.
                    return (PermissionProto.Permission) permissionBuilder_.getMessage();
                }
            }
            public Builder setPermission(PermissionProto.Permission value) {
                // Once a nested builder exists, the value goes through it so the two holders never
                // disagree.
                if (permissionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    permission_ = value;
                    onChanged();
                } else {
                    permissionBuilder_.setMessage(value);
                }

                return this;
            }
            public Builder setPermission(
                    PermissionProto.Permission.Builder builderForValue) {
                if (permissionBuilder_ == null) {
                    // The given builder is built right away; later changes to builderForValue are
                    // not seen here.
                    permission_ = builderForValue.build();
                    onChanged();
                } else {
                    permissionBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            public Builder mergePermission(PermissionProto.Permission value) {
                if (permissionBuilder_ == null) {
                    // Fields set in value override those in the existing message and the rest are
                    // kept; e.g. merging into a message with two fields set, from a value setting
                    // only the second, changes just the second.
                    if (permission_ != null) {
                        permission_ =
                                PermissionProto.Permission.newBuilder(permission_).mergeFrom(value).buildPartial();
                    } else {
                        // With nothing stored yet, the incoming message is kept as given.
                        permission_ = value;
                    }
                    onChanged();
                } else {
                    permissionBuilder_.mergeFrom(value);
                }

                return this;
            }
            public Builder clearPermission() {
                if (permissionBuilder_ == null) {
                    permission_ = null;
                    onChanged();
                } else {
                    // Dropping the nested builder detaches any builder handed out earlier; edits
                    // to it no longer reach this builder.
                    permission_ = null;
                    permissionBuilder_ = null;
                }

                return this;
            }
            /**
             * Switches the field into builder mode; edits to the returned builder show up in this
             * builder's getPermission and buildPartial.
             */
            public PermissionProto.Permission.Builder getPermissionBuilder() {

                onChanged();
                return (PermissionProto.Permission.Builder) getPermissionFieldBuilder().getBuilder();
            }
            public PermissionProto.PermissionOrBuilder getPermissionOrBuilder() {
                if (permissionBuilder_ != null) {
                    return (PermissionProto.PermissionOrBuilder) permissionBuilder_.getMessageOrBuilder();
                } else {
                    return permission_ == null ?
                            PermissionProto.Permission.getDefaultInstance() : permission_;
                }
            }
            /**
             * Created lazily and seeded with the current permission, or its default, with this
             * builder as parent; permission_ is then nulled so that from now on only the field
             * builder holds the value.
             */
            private SingleFieldBuilderV3<
                    PermissionProto.Permission, PermissionProto.Permission.Builder, PermissionProto.PermissionOrBuilder>
            getPermissionFieldBuilder() {
                if (permissionBuilder_ == null) {
                    permissionBuilder_ = new SingleFieldBuilderV3<>(
                            getPermission(),
                            getParentForChildren(),
                            isClean());
                    permission_ = null;
                }
                return permissionBuilder_;
            }
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        /**
         * Shared empty instance, used as the base for newBuilder and as the identity shortcut in
         * mergeFrom.
         */
        private static final PermissionRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PermissionRequest();
        }

        public static PermissionRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * parsePartialFrom runs the stream constructor; AbstractParser builds its other parse
         * entry points on top of it.
         */
        private static final Parser<PermissionRequest>
                PARSER = new AbstractParser<PermissionRequest>() {
            public PermissionRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PermissionRequest(input, extensionRegistry);
            }
        };

        public static Parser<PermissionRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<PermissionRequest> getParserForType() {
            return PARSER;
        }

        public PermissionRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read view shared by the message and its Builder, so code can read fields from either one.
     */
    public interface PermissionRequestOrBuilder extends
            MessageOrBuilder {

        String getClazzName();
        ByteString
        getClazzNameBytes();
        String getRequestCode();
        ByteString
        getRequestCodeBytes();
        boolean hasPermission();
        PermissionProto.Permission getPermission();
        PermissionProto.PermissionOrBuilder getPermissionOrBuilder();
    }

    /**
     * Both fields are assigned once, in the static block below.
     */
    private static final Descriptor
            internal_static_PermissionRequest_descriptor;
    private static final FieldAccessorTable
            internal_static_PermissionRequest_fieldAccessorTable;

    public static FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Set by the assigner callback while internalBuildGeneratedFileFrom runs, not assigned
     * directly.
     */
    private static FileDescriptor
            descriptor;
    static {
        // Serialized form of the schema, split across string literals and parsed by
        // internalBuildGeneratedFileFrom.
        String[] descriptorData = {
                "\n\034PermissionRequestProto.proto\032\025Permiss" +
                        "ionProto.proto\"\\\n\021PermissionRequest\022\021\n\tcl" +
                        "azzName\030\001 \001(\t\022\023\n\013requestCode\030\002 \001(\t\022\037\n\npe" +
                        "rmission\030\003 \001(\0132\013.PermissionB \n\036de.dal33t" +
                        ".powerfolder.protocolb\006proto3"
        };
        FileDescriptor.InternalDescriptorAssigner assigner =
                new FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // The dependency array must include PermissionProto's descriptor because field 3 refers to
        // its message type.
        FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new FileDescriptor[] {
                                PermissionProto.getDescriptor(),
                        }, assigner);
        // Takes the first message type in the file, the one this class's descriptor and accessors
        // are bound to.
        internal_static_PermissionRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Each name is a property name in field order, which the accessor table matches to getX
        // and setX style methods by reflection.
        internal_static_PermissionRequest_fieldAccessorTable = new
                FieldAccessorTable(
                internal_static_PermissionRequest_descriptor,
                new String[]{"ClazzName", "RequestCode", "Permission",});
        PermissionProto.getDescriptor();
    }

}
