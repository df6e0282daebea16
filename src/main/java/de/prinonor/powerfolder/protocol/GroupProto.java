/*
 * Defines a message type, Group, that carries five text fields (clazzName, name, ldapDn, notes,
 * organizationOid) and a repeated list of PermissionInfo messages, and converts it to and from the
 * protobuf binary format. A Group is immutable once created. Callers fill a Group.Builder with
 * setters and add or merge calls, then call build. Parsing goes through PARSER into a private
 * constructor that reads tags off a CodedInputStream. A static initializer builds the type's
 * descriptor and reflection table, which getDescriptor, hashCode and the reflective builder
 * methods rely on, so PermissionInfoProto's descriptor must be available when this class
 * initializes.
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
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfo;
import de.prinonor.powerfolder.protocol.PermissionInfoProto.PermissionInfoOrBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class that cannot be instantiated because its constructor is private; it owns the
 * file-level descriptor and the nested Group type.
 */
public final class GroupProto {
    private GroupProto() {
    }

    /**
     * No extensions are declared for this schema, so registering adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The cast selects the lite overload, so this call forwards there instead of recursing into
     * itself.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by Group and Group.Builder, so code that only reads fields can accept
     * either a finished message or a builder that is still being filled.
     */
    public interface GroupOrBuilder extends
            MessageOrBuilder {
        String getClazzName();

        ByteString getClazzNameBytes();

        String getName();

        ByteString getNameBytes();

        String getLdapDn();

        ByteString getLdapDnBytes();

        String getNotes();

        ByteString getNotesBytes();

        String getOrganizationOid();

        ByteString getOrganizationOidBytes();

        List<PermissionInfo>
                getPermissionInfosList();

        PermissionInfo getPermissionInfos(int index);

        int getPermissionInfosCount();

        /**
         * On a builder in field-builder mode the elements may be live child builders rather than
         * built messages.
         */
        List<? extends PermissionInfoOrBuilder>
                getPermissionInfosOrBuilderList();

        PermissionInfoOrBuilder getPermissionInfosOrBuilder(
                int index);
    }

    /**
     * Immutable message value. Each string field is held as an Object that is either a String or a
     * UTF-8 ByteString, and its getters switch between the two forms lazily. The permission list
     * is handed over by the parsing constructor or by Builder.buildPartial. The serialized size
     * and the hash code are cached after they are first computed.
     */
    public static final class Group extends
            GeneratedMessageV3 implements
            GroupOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Presence bits for the message; buildPartial always stores 0 here because none of these
         * fields tracks presence.
         */
        private int bitField0_;

        /**
         * Used by Builder.buildPartial, which then assigns every field directly.
         */
        private Group(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Used for DEFAULT_INSTANCE and as the first step of parsing: every string starts empty
         * and the list starts as the shared immutable empty list, matching proto3 defaults, so
         * absent fields read as empty rather than null.
         */
        private Group() {
            clazzName_ = "";
            name_ = "";
            ldapDn_ = "";
            notes_ = "";
            organizationOid_ = "";
            permissionInfos_ = java.util.Collections.emptyList();
        }

        /**
         * Unknown fields are not retained: the parser skips them, and this method returns the
         * empty default set.
         */
        @java.lang.Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tag/value pairs until the end of input. A tag is fieldNumber*8 plus the wire type,
         * and every field here is length-delimited (wire type 2), so field 1 arrives as tag 10,
         * field 3 as 26 and field 7 as 58. There is no case for field 2. If a string field appears
         * twice, the last value wins; each occurrence of field 7 appends one PermissionInfo.
         */
        private Group(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Bit 0x20 records that permissionInfos_ has been replaced by a private ArrayList
            // during this parse.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            String s = input.readStringRequireUtf8();
                            clazzName_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();
                            name_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();
                            ldapDn_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();
                            notes_ = s;
                            break;
                        }
                        case 50: {
                            String s = input.readStringRequireUtf8();
                            organizationOid_ = s;
                            break;
                        }
                        case 58: {
                            // The list is allocated only on the first field-7 entry, because the
                            // starting value is the shared immutable empty list, which cannot be
                            // added to; later entries reuse the new list.
                            if ((mutable_bitField0_ & 0x00000020) != 0x00000020) {
                                permissionInfos_ = new ArrayList<PermissionInfo>();
                                mutable_bitField0_ |= 0x00000020;
                            }
                            // readMessage reads the length prefix and parses exactly one
                            // PermissionInfo from those bytes, using the same extension registry.
                            permissionInfos_.add(
                                    input.readMessage(PermissionInfo.parser(), extensionRegistry));
                            break;
                        }
                        // Unrecognized fields are skipped and dropped; skipField returns false on
                        // an end-group tag, which also stops parsing.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partially filled message lets callers such as Builder.mergeFrom
                // recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O failure is wrapped, so this constructor only throws
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partial message exposes its list
                // as unmodifiable; if no field 7 was read, the list stays the shared empty list
                // set by the no-argument constructor.
                if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                    permissionInfos_ = java.util.Collections.unmodifiableList(permissionInfos_);
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Descriptor built in the outer static initializer; it serves reflection and is also the
         * first value mixed into hashCode.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return GroupProto.internal_static_Group_descriptor;
        }

        /**
         * Binds the reflection table to Group and Builder; ensureFieldAccessorsInitialized does
         * this on the first call and returns the same table afterwards.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GroupProto.internal_static_Group_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Group.class, Builder.class);
        }

        /**
         * Wire field numbers. They must match the numbers used in the parse switch, writeTo and
         * getSerializedSize; number 2 is left unused.
         */
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds a String after parsing or after a String setter, or a ByteString after
         * getClazzNameBytes or a bytes setter. It is volatile so that a conversion done on one
         * thread is seen whole by others.
         */
        private volatile Object clazzName_;

        /**
         * Decodes a cached ByteString once and stores the String back, so later calls skip the
         * decoding; both forms hold the same text, so callers cannot tell the swap happened.
         */
        @Override
        public String getClazzName() {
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
         * Mirror of getClazzName: it encodes the String to UTF-8 once and caches the ByteString,
         * which writeTo and getSerializedSize then reuse.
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
         * Uses the same String/ByteString caching as clazzName_, for field 3.
         */
        public static final int NAME_FIELD_NUMBER = 3;
        private volatile Object name_;

        @Override
        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same caching scheme, for field 4.
         */
        public static final int LDAPDN_FIELD_NUMBER = 4;
        private volatile Object ldapDn_;

        @Override
        public String getLdapDn() {
            Object ref = ldapDn_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                ldapDn_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getLdapDnBytes() {
            Object ref = ldapDn_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                ldapDn_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same caching scheme, for field 5.
         */
        public static final int NOTES_FIELD_NUMBER = 5;
        private volatile Object notes_;

        @Override
        public String getNotes() {
            Object ref = notes_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                notes_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getNotesBytes() {
            Object ref = notes_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                notes_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same caching scheme, for field 6.
         */
        public static final int ORGANIZATIONOID_FIELD_NUMBER = 6;
        private volatile Object organizationOid_;

        @Override
        public String getOrganizationOid() {
            Object ref = organizationOid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                organizationOid_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getOrganizationOidBytes() {
            Object ref = organizationOid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                organizationOid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PERMISSIONINFOS_FIELD_NUMBER = 7;
        /**
         * Returned directly by the getters below, so it must not be changed after the message is
         * built; the constructors and buildPartial either wrap it as unmodifiable or share an
         * empty or frozen list.
         */
        private List<PermissionInfo> permissionInfos_;

        @Override
        public List<PermissionInfo> getPermissionInfosList() {
            return permissionInfos_;
        }

        @Override
        public List<? extends PermissionInfoOrBuilder>
        getPermissionInfosOrBuilderList() {
            return permissionInfos_;
        }

        @Override
        public int getPermissionInfosCount() {
            return permissionInfos_.size();
        }

        /**
         * An index outside 0..count-1 throws IndexOutOfBoundsException, as List.get does.
         */
        @Override
        public PermissionInfo getPermissionInfos(int index) {
            return permissionInfos_.get(index);
        }

        @Override
        public PermissionInfoOrBuilder getPermissionInfosOrBuilder(
                int index) {
            return permissionInfos_.get(index);
        }

        /**
         * -1 means not yet computed, 1 means true and 0 means false.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * There are no required fields, so the first call records 1 and every call returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the non-empty strings in field-number order, then one length-delimited entry per
         * PermissionInfo. Empty strings are omitted, proto3 style, so an all-default Group
         * serializes to zero bytes. Calling the getXBytes methods first also caches the ByteString
         * form, so writeString receives bytes that are already encoded.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (!getClazzNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, name_);
            }
            if (!getLdapDnBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, ldapDn_);
            }
            if (!getNotesBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, notes_);
            }
            if (!getOrganizationOidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, organizationOid_);
            }
            for (int i = 0; i < permissionInfos_.size(); i++) {
                output.writeMessage(7, permissionInfos_.get(i));
            }
        }

        /**
         * memoizedSize of -1 means not yet computed; the result is cached because the message
         * cannot change. The emptiness checks must match writeTo, or the size would disagree with
         * the bytes written and break nested or length-prefixed encoding. Example: with only name
         * "ab" set, computeStringSize(3, "ab") counts 1 tag byte, 1 length byte and 2 data bytes,
         * for a total of 4.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getClazzNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (!getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, name_);
            }
            if (!getLdapDnBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, ldapDn_);
            }
            if (!getNotesBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, notes_);
            }
            if (!getOrganizationOidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, organizationOid_);
            }
            for (int i = 0; i < permissionInfos_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(7, permissionInfos_.get(i));
            }
            memoizedSize = size;
            return size;
        }

        /**
         * Compares field by field through the getters, so a String on one side and an equal
         * ByteString on the other still match. Objects that are not a Group fall through to the
         * inherited equals.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Group)) {
                return super.equals(obj);
            }
            Group other = (Group) obj;

            boolean result = true;
            result = result && getClazzName()
                    .equals(other.getClazzName());
            result = result && getName()
                    .equals(other.getName());
            result = result && getLdapDn()
                    .equals(other.getLdapDn());
            result = result && getNotes()
                    .equals(other.getNotes());
            result = result && getOrganizationOid()
                    .equals(other.getOrganizationOid());
            result = result && getPermissionInfosList()
                    .equals(other.getPermissionInfosList());
            return result;
        }

        /**
         * A memoizedHashCode of 0 means not computed, so a hash that happens to come out as 0 is
         * recomputed on every call. Each field contributes 37*hash plus its number, then 53*hash
         * plus its value's hash. For example, with hash h so far, an empty clazzName gives
         * 53*(37*h+1). The list is mixed in only when it is non-empty, and unknownFields is
         * inherited state.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
            hash = (53 * hash) + getClazzName().hashCode();
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
            hash = (37 * hash) + LDAPDN_FIELD_NUMBER;
            hash = (53 * hash) + getLdapDn().hashCode();
            hash = (37 * hash) + NOTES_FIELD_NUMBER;
            hash = (53 * hash) + getNotes().hashCode();
            hash = (37 * hash) + ORGANIZATIONOID_FIELD_NUMBER;
            hash = (53 * hash) + getOrganizationOid().hashCode();
            if (getPermissionInfosCount() > 0) {
                hash = (37 * hash) + PERMISSIONINFOS_FIELD_NUMBER;
                hash = (53 * hash) + getPermissionInfosList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload delegates to PARSER; the byte-based overloads throw
         * InvalidProtocolBufferException on malformed input or bytes that are not valid UTF-8 in a
         * string field.
         */
        public static Group parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Group parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Group parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Group parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream-based overloads unwrap the parser's exception, so real read errors surface as
         * the original IOException.
         */
        public static Group parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Group parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and parses only that many bytes, so several messages
         * can follow one another on one stream; returns null if the stream is already at its end.
         */
        public static Group parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Group parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Group parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Group parseFrom(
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

        /**
         * The default instance's toBuilder returns a fresh, empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's non-empty fields and its permission entries into a fresh builder
         * through mergeFrom(Group).
         */
        public static Builder newBuilder(Group prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The merge is skipped for DEFAULT_INSTANCE because merging the default would add nothing.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder attached to a parent builder, used when a Group is edited as a nested
         * field, so that changes reach the parent.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of Group. Strings use the same lazy String/ByteString fields. The
         * permission list lives either in permissionInfos_ (plain mode) or in
         * permissionInfosBuilder_ (field-builder mode), never in both. Once the field builder
         * exists, permissionInfos_ is null and every list method branches to the field builder.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                GroupOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return GroupProto.internal_static_Group_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return GroupProto.internal_static_Group_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Group.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library-wide alwaysUseFieldBuilders flag is set, the builder enters
             * field-builder mode at once instead of on first need.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getPermissionInfosFieldBuilder();
                }
            }

            /**
             * Resets every field to its proto3 default. In plain mode the list becomes the shared
             * empty list and the ownership bit is cleared, so the next edit allocates a fresh
             * ArrayList; in field-builder mode the field builder is emptied in place.
             */
            @Override
            public Builder clear() {
                super.clear();
                clazzName_ = "";

                name_ = "";

                ldapDn_ = "";

                notes_ = "";

                organizationOid_ = "";

                if (permissionInfosBuilder_ == null) {
                    permissionInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                } else {
                    permissionInfosBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return GroupProto.internal_static_Group_descriptor;
            }

            @Override
            public Group getDefaultInstanceForType() {
                return Group.getDefaultInstance();
            }

            /**
             * result.isInitialized always returns true for Group, so the exception branch is never
             * taken and build returns the same result as buildPartial.
             */
            @Override
            public Group build() {
                Group result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the string fields by reference, since Strings and ByteStrings are immutable.
             * In plain mode an owned list is wrapped as unmodifiable and the ownership bit is
             * cleared, so the message and the builder share the list until the builder's next edit
             * copies it through ensurePermissionInfosIsMutable. Without clearing the bit, later
             * builder edits would change the built message.
             */
            @Override
            public Group buildPartial() {
                Group result = new Group(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.clazzName_ = clazzName_;
                result.name_ = name_;
                result.ldapDn_ = ldapDn_;
                result.notes_ = notes_;
                result.organizationOid_ = organizationOid_;
                if (permissionInfosBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) == 0x00000020)) {
                        permissionInfos_ = java.util.Collections.unmodifiableList(permissionInfos_);
                        bitField0_ = (bitField0_ & ~0x00000020);
                    }
                    result.permissionInfos_ = permissionInfos_;
                } else {
                    result.permissionInfos_ = permissionInfosBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * These reflective overrides only narrow the return type to Builder so that calls can
             * be chained.
             */
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Uses the typed merge when the argument is a Group; any other message goes to the
             * superclass's reflective merge, which rejects a message with a different descriptor.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Group) {
                    return mergeFrom((Group) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges proto3-style: a string overwrites this builder's value only when the other's
             * value is non-empty, so a merge can never clear a field, and permission entries are
             * appended after the existing ones. Example: a builder with name "a" merged with an
             * other whose name is "" and which has 2 permissions keeps "a" and ends with its own
             * entries followed by those 2.
             */
            public Builder mergeFrom(Group other) {
                // Merging the default instance changes nothing, so it returns early.
                if (other == Group.getDefaultInstance()) {
                    return this;
                }
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                if (!other.getLdapDn().isEmpty()) {
                    ldapDn_ = other.ldapDn_;
                    onChanged();
                }
                if (!other.getNotes().isEmpty()) {
                    notes_ = other.notes_;
                    onChanged();
                }
                if (!other.getOrganizationOid().isEmpty()) {
                    organizationOid_ = other.organizationOid_;
                    onChanged();
                }
                if (permissionInfosBuilder_ == null) {
                    if (!other.permissionInfos_.isEmpty()) {
                        // If the builder has no entries of its own, it shares the other's list and
                        // clears the ownership bit, so a later edit copies the list instead of
                        // writing into the other message's list.
                        if (permissionInfos_.isEmpty()) {
                            permissionInfos_ = other.permissionInfos_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                        } else {
                            ensurePermissionInfosIsMutable();
                            permissionInfos_.addAll(other.permissionInfos_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.permissionInfos_.isEmpty()) {
                        // An empty field builder is disposed of and replaced by sharing the
                        // other's list; it is recreated only when the global flag requires field
                        // builders. Otherwise the entries are appended to the existing child
                        // builders.
                        if (permissionInfosBuilder_.isEmpty()) {
                            permissionInfosBuilder_.dispose();
                            permissionInfosBuilder_ = null;
                            permissionInfos_ = other.permissionInfos_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                            permissionInfosBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getPermissionInfosFieldBuilder() : null;
                        } else {
                            permissionInfosBuilder_.addAllMessages(other.permissionInfos_);
                        }
                    }
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a Group from the stream and merges it into this builder. If parsing fails,
             * the finally block still merges the fields read before the error, and then the
             * exception propagates, unwrapped to its IOException cause where there is one.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                Group parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Group) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x20 set means permissionInfos_ is an ArrayList this builder owns and may
             * change; clear means the list may be shared with a message or may be the immutable
             * empty list.
             */
            private int bitField0_;

            /**
             * Defaults to the empty string, so an untouched builder matches the default instance.
             */
            private Object clazzName_ = "";

            /**
             * Same caching as Group.getClazzName, with the branches in the opposite order.
             */
            @Override
            public String getClazzName() {
                Object ref = clazzName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    clazzName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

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
             * Null is rejected with NullPointerException because proto3 strings have no null
             * state; use clearClazzName or "" to reset the field.
             */
            public Builder setClazzName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's value, the empty string, which writeTo then omits.
             */
            public Builder clearClazzName() {

                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            /**
             * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8, applying the same rule
             * the parser enforces with readStringRequireUtf8.
             */
            public Builder setClazzNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * The name, ldapDn, notes and organizationOid fields below follow the same getter,
             * setter, clear and bytes-setter rules as clazzName.
             */
            private Object name_ = "";

            @Override
            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                name_ = value;
                onChanged();
                return this;
            }

            public Builder clearName() {

                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                name_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder state for field 4, handled like clazzName_.
             */
            private Object ldapDn_ = "";

            @Override
            public String getLdapDn() {
                Object ref = ldapDn_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    ldapDn_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getLdapDnBytes() {
                Object ref = ldapDn_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    ldapDn_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setLdapDn(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                ldapDn_ = value;
                onChanged();
                return this;
            }

            public Builder clearLdapDn() {

                ldapDn_ = getDefaultInstance().getLdapDn();
                onChanged();
                return this;
            }

            public Builder setLdapDnBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                ldapDn_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder state for field 5, handled like clazzName_.
             */
            private Object notes_ = "";

            @Override
            public String getNotes() {
                Object ref = notes_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    notes_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getNotesBytes() {
                Object ref = notes_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    notes_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setNotes(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                notes_ = value;
                onChanged();
                return this;
            }

            public Builder clearNotes() {

                notes_ = getDefaultInstance().getNotes();
                onChanged();
                return this;
            }

            public Builder setNotesBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                notes_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder state for field 6, handled like clazzName_.
             */
            private Object organizationOid_ = "";

            @Override
            public String getOrganizationOid() {
                Object ref = organizationOid_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    organizationOid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getOrganizationOidBytes() {
                Object ref = organizationOid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    organizationOid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setOrganizationOid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                organizationOid_ = value;
                onChanged();
                return this;
            }

            public Builder clearOrganizationOid() {

                organizationOid_ = getDefaultInstance().getOrganizationOid();
                onChanged();
                return this;
            }

            public Builder setOrganizationOidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                organizationOid_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list with the ownership bit clear, so nothing
             * is allocated until the first add.
             */
            private List<PermissionInfo> permissionInfos_ =
                    Collections.emptyList();

            /**
             * Copy-on-write step. The first change after construction, after a sharing merge or
             * after buildPartial copies the current entries into a new ArrayList and sets the bit;
             * later changes reuse that list. Example: after buildPartial hands a 3-entry list to a
             * message, addPermissionInfos copies those 3 entries into a new list and adds the 4th
             * there, leaving the message with 3.
             */
            private void ensurePermissionInfosIsMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    permissionInfos_ = new ArrayList<PermissionInfo>(permissionInfos_);
                    bitField0_ |= 0x00000020;
                }
            }

            /**
             * Null until field-builder mode starts; from then on it holds the entries and
             * permissionInfos_ is null.
             */
            private RepeatedFieldBuilderV3<
                    PermissionInfo, PermissionInfo.Builder, PermissionInfoOrBuilder> permissionInfosBuilder_;

            /**
             * In plain mode it returns a read-only view, so callers cannot change the list without
             * going through the ownership bit and onChanged.
             */
            @Override
            public List<PermissionInfo> getPermissionInfosList() {
                if (permissionInfosBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(permissionInfos_);
                } else {
                    return permissionInfosBuilder_.getMessageList();
                }
            }

            @Override
            public int getPermissionInfosCount() {
                if (permissionInfosBuilder_ == null) {
                    return permissionInfos_.size();
                } else {
                    return permissionInfosBuilder_.getCount();
                }
            }

            @Override
            public PermissionInfo getPermissionInfos(int index) {
                if (permissionInfosBuilder_ == null) {
                    return permissionInfos_.get(index);
                } else {
                    return permissionInfosBuilder_.getMessage(index);
                }
            }

            /**
             * In plain mode a null value throws NullPointerException and an index outside the list
             * throws IndexOutOfBoundsException; in field-builder mode RepeatedFieldBuilderV3 does
             * its own checking.
             */
            public Builder setPermissionInfos(
                    int index, PermissionInfo value) {
                if (permissionInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePermissionInfosIsMutable();
                    permissionInfos_.set(index, value);
                    onChanged();
                } else {
                    permissionInfosBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the given builder immediately, so later changes to builderForValue do not
             * affect this entry.
             */
            public Builder setPermissionInfos(
                    int index, PermissionInfo.Builder builderForValue) {
                if (permissionInfosBuilder_ == null) {
                    ensurePermissionInfosIsMutable();
                    permissionInfos_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    permissionInfosBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends at the end after making sure the builder owns the list.
             */
            public Builder addPermissionInfos(PermissionInfo value) {
                if (permissionInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePermissionInfosIsMutable();
                    permissionInfos_.add(value);
                    onChanged();
                } else {
                    permissionInfosBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at the index and shifts later entries up; an index equal to the count
             * appends.
             */
            public Builder addPermissionInfos(
                    int index, PermissionInfo value) {
                if (permissionInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePermissionInfosIsMutable();
                    permissionInfos_.add(index, value);
                    onChanged();
                } else {
                    permissionInfosBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addPermissionInfos(
                    PermissionInfo.Builder builderForValue) {
                if (permissionInfosBuilder_ == null) {
                    ensurePermissionInfosIsMutable();
                    permissionInfos_.add(builderForValue.build());
                    onChanged();
                } else {
                    permissionInfosBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addPermissionInfos(
                    int index, PermissionInfo.Builder builderForValue) {
                if (permissionInfosBuilder_ == null) {
                    ensurePermissionInfosIsMutable();
                    permissionInfos_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    permissionInfosBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends all values in iteration order after making sure the builder owns the list.
             */
            public Builder addAllPermissionInfos(
                    Iterable<? extends PermissionInfo> values) {
                if (permissionInfosBuilder_ == null) {
                    ensurePermissionInfosIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, permissionInfos_);
                    onChanged();
                } else {
                    permissionInfosBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Clears only this field: plain mode goes back to the shared empty list with the bit
             * cleared, while field-builder mode empties the field builder.
             */
            public Builder clearPermissionInfos() {
                if (permissionInfosBuilder_ == null) {
                    permissionInfos_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                    onChanged();
                } else {
                    permissionInfosBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes the entry at the index and shifts later entries down; an out-of-range index
             * throws IndexOutOfBoundsException.
             */
            public Builder removePermissionInfos(int index) {
                if (permissionInfosBuilder_ == null) {
                    ensurePermissionInfosIsMutable();
                    permissionInfos_.remove(index);
                    onChanged();
                } else {
                    permissionInfosBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches this builder to field-builder mode for good and returns a live child
             * builder; edits made to it appear in the next build.
             */
            public PermissionInfo.Builder getPermissionInfosBuilder(
                    int index) {
                return getPermissionInfosFieldBuilder().getBuilder(index);
            }

            @Override
            public PermissionInfoOrBuilder getPermissionInfosOrBuilder(
                    int index) {
                if (permissionInfosBuilder_ == null) {
                    return permissionInfos_.get(index);
                } else {
                    return permissionInfosBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends PermissionInfoOrBuilder>
            getPermissionInfosOrBuilderList() {
                if (permissionInfosBuilder_ != null) {
                    return permissionInfosBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(permissionInfos_);
                }
            }

            /**
             * Appends a new default-valued entry and returns its builder for filling in place;
             * this also forces field-builder mode.
             */
            public PermissionInfo.Builder addPermissionInfosBuilder() {
                return getPermissionInfosFieldBuilder().addBuilder(
                        PermissionInfo.getDefaultInstance());
            }

            public PermissionInfo.Builder addPermissionInfosBuilder(
                    int index) {
                return getPermissionInfosFieldBuilder().addBuilder(
                        index, PermissionInfo.getDefaultInstance());
            }

            public List<PermissionInfo.Builder>
            getPermissionInfosBuilderList() {
                return getPermissionInfosFieldBuilder().getBuilderList();
            }

            /**
             * Creates the field builder on the first call from the current list. It tells the
             * field builder whether that list is owned (bit 0x20), so a shared list is copied
             * before any write, and it links the field builder to this builder's parent chain.
             * permissionInfos_ is then set to null so that no code can read a stale list.
             */
            private RepeatedFieldBuilderV3<
                    PermissionInfo, PermissionInfo.Builder, PermissionInfoOrBuilder>
            getPermissionInfosFieldBuilder() {
                if (permissionInfosBuilder_ == null) {
                    permissionInfosBuilder_ = new RepeatedFieldBuilderV3<
                            PermissionInfo, PermissionInfo.Builder, PermissionInfoOrBuilder>(
                            permissionInfos_,
                            ((bitField0_ & 0x00000020) == 0x00000020),
                            getParentForChildren(),
                            isClean());
                    permissionInfos_ = null;
                }
                return permissionInfosBuilder_;
            }

            /**
             * Builders also ignore unknown fields, just as the message never keeps them.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }


        }

        /**
         * Shared empty Group returned by getDefaultInstance; it is built with the no-argument
         * constructor, so every field has its default value. toBuilder and mergeFrom compare
         * against its identity to skip work.
         */
        private static final Group DEFAULT_INSTANCE =
                new Group();

        public static Group getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single stateless parser; every parseFrom overload goes through parsePartialFrom, which
         * runs the stream constructor.
         */
        private static final Parser<Group>
                PARSER = new AbstractParser<Group>() {
            @Override
            public Group parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Group(input, extensionRegistry);
            }
        };

        public static Parser<Group> parser() {
            return PARSER;
        }

        @Override
        public Parser<Group> getParserForType() {
            return PARSER;
        }

        @Override
        public Group getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Assigned once in the static initializer below and fixed after class initialization.
     */
    private static final Descriptors.Descriptor
            internal_static_Group_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_Group_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Not final because it is assigned inside the assigner callback during static initialization.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Encoded form of this schema file's descriptor, split across string literals;
        // internalBuildGeneratedFileFrom decodes it, and it must stay consistent with the field
        // numbers and names used in this class.
        String[] descriptorData = {
                "\n\020GroupProto.proto\032\031PermissionInfoProto" +
                        ".proto\"\212\001\n\005Group\022\021\n\tclazzName\030\001 \001(\t\022\014\n" +
                        "\004name\030\003 \001(\t\022\016\n\006ldapDn\030\004 \001(\t\022\r\n\005notes\030\005" +
                        " \001(\t\022\027\n\017organizationOid\030\006 \001(\t\022(\n\017permis" +
                        "sionInfos\030\007 \003(\0132\017.PermissionInfoB \n\036de.d" +
                        "al33t.powerfolder.protocolb\006proto3"
        };
        // Callback that receives the built file descriptor and stores it; returning null means
        // this file supplies no extension registry.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor and resolves its reference to the PermissionInfo type against
        // PermissionInfoProto's descriptor, which therefore has to be initialized first.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                PermissionInfoProto.getDescriptor(),
                        }, assigner);
        // Group is taken as message type 0 of the file descriptor.
        internal_static_Group_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are the camel-case forms of the fields, in field order. Reflection uses them
        // to find methods such as getClazzName and setClazzName, so they must match the accessors
        // above.
        internal_static_Group_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_Group_descriptor,
                new String[]{"ClazzName", "Name", "LdapDn", "Notes", "OrganizationOid", "PermissionInfos",});
        // Reads the dependency's descriptor again, which keeps PermissionInfoProto initialized
        // together with this class.
        PermissionInfoProto.getDescriptor();
    }

}
