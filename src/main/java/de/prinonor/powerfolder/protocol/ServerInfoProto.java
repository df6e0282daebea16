/*
 * Holds a message type with four fields (a class name string, a nested MemberInfo node and two URL
 * strings), along with its builder, its wire parser and its descriptor setup. The private stream
 * constructor decodes bytes and is reached through PARSER and the static parseFrom overloads.
 * Builder assembles messages, and its buildPartial copies the builder's fields into a fresh
 * instance. Each string field holds either a String or a UTF-8 ByteString and is converted lazily
 * when first read in the other form, with the result cached. The static initializer at the bottom
 * assigns the descriptors that getDescriptor and the accessor tables read, and it needs
 * MemberInfoProto's descriptor.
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
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfo;
import de.prinonor.powerfolder.protocol.MemberInfoProto.MemberInfoOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serves only as a holder for the nested types and the file-level descriptor; the private
 * constructor keeps it from being instantiated.
 */
public final class ServerInfoProto {
    private ServerInfoProto() {}

    /**
     * Does nothing because this file declares no extensions, so callers can still pass a registry
     * the same way they would for any other message file.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {}

    /**
     * Read-side view shared by the immutable ServerInfo and its mutable Builder, so code can
     * inspect either one without building a message.
     */
    public interface ServerInfoOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        // optional string clazzName = 1;
        String getClazzName();

        /**
         * Returns the UTF-8 encoding of the class name; writeTo and getSerializedSize use its
         * emptiness to decide whether the field is written.
         */
        ByteString getClazzNameBytes();

        // optional .MemberInfo node = 2;
        boolean hasNode();

        /**
         * Gives MemberInfo's default instance when no node is set, so callers that care about
         * presence must check hasNode first.
         */
        MemberInfo getNode();

        /**
         * Lets a Builder hand out its live nested builder view instead of a built copy.
         */
        MemberInfoOrBuilder getNodeOrBuilder();

        // optional string webUrl = 3;
        String getWebUrl();

        ByteString getWebUrlBytes();

        // optional string httpTunnelUrl = 4;
        String getHttpTunnelUrl();

        ByteString getHttpTunnelUrlBytes();
    }

    /**
     * Treated as immutable once built: parsing or Builder.buildPartial fill the fields, and the
     * memoized size and initialization flag rely on the fields not changing afterwards.
     */
    public static final class ServerInfo extends com.google.protobuf.GeneratedMessage
            implements ServerInfoOrBuilder {

        // Use ServerInfo.newBuilder() to construct.
        private ServerInfo(final Builder builder) {
            super(builder);

        }

        /**
         * Sets every string to empty and leaves node_ null; this is the state of DEFAULT_INSTANCE
         * and the starting point for the stream constructor.
         */
        private ServerInfo() {
            clazzName_ = "";
            webUrl_ = "";
            httpTunnelUrl_ = "";
        }

        /**
         * Always reports an empty set, because unknown fields met while parsing are skipped rather
         * than stored, so they do not survive a parse and re-serialize round trip.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until the end of input. Each tag is the field number shifted left by three
         * and OR'd with the wire type, so field 1 with the length-delimited type 2 gives 1<<3|2 =
         * 10, and fields 2, 3 and 4 give 18, 26 and 34.
         */
        private ServerInfo(final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry) {
            this();
            boolean done = false;

            try {
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop through case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // In a Java switch the order of the cases does not matter, so this default
                        // catches every tag not matched below. skipField returns false for an
                        // end-group tag, which also stops the loop.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // A later occurrence of the same string field overwrites an earlier
                            // one, and invalid UTF-8 makes this call throw.
                            clazzName_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 18: {
                            // When field 2 appears more than once, the new message is merged into
                            // the one already read rather than replacing it. For example, a first
                            // node with only field A set and a second with only field B set yield
                            // one node with both.
                            MemberInfo.Builder subBuilder = null;
                            if (node_ != null) {
                                subBuilder = node_.toBuilder();
                            }
                            node_ = input.readMessage(MemberInfo.parser(),
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(node_);
                                node_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 26: {
                            webUrl_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 34: {
                            httpTunnelUrl_ = input.readStringRequireUtf8();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Wraps checked parse errors in RuntimeException so that this constructor can
                // throw them, and PARSER unwraps them again. The partly filled message is attached
                // so Builder.mergeFrom can recover what was read.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                // Converts plain I/O failures into a protocol exception first, so both failure
                // paths reach PARSER in the same wrapped form.
                throw new RuntimeException(new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this));
            } finally {
                // Runs even on failure, so the partial message attached to the exception is also
                // finished.
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the descriptor that the static initializer at the end of the outer class
         * assigns.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return ServerInfoProto.internal_static_ServerInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the reflective accessors to this class and its Builder on first use; the table
            // is static state shared by all instances.
            return ServerInfoProto.internal_static_ServerInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(ServerInfo.class,
                            ServerInfo.Builder.class);
        }

        // optional string clazzName = 1;
        public static final int CLAZZNAME_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; it is volatile so that a conversion cached by one
         * thread is published to other threads.
         */
        private volatile Object clazzName_;

        /**
         * Decodes the bytes once and stores the String back, so later calls skip decoding. After
         * parsing, for example, the first call converts and the second returns the cached String.
         */
        public String getClazzName() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                clazzName_ = s;
                return s;
            }
        }

        /**
         * Mirrors getClazzName: it encodes a String once and caches the ByteString, so writeTo and
         * getSerializedSize do not encode it again.
         */
        public ByteString getClazzNameBytes() {
            Object ref = clazzName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                clazzName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional .MemberInfo node = 2;
        public static final int NODE_FIELD_NUMBER = 2;
        /**
         * Null means the field is absent, and the getters then return MemberInfo's default
         * instance.
         */
        private MemberInfo node_;

        public boolean hasNode() {
            return node_ != null;
        }

        public MemberInfo getNode() {
            return node_ == null ? MemberInfo.getDefaultInstance() : node_;
        }

        public MemberInfoOrBuilder getNodeOrBuilder() {
            return getNode();
        }

        // optional string webUrl = 3;
        public static final int WEBURL_FIELD_NUMBER = 3;
        /**
         * Uses the same String-or-ByteString caching scheme as clazzName_.
         */
        private volatile Object webUrl_;

        /**
         * Uses the same lazy decode-and-cache step as getClazzName.
         */
        public String getWebUrl() {
            Object ref = webUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                webUrl_ = s;
                return s;
            }
        }

        public ByteString getWebUrlBytes() {
            Object ref = webUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                webUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string httpTunnelUrl = 4;
        public static final int HTTPTUNNELURL_FIELD_NUMBER = 4;
        /**
         * Uses the same String-or-ByteString caching scheme as clazzName_.
         */
        private volatile Object httpTunnelUrl_;

        public String getHttpTunnelUrl() {
            Object ref = httpTunnelUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                httpTunnelUrl_ = s;
                return s;
            }
        }

        public ByteString getHttpTunnelUrlBytes() {
            Object ref = httpTunnelUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                httpTunnelUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Holds -1 while not yet computed, 1 for true and 0 for false.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * There are no required fields to check, so the first call stores 1 and this returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the fields in number order and leaves out an absent node and any string whose
         * encoding is zero bytes, so a default message writes nothing. The emptiness check also
         * caches the ByteString form, which writeString then reuses.
         */
        public void writeTo(final CodedOutputStream output) throws IOException {
            if (!getClazzNameBytes().isEmpty()) {
                writeString(output, 1, clazzName_);
            }
            if (node_ != null) {
                // Writes tag 18, then the nested message's length, then its bytes.
                output.writeMessage(2, getNode());
            }
            if (!getWebUrlBytes().isEmpty()) {
                writeString(output, 3, webUrl_);
            }
            if (!getHttpTunnelUrlBytes().isEmpty()) {
                writeString(output, 4, httpTunnelUrl_);
            }
        }

        /**
         * Caches the result in memoizedSize from the superclass, where -1 means not computed. This
         * must stay in step with writeTo, using the same fields under the same conditions, or
         * length prefixes will not match the bytes written.
         */
        public int getSerializedSize() {
            final int size = memoizedSize;
            if (size != -1)
                return size;

            int size2 = 0;
            if (!getClazzNameBytes().isEmpty()) {
                size2 += computeStringSize(1, clazzName_);
            }
            if (node_ != null) {
                // Counts the tag, the length prefix and the nested message's own size.
                size2 += CodedOutputStream.computeMessageSize(2, getNode());
            }
            if (!getWebUrlBytes().isEmpty()) {
                size2 += computeStringSize(3, webUrl_);
            }
            if (!getHttpTunnelUrlBytes().isEmpty()) {
                size2 += computeStringSize(4, httpTunnelUrl_);
            }
            memoizedSize = size2;
            return size2;
        }

        private static final long serialVersionUID = 0L;

        /**
         * All parseFrom overloads delegate to PARSER. The byte-array and ByteString forms throw
         * InvalidProtocolBufferException, while the stream forms may also throw a plain
         * IOException.
         */
        public static ServerInfo parseFrom(final ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ServerInfo parseFrom(final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ServerInfo parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ServerInfo parseFrom(final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ServerInfo parseFrom(final InputStream input)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static ServerInfo parseFrom(final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages
         * written one after another can be read from one stream.
         */
        public static ServerInfo parseDelimitedFrom(final InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ServerInfo parseDelimitedFrom(final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER,
                    input, extensionRegistry);
        }

        public static ServerInfo parseFrom(final CodedInputStream input)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static ServerInfo parseFrom(final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, which toBuilder turns into an empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies only the non-default fields of prototype into the new builder, following the
         * rules of mergeFrom.
         */
        public static Builder newBuilder(final ServerInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Skips the merge for the default instance, since it has nothing to copy.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder()
                    .mergeFrom(this);
        }

        /**
         * Used when this message is nested inside another builder, so that changes made here
         * notify that parent.
         */
        @Override
        protected Builder newBuilderForType(
                final BuilderParent parent) {
            final Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of ServerInfo. It keeps the nested node either as a plain message in
         * node_ or, once getNodeFieldBuilder runs, inside nodeBuilder_, and only one of the two
         * holds the value at a time.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder> implements
                ServerInfoOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return ServerInfoProto.internal_static_ServerInfo_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ServerInfoProto.internal_static_ServerInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(ServerInfo.class,
                                ServerInfo.Builder.class);
            }

            // Construct using
            // de.prinonor.powerfolder.protocol.ServerInfoProto.ServerInfo.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets every field to its default and drops any nested builder, which detaches node
             * builders handed out earlier from this builder.
             */
            public Builder clear() {
                super.clear();
                clazzName_ = "";

                if (nodeBuilder_ == null) {
                    node_ = null;
                } else {
                    node_ = null;
                    nodeBuilder_ = null;
                }
                webUrl_ = "";

                httpTunnelUrl_ = "";

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ServerInfoProto.internal_static_ServerInfo_descriptor;
            }

            public ServerInfo getDefaultInstanceForType() {
                return ServerInfo.getDefaultInstance();
            }

            /**
             * Behaves like buildPartial because ServerInfo.isInitialized returns true for every
             * message here.
             */
            public ServerInfo build() {
                final ServerInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the string references as they are, whether String or ByteString, and builds
             * the nested builder if one is active; onBuilt lets the base class record that a
             * message was produced.
             */
            public ServerInfo buildPartial() {
                final ServerInfo result = new ServerInfo(this);
                result.clazzName_ = clazzName_;
                if (nodeBuilder_ == null) {
                    result.node_ = node_;
                } else {
                    result.node_ = nodeBuilder_.build();
                }
                result.webUrl_ = webUrl_;
                result.httpTunnelUrl_ = httpTunnelUrl_;
                onBuilt();
                return result;
            }

            /**
             * Falls back to the superclass's reflective merge for any other message type.
             */
            public Builder mergeFrom(final Message other) {
                if (other instanceof ServerInfo) {
                    return mergeFrom((ServerInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Strings from other replace this builder's values only when they are non-empty, and a
             * present node is merged field by field. For example, merging a message with webUrl
             * "a" and an empty clazzName into a builder with clazzName "x" keeps "x" and sets
             * webUrl to "a". Merging the default instance returns at once with no change.
             */
            public Builder mergeFrom(final ServerInfo other) {
                if (other == getDefaultInstance())
                    return this;
                if (!other.getClazzName().isEmpty()) {
                    clazzName_ = other.clazzName_;
                    onChanged();
                }
                if (other.hasNode()) {
                    mergeNode(other.getNode());
                }
                if (!other.getWebUrl().isEmpty()) {
                    webUrl_ = other.webUrl_;
                    onChanged();
                }
                if (!other.getHttpTunnelUrl().isEmpty()) {
                    httpTunnelUrl_ = other.httpTunnelUrl_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            /**
             * No required fields exist, so a builder always counts as complete.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * On a parse error, the finally block still merges the partial message recovered from
             * the exception before the error is rethrown, so fields read before the failure stay
             * in this builder.
             */
            public Builder mergeFrom(final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ServerInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input,
                            extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ServerInfo) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the protocol
                    // exception only wrapped one.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            // optional string clazzName = 1;
            private Object clazzName_ = "";

            /**
             * Performs the same lazy conversion as the message getter, but on a field that is not
             * volatile.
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

            public ByteString getClazzNameBytes() {
                Object ref = clazzName_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String) ref);
                    clazzName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null because an unset string is represented by the empty string; onChanged
             * notifies any parent builder.
             */
            public Builder setClazzName(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                clazzName_ = value;
                onChanged();
                return this;
            }

            /**
             * Restores the value from the default instance, which is the empty string.
             */
            public Builder clearClazzName() {

                clazzName_ = getDefaultInstance().getClazzName();
                onChanged();
                return this;
            }

            /**
             * Checks the bytes as UTF-8 up front and throws on invalid input, so getClazzName can
             * decode them later without error.
             */
            public Builder setClazzNameBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                clazzName_ = value;
                onChanged();
                return this;
            }

            // optional .MemberInfo node = 2;
            private MemberInfo node_ = null;
            /**
             * Created lazily by getNodeFieldBuilder; once it exists it owns the node and node_
             * stays null.
             */
            private com.google.protobuf.SingleFieldBuilder<MemberInfo, MemberInfo.Builder, MemberInfoOrBuilder> nodeBuilder_;

            /**
             * Counts the node as present as soon as a nested builder exists, even if nothing was
             * set through it.
             */
            public boolean hasNode() {
                return nodeBuilder_ != null || node_ != null;
            }

            public MemberInfo getNode() {
                if (nodeBuilder_ == null) {
                    return node_ == null ? MemberInfo.getDefaultInstance()
                            : node_;
                } else {
                    return nodeBuilder_.getMessage();
                }
            }

            /**
             * With a nested builder active, the value goes through that builder so that builders
             * handed out earlier see the change; the explicit null check sits only on the plain
             * path.
             */
            public Builder setNode(final MemberInfo value) {
                if (nodeBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    node_ = value;
                    onChanged();
                } else {
                    nodeBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * Builds the supplied builder right away, so later changes to builderForValue do not
             * reach this field.
             */
            public Builder setNode(
                    final MemberInfo.Builder builderForValue) {
                if (nodeBuilder_ == null) {
                    node_ = builderForValue.build();
                    onChanged();
                } else {
                    nodeBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Merges into an existing node rather than replacing it, and takes the value as it is
             * when no node exists. buildPartial is used, so the merged result is not checked for
             * completeness.
             */
            public Builder mergeNode(final MemberInfo value) {
                if (nodeBuilder_ == null) {
                    if (node_ != null) {
                        node_ = MemberInfo.newBuilder(node_).mergeFrom(value)
                                .buildPartial();
                    } else {
                        node_ = value;
                    }
                    onChanged();
                } else {
                    nodeBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearNode() {
                if (nodeBuilder_ == null) {
                    node_ = null;
                    onChanged();
                } else {
                    node_ = null;
                    nodeBuilder_ = null;
                }

                return this;
            }

            /**
             * Switches this field into builder mode until clear or clearNode runs, so edits made
             * through the returned builder appear in the next build.
             */
            public MemberInfo.Builder getNodeBuilder() {

                onChanged();
                return getNodeFieldBuilder().getBuilder();
            }

            /**
             * Avoids building a message when a nested builder is active by returning that
             * builder's view.
             */
            public MemberInfoOrBuilder getNodeOrBuilder() {
                if (nodeBuilder_ != null) {
                    return nodeBuilder_.getMessageOrBuilder();
                } else {
                    return node_ == null ? MemberInfo.getDefaultInstance()
                            : node_;
                }
            }

            /**
             * Moves the current node, or the default if none is set, into a new SingleFieldBuilder
             * tied to this builder's parent, then nulls node_ so only one holder of the value
             * remains.
             */
            private com.google.protobuf.SingleFieldBuilder<MemberInfo, MemberInfo.Builder, MemberInfoOrBuilder> getNodeFieldBuilder() {
                if (nodeBuilder_ == null) {
                    nodeBuilder_ = new com.google.protobuf.SingleFieldBuilder<MemberInfo, MemberInfo.Builder, MemberInfoOrBuilder>(
                            getNode(), getParentForChildren(), isClean());
                    node_ = null;
                }
                return nodeBuilder_;
            }

            // optional string webUrl = 3;
            private Object webUrl_ = "";

            /**
             * Uses the same lazy decode-and-cache step as getClazzName in this builder.
             */
            public String getWebUrl() {
                Object ref = webUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    webUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getWebUrlBytes() {
                Object ref = webUrl_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String) ref);
                    webUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and then notifies any parent builder, as setClazzName does.
             */
            public Builder setWebUrl(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                webUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearWebUrl() {

                webUrl_ = getDefaultInstance().getWebUrl();
                onChanged();
                return this;
            }

            /**
             * Checks the bytes as UTF-8 before storing them, as setClazzNameBytes does.
             */
            public Builder setWebUrlBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                webUrl_ = value;
                onChanged();
                return this;
            }

            // optional string httpTunnelUrl = 4;
            private Object httpTunnelUrl_ = "";

            /**
             * Uses the same lazy decode-and-cache step as the other builder string getters.
             */
            public String getHttpTunnelUrl() {
                Object ref = httpTunnelUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    httpTunnelUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getHttpTunnelUrlBytes() {
                Object ref = httpTunnelUrl_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String) ref);
                    httpTunnelUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setHttpTunnelUrl(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                httpTunnelUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearHttpTunnelUrl() {

                httpTunnelUrl_ = getDefaultInstance().getHttpTunnelUrl();
                onChanged();
                return this;
            }

            /**
             * Checks the bytes as UTF-8 before storing them, so a later getHttpTunnelUrl cannot
             * fail on decoding.
             */
            public Builder setHttpTunnelUrlBytes(
                    final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                httpTunnelUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * Ignores the argument, because this builder keeps no unknown fields, which matches
             * the message's empty getUnknownFields.
             */
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Likewise discards incoming unknown fields instead of merging them.
             */
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        /**
         * Shared empty message, used by the mergeFrom shortcut, by toBuilder and as the base of
         * newBuilder.
         */
        private static final ServerInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ServerInfo();
        }

        public static ServerInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses into a new message through the stream constructor and turns the RuntimeException
         * wrapper back into the checked protocol exception; other runtime errors pass through
         * unchanged.
         */
        private static final Parser<ServerInfo> PARSER = new AbstractParser<ServerInfo>() {
            public ServerInfo parsePartialFrom(final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new ServerInfo(input, extensionRegistry);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException) e.getCause();
                    }
                    throw e;
                }
            }
        };

        public static Parser<ServerInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<ServerInfo> getParserForType() {
            return PARSER;
        }

        public ServerInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Stays null until the static initializer below assigns it.
     */
    private static Descriptors.Descriptor internal_static_ServerInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_ServerInfo_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;
    static {
        // Encoded file descriptor read by internalBuildGeneratedFileFrom; the field numbers and
        // types it declares must agree with the parsing and writing code above.
        final String[] descriptorData = { "\n\025ServerInfoProto.proto\032\025MemberInfo"
                + "Proto.proto\"a\n\nServerInfo\022\021\n\tclazzName"
                + "\030\001 \001(\t\022\031\n\004node\030\002 \001(\0132\013.MemberInfo\022\016\n\006we"
                + "bUrl\030\003 \001(\t\022\025\n\rhttpTunnelUrl\030\004 \001(\tB \n\036de.d"
                + "al33t.powerfolder.protocolb\006proto3" };
        // Receives the built root descriptor and stores it; returning null registers no
        // extensions.
        final com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(
                    final Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        // Builds this file's descriptor with MemberInfoProto's descriptor passed as its
        // dependency, which makes that class initialize first.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData, new Descriptors.FileDescriptor[] { MemberInfoProto
                        .getDescriptor(), }, assigner);
        // The file declares a single message type, so index 0 is ServerInfo.
        internal_static_ServerInfo_descriptor = getDescriptor()
                .getMessageTypes().get(0);
        // The accessor names are the field names with the first letter capitalized, in
        // field-number order, and they must match the getter and setter names on ServerInfo and
        // Builder for reflection to find them.
        internal_static_ServerInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_ServerInfo_descriptor, new String[] {
                        "ClazzName", "Node", "WebUrl", "HttpTunnelUrl", });
        // Reads the dependency's descriptor once more after setup, keeping MemberInfoProto
        // initialized whenever this class is.
        MemberInfoProto.getDescriptor();
    }

}
