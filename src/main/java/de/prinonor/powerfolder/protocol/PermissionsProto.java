/*
 * Defines a single protocol-buffers message that pairs a target name string (field 1) with a
 * permission drawn from a fixed enum (field 2), plus its builder and parsing logic. Bytes are read
 * by a parsing constructor that fills the message tag by tag, while writeTo and getSerializedSize
 * emit only fields that differ from their defaults. The builder collects values and copies them
 * into a new message in buildPartial. The enclosing class's static block builds the file
 * descriptor once, and both the message and the builder reach reflection and descriptor data
 * through it.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the shared file descriptor and the accessor table used by the message and its builder; the
 * private constructor keeps it from being instantiated.
 */
public final class PermissionsProto {
    private PermissionsProto() {

    }

    /**
     * The descriptor declares no extensions, so there is nothing to register and the registry
     * passed in is left unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by the message and its builder, so code that only reads fields can
     * accept either.
     */
    public interface PermissionsOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Permissions)
            MessageOrBuilder {

        /**
         * <pre>
         * Target for permission.
         * </pre>
         *
         * <code>string clazzName = 1;</code>
         */
        String getClazzName();
        /**
         * <pre>
         * Target for permission.
         * </pre>
         *
         * <code>string clazzName = 1;</code>
         */
        com.google.protobuf.ByteString
        getClazzNameBytes();

        /**
         * <pre>
         * <b>Permission.</b>
         * </pre>
         *
         * <code>.Permissions.Permission permission = 2;</code>
         */
        int getPermissionValue();
        /**
         * <pre>
         * <b>Permission.</b>
         * </pre>
         *
         * <code>.Permissions.Permission permission = 2;</code>
         */
        Permissions.Permission getPermission();
    }
    /**
     * An instance models a permission for a target.
     *
     * Protobuf type {@code Permissions}
     */
    public  static final class Permissions extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:Permissions)
            PermissionsOrBuilder {
        // Use Permissions.newBuilder() to construct.
        private Permissions(GeneratedMessage.Builder<?> builder) {
            // Fields are not set here; buildPartial assigns them right after this constructor
            // returns.
            super(builder);
        }
        /**
         * Sets the proto3 defaults, an empty name and number 0. Both DEFAULT_INSTANCE and the
         * parsing constructor start from this state, so a field missing from the input keeps its
         * default.
         */
        private Permissions() {
            clazzName_ = "";
            permission_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Reports an empty set for every instance, since the parsing constructor skips
            // unrecognised tags instead of storing them.
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }
        private Permissions(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            // Runs the default constructor first, so a field absent from the stream reads back as
            // "" or 0.
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                // Reads one tag per pass until the end of input or an end-group tag. A field that
                // repeats overwrites the earlier value, so the last occurrence wins.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop normally.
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
                        // Tag 10 is (1 << 3) | 2, field 1 with length-delimited wire type.
                        // readStringRequireUtf8 throws InvalidProtocolBufferException when the
                        // bytes are not valid UTF-8.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        // Tag 16 is (2 << 3) | 0, field 2 as a varint. The raw number is stored
                        // without checking it, so a value such as 42 survives parsing and later
                        // reads back as UNRECOGNIZED.
                        case 16: {
                            int rawValue = input.readEnum();

                            permission_ = rawValue;
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The constructor cannot throw checked exceptions, so the error is wrapped, and
                // PARSER unwraps it again. setUnfinishedMessage attaches the partly filled message
                // so a builder can still merge what was read.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                // A plain IOException is first turned into InvalidProtocolBufferException, so
                // PARSER finds the same cause type in both catch paths.
                throw new RuntimeException(
                        new com.google.protobuf.InvalidProtocolBufferException(
                                e).setUnfinishedMessage(this));
            } finally {
                // Runs on success and failure alike, so even a partially parsed message is left in
                // its finished state.
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PermissionsProto.internal_static_Permissions_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflective accessors to this class and its builder the first time they are
            // needed, using the table built in the outer static block.
            return PermissionsProto.internal_static_Permissions_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Permissions.class, Permissions.Builder.class);
        }

        /**
         * Protobuf enum {@code Permissions.Permission}
         */
        public enum Permission
                implements ProtocolMessageEnum {
            /**
             * <code>FOLDER_ADMIN = 0;</code>
             */
            FOLDER_ADMIN(0, 0),
            /**
             * <code>FOLDER_OWNER = 1;</code>
             */
            FOLDER_OWNER(1, 1),
            /**
             * <code>FOLDER_READ = 2;</code>
             */
            FOLDER_READ(2, 2),
            /**
             * <code>FOLDER_READ_WRITE = 3;</code>
             */
            FOLDER_READ_WRITE(3, 3),
            /**
             * <code>GROUP_ADMIN = 4;</code>
             */
            GROUP_ADMIN(4, 4),
            /**
             * <code>ORGANIZATION_ADMIN = 5;</code>
             */
            ORGANIZATION_ADMIN(5, 5),
            /**
             * <code>ADMIN = 6;</code>
             */
            ADMIN(6, 6),
            /**
             * <code>CHANGE_PREFERENCES = 7;</code>
             */
            CHANGE_PREFERENCES(7, 7),
            /**
             * <code>CHANGE_TRANSFER_MODE = 8;</code>
             */
            CHANGE_TRANSFER_MODE(8, 8),
            /**
             * <code>COMPUTERS_APP = 9;</code>
             */
            COMPUTERS_APP(9, 9),
            /**
             * <code>CONFIG_APP = 10;</code>
             */
            CONFIG_APP(10, 10),
            /**
             * <code>FOLDER_CREATE = 11;</code>
             */
            FOLDER_CREATE(11, 11),
            /**
             * <code>FOLDER_REMOVE = 12;</code>
             */
            FOLDER_REMOVE(12, 12),
            /**
             * <code>SYSTEM_SETTINGS = 13;</code>
             */
            SYSTEM_SETTINGS(13, 13),
            /**
             * Stands for any wire number not listed above. Its index of -1 makes getNumber throw,
             * so it can be read from a message but never written into one.
             */
            UNRECOGNIZED(-1, -1),
            ;

            /**
             * <code>FOLDER_ADMIN = 0;</code>
             */
            public static final int FOLDER_ADMIN_VALUE = 0;
            /**
             * <code>FOLDER_OWNER = 1;</code>
             */
            public static final int FOLDER_OWNER_VALUE = 1;
            /**
             * <code>FOLDER_READ = 2;</code>
             */
            public static final int FOLDER_READ_VALUE = 2;
            /**
             * <code>FOLDER_READ_WRITE = 3;</code>
             */
            public static final int FOLDER_READ_WRITE_VALUE = 3;
            /**
             * <code>GROUP_ADMIN = 4;</code>
             */
            public static final int GROUP_ADMIN_VALUE = 4;
            /**
             * <code>ORGANIZATION_ADMIN = 5;</code>
             */
            public static final int ORGANIZATION_ADMIN_VALUE = 5;
            /**
             * <code>ADMIN = 6;</code>
             */
            public static final int ADMIN_VALUE = 6;
            /**
             * <code>CHANGE_PREFERENCES = 7;</code>
             */
            public static final int CHANGE_PREFERENCES_VALUE = 7;
            /**
             * <code>CHANGE_TRANSFER_MODE = 8;</code>
             */
            public static final int CHANGE_TRANSFER_MODE_VALUE = 8;
            /**
             * <code>COMPUTERS_APP = 9;</code>
             */
            public static final int COMPUTERS_APP_VALUE = 9;
            /**
             * <code>CONFIG_APP = 10;</code>
             */
            public static final int CONFIG_APP_VALUE = 10;
            /**
             * <code>FOLDER_CREATE = 11;</code>
             */
            public static final int FOLDER_CREATE_VALUE = 11;
            /**
             * <code>FOLDER_REMOVE = 12;</code>
             */
            public static final int FOLDER_REMOVE_VALUE = 12;
            /**
             * <code>SYSTEM_SETTINGS = 13;</code>
             */
            public static final int SYSTEM_SETTINGS_VALUE = 13;


            /**
             * Returns the wire number. For every listed constant it equals the index.
             */
            public final int getNumber() {
                if (index == -1) {
                    throw new java.lang.IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * Maps a wire number to its constant and returns null for an unlisted number; for
             * example 3 gives FOLDER_READ_WRITE and 14 gives null.
             */
            public static Permission valueOf(int value) {
                switch (value) {
                    case 0:
                        return FOLDER_ADMIN;
                    case 1:
                        return FOLDER_OWNER;
                    case 2:
                        return FOLDER_READ;
                    case 3:
                        return FOLDER_READ_WRITE;
                    case 4:
                        return GROUP_ADMIN;
                    case 5:
                        return ORGANIZATION_ADMIN;
                    case 6:
                        return ADMIN;
                    case 7:
                        return CHANGE_PREFERENCES;
                    case 8:
                        return CHANGE_TRANSFER_MODE;
                    case 9:
                        return COMPUTERS_APP;
                    case 10:
                        return CONFIG_APP;
                    case 11:
                        return FOLDER_CREATE;
                    case 12:
                        return FOLDER_REMOVE;
                    case 13:
                        return SYSTEM_SETTINGS;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Permission>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Lookup adapter handed to the protobuf runtime; it simply defers to valueOf(int), so
             * unknown numbers also come back as null here.
             */
            private static final Internal.EnumLiteMap<
                    Permission> internalValueMap =
                    new Internal.EnumLiteMap<Permission>() {
                        public Permission findValueByNumber(int number) {
                            return Permission.valueOf(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                // Uses index as the position in the descriptor's value list, so the order of the
                // constants must match the order in the descriptor.
                return getDescriptor().getValues().get(index);
            }

            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                // The permission enum is the first and only enum type nested in the message
                // descriptor.
                return Permissions.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached once because values() returns a fresh array on each call.
             */
            private static final Permission[] VALUES = values();

            public static Permission valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                // Rejects a value descriptor that belongs to a different enum type, so VALUES is
                // never indexed with another type's position.
                if (desc.getType() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                // The descriptor index selects the constant at the same position, so for instance
                // index 2 yields FOLDER_READ.
                return VALUES[desc.getIndex()];
            }

            /**
             * index is the position in the descriptor's value list (-1 for UNRECOGNIZED), and
             * value is the number written on the wire.
             */
            private final int index;
            private final int value;

            private Permission(int index, int value) {
                this.index = index;
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:Permissions.Permission)
        }

        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or its UTF-8 ByteString, whichever form was last asked for. The
         * field is volatile so a conversion cached by one thread is visible to others.
         */
        private volatile Object clazzName_;
        /**
         * <pre>
         * Target for permission.
         * </pre>
         *
         * <code>string clazzName = 1;</code>
         */
        public String getClazzName() {
            // When a ByteString is held, it decodes it once and caches the String, so later calls
            // skip the decoding.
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
         * <pre>
         * Target for permission.
         * </pre>
         *
         * <code>string clazzName = 1;</code>
         */
        public ByteString
        getClazzNameBytes() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                // Encodes a held String once and caches the bytes; writeTo and getSerializedSize
                // call this, so after serialising, the field holds a ByteString.
                ByteString b = ByteString.copyFromUtf8((String)ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PERMISSION_FIELD_NUMBER = 2;
        /**
         * The raw wire number, kept even when it matches no constant.
         */
        private int permission_;
        /**
         * <pre>
         * <b>Permission.</b>
         * </pre>
         *
         * <code>.Permissions.Permission permission = 2;</code>
         */
        public int getPermissionValue() {
            return permission_;
        }
        /**
         * <pre>
         * <b>Permission.</b>
         * </pre>
         *
         * <code>.Permissions.Permission permission = 2;</code>
         */
        public Permission getPermission() {
            // Turns an unknown number into UNRECOGNIZED rather than null; for example 42 gives
            // UNRECOGNIZED while getPermissionValue still returns 42.
            Permission result = Permission.valueOf(permission_);
            return result == null ? Permission.UNRECOGNIZED : result;
        }

        /**
         * -1 means not yet checked, 1 true, 0 false. The shown code only ever stores 1.
         */
        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;
        @Override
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

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Follows proto3 rules: an empty name is not written, and on reading the missing field
            // comes back as "".
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1, clazzName_);
            }
            // FOLDER_ADMIN has number 0, the default, so it is left out; a reader gets 0 back and
            // maps it to FOLDER_ADMIN. Unknown numbers such as 42 are written as they are.
            if (permission_ != Permission.FOLDER_ADMIN.getNumber()) {
                output.writeEnum(2, permission_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until the first computation. The message is immutable, so the
            // cached size stays valid.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            // Example: name "abc" with FOLDER_READ_WRITE gives 1 tag byte + 1 length byte + 3
            // bytes for field 1, and 1 tag byte + 1 varint byte for field 2, a total of 7.
            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(1, clazzName_);
            }
            if (permission_ != Permission.FOLDER_ADMIN.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(2, permission_);
            }
            memoizedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload hands its input to PARSER, which throws
         * InvalidProtocolBufferException on malformed data.
         */
        public static Permissions parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Permissions parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Permissions parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Permissions parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * The stream variants turn a wrapped IOException back into a plain IOException.
         */
        public static Permissions parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static Permissions parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from one stream.
         */
        public static Permissions parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }
        public static Permissions parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Permissions parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static Permissions parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Because toBuilder is called on DEFAULT_INSTANCE, this always yields an empty
            // Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Permissions prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            // The default instance needs no copying. Any other instance is merged, and mergeFrom
            // copies only its non-default fields.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            // Links the new builder to a parent builder so that the parent is told of changes
            // through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code Permissions}
         */
        public  static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:Permissions)
                PermissionsOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PermissionsProto.internal_static_Permissions_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PermissionsProto.internal_static_Permissions_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Permissions.class, Permissions.Builder.class);
            }

            // Construct using PermissionsProto.Permissions.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (Permissions.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // Resets both fields to the same defaults as the message's default constructor.
                super.clear();
                clazzName_ = "";

                permission_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PermissionsProto.internal_static_Permissions_descriptor;
            }

            @Override
            public Permissions getDefaultInstanceForType() {
                return Permissions.getDefaultInstance();
            }

            @Override
            public Permissions build() {
                // isInitialized on the result is true in the shown code, so this check passes and
                // build returns the same message as buildPartial.
                Permissions result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Permissions buildPartial() {
                // Copies the field values, which are immutable strings, byte strings or ints, so
                // later changes to the builder leave the built message untouched.
                Permissions result = new Permissions(this);
                result.clazzName_ = clazzName_;
                result.permission_ = permission_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Uses the typed merge for this message class and the reflective merge of the base
                // class for any other message.
                if (other instanceof Permissions) {
                    return mergeFrom((Permissions)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Permissions other) {
                // Merging the default instance changes nothing, so it returns at once.
                if (other == Permissions.getDefaultInstance()) return this;
                // Only non-default values are copied. Merging a message with an empty name and
                // FOLDER_ADMIN therefore cannot reset a builder that holds "abc" and FOLDER_READ.
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (other.permission_ != 0) {
                    setPermissionValue(other.getPermissionValue());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Returns true unconditionally, since the message has no required fields.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Permissions parsedMessage = null;
                try {
                    // Parses a complete message first and then merges it, so fields are applied
                    // with the same non-default rule as mergeFrom(Permissions).
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Takes the partly filled message attached by the parsing constructor, so
                    // fields read before the error are kept.
                    parsedMessage = (Permissions) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        // Merges in finally, so the partial result reaches the builder before the
                        // unwrapped exception propagates.
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Uses the same String-or-ByteString scheme as the message field and starts empty.
             */
            private Object clazzName_ = "";
            /**
             * <pre>
             * Target for permission.
             * </pre>
             *
             * <code>string clazzName = 1;</code>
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
             * <pre>
             * Target for permission.
             * </pre>
             *
             * <code>string clazzName = 1;</code>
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
             * <pre>
             * Target for permission.
             * </pre>
             *
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzName(
                    String value) {
                // Null is rejected; an empty string is the way to express "no name".
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             * Target for permission.
             * </pre>
             *
             * <code>string clazzName = 1;</code>
             */
            public Builder clearClazzName() {

                // Takes the value from the default instance, which is "".
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }
            /**
             * <pre>
             * Target for permission.
             * </pre>
             *
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException on bytes that are not valid UTF-8, so the field
                // can always be decoded to a String later.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            private int permission_ = 0;
            /**
             * <pre>
             * <b>Permission.</b>
             * </pre>
             *
             * <code>.Permissions.Permission permission = 2;</code>
             */
            public int getPermissionValue() {
                return permission_;
            }
            /**
             * <pre>
             * <b>Permission.</b>
             * </pre>
             *
             * <code>.Permissions.Permission permission = 2;</code>
             */
            public Builder setPermissionValue(int value) {
                // Accepts any int, including numbers with no constant; such values read back as
                // UNRECOGNIZED and are written as they are.
                permission_ = value;
                onChanged();
                return this;
            }
            /**
             * <pre>
             * <b>Permission.</b>
             * </pre>
             *
             * <code>.Permissions.Permission permission = 2;</code>
             */
            public Permission getPermission() {
                Permission result = Permission.valueOf(permission_);
                return result == null ? Permission.UNRECOGNIZED : result;
            }
            /**
             * <pre>
             * <b>Permission.</b>
             * </pre>
             *
             * <code>.Permissions.Permission permission = 2;</code>
             */
            public Builder setPermission(Permission value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // getNumber throws IllegalArgumentException for UNRECOGNIZED, so only listed
                // constants can be set this way.
                permission_ = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <pre>
             * <b>Permission.</b>
             * </pre>
             *
             * <code>.Permissions.Permission permission = 2;</code>
             */
            public Builder clearPermission() {

                // 0 is FOLDER_ADMIN, the default that writeTo leaves out.
                permission_ = 0;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Discards the given set, in line with the message, which always reports an empty
                // unknown-field set.
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Likewise discards the given set and returns this builder without changing it.
                return this;
            }


            // @@protoc_insertion_point(builder_scope:Permissions)
        }

        // @@protoc_insertion_point(class_scope:Permissions)
        private static final Permissions DEFAULT_INSTANCE;
        static {
            // Built with the no-argument constructor, so it holds "" and 0. Builders and the typed
            // merge compare against it by identity.
            DEFAULT_INSTANCE = new Permissions();
        }

        public static Permissions getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<Permissions>
                PARSER = new AbstractParser<Permissions>() {
            // Runs the parsing constructor and turns its wrapped exceptions back into the checked
            // type that callers of Parser expect.
            public Permissions parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new Permissions(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // The parsing constructor wraps protocol errors in RuntimeException
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        // The cause already carries the unfinished message set in the constructor.
                        throw (InvalidProtocolBufferException) e.getCause();
                    }
                    // Runtime exceptions without that cause pass through unchanged.
                    throw e;
                }
            }
        };

        /**
         * Gives callers the shared parser, the same instance returned by getParserForType.
         */
        public static Parser<Permissions> parser() {
            return PARSER;
        }

        @Override
        public Parser<Permissions> getParserForType() {
            return PARSER;
        }

        public Permissions getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Both are assigned only in the static block below. The message and builder read them from
     * their getDescriptor and accessor-table methods.
     */
    private static Descriptors.Descriptor
            internal_static_Permissions_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_Permissions_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // The chunks are joined and parsed as one serialized file descriptor. Field numbers, names
        // and enum numbers used by the code above must agree with it.
        String[] descriptorData = {
                "\n\026PermissionsProto.proto\"\354\002\n\013Permissions" +
                        "\022\021\n\tclazzName\030\001 \001(\t\022+\n\npermission\030\002 \001(\0162" +
                        "\027.Permissions.Permission\"\234\002\n\nPermission" +
                        "\022\020\n\014FOLDER_ADMIN\020\000\022\020\n\014FOLDER_OWNER\020\001\022\017\n" +
                        "\013FOLDER_READ\020\002\022\025\n\021FOLDER_READ_WRITE\020\003\022\017" +
                        "\n\013GROUP_ADMIN\020\004\022\026\n\022ORGANIZATION_ADMIN\020\005\022" +
                        "\t\n\005ADMIN\020\006\022\026\n\022CHANGE_PREFERENCES\020\007\022\030\n\024CH" +
                        "ANGE_TRANSFER_MODE\020\010\022\021\n\rCOMPUTERS_APP\020\t" +
                        "\022\016\n\nCONFIG_APP\020\n\022\021\n\rFOLDER_CREATE\020\013\022\021\n\rF" +
                        "OLDER_REMOVE\020\014\022\023\n\017SYSTEM_SETTINGS\020\rB \n\036de.da",
                "l33t.powerfolder.protocolb\006proto3"
        };
        // Receives the built root descriptor and stores it. Returning null means there are no
        // extensions to register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the data with an empty dependency array, then calls the
        // assigner, so descriptor is set before the next statement reads it.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        // The file declares a single message type, taken at position 0.
        internal_static_Permissions_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are the camel-case field names, which the reflective table turns into getter
        // and setter names such as getClazzName and setPermission.
        internal_static_Permissions_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_Permissions_descriptor,
                new String[] { "ClazzName", "Permission", });
    }

    // @@protoc_insertion_point(outer_class_scope)
}
