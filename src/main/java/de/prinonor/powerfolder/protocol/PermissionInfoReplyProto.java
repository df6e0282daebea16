/*
 * Defines an immutable protocol buffer message with two UTF-8 string fields, an unsigned 32-bit
 * status code and an embedded PermissionInfo message, together with its mutable Builder, a parser
 * and the descriptor that reflective access needs. Bytes come in through the static parseFrom
 * methods and PARSER, whose parsing constructor reads tag after tag and keeps anything
 * unrecognised as unknown fields. Bytes go out through writeTo, which skips each known field still
 * at its default. Values are gathered in Builder and frozen by buildPartial, and string fields
 * switch lazily between String and ByteString form, caching whichever a getter asked for. The
 * static initializer at the bottom must complete before descriptors or reflective accessors are
 * used, and it relies on PermissionInfoProto's descriptor.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the PermissionInfoReply message, its read interface and the file descriptor; the
 * private constructor leaves only static members to use.
 */
public final class PermissionInfoReplyProto
{
    private PermissionInfoReplyProto()
    {
    }

    /**
     * No extensions are declared for this message, so nothing is added to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry)
    {
    }

    public static void registerAllExtensions(ExtensionRegistry registry)
    {
        // The cast picks the ExtensionRegistryLite overload; without it the call would resolve to
        // this same method and recurse without end.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Immutable message value whose fields are set only by the parsing constructor or by
     * Builder.buildPartial; after that only lazy caches change: string form, serialized size, hash
     * and the initialized flag.
     */
    public static final class PermissionInfoReply extends
        GeneratedMessageV3 implements PermissionInfoReplyOrBuilder
    {
        private static final long serialVersionUID = 0;

        // Use PermissionInfoReply.newBuilder() to construct.
        private PermissionInfoReply(GeneratedMessageV3.Builder<?> builder)
        {
            // The base class takes the builder's unknown fields; Builder.buildPartial then copies
            // the known fields itself.
            super(builder);
        }

        /**
         * Sets proto3 defaults: empty strings, status 0 and, by leaving permissionInfo_ null, no
         * embedded message; DEFAULT_INSTANCE and the parsing constructor both start from this
         * state.
         */
        private PermissionInfoReply()
        {
            clazzName_ = "";
            replyCode_ = "";
            replyStatusCode_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields()
        {
            // Holds fields the parser met but could not match to numbers 1 to 4; writeTo appends
            // them again, so re-serializing keeps them.
            return this.unknownFields;
        }

        /**
         * Parsing constructor behind PARSER; it reads until the end of input, so a string or
         * number field that appears twice ends with the last value read, while a second field 4 is
         * merged into the first.
         */
        private PermissionInfoReply(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            // Starting from the defaults means any field absent from the input keeps its empty or
            // zero value.
            this();
            // A null registry is refused up front because it is passed on to unknown-field and
            // nested-message parsing.
            if (extensionRegistry == null)
            {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            // Collects unrecognised fields; the finally block turns it into this.unknownFields
            // even when parsing fails.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try
            {
                boolean done = false;
                while (!done)
                {
                    // A tag packs field number and wire type as (number << 3) | type, so 10, 18
                    // and 34 are fields 1, 2 and 4 as length-delimited data and 24 is field 3 as a
                    // varint; readTag returns 0 at the end of input.
                    int tag = input.readTag();
                    switch (tag)
                    {
                        case 0 :
                            done = true;
                            break;
                        // Its position before the numbered cases does not matter in Java; a tag
                        // that matches a case label goes to that label, and only other tags come
                        // here.
                        default :
                        {
                            // Unmatched tags are kept as unknown fields; a false return ends the
                            // loop early and leaves the rest of the input unread.
                            if (!parseUnknownFieldProto3(input, unknownFields,
                                extensionRegistry, tag))
                            {
                                done = true;
                            }
                            break;
                        }
                        case 10 :
                        {
                            // readStringRequireUtf8 rejects invalid UTF-8 with an
                            // InvalidProtocolBufferException, so after a parse the field holds a
                            // String of valid text.
                            String s = input.readStringRequireUtf8();

                            clazzName_ = s;
                            break;
                        }
                        case 18 :
                        {
                            String s = input.readStringRequireUtf8();

                            replyCode_ = s;
                            break;
                        }
                        case 24 :
                        {
                            // The unsigned wire value lands in a signed int, so values above
                            // 2147483647 read back as negative, e.g. 4294967295 becomes -1.
                            replyStatusCode_ = input.readUInt32();
                            break;
                        }
                        case 34 :
                        {
                            // If field 4 was already read, the new occurrence is merged on top of
                            // the old one instead of replacing it, so sub-fields set only in the
                            // first copy survive.
                            PermissionInfoProto.PermissionInfo.Builder subBuilder =
                                null;
                            if (permissionInfo_ != null)
                            {
                                subBuilder = permissionInfo_.toBuilder();
                            }
                            permissionInfo_ =
                                input
                                    .readMessage(
                                        PermissionInfoProto.PermissionInfo
                                            .parser(),
                                        extensionRegistry);
                            if (subBuilder != null)
                            {
                                subBuilder.mergeFrom(permissionInfo_);
                                permissionInfo_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e)
            {
                // The partly filled message travels with the exception, so callers such as
                // Builder.mergeFrom can still use the fields read so far.
                throw e.setUnfinishedMessage(this);
            }
            catch (java.io.IOException e)
            {
                // Other I/O failures are wrapped the same way, so this constructor throws only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
            }
            finally
            {
                // Runs on success and failure alike, so even an unfinished message has a usable
                // unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor()
        {
            return PermissionInfoReplyProto.internal_static_PermissionInfoReply_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable()
        {
            // The accessor table is bound on first use to the capitalised names from the static
            // initializer and to these two classes, which enables getField and setField by
            // descriptor.
            return PermissionInfoReplyProto.internal_static_PermissionInfoReply_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    PermissionInfoReply.class,
                    Builder.class);
        }

        /**
         * Field numbers as on the wire; hashCode mixes them in so equal values in different fields
         * still hash differently.
         */
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString; the getters swap in whichever form was
         * asked for, and volatile makes that swapped reference visible to other threads.
         */
        private volatile Object clazzName_;

        /**
         * <code>string clazzName = 1;</code>
         */
        @Override
        public String getClazzName()
        {
            // A ByteString form is decoded once and replaced by its String, so later calls return
            // the cached String.
            Object ref = clazzName_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }

        /**
         * <code>string clazzName = 1;</code>
         */
        @Override
        public ByteString getClazzNameBytes()
        {
            Object ref = clazzName_;
            if (ref instanceof String)
            {
                // The encoded form is cached, so writeTo and getSerializedSize, which call this
                // first, do not encode the text again.
                ByteString b = ByteString
                    .copyFromUtf8((String) ref);
                clazzName_ = b;
                return b;
            }
            else
            {
                return (ByteString) ref;
            }
        }

        public static final int REPLYCODE_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString scheme as clazzName_.
         */
        private volatile Object replyCode_;

        /**
         * <code>string replyCode = 2;</code>
         */
        @Override
        public String getReplyCode()
        {
            Object ref = replyCode_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                replyCode_ = s;
                return s;
            }
        }

        /**
         * <code>string replyCode = 2;</code>
         */
        @Override
        public ByteString getReplyCodeBytes()
        {
            Object ref = replyCode_;
            if (ref instanceof String)
            {
                ByteString b = ByteString
                    .copyFromUtf8((String) ref);
                replyCode_ = b;
                return b;
            }
            else
            {
                return (ByteString) ref;
            }
        }

        public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
        /**
         * Unsigned on the wire but kept in a Java int; see the parsing constructor for how large
         * values turn negative.
         */
        private int replyStatusCode_;

        /**
         * <code>uint32 replyStatusCode = 3;</code>
         */
        @Override
        public int getReplyStatusCode()
        {
            return replyStatusCode_;
        }

        public static final int PERMISSIONINFO_FIELD_NUMBER = 4;
        /**
         * null means the field is absent; hasPermissionInfo reports exactly that, while
         * getPermissionInfo never returns null.
         */
        private PermissionInfoProto.PermissionInfo permissionInfo_;

        /**
         * <code>.PermissionInfo permissionInfo = 4;</code>
         */
        @Override
        public boolean hasPermissionInfo()
        {
            return permissionInfo_ != null;
        }

        /**
         * <code>.PermissionInfo permissionInfo = 4;</code>
         */
        @Override
        public PermissionInfoProto.PermissionInfo getPermissionInfo()
        {
            // An absent embedded message reads as PermissionInfo's default instance, so getters
            // chain without null checks, but only hasPermissionInfo tells absent from
            // present-but-empty.
            return permissionInfo_ == null ? PermissionInfoProto.PermissionInfo
                .getDefaultInstance() : permissionInfo_;
        }

        /**
         * <code>.PermissionInfo permissionInfo = 4;</code>
         */
        @Override
        public PermissionInfoProto.PermissionInfoOrBuilder getPermissionInfoOrBuilder()
        {
            // An immutable message serves as its own read-only view.
            return getPermissionInfo();
        }

        /**
         * Cache where -1 means not yet checked, 1 valid and 0 invalid.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized()
        {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
            {
                return true;
            }
            if (isInitialized == 0)
            {
                return false;
            }

            // No field is checked, so the first call caches 1 and returns true; Builder.build
            // therefore never throws for this message.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
            throws java.io.IOException
        {
            // Proto3 defaults are not written: an empty string, a 0 status and a null embedded
            // message produce no bytes, so the default instance writes nothing but its unknown
            // fields. getClazzNameBytes caches the UTF-8 form, which writeString then reuses.
            if (!getClazzNameBytes().isEmpty())
            {
                GeneratedMessageV3.writeString(output, 1, clazzName_);
            }
            if (!getReplyCodeBytes().isEmpty())
            {
                GeneratedMessageV3.writeString(output, 2, replyCode_);
            }
            if (replyStatusCode_ != 0)
            {
                output.writeUInt32(3, replyStatusCode_);
            }
            if (permissionInfo_ != null)
            {
                // Written as tag, length prefix and the nested message's own bytes.
                output.writeMessage(4, getPermissionInfo());
            }
            // Unknown fields come last, after the known fields in ascending number order.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize()
        {
            // memoizedSize is -1 until first computed; the message does not change afterwards, so
            // the cached size stays valid.
            int size = memoizedSize;
            if (size != -1)
            {
                return size;
            }

            // The skip conditions must match writeTo exactly, or a length prefix written by an
            // enclosing message would disagree with the bytes produced; e.g. clazzName "ab" adds 1
            // tag + 1 length + 2 bytes = 4, and replyStatusCode 300 adds 1 tag byte plus a 2-byte
            // varint = 3.
            size = 0;
            if (!getClazzNameBytes().isEmpty())
            {
                size += GeneratedMessageV3.computeStringSize(1, clazzName_);
            }
            if (!getReplyCodeBytes().isEmpty())
            {
                size += GeneratedMessageV3.computeStringSize(2, replyCode_);
            }
            if (replyStatusCode_ != 0)
            {
                size += CodedOutputStream.computeUInt32Size(
                    3,
                    replyStatusCode_);
            }
            if (permissionInfo_ != null)
            {
                size += CodedOutputStream
                    .computeMessageSize(4, getPermissionInfo());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof PermissionInfoReply))
            {
                return super.equals(obj);
            }
            PermissionInfoReply other = (PermissionInfoReply) obj;

            boolean result = true;
            // String fields compare by decoded text, so one side holding a ByteString and the
            // other an equal String still match.
            result = result && getClazzName().equals(other.getClazzName());
            result = result && getReplyCode().equals(other.getReplyCode());
            result = result
                && (getReplyStatusCode() == other.getReplyStatusCode());
            // Presence is compared first, so an absent embedded message differs from a present but
            // empty one even though both read as the default instance.
            result = result
                && (hasPermissionInfo() == other.hasPermissionInfo());
            if (hasPermissionInfo())
            {
                result = result
                    && getPermissionInfo().equals(other.getPermissionInfo());
            }
            // Unknown fields take part, so two replies that differ only in unrecognised data are
            // not equal.
            result = result
                && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode()
        {
            // 0 marks "not computed", so a hash that truly works out to 0 is simply recomputed on
            // each call.
            if (memoizedHashCode != 0)
            {
                return memoizedHashCode;
            }
            // Each field mixes in its number times 37 and then its value times 53, with int
            // overflow wrapping; e.g. an empty clazzName, whose hashCode is 0, turns h into 53 *
            // (37 * h + 1). The embedded message counts only when present, in line with equals.
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + CLAZZNAME_FIELD_NUMBER;
            hash = 53 * hash + getClazzName().hashCode();
            hash = 37 * hash + REPLYCODE_FIELD_NUMBER;
            hash = 53 * hash + getReplyCode().hashCode();
            hash = 37 * hash + REPLYSTATUSCODE_FIELD_NUMBER;
            hash = 53 * hash + getReplyStatusCode();
            if (hasPermissionInfo())
            {
                hash = 37 * hash + PERMISSIONINFO_FIELD_NUMBER;
                hash = 53 * hash + getPermissionInfo().hashCode();
            }
            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each parseFrom overload delegates to PARSER and returns a complete message or throws;
         * the InputStream and CodedInputStream forms go through parseWithIOException, so plain I/O
         * errors surface as IOException.
         */
        public static PermissionInfoReply parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static PermissionInfoReply parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PermissionInfoReply parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static PermissionInfoReply parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PermissionInfoReply parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static PermissionInfoReply parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PermissionInfoReply parseFrom(
            InputStream input)
            throws java.io.IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PermissionInfoReply parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException
        {
            return GeneratedMessageV3.parseWithIOException(
                PARSER,
                input,
                extensionRegistry);
        }

        /**
         * The delimited forms first read a varint length and then parse exactly that many bytes,
         * so several messages can follow one another on one stream.
         */
        public static PermissionInfoReply parseDelimitedFrom(
            InputStream input)
            throws java.io.IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                input);
        }

        public static PermissionInfoReply parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(
                PARSER,
                input,
                extensionRegistry);
        }

        public static PermissionInfoReply parseFrom(
            CodedInputStream input)
            throws java.io.IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PermissionInfoReply parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException
        {
            return GeneratedMessageV3.parseWithIOException(
                PARSER,
                input,
                extensionRegistry);
        }

        @Override
        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        public static Builder newBuilder()
        {
            // Since this is DEFAULT_INSTANCE, toBuilder takes its cheap branch and returns an
            // empty Builder with nothing merged.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(
            PermissionInfoReply prototype)
        {
            // Starts empty and merges prototype, so only its non-default fields are copied.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder()
        {
            // The default instance has nothing to copy, so merging is skipped; any other message
            // is merged field by field into a fresh builder.
            return this == DEFAULT_INSTANCE ? new Builder()
                : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
            BuilderParent parent)
        {
            // The parent is told of changes, so a builder nested in another builder can mark its
            // owner as changed.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code PermissionInfoReply}
         */
        public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            PermissionInfoReplyOrBuilder
        {
            public static final Descriptors.Descriptor getDescriptor()
            {
                return PermissionInfoReplyProto.internal_static_PermissionInfoReply_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable()
            {
                return PermissionInfoReplyProto.internal_static_PermissionInfoReply_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        PermissionInfoReply.class,
                        Builder.class);
            }

            // Construct using
            // PermissionInfoReply.newBuilder()
            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            private Builder(
                BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if (PermissionInfoReply.alwaysUseFieldBuilders)
                {
                }
            }

            @Override
            public Builder clear()
            {
                // super.clear drops unknown fields before each known field is reset; dropping
                // permissionInfoBuilder_ detaches any nested builder handed out earlier, so its
                // later edits no longer reach this builder's value.
                super.clear();
                clazzName_ = "";

                replyCode_ = "";

                replyStatusCode_ = 0;

                if (permissionInfoBuilder_ == null)
                {
                    permissionInfo_ = null;
                }
                else
                {
                    permissionInfo_ = null;
                    permissionInfoBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType()
            {
                return PermissionInfoReplyProto.internal_static_PermissionInfoReply_descriptor;
            }

            @Override
            public PermissionInfoReply getDefaultInstanceForType()
            {
                return PermissionInfoReply.getDefaultInstance();
            }

            @Override
            public PermissionInfoReply build()
            {
                // isInitialized is always true for this message, so build and buildPartial give
                // the same result here.
                PermissionInfoReply result = buildPartial();
                if (!result.isInitialized())
                {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PermissionInfoReply buildPartial()
            {
                // The constructor takes the unknown fields; the known ones are assigned as
                // references, which holds up because Strings, ByteStrings and built messages do
                // not change.
                PermissionInfoReply result = new PermissionInfoReply(
                    this);
                result.clazzName_ = clazzName_;
                result.replyCode_ = replyCode_;
                result.replyStatusCode_ = replyStatusCode_;
                if (permissionInfoBuilder_ == null)
                {
                    result.permissionInfo_ = permissionInfo_;
                }
                else
                {
                    // With a nested field builder in use, its current state is built into an
                    // immutable PermissionInfo, so later edits through that builder leave this
                    // result as it is.
                    result.permissionInfo_ = permissionInfoBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone()
            {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value)
            {
                // These overrides only narrow the return type to Builder so that chained calls
                // keep the concrete type.
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                Descriptors.FieldDescriptor field)
            {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                Descriptors.OneofDescriptor oneof)
            {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value)
            {
                return (Builder) super.setRepeatedField(
                    field,
                    index,
                    value);
            }

            @Override
            public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value)
            {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other)
            {
                // Messages of this exact class take the typed merge below; any other message goes
                // through the base class's descriptor-based merge.
                if (other instanceof PermissionInfoReply)
                {
                    return mergeFrom((PermissionInfoReply) other);
                }
                else
                {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(
                PermissionInfoReply other)
            {
                // Merging the default instance changes nothing, so it returns at once; the test is
                // by identity, so an equal but distinct empty message runs through the checks
                // below with the same outcome.
                if (other == PermissionInfoReply.getDefaultInstance())
                {
                    return this;
                }
                // Only non-default values overwrite: if this builder holds replyCode "A" and other
                // has "", it stays "A", while other's "B" would replace it. The raw field is
                // assigned, keeping whichever String or ByteString form it holds.
                if (!other.getClazzName().isEmpty())
                {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (!other.getReplyCode().isEmpty())
                {
                    replyCode_ = other.replyCode_;
                    onChanged();
                }
                // A 0 status is never copied, so a merge cannot reset the status to 0;
                // clearReplyStatusCode does that.
                if (other.getReplyStatusCode() != 0)
                {
                    setReplyStatusCode(other.getReplyStatusCode());
                }
                if (other.hasPermissionInfo())
                {
                    // The embedded message is merged into any existing one, not swapped for it.
                    mergePermissionInfo(other.getPermissionInfo());
                }
                // Unknown fields from both sides are kept.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized()
            {
                // No field is required, so a builder is always ready to build.
                return true;
            }

            @Override
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException
            {
                // Even when parsing fails, the fields read before the error are merged into this
                // builder in the finally block before the exception leaves; unwrapIOException
                // hands back the original IOException when the failure was plain I/O.
                PermissionInfoReply parsedMessage = null;
                try
                {
                    parsedMessage = PermissionInfoReply.PARSER.parsePartialFrom(
                        input,
                        extensionRegistry);
                }
                catch (InvalidProtocolBufferException e)
                {
                    parsedMessage = (PermissionInfoReply) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally
                {
                    if (parsedMessage != null)
                    {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder copy of field 1 with the same String-or-ByteString caching as the message,
             * starting from the empty default.
             */
            private Object clazzName_ = "";

            /**
             * <code>string clazzName = 1;</code>
             */
            @Override
            public String getClazzName()
            {
                // A ByteString set through setClazzNameBytes or a merge is decoded once and the
                // String cached.
                Object ref = clazzName_;
                if (!(ref instanceof String))
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    clazzName_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            /**
             * <code>string clazzName = 1;</code>
             */
            @Override
            public ByteString getClazzNameBytes()
            {
                Object ref = clazzName_;
                if (ref instanceof String)
                {
                    ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                    clazzName_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzName(
                String value)
            {
                // null is refused; clearClazzName returns the field to its empty default.
                if (value == null)
                {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder clearClazzName()
            {

                // The default instance's value is the empty string, which writeTo then omits.
                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            /**
             * <code>string clazzName = 1;</code>
             */
            public Builder setClazzNameBytes(
                ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected here, so the field never holds text
                // that readStringRequireUtf8 would refuse on the receiving side.
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 2, held and converted like clazzName_.
             */
            private Object replyCode_ = "";

            /**
             * <code>string replyCode = 2;</code>
             */
            @Override
            public String getReplyCode()
            {
                Object ref = replyCode_;
                if (!(ref instanceof String))
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    replyCode_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            /**
             * <code>string replyCode = 2;</code>
             */
            @Override
            public ByteString getReplyCodeBytes()
            {
                Object ref = replyCode_;
                if (ref instanceof String)
                {
                    ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                    replyCode_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string replyCode = 2;</code>
             */
            public Builder setReplyCode(
                String value)
            {
                if (value == null)
                {
                    // null is refused; clearReplyCode returns the field to its empty default.
                    throw new NullPointerException();
                }

                replyCode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string replyCode = 2;</code>
             */
            public Builder clearReplyCode()
            {

                replyCode_ = getDefaultInstance().getReplyCode();
                onChanged();
                return this;
            }

            /**
             * <code>string replyCode = 2;</code>
             */
            public Builder setReplyCodeBytes(
                ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setClazzNameBytes.
                checkByteStringIsUtf8(value);

                replyCode_ = value;
                onChanged();
                return this;
            }

            private int replyStatusCode_;

            /**
             * <code>uint32 replyStatusCode = 3;</code>
             */
            @Override
            public int getReplyStatusCode()
            {
                return replyStatusCode_;
            }

            /**
             * <code>uint32 replyStatusCode = 3;</code>
             */
            public Builder setReplyStatusCode(
                int value)
            {

                // Any int is accepted; negative values stand for unsigned values above 2147483647,
                // e.g. -1 is written as 4294967295 in a 5-byte varint.
                replyStatusCode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 replyStatusCode = 3;</code>
             */
            public Builder clearReplyStatusCode()
            {

                // A 0 status makes the field absent from the wire again.
                replyStatusCode_ = 0;
                onChanged();
                return this;
            }

            /**
             * At most one of these two is the live source of field 4: while permissionInfoBuilder_
             * is null, permissionInfo_ holds the value (null meaning absent); once the field
             * builder exists, permissionInfo_ is set to null and each read and write goes through
             * the builder.
             */
            private PermissionInfoProto.PermissionInfo permissionInfo_ = null;
            private SingleFieldBuilderV3<PermissionInfoProto.PermissionInfo, PermissionInfoProto.PermissionInfo.Builder, PermissionInfoProto.PermissionInfoOrBuilder> permissionInfoBuilder_;

            /**
             * <code>.PermissionInfo permissionInfo = 4;</code>
             */
            @Override
            public boolean hasPermissionInfo()
            {
                // Once a field builder exists the field counts as present even if nothing was set
                // through it, so calling getPermissionInfoBuilder alone makes buildPartial include
                // an empty PermissionInfo, written as 2 bytes: tag and zero length.
                return permissionInfoBuilder_ != null || permissionInfo_ != null;
            }

            /**
             * <code>.PermissionInfo permissionInfo = 4;</code>
             */
            @Override
            public PermissionInfoProto.PermissionInfo getPermissionInfo()
            {
                if (permissionInfoBuilder_ == null)
                {
                    return permissionInfo_ == null ? PermissionInfoProto.PermissionInfo
                        .getDefaultInstance() : permissionInfo_;
                }
                else
                {
                    // Built from the nested builder's current state.
                    return permissionInfoBuilder_.getMessage();
                }
            }

            /**
             * <code>.PermissionInfo permissionInfo = 4;</code>
             */
            public Builder setPermissionInfo(
                PermissionInfoProto.PermissionInfo value)
            {
                if (permissionInfoBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    // Replaces any earlier value outright, unlike mergePermissionInfo.
                    permissionInfo_ = value;
                    onChanged();
                }
                else
                {
                    permissionInfoBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.PermissionInfo permissionInfo = 4;</code>
             */
            public Builder setPermissionInfo(
                PermissionInfoProto.PermissionInfo.Builder builderForValue)
            {
                if (permissionInfoBuilder_ == null)
                {
                    // The given builder is built at once, so later changes to it are not seen
                    // here.
                    permissionInfo_ = builderForValue.build();
                    onChanged();
                }
                else
                {
                    permissionInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.PermissionInfo permissionInfo = 4;</code>
             */
            public Builder mergePermissionInfo(
                PermissionInfoProto.PermissionInfo value)
            {
                if (permissionInfoBuilder_ == null)
                {
                    // With a value already present, value is merged on top of a copy of it; with
                    // none, value is taken as is.
                    if (permissionInfo_ != null)
                    {
                        permissionInfo_ = PermissionInfoProto.PermissionInfo
                            .newBuilder(permissionInfo_)
                            .mergeFrom(value)
                            .buildPartial();
                    }
                    else
                    {
                        permissionInfo_ = value;
                    }
                    onChanged();
                }
                else
                {
                    // With a nested builder in use, the merge goes into it, so builders already
                    // handed out see the result.
                    permissionInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.PermissionInfo permissionInfo = 4;</code>
             */
            public Builder clearPermissionInfo()
            {
                // Dropping the field builder detaches any nested builder handed out earlier, and
                // hasPermissionInfo reports false again.
                if (permissionInfoBuilder_ == null)
                {
                    permissionInfo_ = null;
                    onChanged();
                }
                else
                {
                    permissionInfo_ = null;
                    permissionInfoBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.PermissionInfo permissionInfo = 4;</code>
             */
            public PermissionInfoProto.PermissionInfo.Builder getPermissionInfoBuilder()
            {

                // The caller can edit through the returned builder without coming back here, so
                // the change is flagged up front; creating the field builder also makes the field
                // present.
                onChanged();
                return getPermissionInfoFieldBuilder().getBuilder();
            }

            /**
             * <code>.PermissionInfo permissionInfo = 4;</code>
             */
            @Override
            public PermissionInfoProto.PermissionInfoOrBuilder getPermissionInfoOrBuilder()
            {
                // Reads without building: returns the live nested builder when one exists,
                // otherwise the stored message or the default instance.
                if (permissionInfoBuilder_ != null)
                {
                    return permissionInfoBuilder_.getMessageOrBuilder();
                }
                else
                {
                    return permissionInfo_ == null ? PermissionInfoProto.PermissionInfo
                        .getDefaultInstance() : permissionInfo_;
                }
            }

            /**
             * <code>.PermissionInfo permissionInfo = 4;</code>
             */
            private SingleFieldBuilderV3<PermissionInfoProto.PermissionInfo, PermissionInfoProto.PermissionInfo.Builder, PermissionInfoProto.PermissionInfoOrBuilder> getPermissionInfoFieldBuilder()
            {
                if (permissionInfoBuilder_ == null)
                {
                    // Seeds the field builder with the current value, the default instance if
                    // none, links it to this builder for change notices and passes on the clean
                    // state; permissionInfo_ is then cleared so the field builder is the only
                    // holder.
                    permissionInfoBuilder_ = new SingleFieldBuilderV3<PermissionInfoProto.PermissionInfo, PermissionInfoProto.PermissionInfo.Builder, PermissionInfoProto.PermissionInfoOrBuilder>(
                        getPermissionInfo(),
                        getParentForChildren(),
                        isClean());
                    permissionInfo_ = null;
                }
                return permissionInfoBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields)
            {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields)
            {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared empty message; toBuilder, newBuilder and Builder.mergeFrom compare against it by
         * identity.
         */
        private static final PermissionInfoReply DEFAULT_INSTANCE =
            new PermissionInfoReply();

        public static PermissionInfoReply getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single stateless parser; parsePartialFrom builds through the parsing constructor, and
         * the static parseFrom methods all route through it.
         */
        private static final Parser<PermissionInfoReply> PARSER =
            new AbstractParser<PermissionInfoReply>()
        {
            @Override
            public PermissionInfoReply parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
            {
                return new PermissionInfoReply(input, extensionRegistry);
            }
        };

        public static Parser<PermissionInfoReply> parser()
        {
            return PARSER;
        }

        @Override
        public Parser<PermissionInfoReply> getParserForType()
        {
            return PARSER;
        }

        @Override
        public PermissionInfoReply getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view implemented by both the message and its Builder, so code that only reads can
     * accept either.
     */
    public interface PermissionInfoReplyOrBuilder extends MessageOrBuilder
    {

        /**
         * <code>string clazzName = 1;</code>
         */
        String getClazzName();

        /**
         * <code>string clazzName = 1;</code>
         */
        ByteString getClazzNameBytes();

        /**
         * <code>string replyCode = 2;</code>
         */
        String getReplyCode();

        /**
         * <code>string replyCode = 2;</code>
         */
        ByteString getReplyCodeBytes();

        /**
         * <code>uint32 replyStatusCode = 3;</code>
         */
        int getReplyStatusCode();

        /**
         * <code>.PermissionInfo permissionInfo = 4;</code>
         */
        boolean hasPermissionInfo();

        /**
         * <code>.PermissionInfo permissionInfo = 4;</code>
         */
        PermissionInfoProto.PermissionInfo getPermissionInfo();

        /**
         * <code>.PermissionInfo permissionInfo = 4;</code>
         */
        PermissionInfoProto.PermissionInfoOrBuilder getPermissionInfoOrBuilder();
    }

    /**
     * Set once in the static initializer; the message and Builder read them to describe fields and
     * to bind reflective accessors.
     */
    private static final Descriptors.Descriptor internal_static_PermissionInfoReply_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_PermissionInfoReply_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    /**
     * Not final because it is assigned inside the assigner callback during the static initializer.
     */
    private static Descriptors.FileDescriptor descriptor;
    static
    {
        // Serialized file descriptor in protobuf binary form, split across string literals; it is
        // parsed below rather than read by hand, and must stay consistent with the fields this
        // class handles.
        String[] descriptorData =
        {
            "\n\036PermissionInfoReplyProto.proto\032\031Permis"
                + "sionInfoProto.proto\"}\n\023PermissionInfoRe"
                + "ply\022\021\n\tclazzName\030\001 \001(\t\022\021\n\treplyCode\030\002 \001"
                + "(\t\022\027\n\017replyStatusCode\030\003 \001(\r\022\'\n\016permissi"
                + "onInfo\030\004 \001(\0132\017.PermissionInfoB \n\036de.dal3"
                + "3t.powerfolder.protocolb\006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {
            // Receives the built FileDescriptor and stores it; returning null means no extension
            // registry needs updating.
            @Override
            public ExtensionRegistry assignDescriptors(
                Descriptors.FileDescriptor root)
            {
                descriptor = root;
                return null;
            }
        };
        // Builds the descriptor, resolving its import against PermissionInfoProto's descriptor,
        // which must therefore be available first.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            descriptorData,
            new Descriptors.FileDescriptor[]
        {PermissionInfoProto.getDescriptor()},
            assigner);
        // The first message type in the file is taken as this message's descriptor.
        internal_static_PermissionInfoReply_descriptor =
            getDescriptor().getMessageTypes().get(0);
        // From these capitalised names the reflective accessors find methods such as getClazzName
        // and setClazzName; their order must match the field order in the descriptor.
        internal_static_PermissionInfoReply_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                internal_static_PermissionInfoReply_descriptor,
                new String[]
            {
                "ClazzName", "ReplyCode", "ReplyStatusCode", "PermissionInfo",
            });
        // Touches PermissionInfoProto's descriptor once more, so that class is initialised
        // whenever this one is.
        PermissionInfoProto.getDescriptor();
    }
}
