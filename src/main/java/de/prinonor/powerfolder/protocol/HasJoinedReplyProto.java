/*
 * Holds the HasJoinedReply protocol buffer message, which carries a boolean in field 1 and an
 * int32 status code in field 2, together with its builder, parser and descriptor data. Incoming
 * bytes reach the static parseFrom methods, which hand them to PARSER; PARSER runs the stream
 * constructor, and that constructor reads tags until the input ends. Outgoing data passes through
 * writeTo and getSerializedSize, which leave out fields still at their default value. A Builder
 * collects values, and buildPartial copies them into a new message that nothing changes
 * afterwards. The outer class's static block builds the descriptor and accessor table, which every
 * descriptor or reflection call reads.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder for the message type and its descriptor statics; the private constructor keeps it
 * from being instantiated.
 */
public final class HasJoinedReplyProto
{

    private HasJoinedReplyProto()
    {
    }

    /**
     * Does nothing, because this message declares no extensions.
     */
    public static void registerAllExtensions(ExtensionRegistry registry)
    {
    }

    /**
     * Read-only view that both the message and its Builder implement, so callers can read either
     * one the same way.
     */
    public interface HasJoinedReplyOrBuilder extends MessageOrBuilder
    {

        boolean getReturnValue();
        int getStatusCode();
    }
    /**
     * Its fields are assigned only by its constructors and by Builder.buildPartial, so an instance
     * does not change once it is returned.
     */
    public static final class HasJoinedReply extends GeneratedMessage implements HasJoinedReplyOrBuilder
    {

        /**
         * Used by buildPartial; the field values are copied in right after this constructor
         * returns.
         */
        private HasJoinedReply(GeneratedMessage.Builder<?> builder)
        {
            super(builder);
        }

        /**
         * Sets both fields to their defaults; it builds DEFAULT_INSTANCE and is also the first
         * step of the parsing constructor.
         */
        private HasJoinedReply()
        {
            returnValue_ = false;
            statusCode_ = 0;
        }

        /**
         * Always returns the empty set, so any field that the parser skips is dropped and is not
         * written again by writeTo.
         */
        public final UnknownFieldSet getUnknownFields()
        {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * A tag is the field number shifted left by three, ORed with the wire type, so 8 is field
         * 1 and 16 is field 2, both as varints. When a field appears twice, the later value wins.
         * Example: the bytes 08 01 10 05 give returnValue true and statusCode 5.
         */
        private HasJoinedReply(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        {
            this();
            int mutable_bitField0_ = 0;
            try
            {
                boolean done = false;
                while(!done) 
                {
                    // readTag returns 0 at the end of the input, which ends the loop through case
                    // 0.
                    int tag = input.readTag();
                    switch(tag) 
                    {
                    case 0: // '\0'
                        done = true;
                        break;

                    // A switch matches by value, so putting default before the numbered cases does
                    // not change which branch runs; unknown tags are skipped, and a false result
                    // from skipField also stops the loop.
                    default:
                        if(!input.skipField(tag))
                            done = true;
                        break;

                    case 8: // '\b'
                        returnValue_ = input.readBool();
                        break;

                    case 16: // '\020'
                        statusCode_ = input.readInt32();
                        break;
                    }
                }
            }
            catch(InvalidProtocolBufferException e)
            {
                // A constructor cannot throw the checked parse exception here, so it is wrapped,
                // and PARSER unwraps it. setUnfinishedMessage attaches this partly filled message
                // so that callers can recover the fields read so far.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            }
            catch(IOException e)
            {
                // Plain I/O failures are turned into the same wrapped form, so PARSER only has to
                // handle a single shape.
                throw new RuntimeException((new InvalidProtocolBufferException(e)).setUnfinishedMessage(this));
            }
            finally
            {
                // Runs on both success and failure.
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor()
        {
            return HasJoinedReplyProto.internal_static_HasJoinedReply_descriptor;
        }

        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
        {
            // Binds the reflection accessors on first use, using the property names set up in the
            // static block at the end of the file.
            return HasJoinedReplyProto.internal_static_HasJoinedReply_fieldAccessorTable.ensureFieldAccessorsInitialized(de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply.class, de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply.Builder.class);
        }

        public boolean getReturnValue()
        {
            return returnValue_;
        }

        /**
         * Field numbers match the tags that the parsing constructor handles: 1 shifted left by
         * three, with varint wire type 0, gives tag 8.
         */
        public static final int RETURNVALUE_FIELD_NUMBER = 1;
        private boolean returnValue_;
        public int getStatusCode()
        {
            return statusCode_;
        }

        public static final int STATUSCODE_FIELD_NUMBER = 2;
        private int statusCode_;
        /**
         * Cache for isInitialized, where -1 means not yet checked, 1 means true and 0 means false;
         * the code here only ever stores 1, because the message has no required fields.
         */
        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;


        public final boolean isInitialized()
        {
            byte isInitialized = memoizedIsInitialized;
            if(isInitialized == 1)
                return true;
            if(isInitialized == 0)
            {
                return false;
            } else
            {
                memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output)
            throws IOException
        {
            // Default values are not written, so a message with false and 0 serializes to zero
            // bytes and parses back as the default instance.
            if(returnValue_)
                output.writeBool(1, returnValue_);
            // A negative statusCode is written as a sign-extended varint, which takes ten bytes.
            if(statusCode_ != 0)
                output.writeInt32(2, statusCode_);
        }

        public int getSerializedSize()
        {
            // memoizedSize starts at -1, which means not yet computed; caching is possible because
            // the fields do not change after construction. Example: true and 5 give 2 + 2 = 4
            // bytes.
            int size = memoizedSize;
            if(size != -1)
                return size;
            size = 0;
            if(returnValue_)
                size += CodedOutputStream.computeBoolSize(1, returnValue_);
            if(statusCode_ != 0)
                size += CodedOutputStream.computeInt32Size(2, statusCode_);
            memoizedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload passes to PARSER; the byte and ByteString forms report bad
         * input as InvalidProtocolBufferException, and the stream forms may also throw
         * IOException.
         */
        public static HasJoinedReply parseFrom(ByteString data)
            throws InvalidProtocolBufferException
        {
            return (HasJoinedReply)PARSER.parseFrom(data);
        }

        public static HasJoinedReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            return (HasJoinedReply)PARSER.parseFrom(data, extensionRegistry);
        }

        public static HasJoinedReply parseFrom(byte data[])
            throws InvalidProtocolBufferException
        {
            return (HasJoinedReply)PARSER.parseFrom(data);
        }

        public static HasJoinedReply parseFrom(byte data[], ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            return (HasJoinedReply)PARSER.parseFrom(data, extensionRegistry);
        }

        public static HasJoinedReply parseFrom(InputStream input)
            throws IOException
        {
            return (HasJoinedReply)GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static HasJoinedReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
        {
            return (HasJoinedReply)GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then parses exactly that many bytes, so several
         * messages can share a single stream.
         */
        public static HasJoinedReply parseDelimitedFrom(InputStream input)
            throws IOException
        {
            return (HasJoinedReply)GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static HasJoinedReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
        {
            return (HasJoinedReply)GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static HasJoinedReply parseFrom(CodedInputStream input)
            throws IOException
        {
            return (HasJoinedReply)GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static HasJoinedReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
        {
            return (HasJoinedReply)GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        public static Builder newBuilder()
        {
            // The default instance turns into a fresh Builder with no merge step, so this returns
            // an empty builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(HasJoinedReply prototype)
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder()
        {
            // For the default instance the merge is skipped, since it would copy nothing but
            // defaults.
            return this != DEFAULT_INSTANCE ? (new Builder()).mergeFrom(this) : new Builder();
        }

        /**
         * Used when this message sits inside another message's builder, so that onChanged can
         * notify that parent.
         */
        protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent)
        {
            return new Builder(parent);
        }

        public static HasJoinedReply getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HasJoinedReply> parser()
        {
            return PARSER;
        }

        public Parser<HasJoinedReply> getParserForType()
        {
            return PARSER;
        }

        public HasJoinedReply getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }





        /**
         * Mutable counterpart of the message; every setter and clearer calls onChanged so that a
         * parent builder learns of the change.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder>
            implements HasJoinedReplyOrBuilder
        {

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor()
            {
                return HasJoinedReplyProto.internal_static_HasJoinedReply_descriptor;
            }

            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return HasJoinedReplyProto.internal_static_HasJoinedReply_fieldAccessorTable.ensureFieldAccessorsInitialized(de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply.class, de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply.Builder.class);
            }

            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if(HasJoinedReply.alwaysUseFieldBuilders);
            }




            /**
             * Returns both fields to their defaults after the superclass clears its own state.
             */
            public Builder clear()
            {
                super.clear();
                returnValue_ = false;
                statusCode_ = 0;
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType()
            {
                return HasJoinedReplyProto.internal_static_HasJoinedReply_descriptor;
            }

            public HasJoinedReply getDefaultInstanceForType()
            {
                return de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply.getDefaultInstance();
            }

            /**
             * Goes through isInitialized, which returns true for this message, so the exception
             * branch is not reached here.
             */
            public HasJoinedReply build()
            {
                de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply result = buildPartial();
                if(!result.isInitialized())
                    throw newUninitializedMessageException(result);
                else
                    return result;
            }

            /**
             * Makes the message through the builder constructor and then copies both fields into
             * it directly; later changes to this builder do not affect the returned message.
             */
            public HasJoinedReply buildPartial()
            {
                de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply result = new de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply(this);
                result.returnValue_ = returnValue_;
                result.statusCode_ = statusCode_;
                onBuilt();
                return result;
            }

            /**
             * Takes the typed field-by-field merge for this message type and hands every other
             * message to the superclass's descriptor-based merge.
             */
            public Builder mergeFrom(com.google.protobuf.Message other)
            {
                if(other instanceof de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply)
                    return mergeFrom((de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply)other);
                else
                    super.mergeFrom(other);
                return this;
            }

            /**
             * Only values that differ from the default overwrite this builder, so a merge can
             * never reset a field: a builder holding statusCode 7 keeps 7 after merging a message
             * with statusCode 0. The default instance returns early, without calling onChanged.
             */
            public Builder mergeFrom(HasJoinedReply other)
            {
                if(other == de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply.getDefaultInstance())
                {
                    return this;
                } else
                {
                    if(other.getReturnValue())
                        setReturnValue(other.getReturnValue());
                    if(other.getStatusCode() != 0)
                        setStatusCode(other.getStatusCode());
                    onChanged();
                    return this;
                }
            }

            public final boolean isInitialized()
            {
                return true;
            }

            /**
             * Whatever was parsed before a failure is still merged in by the finally block, and
             * then the error is rethrown.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
            {
                de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply parsedMessage = null;
                try {
                    parsedMessage = (de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply)de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch(InvalidProtocolBufferException e) {
					// This is the partial message that the parsing constructor attached through
					// setUnfinishedMessage.
					parsedMessage = (de.prinonor.powerfolder.protocol.HasJoinedReplyProto.HasJoinedReply)e.getUnfinishedMessage();
					// If the parse failed because of an underlying I/O error, that IOException is
					// thrown instead of the protocol exception.
					throw e.unwrapIOException();
				} finally
                {
                    if(parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            public boolean getReturnValue()
            {
                return returnValue_;
            }

            public Builder setReturnValue(boolean value)
            {
                returnValue_ = value;
                onChanged();
                return this;
            }

            public Builder clearReturnValue()
            {
                returnValue_ = false;
                onChanged();
                return this;
            }

            private boolean returnValue_;
            public int getStatusCode()
            {
                return statusCode_;
            }

            public Builder setStatusCode(int value)
            {
                statusCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearStatusCode()
            {
                statusCode_ = 0;
                onChanged();
                return this;
            }

            private int statusCode_;


            /**
             * Both unknown-field methods ignore their argument, which matches the message never
             * storing unknown fields.
             */
            public final Builder setUnknownFields(UnknownFieldSet unknownFields)
            {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
            {
                return this;
            }

        }


        /**
         * getDefaultInstance returns this shared instance, and mergeFrom and toBuilder compare
         * against it by identity.
         */
        private static final HasJoinedReply DEFAULT_INSTANCE = new HasJoinedReply();
        /**
         * Single parser for the message type; each parse builds a new message through the stream
         * constructor.
         */
        private static final Parser<HasJoinedReply> PARSER = new AbstractParser<HasJoinedReply>() {

            public HasJoinedReply parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
            {
                try
                {
                    // The parsing constructor reports protocol errors only as RuntimeExceptions
                    // that wrap them.
                    return new HasJoinedReply(input, extensionRegistry);
                }
                catch(RuntimeException e)
                {
                    // The parsing constructor wraps protocol errors in a RuntimeException
                    if(e.getCause() instanceof InvalidProtocolBufferException)
                        throw (InvalidProtocolBufferException)e.getCause();
                    // Runtime failures that do not come from parsing are passed on unchanged.
                    throw e;
                }
            }

        };





    }


    /**
     * Returns the file descriptor that the assigner stores while the static block runs.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    private static com.google.protobuf.Descriptors.Descriptor internal_static_HasJoinedReply_descriptor;
    private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_HasJoinedReply_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    /**
     * The steps must run in this order: build the file descriptor, which stores it through the
     * assigner, then take its message type, then create the accessor table. The names ReturnValue
     * and StatusCode let reflection find the matching get and set methods.
     */
    static 
    {
        // Serialized descriptor data, passed as it stands to the descriptor builder below.
        String descriptorData[] = {
            "\n\031HasJoinedReplyProto.proto\"9\n\016HasJoinedReply\022\023\n\013returnValu" +
            "e\030\001 \001(\b\022\022\n\nstatusCode\030\002 \001(\005B \n\036de.dal33t.p" +
            "owerfolder.protocolb\006proto3"
        };
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            public ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root)
            {
                descriptor = root;
                // Returning null signals that no extension registry is needed after the
                // descriptors are assigned.
                return null;
            }

        };
        // The empty array means this descriptor depends on no other descriptor files.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[0], assigner);
        // Index 0 is the only message type listed in this descriptor.
        internal_static_HasJoinedReply_descriptor = (com.google.protobuf.Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_HasJoinedReply_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_HasJoinedReply_descriptor, new String[] {
            "ReturnValue", "StatusCode"
        });
    }
}
