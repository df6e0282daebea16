/*
 * Defines the AccountInfoReply message (two strings, an unsigned 32-bit status code and a nested
 * AccountInfo) together with its builder, parser and schema descriptor. Values enter either
 * through Builder setters or through PARSER, which drives Builder.mergeFrom to read wire tags into
 * builder fields. buildPartial then copies the flagged fields into an immutable message. writeTo
 * and getSerializedSize turn that message back into bytes and skip fields that hold default
 * values. The outer static block builds the file descriptor and reflection accessor table that
 * getDescriptor and internalGetFieldAccessorTable hand out to the library's reflective code.
 */
package de.prinonor.powerfolder.protocol;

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
 * Holds the file-level descriptor state; the private constructor means it is never instantiated
 * and is only used through its static members.
 */
public final class AccountInfoReplyProto extends GeneratedFile {
	private AccountInfoReplyProto() {
	}

	/**
	 * The schema declares no extensions, so there is nothing to register and the body stays empty.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		// Casts to the lite type so both registry kinds go through the same (empty) registration.
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	/**
	 * Read-only view shared by the message and its Builder, so callers can read fields from either
	 * without building first.
	 */
	public interface AccountInfoReplyOrBuilder extends
			MessageOrBuilder {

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
		 * <code>.AccountInfo accountInfo = 4;</code>
		 */
		boolean hasAccountInfo();

		/**
		 * <code>.AccountInfo accountInfo = 4;</code>
		 */
		AccountInfoProto.AccountInfo getAccountInfo();

		/**
		 * <code>.AccountInfo accountInfo = 4;</code>
		 */
		AccountInfoProto.AccountInfoOrBuilder getAccountInfoOrBuilder();
	}

	/**
	 * Protobuf type {@code AccountInfoReply}
	 */
	public static final class AccountInfoReply extends
			GeneratedMessage implements
			AccountInfoReplyOrBuilder {
		private static final long serialVersionUID = 0L;
		/**
		 * In the message only bit 0x1 is used, marking that accountInfo is present; the string and
		 * int fields have no presence bit, and their default values mean "not set".
		 */
		private int bitField0_;

		static {
			// Asks the protobuf runtime on the classpath to accept the stated code version; if it
			// refuses, initialization of this class fails.
			RuntimeVersion.validateProtobufGencodeVersion(
					RuntimeVersion.RuntimeDomain.PUBLIC,
					/* major= */ 4,
					/* minor= */ 36,
					/* patch= */ 2,
					/* suffix= */ "",
					"AccountInfoReply");
		}

		// Use AccountInfoReply.newBuilder() to construct.
		private AccountInfoReply(
				GeneratedMessage.Builder<?> builder) {
			// The base constructor takes over the builder's unknown fields; the field values are
			// copied in afterwards by Builder.buildPartial0.
			super(builder);
		}

		/**
		 * Used only to create DEFAULT_INSTANCE, so every field starts at its empty or zero
		 * default.
		 */
		private AccountInfoReply() {
			clazzName_ = "";
			replyCode_ = "";
		}

		public static final Descriptors.Descriptor
		getDescriptor() {
			return AccountInfoReplyProto.internal_static_AccountInfoReply_descriptor;
		}

		@Override
		public Descriptors.Descriptor
		getDescriptorForType() {
			return AccountInfoReplyProto.internal_static_AccountInfoReply_descriptor;
		}

		@Override
		protected FieldAccessorTable
		internalGetFieldAccessorTable() {
			// On first use this binds the reflection accessors named in the outer accessor table
			// to this class and its Builder.
			return AccountInfoReplyProto.internal_static_AccountInfoReply_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							AccountInfoReply.class, Builder.class);
		}

		public static final int CLAZZNAME_FIELD_NUMBER = 1;
		@SuppressWarnings("serial")
		private volatile Object clazzName_ = "";

		/**
		 * <code>string clazzName = 1;</code>
		 */
		@Override
		public String getClazzName() {
			// When the field holds bytes, they are decoded once and the String replaces them, so
			// later calls skip decoding; for example bytes for "ab" become the String "ab" on the
			// first call.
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
		 * <code>string clazzName = 1;</code>
		 */
		@Override
		public ByteString getClazzNameBytes() {
			// The reverse of getClazzName: the String is encoded once and the ByteString cached in
			// its place, so the field holds whichever form was requested last while the text stays
			// the same.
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

		/**
		 * <code>string replyCode = 2;</code>
		 */
		@Override
		public String getReplyCode() {
			// Same lazy String caching as getClazzName, applied to replyCode_.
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

		/**
		 * <code>string replyCode = 2;</code>
		 */
		@Override
		public ByteString getReplyCodeBytes() {
			// Same lazy ByteString caching as getClazzNameBytes, applied to replyCode_.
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
		 * The wire type is unsigned but Java has no unsigned int, so values above
		 * Integer.MAX_VALUE show up here as negative numbers.
		 */
		private int replyStatusCode_ = 0;

		/**
		 * <code>uint32 replyStatusCode = 3;</code>
		 */
		@Override
		public int getReplyStatusCode() {
			return replyStatusCode_;
		}

		public static final int ACCOUNTINFO_FIELD_NUMBER = 4;
		private AccountInfoProto.AccountInfo accountInfo_;

		/**
		 * <code>.AccountInfo accountInfo = 4;</code>
		 */
		@Override
		public boolean hasAccountInfo() {
			// Bit 0x1 is set only by Builder.buildPartial0, when the builder had accountInfo
			// marked with its own bit 0x8.
			return ((bitField0_ & 0x00000001) != 0);
		}

		/**
		 * <code>.AccountInfo accountInfo = 4;</code>
		 */
		@Override
		public AccountInfoProto.AccountInfo getAccountInfo() {
			// Never returns null: an absent sub-message reads as the AccountInfo default instance,
			// so use hasAccountInfo to tell absence apart from an empty value.
			return accountInfo_ == null ? AccountInfoProto.AccountInfo
					.getDefaultInstance() : accountInfo_;
		}

		/**
		 * <code>.AccountInfo accountInfo = 4;</code>
		 */
		@Override
		public AccountInfoProto.AccountInfoOrBuilder getAccountInfoOrBuilder() {
			return accountInfo_ == null ? AccountInfoProto.AccountInfo
					.getDefaultInstance() : accountInfo_;
		}

		/**
		 * Cache of the initialization check: -1 means not yet checked, 0 false, 1 true.
		 */
		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			// No field is required, so the check always ends as true and caches that result.
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output)
				throws IOException {
			// Fields are written in field-number order, and an empty string or a zero status is
			// omitted; the sub-message is written whenever its presence bit is set, even if it
			// equals the default instance.
			if (!GeneratedMessage.isStringEmpty(clazzName_)) {
				GeneratedMessage.writeString(output, 1, clazzName_);
			}
			if (!GeneratedMessage.isStringEmpty(replyCode_)) {
				GeneratedMessage.writeString(output, 2, replyCode_);
			}
			if (replyStatusCode_ != 0) {
				output.writeUInt32(3, replyStatusCode_);
			}
			if (((bitField0_ & 0x00000001) != 0)) {
				output.writeMessage(4, getAccountInfo());
			}
			// Unknown fields kept from parsing are appended last, so data from a newer schema
			// survives a read and write round trip.
			getUnknownFields().writeTo(output);
		}

		/**
		 * Must test exactly the same conditions as writeTo, or the size reported would not match
		 * the bytes written. For example clazzName "ab" adds 1 tag byte, 1 length byte and 2 data
		 * bytes, so 4, and a status of 300 adds 1 tag byte plus a 2-byte varint, so 3.
		 */
		private int computeSerializedSize_0() {
			int memoizedSize = 0;
			if (!GeneratedMessage.isStringEmpty(clazzName_)) {
				memoizedSize += GeneratedMessage.computeStringSize(
						1, clazzName_);
			}
			if (!GeneratedMessage.isStringEmpty(replyCode_)) {
				memoizedSize += GeneratedMessage.computeStringSize(
						2, replyCode_);
			}
			if (replyStatusCode_ != 0) {
				memoizedSize += CodedOutputStream.computeUInt32Size(
						3, replyStatusCode_);
			}
			if (((bitField0_ & 0x00000001) != 0)) {
				memoizedSize += CodedOutputStream.computeMessageSize(4, getAccountInfo());
			}
			return memoizedSize;
		}

		@Override
		public int getSerializedSize() {
			// memoizedSize starts at -1 for "not computed"; caching holds because a built
			// message's field contents never change, only the form of its strings.
			int size = memoizedSize;
			if (size != -1)
				return size;

			size = 0;
			size += computeSerializedSize_0();
			size += getUnknownFields().getSerializedSize();
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			// Identity is checked first as a shortcut; an object of another type goes to the base
			// class comparison instead of being rejected outright.
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof AccountInfoReply)) {
				return super.equals(obj);
			}
			AccountInfoReply other = (AccountInfoReply) obj;

			// Comparing through the getters makes a field held as ByteString equal to the same
			// text held as String.
			if (!getClazzName()
					.equals(other.getClazzName()))
				return false;
			if (!getReplyCode().equals(
					other.getReplyCode()))
				return false;
			if (getReplyStatusCode() != other
					.getReplyStatusCode())
				return false;
			// accountInfo values are compared only when both sides have it, so two messages
			// without it are equal here regardless of their stored references.
			if (hasAccountInfo() != other.hasAccountInfo())
				return false;
			if (hasAccountInfo()) {
				if (!getAccountInfo().equals(other.getAccountInfo()))
					return false;
			}
			if (!getUnknownFields().equals(other.getUnknownFields()))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			// 0 doubles as "not computed", so a message whose hash really is 0 recomputes it on
			// every call.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			// Mixes the descriptor, then each field number with its value, using the same fields
			// as equals so equal messages hash alike; accountInfo contributes only when present.
			hash = (19 * hash) + getDescriptor().hashCode();
			hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
			hash = (53 * hash) + getClazzName().hashCode();
			hash = (37 * hash) + REPLYCODE_FIELD_NUMBER;
			hash = (53 * hash) + getReplyCode().hashCode();
			hash = (37 * hash) + REPLYSTATUSCODE_FIELD_NUMBER;
			hash = (53 * hash) + getReplyStatusCode();
			if (hasAccountInfo()) {
				hash = (37 * hash) + ACCOUNTINFO_FIELD_NUMBER;
				hash = (53 * hash) + getAccountInfo().hashCode();
			}
			hash = (29 * hash) + getUnknownFields().hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public static AccountInfoReply parseFrom(
				ByteBuffer data)
				throws InvalidProtocolBufferException {
			// Every parseFrom overload delegates to PARSER, which fills a Builder through
			// mergeFrom(CodedInputStream).
			return PARSER.parseFrom(data);
		}

		public static AccountInfoReply parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AccountInfoReply parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static AccountInfoReply parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AccountInfoReply parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static AccountInfoReply parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AccountInfoReply parseFrom(
				InputStream input)
				throws IOException {
			// Stream-based overloads go through parseWithIOException so that I/O failures surface
			// as IOException instead of being wrapped in a protocol exception.
			return GeneratedMessage.parseWithIOException(
					PARSER, input);
		}

		public static AccountInfoReply parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessage.parseWithIOException(
					PARSER, input, extensionRegistry);
		}

		public static AccountInfoReply parseDelimitedFrom(
				InputStream input)
				throws IOException {
			// Reads a varint length prefix first and parses only that many bytes, so several
			// messages can follow one another on the same stream.
			return GeneratedMessage
					.parseDelimitedWithIOException(PARSER, input);
		}

		public static AccountInfoReply parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessage
					.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static AccountInfoReply parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessage.parseWithIOException(
					PARSER, input);
		}

		public static AccountInfoReply parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessage.parseWithIOException(
					PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			// Starts from the default instance, for which toBuilder returns an empty Builder
			// without any merge.
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(
				AccountInfoReply prototype) {
			// Copies the prototype's non-default fields into a fresh builder through mergeFrom.
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			// Merging the default instance would copy nothing, so a plain new Builder is returned
			// for it.
			return this == DEFAULT_INSTANCE ? new Builder()
					: new Builder().mergeFrom(this);
		}

		@Override
		protected Builder
		newBuilderForType(
				BuilderParent parent) {
			// The parent is notified of changes, which lets this message be edited as a nested
			// field inside another builder.
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Protobuf type {@code AccountInfoReply}
		 */
		public static final class Builder extends
				GeneratedMessage.Builder<Builder> implements
				// @@protoc_insertion_point(builder_implements:AccountInfoReply)
				AccountInfoReplyOrBuilder {
			public static final Descriptors.Descriptor
			getDescriptor() {
				return AccountInfoReplyProto.internal_static_AccountInfoReply_descriptor;
			}

			@Override
			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return AccountInfoReplyProto.internal_static_AccountInfoReply_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								AccountInfoReply.class, Builder.class);
			}

			// Construct using AccountInfoReplyProto.AccountInfoReply.newBuilder()
			private Builder() {
				// Calls maybeForceBuilderInitialization, which builds the nested field builder
				// eagerly when the library flag alwaysUseFieldBuilders is set.
				maybeForceBuilderInitialization();
			}

			private Builder(
					BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessage.alwaysUseFieldBuilders) {
					internalGetAccountInfoFieldBuilder();
				}
			}

			@Override
			public Builder clear() {
				// Resets every field and presence bit; the nested builder is disposed so it stops
				// sending change notices to this builder.
				super.clear();
				bitField0_ = 0;
				clazzName_ = "";
				replyCode_ = "";
				replyStatusCode_ = 0;
				accountInfo_ = null;
				if (accountInfoBuilder_ != null) {
					accountInfoBuilder_.dispose();
					accountInfoBuilder_ = null;
				}
				return this;
			}

			@Override
			public Descriptors.Descriptor
			getDescriptorForType() {
				return AccountInfoReplyProto.internal_static_AccountInfoReply_descriptor;
			}

			@Override
			public AccountInfoReply
			getDefaultInstanceForType() {
				return AccountInfoReply.getDefaultInstance();
			}

			@Override
			public AccountInfoReply build() {
				// Since isInitialized always returns true, this exception cannot be thrown for
				// missing fields.
				AccountInfoReply result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public AccountInfoReply buildPartial() {
				// The new message keeps its default field values unless some presence bit is set,
				// in which case buildPartial0 copies the flagged fields over.
				AccountInfoReply result = new AccountInfoReply(this);
				if (bitField0_ != 0) {
					buildPartial0(result);
				}
				onBuilt();
				return result;
			}

			private void buildPartial0(AccountInfoReply result) {
				// Builder bits 0x1, 0x2, 0x4 and 0x8 stand for fields 1 to 4, while the message
				// keeps only accountInfo presence, which it stores as its own bit 0x1. For example
				// builder bits 0x9 copy clazzName and accountInfo and give the result bits 0x1.
				int from_bitField0_ = bitField0_;
				if (((from_bitField0_ & 0x00000001) != 0)) {
					result.clazzName_ = clazzName_;
				}
				if (((from_bitField0_ & 0x00000002) != 0)) {
					result.replyCode_ = replyCode_;
				}
				if (((from_bitField0_ & 0x00000004) != 0)) {
					result.replyStatusCode_ = replyStatusCode_;
				}
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000008) != 0)) {
					// When a nested builder exists it owns the current value, so it is built here;
					// otherwise the stored message is used as is.
					result.accountInfo_ = accountInfoBuilder_ == null ? accountInfo_
							: accountInfoBuilder_.build();
					to_bitField0_ |= 0x00000001;
				}
				result.bitField0_ |= to_bitField0_;
			}

			@Override
			public Builder mergeFrom(
					Message other) {
				// Messages of this exact type take the field-by-field path; any other Message goes
				// through the base class's reflective merge.
				if (other instanceof AccountInfoReply) {
					return mergeFrom((AccountInfoReply) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(
					AccountInfoReply other) {
				// The default instance is compared by identity and has nothing to contribute, so
				// the merge returns early.
				if (other == AccountInfoReply.getDefaultInstance())
					return this;
				// Only non-empty strings overwrite, so an empty value in other never clears this
				// builder's text; for example "a" here merged with "" there stays "a". The raw
				// field object is copied in whatever form it holds.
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
				// The sub-message is merged field by field instead of replaced, through
				// mergeAccountInfo.
				if (other.hasAccountInfo()) {
					mergeAccountInfo(other.getAccountInfo());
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
				// Each tag is the field number shifted left by three, ORed with the wire type: 10
				// is field 1 length-delimited, 18 field 2 length-delimited, 24 field 3 varint, 34
				// field 4 length-delimited, and 0 signals end of input.
				Objects.requireNonNull(extensionRegistry);
				try {
					boolean done = false;
					while (!done) {
						int tag = input.readTag();
						switch (tag) {
							case 0:
								done = true;
								break;
							case 10: {
								// Invalid UTF-8 makes this throw, so a parsed string is always
								// valid text; a repeated occurrence of the field overwrites the
								// earlier one.
								clazzName_ = input.readStringRequireUtf8();
								bitField0_ |= 0x00000001;
								break;
							} // case 10
							case 18: {
								replyCode_ = input.readStringRequireUtf8();
								bitField0_ |= 0x00000002;
								break;
							} // case 18
							case 24: {
								replyStatusCode_ = input.readUInt32();
								bitField0_ |= 0x00000004;
								break;
							} // case 24
							case 34: {
								// Reads into the nested builder, so a second occurrence of field 4
								// merges into the first instead of replacing it.
								input.readMessage(
										internalGetAccountInfoFieldBuilder().getBuilder(),
										extensionRegistry);
								bitField0_ |= 0x00000008;
								break;
							} // case 34
							default: {
								// Unrecognized tags, including a known field sent with the wrong
								// wire type, are kept as unknown fields; a false result marks an
								// end-group tag, which stops this loop.
								if (!super.parseUnknownField(input, extensionRegistry, tag)) {
									done = true; // was an endgroup tag
								}
								break;
							} // default:
						} // switch (tag)
					} // while (!done)
				} catch (InvalidProtocolBufferException e) {
					// Unwraps a wrapped I/O failure so callers see the original IOException.
					throw e.unwrapIOException();
				} finally {
					// Runs on failure as well, so a parent builder learns about fields already
					// read before the error.
					onChanged();
				} // finally
				return this;
			}

			/**
			 * Unlike the message, the builder keeps one bit per field, and buildPartial0 uses them
			 * to decide which values to copy.
			 */
			private int bitField0_;

			/**
			 * Same String or ByteString dual form as the message field, with the same lazy
			 * conversion in the getters below.
			 */
			private Object clazzName_ = "";

			/**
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
			 * <code>string clazzName = 1;</code>
			 */
			public ByteString
			getClazzNameBytes() {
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
			 */
			public Builder setClazzName(String value) {
				// Null is rejected; setting "" still raises the bit, but writeTo skips empty
				// strings, so the bytes written equal those of an unset field.
				Objects.requireNonNull(value);
				clazzName_ = value;
				bitField0_ |= 0x00000001;
				onChanged();
				return this;
			}

			/**
			 * <code>string clazzName = 1;</code>
			 */
			public Builder clearClazzName() {
				// Restores the default instance's value and drops the bit, so buildPartial0 no
				// longer copies this field.
				clazzName_ = getDefaultInstance().getClazzName();
				bitField0_ = (bitField0_ & ~0x00000001);
				onChanged();
				return this;
			}

			/**
			 * <code>string clazzName = 1;</code>
			 */
			public Builder setClazzNameBytes(
					ByteString value) {
				Objects.requireNonNull(value);
				// Throws unless the bytes are valid UTF-8, so decoding them later in getClazzName
				// loses nothing.
				checkByteStringIsUtf8(value);
				clazzName_ = value;
				bitField0_ |= 0x00000001;
				onChanged();
				return this;
			}

			private Object replyCode_ = "";

			/**
			 * <code>string replyCode = 2;</code>
			 */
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

			/**
			 * <code>string replyCode = 2;</code>
			 */
			public ByteString
			getReplyCodeBytes() {
				Object ref = replyCode_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					replyCode_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * <code>string replyCode = 2;</code>
			 */
			public Builder setReplyCode(String value) {
				// Same null check and bit handling as setClazzName, for field 2.
				Objects.requireNonNull(value);
				replyCode_ = value;
				bitField0_ |= 0x00000002;
				onChanged();
				return this;
			}

			/**
			 * <code>string replyCode = 2;</code>
			 */
			public Builder clearReplyCode() {
				// Same reset as clearClazzName, for field 2.
				replyCode_ = getDefaultInstance().getReplyCode();
				bitField0_ = (bitField0_ & ~0x00000002);
				onChanged();
				return this;
			}

			/**
			 * <code>string replyCode = 2;</code>
			 */
			public Builder setReplyCodeBytes(
					ByteString value) {
				Objects.requireNonNull(value);
				// Same UTF-8 check as setClazzNameBytes, for field 2.
				checkByteStringIsUtf8(value);
				replyCode_ = value;
				bitField0_ |= 0x00000002;
				onChanged();
				return this;
			}

			private int replyStatusCode_;

			/**
			 * <code>uint32 replyStatusCode = 3;</code>
			 */
			public int getReplyStatusCode() {
				return replyStatusCode_;
			}

			/**
			 * <code>uint32 replyStatusCode = 3;</code>
			 */
			public Builder setReplyStatusCode(int value) {

				// Any int is accepted; negatives are sent as unsigned 32-bit values, so -1 is
				// written as 4294967295, a 5-byte varint.
				replyStatusCode_ = value;
				bitField0_ |= 0x00000004;
				onChanged();
				return this;
			}

			/**
			 * <code>uint32 replyStatusCode = 3;</code>
			 */
			public Builder clearReplyStatusCode() {
				// Clears the bit and zeroes the value, matching the message default.
				bitField0_ = (bitField0_ & ~0x00000004);
				replyStatusCode_ = 0;
				onChanged();
				return this;
			}

			private AccountInfoProto.AccountInfo accountInfo_;
			/**
			 * The sub-message lives in one of two places: accountInfo_ until a nested builder is
			 * requested, then accountInfoBuilder_ alone, with accountInfo_ set to null. Each
			 * accessor checks accountInfoBuilder_ first.
			 */
			private SingleFieldBuilder<
					AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder,
					AccountInfoProto.AccountInfoOrBuilder> accountInfoBuilder_;

			/**
			 * <code>.AccountInfo accountInfo = 4;</code>
			 */
			public boolean hasAccountInfo() {
				return ((bitField0_ & 0x00000008) != 0);
			}

			/**
			 * <code>.AccountInfo accountInfo = 4;</code>
			 */
			public AccountInfoProto.AccountInfo getAccountInfo() {
				// Returns the nested builder's current message if one exists, otherwise the stored
				// value or the default instance.
				if (accountInfoBuilder_ == null) {
					return accountInfo_ == null ? AccountInfoProto.AccountInfo
							.getDefaultInstance() : accountInfo_;
				} else {
					return accountInfoBuilder_.getMessage();
				}
			}

			/**
			 * <code>.AccountInfo accountInfo = 4;</code>
			 */
			public Builder setAccountInfo(
					AccountInfoProto.AccountInfo value) {
				// Without a nested builder, null is rejected here and the value stored directly;
				// with one, the value is handed to it.
				if (accountInfoBuilder_ == null) {
					Objects.requireNonNull(value);
					accountInfo_ = value;
				} else {
					accountInfoBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000008;
				onChanged();
				return this;
			}

			/**
			 * <code>.AccountInfo accountInfo = 4;</code>
			 */
			public Builder setAccountInfo(
					AccountInfoProto.AccountInfo.Builder builderForValue) {
				if (accountInfoBuilder_ == null) {
					// The argument is built right away, so later edits to builderForValue do not
					// reach this builder.
					accountInfo_ = builderForValue.build();
				} else {
					accountInfoBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000008;
				onChanged();
				return this;
			}

			/**
			 * <code>.AccountInfo accountInfo = 4;</code>
			 */
			public Builder mergeAccountInfo(
					AccountInfoProto.AccountInfo value) {
				if (accountInfoBuilder_ == null) {
					// When a non-default value is already present, the two are combined field by
					// field through the nested builder. For example, if the current value has only
					// field A set and value has only field B, the result has both.
					if (((bitField0_ & 0x00000008) != 0) &&
							accountInfo_ != null &&
							accountInfo_ != AccountInfoProto.AccountInfo
							.getDefaultInstance()) {
						getAccountInfoBuilder().mergeFrom(value);
					} else {
						// With nothing real to merge into, the incoming message is simply stored;
						// that leaves accountInfo_ non-null, so the presence bit is raised below.
						accountInfo_ = value;
					}
				} else {
					accountInfoBuilder_.mergeFrom(value);
				}
				if (accountInfo_ != null) {
					bitField0_ |= 0x00000008;
					onChanged();
				}
				return this;
			}

			/**
			 * <code>.AccountInfo accountInfo = 4;</code>
			 */
			public Builder clearAccountInfo() {
				// Clears presence and both storage places; disposing the nested builder detaches
				// it from this builder.
				bitField0_ = (bitField0_ & ~0x00000008);
				accountInfo_ = null;
				if (accountInfoBuilder_ != null) {
					accountInfoBuilder_.dispose();
					accountInfoBuilder_ = null;
				}
				onChanged();
				return this;
			}

			/**
			 * <code>.AccountInfo accountInfo = 4;</code>
			 */
			public AccountInfoProto.AccountInfo.Builder getAccountInfoBuilder() {
				// Presence is marked before returning, so the field is included in the built
				// message even if the caller never edits the returned builder.
				bitField0_ |= 0x00000008;
				onChanged();
				return internalGetAccountInfoFieldBuilder().getBuilder();
			}

			/**
			 * <code>.AccountInfo accountInfo = 4;</code>
			 */
			public AccountInfoProto.AccountInfoOrBuilder getAccountInfoOrBuilder() {
				// Gives a read view without building, which avoids creating a message just to read
				// a field.
				if (accountInfoBuilder_ != null) {
					return accountInfoBuilder_.getMessageOrBuilder();
				} else {
					return accountInfo_ == null ? AccountInfoProto.AccountInfo
							.getDefaultInstance() : accountInfo_;
				}
			}

			/**
			 * <code>.AccountInfo accountInfo = 4;</code>
			 */
			private SingleFieldBuilder<
					AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder,
					AccountInfoProto.AccountInfoOrBuilder> internalGetAccountInfoFieldBuilder() {
				// Created lazily, seeded with the current value, given this builder as parent for
				// change notices, and told whether this builder is clean.
				if (accountInfoBuilder_ == null) {
					accountInfoBuilder_ = new SingleFieldBuilder<
							AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder,
							AccountInfoProto.AccountInfoOrBuilder>(
							getAccountInfo(),
							getParentForChildren(),
							isClean());
					// Clearing the plain slot leaves the nested builder as the single owner of the
					// value.
					accountInfo_ = null;
				}
				return accountInfoBuilder_;
			}
		}

		// @@protoc_insertion_point(class_scope:AccountInfoReply)
		private static final AccountInfoReply DEFAULT_INSTANCE;

		static {
			// Shared all-default message used by newBuilder, getDefaultInstance and the identity
			// check in mergeFrom.
			DEFAULT_INSTANCE = new AccountInfoReply();
		}

		public static AccountInfoReply getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static final Parser<AccountInfoReply>
				PARSER = new AbstractParser<AccountInfoReply>() {
			@Override
			public AccountInfoReply parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				// Each parse fills a fresh builder; on any failure the partly built message is
				// attached to the thrown exception, so callers can inspect what was read.
				Builder builder = newBuilder();
				try {
					builder.mergeFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					throw e.setUnfinishedMessage(builder.buildPartial());
				} catch (UninitializedMessageException e) {
					throw e.asInvalidProtocolBufferException().setUnfinishedMessage(
							builder.buildPartial());
				} catch (IOException e) {
					// Plain I/O failures are wrapped so this method only ever throws
					// InvalidProtocolBufferException.
					throw new InvalidProtocolBufferException(e)
							.setUnfinishedMessage(builder.buildPartial());
				}
				// buildPartial skips the initialization check; it would pass anyway, since there
				// are no required fields.
				return builder.buildPartial();
			}
		};

		public static Parser<AccountInfoReply> parser() {
			return PARSER;
		}

		@Override
		public Parser<AccountInfoReply> getParserForType() {
			return PARSER;
		}

		@Override
		public AccountInfoReply
		getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	/**
	 * Set once by the outer static block and read by getDescriptor and
	 * internalGetFieldAccessorTable in the message and its Builder.
	 */
	private static final Descriptors.Descriptor
			internal_static_AccountInfoReply_descriptor;
	private static final GeneratedMessage.FieldAccessorTable
			internal_static_AccountInfoReply_fieldAccessorTable;

	public static Descriptors.FileDescriptor
	getDescriptor() {
		return descriptor;
	}

	private static final Descriptors.FileDescriptor descriptor;

	static {
		// Same runtime version check as in the message class, here for the descriptor holder.
		RuntimeVersion.validateProtobufGencodeVersion(
				RuntimeVersion.RuntimeDomain.PUBLIC,
				/* major= */ 4,
				/* minor= */ 36,
				/* patch= */ 2,
				/* suffix= */ "",
				"AccountInfoReplyProto");
		// Serialized schema of this file, split across concatenated literals; it is parsed as a
		// whole and must stay byte-exact.
		String[] descriptorData = {
				"\n\033AccountInfoReplyProto.proto\032\026AccountI" +
						"nfoProto.proto\"t\n\020AccountInfoReply\022\021\n\tcl" +
						"azzName\030\001 \001(\t\022\021\n\treplyCode\030\002 \001(\t\022\027\n\017rep" +
						"lyStatusCode\030\003 \001(\r\022!\n\013accountInfo\030\004 \001(\013" +
						"2\014.AccountInfoB \n\036de.dal33t.powerfolder." +
						"protocolb\006proto3"
		};
		// Builds the file descriptor and links it to AccountInfoProto's descriptor, which it needs
		// because field 4 has type AccountInfo.
		descriptor = Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(descriptorData,
						new Descriptors.FileDescriptor[] {
								AccountInfoProto.getDescriptor(),
						});
		// Takes the file's first message type as the AccountInfoReply descriptor.
		internal_static_AccountInfoReply_descriptor =
				getDescriptor().getMessageType(0);
		// Each name is the base of the getter and setter that reflection binds for one field,
		// listed in field order, so "ClazzName" maps to getClazzName and setClazzName.
		internal_static_AccountInfoReply_fieldAccessorTable = new
				GeneratedMessage.FieldAccessorTable(
				internal_static_AccountInfoReply_descriptor,
				new String[] {
						"ClazzName",
						"ReplyCode",
						"ReplyStatusCode",
						"AccountInfo",
				});
		// Resolves the descriptor's feature settings and freezes them before any other use.
		descriptor.resolveAllFeaturesImmutable();
		// Calling this forces AccountInfoProto to initialize, so its descriptor is ready as well.
		AccountInfoProto.getDescriptor();
	}

	// @@protoc_insertion_point(outer_class_scope)
}
