/*
 * Defines a wire message carrying a class name, a reply code, an unsigned status code and a list
 * of share-link entries, together with its builder, its parser and the file descriptor that
 * describes it. Callers assemble a reply through ShareLinkListReply.Builder setters and build(),
 * or read one with the static parseFrom overloads, which all route through PARSER into
 * Builder.mergeFrom(CodedInputStream, ...). The built message offers no setters, and its two
 * strings are held as either String or UTF-8 ByteString and converted lazily when a getter needs
 * the other form. The outer class's static initializer builds the descriptor and accessor table
 * that getDescriptor and reflective field access depend on.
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
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the file descriptor for the message and cannot be instantiated, since its only constructor
 * is private.
 */
public final class ShareLinkListReplyProto extends GeneratedFile {

	private ShareLinkListReplyProto() {
	}

	/**
	 * Read-side view shared by the message and its builder, so code that only inspects values can
	 * accept either.
	 */
	public interface ShareLinkListReplyOrBuilder extends MessageOrBuilder {
		String getClazzName();

		ByteString getClazzNameBytes();

		String getReplyCode();

		ByteString getReplyCodeBytes();

		int getReplyStatusCode();

		List<ShareLinkInfoProto.ShareLinkInfo> getShareLinkInfosList();

		ShareLinkInfoProto.ShareLinkInfo getShareLinkInfos(int index);

		int getShareLinkInfosCount();

		List<? extends ShareLinkInfoProto.ShareLinkInfoOrBuilder> getShareLinkInfosOrBuilderList();

		ShareLinkInfoProto.ShareLinkInfoOrBuilder getShareLinkInfosOrBuilder(int index);
	}

	/**
	 * Instances come only from build/buildPartial, the parsers and getDefaultInstance; nothing
	 * outside can change a field after construction.
	 */
	public static final class ShareLinkListReply extends GeneratedMessage implements ShareLinkListReplyOrBuilder {
		private static final long serialVersionUID = 0;

		static {
			// Checks at class load that the protobuf runtime on the classpath is compatible with
			// the version numbers passed here, failing early otherwise.
			RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "", "ShareLinkListReply");
		}

		/**
		 * Used by Builder.buildPartial; values are filled in afterwards by
		 * buildPartialRepeatedFields and buildPartial0, while fields those leave alone keep their
		 * initializers ("" and 0).
		 */
		private ShareLinkListReply(GeneratedMessage.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Only used for DEFAULT_INSTANCE, whose list is the shared empty list.
		 */
		private ShareLinkListReply() {
			clazzName_ = "";
			replyCode_ = "";
			shareLinkInfos_ = Collections.emptyList();
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return ShareLinkListReplyProto.internal_static_ShareLinkListReply_descriptor;
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType() {
			return ShareLinkListReplyProto.internal_static_ShareLinkListReply_descriptor;
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			// Binds the descriptor's fields to this class's accessors by the camel-case names
			// given in the outer static block, so reflective get/set by field descriptor works.
			return ShareLinkListReplyProto.internal_static_ShareLinkListReply_fieldAccessorTable
					.ensureFieldAccessorsInitialized(ShareLinkListReply.class, ShareLinkListReply.Builder.class);
		}

		/**
		 * Field numbers from the schema; they feed hashCode and fix the wire tags matched in
		 * Builder.mergeFrom.
		 */
		public static final int CLAZZNAME_FIELD_NUMBER = 1;
		/**
		 * Holds a String or a ByteString; volatile so a form cached by one thread is seen by
		 * others, and either form is valid at any time.
		 */
		@SuppressWarnings("serial")
		private volatile Object clazzName_ = "";

		@Override
		public String getClazzName() {
			// The field is a ByteString after setClazzNameBytes on the builder or after an earlier
			// getClazzNameBytes call; this path decodes it once and caches the String back in the
			// field.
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

		@Override
		public ByteString getClazzNameBytes() {
			// Mirror of getClazzName that encodes once and caches the bytes, so the field flips
			// between forms depending on which getter ran last; both forms describe the same text.
			Object ref = clazzName_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				clazzName_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public static final int REPLYCODE_FIELD_NUMBER = 2;
		@SuppressWarnings("serial")
		private volatile Object replyCode_ = "";

		@Override
		public String getReplyCode() {
			// Same lazy String/ByteString caching as clazzName_.
			Object ref = replyCode_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				replyCode_ = s;
				return s;
			}
		}

		@Override
		public ByteString getReplyCodeBytes() {
			Object ref = replyCode_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				replyCode_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
		/**
		 * Carried as uint32 on the wire but stored in a Java int, so values above 2147483647 read
		 * back as negative; for example 4294967295 is held as -1.
		 */
		private int replyStatusCode_ = 0;

		@Override
		public int getReplyStatusCode() {
			return replyStatusCode_;
		}

		public static final int SHARELINKINFOS_FIELD_NUMBER = 4;
		@SuppressWarnings("serial")
		private List<ShareLinkInfoProto.ShareLinkInfo> shareLinkInfos_;

		@Override
		public List<ShareLinkInfoProto.ShareLinkInfo> getShareLinkInfosList() {
			// The stored list is returned directly, not copied.
			return shareLinkInfos_;
		}

		@Override
		public List<? extends ShareLinkInfoProto.ShareLinkInfoOrBuilder> getShareLinkInfosOrBuilderList() {
			// The same list serves as the OrBuilder view because every ShareLinkInfo is also a
			// ShareLinkInfoOrBuilder.
			return shareLinkInfos_;
		}

		@Override
		public int getShareLinkInfosCount() {
			return shareLinkInfos_.size();
		}

		@Override
		public ShareLinkInfoProto.ShareLinkInfo getShareLinkInfos(int index) {
			return shareLinkInfos_.get(index);
		}

		@Override
		public ShareLinkInfoProto.ShareLinkInfoOrBuilder getShareLinkInfosOrBuilder(int index) {
			return shareLinkInfos_.get(index);
		}

		/**
		 * -1 means not yet computed, 1 means true, 0 means false.
		 */
		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			// No field is required, so there is nothing to verify and true is recorded on the
			// first call.
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Proto3 defaults are not written: empty strings and a zero status are omitted, so a
			// default message serializes to nothing but its unknown fields.
			if (!isStringEmpty(clazzName_)) {
				writeString(output, 1, clazzName_);
			}
			if (!isStringEmpty(replyCode_)) {
				writeString(output, 2, replyCode_);
			}
			if (replyStatusCode_ != 0) {
				output.writeUInt32(3, replyStatusCode_);
			}
			// Each element is written as a separate length-delimited field 4 entry in list order,
			// which the parser appends back in the same order.
			for (int i = 0; i < shareLinkInfos_.size(); i++) {
				output.writeMessage(4, shareLinkInfos_.get(i));
			}
			// Unknown fields kept from parsing are written after the known ones, so they survive a
			// parse/serialize round trip.
			getUnknownFields().writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// memoizedSize is -1 until first computed; the cache holds because the message's
			// values do not change after building, and the lazy string conversions leave the
			// encoded size unchanged.
			int size = memoizedSize;
			if (size != -1)
				return size;

			size = 0;
			if (!isStringEmpty(clazzName_)) {
				// Each string costs a tag byte, a varint length and its UTF-8 bytes; for example
				// clazzName "abc" adds 1 + 1 + 3 = 5.
				size += computeStringSize(1, clazzName_);
			}
			if (!isStringEmpty(replyCode_)) {
				size += computeStringSize(2, replyCode_);
			}
			if (replyStatusCode_ != 0) {
				size += CodedOutputStream.computeUInt32Size(3, replyStatusCode_);
			}
			for (int i = 0; i < shareLinkInfos_.size(); i++) {
				// Each element adds its tag, its length varint and its own serialized size.
				size += CodedOutputStream.computeMessageSize(4, shareLinkInfos_.get(i));
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			// Other types are handed to the superclass comparison rather than answered false here.
			if (!(obj instanceof ShareLinkListReply)) {
				return super.equals(obj);
			}
			ShareLinkListReply other = (ShareLinkListReply) obj;

			// Compares through the getters, so a String in one message and an equal ByteString in
			// the other still match.
			if (!getClazzName().equals(other.getClazzName()))
				return false;
			if (!getReplyCode().equals(other.getReplyCode()))
				return false;
			if (getReplyStatusCode() != other.getReplyStatusCode())
				return false;
			if (!getShareLinkInfosList().equals(other.getShareLinkInfosList()))
				return false;
			if (!getUnknownFields().equals(other.getUnknownFields()))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			// 0 marks not yet computed; a hash that really is 0 is simply recomputed on each call.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
			hash = (53 * hash) + getClazzName().hashCode();
			hash = (37 * hash) + REPLYCODE_FIELD_NUMBER;
			hash = (53 * hash) + getReplyCode().hashCode();
			hash = (37 * hash) + REPLYSTATUSCODE_FIELD_NUMBER;
			hash = (53 * hash) + getReplyStatusCode();
			// The list contributes only when non-empty, so every message with an empty list hashes
			// the same regardless of how it was built.
			if (getShareLinkInfosCount() > 0) {
				hash = (37 * hash) + SHARELINKINFOS_FIELD_NUMBER;
				hash = (53 * hash) + getShareLinkInfosList().hashCode();
			}
			hash = (29 * hash) + getUnknownFields().hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		/**
		 * Every parseFrom overload delegates to PARSER; the stream variants go through helpers
		 * that surface stream failures as IOException.
		 */
		public static ShareLinkListReply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ShareLinkListReply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ShareLinkListReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ShareLinkListReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ShareLinkListReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ShareLinkListReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ShareLinkListReply parseFrom(InputStream input) throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input);
		}

		public static ShareLinkListReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix and then exactly that many bytes, so several messages can
		 * follow each other on one stream.
		 */
		public static ShareLinkListReply parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
		}

		public static ShareLinkListReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static ShareLinkListReply parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input);
		}

		public static ShareLinkListReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			// Starting from the default instance yields an empty builder.
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(ShareLinkListReply prototype) {
			// Copies the prototype's non-default values into a fresh builder through mergeFrom.
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			// The default instance has nothing to merge, so it skips mergeFrom.
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Tracks which scalars were set in bitField0_ and keeps the entries either in a plain list
		 * or, once a nested builder is requested, inside shareLinkInfosBuilder_; only one of
		 * shareLinkInfos_ and shareLinkInfosBuilder_ is in use at a time.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> implements ShareLinkListReplyOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return ShareLinkListReplyProto.internal_static_ShareLinkListReply_descriptor;
			}

			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return ShareLinkListReplyProto.internal_static_ShareLinkListReply_fieldAccessorTable
						.ensureFieldAccessorsInitialized(ShareLinkListReply.class, ShareLinkListReply.Builder.class);
			}

			private Builder() {

			}

			private Builder(BuilderParent parent) {
				super(parent);
			}

			@Override
			public Builder clear() {
				super.clear();
				// Resets the scalars; with a nested builder active, that builder is cleared and
				// kept while the plain list stays null.
				bitField0_ = 0;
				clazzName_ = "";
				replyCode_ = "";
				replyStatusCode_ = 0;
				if (shareLinkInfosBuilder_ == null) {
					shareLinkInfos_ = Collections.emptyList();
				} else {
					shareLinkInfos_ = null;
					shareLinkInfosBuilder_.clear();
				}
				// Dropping the mutable bit means the next list edit copies before writing, since
				// the shared empty list cannot be changed.
				bitField0_ = (bitField0_ & ~0x00000008);
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return ShareLinkListReplyProto.internal_static_ShareLinkListReply_descriptor;
			}

			@Override
			public ShareLinkListReply getDefaultInstanceForType() {
				return ShareLinkListReply.getDefaultInstance();
			}

			@Override
			public ShareLinkListReply build() {
				// buildPartial never fails; build adds the isInitialized check, which for this
				// message always passes.
				ShareLinkListReply result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public ShareLinkListReply buildPartial() {
				ShareLinkListReply result = new ShareLinkListReply(this);
				// Lists are handled first; in plain-list mode this clears bit 0x8, leaving the
				// test below to depend on the scalar bits 0x1, 0x2 and 0x4.
				buildPartialRepeatedFields(result);
				if (bitField0_ != 0) {
					buildPartial0(result);
				}
				onBuilt();
				return result;
			}

			private void buildPartialRepeatedFields(ShareLinkListReply result) {
				if (shareLinkInfosBuilder_ == null) {
					if (((bitField0_ & 0x00000008) != 0)) {
						// Wraps the builder's own list and gives up ownership, so the built
						// message and the builder share it read-only and the next builder edit
						// copies it first instead of altering the message.
						shareLinkInfos_ = Collections.unmodifiableList(shareLinkInfos_);
						bitField0_ = (bitField0_ & ~0x00000008);
					}
					result.shareLinkInfos_ = shareLinkInfos_;
				} else {
					// In nested-builder mode the list is assembled from the builder's current
					// entries.
					result.shareLinkInfos_ = shareLinkInfosBuilder_.build();
				}
			}

			private void buildPartial0(ShareLinkListReply result) {
				int from_bitField0_ = bitField0_;
				// Copies only fields marked as set; a cleared or never-set field keeps the
				// message's initial "" or 0, which equals the value the builder holds anyway.
				if (((from_bitField0_ & 0x00000001) != 0)) {
					result.clazzName_ = clazzName_;
				}
				if (((from_bitField0_ & 0x00000002) != 0)) {
					result.replyCode_ = replyCode_;
				}
				if (((from_bitField0_ & 0x00000004) != 0)) {
					result.replyStatusCode_ = replyStatusCode_;
				}
			}

			@Override
			public Builder mergeFrom(Message other) {
				// Same-type messages take the field-wise path below; other Message types fall back
				// to the descriptor-based merge in the superclass.
				if (other instanceof ShareLinkListReply) {
					return mergeFrom((ShareLinkListReply) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(ShareLinkListReply other) {
				// The default instance holds only default values and no unknown fields, so there
				// is nothing to merge.
				if (other == ShareLinkListReply.getDefaultInstance())
					return this;
				// Proto3 merge rules: only a non-empty string or a non-zero status overwrites, and
				// the raw field is copied so whichever form other holds is kept unconverted.
				if (!other.getClazzName().isEmpty()) {
					clazzName_ = other.clazzName_;
					bitField0_ |= 0x00000001;
					onChanged();
				}
				if (!other.getReplyCode().isEmpty()) {
					replyCode_ = other.replyCode_;
					bitField0_ |= 0x00000002;
					onChanged();
				}
				if (other.getReplyStatusCode() != 0) {
					setReplyStatusCode(other.getReplyStatusCode());
				}
				if (shareLinkInfosBuilder_ == null) {
					// Adopting other's list by reference avoids a copy; clearing bit 0x8 marks it
					// as not owned, so ensureShareLinkInfosIsMutable copies it before any edit.
					// Otherwise entries are appended after the existing ones, e.g. 2 existing plus
					// 3 merged gives 5.
					if (!other.shareLinkInfos_.isEmpty()) {
						if (shareLinkInfos_.isEmpty()) {
							shareLinkInfos_ = other.shareLinkInfos_;
							bitField0_ = (bitField0_ & ~0x00000008);
						} else {
							ensureShareLinkInfosIsMutable();
							shareLinkInfos_.addAll(other.shareLinkInfos_);
						}
						onChanged();
					}
				} else {
					if (!other.shareLinkInfos_.isEmpty()) {
						// An empty nested builder is discarded in favour of the adopted list; it
						// is recreated at once only when alwaysUseFieldBuilders is set, otherwise
						// on the next call that needs it.
						if (shareLinkInfosBuilder_.isEmpty()) {
							shareLinkInfosBuilder_.dispose();
							shareLinkInfosBuilder_ = null;
							shareLinkInfos_ = other.shareLinkInfos_;
							bitField0_ = (bitField0_ & ~0x00000008);
							shareLinkInfosBuilder_ = GeneratedMessage.alwaysUseFieldBuilders
									? internalGetShareLinkInfosFieldBuilder()
									: null;
						} else {
							shareLinkInfosBuilder_.addAllMessages(other.shareLinkInfos_);
						}
					}
				}
				// Unknown fields are merged too, so they are retained across merges.
				this.mergeUnknownFields(other.getUnknownFields());
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				// A null registry is refused up front rather than failing later inside a nested
				// readMessage.
				if (extensionRegistry == null) {
					throw new NullPointerException();
				}
				try {
					boolean done = false;
					while (!done) {
						// Each tag is (field number << 3) | wire type: 10 = 1<<3|2 and 18 = 2<<3|2
						// are length-delimited strings, 24 = 3<<3|0 is a varint, 34 = 4<<3|2 is a
						// nested message, and 0 means the input ended.
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						case 10: {
							// readStringRequireUtf8 rejects invalid UTF-8; when a scalar field
							// appears more than once, each occurrence overwrites, so the last
							// value wins.
							clazzName_ = input.readStringRequireUtf8();
							bitField0_ |= 0x00000001;
							break;
						}
						case 18: {
							replyCode_ = input.readStringRequireUtf8();
							bitField0_ |= 0x00000002;
							break;
						}
						case 24: {
							replyStatusCode_ = input.readUInt32();
							bitField0_ |= 0x00000004;
							break;
						}
						case 34: {
							// Each occurrence of field 4 appends one entry, so entries accumulate
							// across the stream and across merges.
							ShareLinkInfoProto.ShareLinkInfo m = input.readMessage(ShareLinkInfoProto.ShareLinkInfo.parser(),
									extensionRegistry);
							if (shareLinkInfosBuilder_ == null) {
								ensureShareLinkInfosIsMutable();
								shareLinkInfos_.add(m);
							} else {
								shareLinkInfosBuilder_.addMessage(m);
							}
							break;
						}
						default: {
							// Unrecognized tags are stored as unknown fields; a false return, such
							// as for an end-group tag, stops the loop.
							if (!super.parseUnknownField(input, extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						}
					}
				} catch (InvalidProtocolBufferException e) {
					// IOExceptions wrapped during parsing are unwrapped, so callers see the
					// underlying stream error.
					throw e.unwrapIOException();
				} finally {
					// Runs even on failure, so a parent builder is notified of fields already
					// applied before the error.
					onChanged();
				}
				return this;
			}

			/**
			 * Bits 0x1, 0x2 and 0x4 record that clazzName_, replyCode_ and replyStatusCode_ were
			 * set; bit 0x8 records that shareLinkInfos_ is this builder's own mutable copy rather
			 * than a shared list.
			 */
			private int bitField0_;

			private Object clazzName_ = "";

			@Override
			public String getClazzName() {
				Object ref = clazzName_;
				// Same lazy caching as in the message, with the type test inverted.
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					clazzName_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			@Override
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

			public Builder setClazzName(String value) {
				// Null is rejected; an empty string is accepted but is then omitted when
				// serialized, like the default.
				if (value == null) {
					throw new NullPointerException();
				}
				clazzName_ = value;
				bitField0_ |= 0x00000001;
				onChanged();
				return this;
			}

			public Builder clearClazzName() {
				// Resets to the default instance's value, the empty string, and clears the set
				// bit.
				clazzName_ = getDefaultInstance().getClazzName();
				bitField0_ = (bitField0_ & ~0x00000001);
				onChanged();
				return this;
			}

			public Builder setClazzNameBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Bytes must be valid UTF-8; they are stored as given and only decoded when
				// getClazzName is called.
				checkByteStringIsUtf8(value);
				clazzName_ = value;
				bitField0_ |= 0x00000001;
				onChanged();
				return this;
			}

			private Object replyCode_ = "";

			@Override
			public String getReplyCode() {
				Object ref = replyCode_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					replyCode_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			@Override
			public ByteString getReplyCodeBytes() {
				Object ref = replyCode_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					replyCode_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public Builder setReplyCode(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				replyCode_ = value;
				bitField0_ |= 0x00000002;
				onChanged();
				return this;
			}

			public Builder clearReplyCode() {
				replyCode_ = getDefaultInstance().getReplyCode();
				bitField0_ = (bitField0_ & ~0x00000002);
				onChanged();
				return this;
			}

			public Builder setReplyCodeBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				replyCode_ = value;
				bitField0_ |= 0x00000002;
				onChanged();
				return this;
			}

			private int replyStatusCode_;

			@Override
			public int getReplyStatusCode() {
				return replyStatusCode_;
			}

			/**
			 * Any int is accepted; 0 behaves as unset on the wire because writeTo skips it.
			 */
			public Builder setReplyStatusCode(int value) {

				replyStatusCode_ = value;
				bitField0_ |= 0x00000004;
				onChanged();
				return this;
			}

			public Builder clearReplyStatusCode() {
				bitField0_ = (bitField0_ & ~0x00000004);
				replyStatusCode_ = 0;
				onChanged();
				return this;
			}

			/**
			 * Starts as the shared immutable empty list; bit 0x8 stays clear until a first edit
			 * swaps in an ArrayList copy.
			 */
			private List<ShareLinkInfoProto.ShareLinkInfo> shareLinkInfos_ = Collections.emptyList();

			private void ensureShareLinkInfosIsMutable() {
				// Copy-on-write: an adopted or empty list is copied once, after which edits go
				// straight to the copy.
				if (!((bitField0_ & 0x00000008) != 0)) {
					shareLinkInfos_ = new ArrayList<ShareLinkInfoProto.ShareLinkInfo>(shareLinkInfos_);
					bitField0_ |= 0x00000008;
				}
			}

			/**
			 * Null until a nested-builder accessor calls internalGetShareLinkInfosFieldBuilder;
			 * from then on it holds the entries and shareLinkInfos_ is null.
			 */
			private RepeatedFieldBuilder<ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder> shareLinkInfosBuilder_;

			@Override
			public List<ShareLinkInfoProto.ShareLinkInfo> getShareLinkInfosList() {
				if (shareLinkInfosBuilder_ == null) {
					// Read-only view, so callers cannot edit the list without passing through the
					// ownership bit.
					return Collections.unmodifiableList(shareLinkInfos_);
				} else {
					return shareLinkInfosBuilder_.getMessageList();
				}
			}

			@Override
			public int getShareLinkInfosCount() {
				if (shareLinkInfosBuilder_ == null) {
					return shareLinkInfos_.size();
				} else {
					return shareLinkInfosBuilder_.getCount();
				}
			}

			@Override
			public ShareLinkInfoProto.ShareLinkInfo getShareLinkInfos(int index) {
				if (shareLinkInfosBuilder_ == null) {
					return shareLinkInfos_.get(index);
				} else {
					return shareLinkInfosBuilder_.getMessage(index);
				}
			}

			public Builder setShareLinkInfos(int index, ShareLinkInfoProto.ShareLinkInfo value) {
				if (shareLinkInfosBuilder_ == null) {
					// The null check applies only in plain-list mode; in nested-builder mode the
					// value goes straight to shareLinkInfosBuilder_.
					if (value == null) {
						throw new NullPointerException();
					}
					ensureShareLinkInfosIsMutable();
					shareLinkInfos_.set(index, value);
					onChanged();
				} else {
					shareLinkInfosBuilder_.setMessage(index, value);
				}
				return this;
			}

			public Builder setShareLinkInfos(int index, ShareLinkInfoProto.ShareLinkInfo.Builder builderForValue) {
				if (shareLinkInfosBuilder_ == null) {
					ensureShareLinkInfosIsMutable();
					// The passed builder is built immediately, so later changes to builderForValue
					// do not reach this list.
					shareLinkInfos_.set(index, builderForValue.build());
					onChanged();
				} else {
					shareLinkInfosBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addShareLinkInfos(ShareLinkInfoProto.ShareLinkInfo value) {
				if (shareLinkInfosBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureShareLinkInfosIsMutable();
					shareLinkInfos_.add(value);
					onChanged();
				} else {
					shareLinkInfosBuilder_.addMessage(value);
				}
				return this;
			}

			public Builder addShareLinkInfos(int index, ShareLinkInfoProto.ShareLinkInfo value) {
				if (shareLinkInfosBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureShareLinkInfosIsMutable();
					shareLinkInfos_.add(index, value);
					onChanged();
				} else {
					shareLinkInfosBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addShareLinkInfos(ShareLinkInfoProto.ShareLinkInfo.Builder builderForValue) {
				if (shareLinkInfosBuilder_ == null) {
					ensureShareLinkInfosIsMutable();
					shareLinkInfos_.add(builderForValue.build());
					onChanged();
				} else {
					shareLinkInfosBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public Builder addShareLinkInfos(int index, ShareLinkInfoProto.ShareLinkInfo.Builder builderForValue) {
				if (shareLinkInfosBuilder_ == null) {
					ensureShareLinkInfosIsMutable();
					shareLinkInfos_.add(index, builderForValue.build());
					onChanged();
				} else {
					shareLinkInfosBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addAllShareLinkInfos(Iterable<? extends ShareLinkInfoProto.ShareLinkInfo> values) {
				if (shareLinkInfosBuilder_ == null) {
					ensureShareLinkInfosIsMutable();
					// Appends every element of values to the builder's own list after the
					// ownership check has made it mutable.
					AbstractMessageLite.Builder.addAll(values, shareLinkInfos_);
					onChanged();
				} else {
					shareLinkInfosBuilder_.addAllMessages(values);
				}
				return this;
			}

			public Builder clearShareLinkInfos() {
				if (shareLinkInfosBuilder_ == null) {
					// Returning to the shared empty list also drops ownership, so clearing needs
					// no copy.
					shareLinkInfos_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000008);
					onChanged();
				} else {
					shareLinkInfosBuilder_.clear();
				}
				return this;
			}

			public Builder removeShareLinkInfos(int index) {
				if (shareLinkInfosBuilder_ == null) {
					ensureShareLinkInfosIsMutable();
					// Removing from an adopted list copies it first, so the message it came from
					// keeps its entries.
					shareLinkInfos_.remove(index);
					onChanged();
				} else {
					shareLinkInfosBuilder_.remove(index);
				}
				return this;
			}

			public ShareLinkInfoProto.ShareLinkInfo.Builder getShareLinkInfosBuilder(int index) {
				// Switches this builder to nested-builder mode, so edits to the returned builder
				// show up in the list at build time.
				return internalGetShareLinkInfosFieldBuilder().getBuilder(index);
			}

			@Override
			public ShareLinkInfoProto.ShareLinkInfoOrBuilder getShareLinkInfosOrBuilder(int index) {
				if (shareLinkInfosBuilder_ == null) {
					return shareLinkInfos_.get(index);
				} else {
					return shareLinkInfosBuilder_.getMessageOrBuilder(index);
				}
			}

			@Override
			public List<? extends ShareLinkInfoProto.ShareLinkInfoOrBuilder> getShareLinkInfosOrBuilderList() {
				if (shareLinkInfosBuilder_ != null) {
					return shareLinkInfosBuilder_.getMessageOrBuilderList();
				} else {
					return Collections.unmodifiableList(shareLinkInfos_);
				}
			}

			public ShareLinkInfoProto.ShareLinkInfo.Builder addShareLinkInfosBuilder() {
				// Appends an empty entry and returns its builder for filling in place.
				return internalGetShareLinkInfosFieldBuilder()
						.addBuilder(ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance());
			}

			public ShareLinkInfoProto.ShareLinkInfo.Builder addShareLinkInfosBuilder(int index) {
				return internalGetShareLinkInfosFieldBuilder()
						.addBuilder(index, ShareLinkInfoProto.ShareLinkInfo.getDefaultInstance());
			}

			public List<ShareLinkInfoProto.ShareLinkInfo.Builder> getShareLinkInfosBuilderList() {
				return internalGetShareLinkInfosFieldBuilder().getBuilderList();
			}

			private RepeatedFieldBuilder<ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder> internalGetShareLinkInfosFieldBuilder() {
				if (shareLinkInfosBuilder_ == null) {
					// Hands over the current list together with its ownership flag, so a shared
					// list is still copied before change; getParentForChildren links nested edits
					// back to this builder.
					shareLinkInfosBuilder_ = new RepeatedFieldBuilder<ShareLinkInfoProto.ShareLinkInfo, ShareLinkInfoProto.ShareLinkInfo.Builder, ShareLinkInfoProto.ShareLinkInfoOrBuilder>(
							shareLinkInfos_, ((bitField0_ & 0x00000008) != 0), getParentForChildren(), isClean());
					// Nulling the plain list makes every later access go through the nested
					// builder.
					shareLinkInfos_ = null;
				}
				return shareLinkInfosBuilder_;
			}
		}

		/**
		 * Shared empty message returned by getDefaultInstance and used as the starting point for
		 * newBuilder.
		 */
		private static final ShareLinkListReply DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new ShareLinkListReply();
		}

		public static ShareLinkListReply getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static final Parser<ShareLinkListReply> PARSER = new AbstractParser<ShareLinkListReply>() {
			@Override
			public ShareLinkListReply parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				// Parsing fills a builder and returns buildPartial, skipping the isInitialized
				// check.
				Builder builder = newBuilder();
				try {
					builder.mergeFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					// On failure the fields read so far are attached to the exception as the
					// unfinished message.
					throw e.setUnfinishedMessage(builder.buildPartial());
				} catch (UninitializedMessageException e) {
					throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
				} catch (IOException e) {
					// Plain IOExceptions are wrapped so that parsePartialFrom only throws
					// InvalidProtocolBufferException.
					throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
				}
				return builder.buildPartial();
			}
		};

		public static Parser<ShareLinkListReply> parser() {
			return PARSER;
		}

		@Override
		public Parser<ShareLinkListReply> getParserForType() {
			return PARSER;
		}

		@Override
		public ShareLinkListReply getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}
	}

	/**
	 * Set once by the static block below and read by the message and builder for descriptors and
	 * reflective access.
	 */
	private static final Descriptors.Descriptor internal_static_ShareLinkListReply_descriptor;
	private static final GeneratedMessage.FieldAccessorTable internal_static_ShareLinkListReply_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static final Descriptors.FileDescriptor descriptor;
	static {
		RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 36, 2, "", "ShareLinkListReplyProto");
		// Serialized form of the schema; it is parsed into a FileDescriptor rather than read
		// directly.
		String[] descriptorData = {
				"\n\035ShareLinkListReplyProto.proto\032\030ShareLinkInfoProto.proto\"{\n\022ShareLi"
						+ "nkListReply\022\021\n\tclazzName\030\001 \001(\t\022\021\n\treplyCode\030\002 \001(\t\022\027\n"
						+ "\017replyStatusCode\030\003 \001(\r\022&\n\016shareLinkInfos\030\004 \003(\0132\016."
						+ "ShareLinkInfoB \n\036de.dal33t.powerfolder.protocolb\006proto3" };
		// The dependency's descriptor is passed in so the nested list element type can resolve to
		// ShareLinkInfo.
		descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] { ShareLinkInfoProto.getDescriptor() });
		// Takes the first message type in the file; this descriptor backs the getDescriptor
		// methods of both message and builder.
		internal_static_ShareLinkListReply_descriptor = getDescriptor().getMessageType(0);
		// The names are matched, in field order, to the accessor methods of the message and
		// builder.
		internal_static_ShareLinkListReply_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				internal_static_ShareLinkListReply_descriptor,
				new String[] { "ClazzName", "ReplyCode", "ReplyStatusCode", "ShareLinkInfos", });
		descriptor.resolveAllFeaturesImmutable();
		// Touches the dependency so its class is initialized along with this one.
		ShareLinkInfoProto.getDescriptor();
	}

	/**
	 * No extensions are declared here, so there is nothing to register.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	/**
	 * Delegates to the lite overload, which does nothing.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}
}
