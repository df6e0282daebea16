/*
 * Defines a protocol-buffers message carrying a name string, two 64-bit numbers (index and
 * checksum) and a byte digest, together with its builder, parser and descriptor setup. Callers set
 * values on a Builder, which marks each set field in a bitmask, and buildPartial copies only the
 * marked fields into a new immutable message. Parsing runs the other way: the shared PARSER
 * creates a builder, feeds it through the tag loop in mergeFrom, and builds the result.
 * Serialization writes only fields that differ from their zero defaults, followed by any unknown
 * fields. The static block at the bottom builds the descriptor and accessor table that the
 * reflective methods read.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class FilePartInfoProto extends GeneratedFile {
	private FilePartInfoProto() {}
	static {
		// Checks at class load that the protobuf runtime on the classpath can serve this code; on
		// a mismatch it throws, and the class fails to initialize.
		RuntimeVersion.validateProtobufGencodeVersion(
			RuntimeVersion.RuntimeDomain.PUBLIC,
			/* major= */ 4,
			/* minor= */ 36,
			/* patch= */ 2,
			/* suffix= */ "",
			"FilePartInfoProto");
	}
	/**
	 * No extensions are declared, so there is nothing to register.
	 */
	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(
			ExtensionRegistry registry) {
		// The cast selects the lite overload; without it this call would resolve to itself and
		// recurse forever.
		registerAllExtensions(
				(ExtensionRegistryLite) registry);
	}
	public static final class FilePartInfo extends
			GeneratedMessage implements
			// @@protoc_insertion_point(message_implements:FilePartInfo)
			FilePartInfoOrBuilder {
		private static final long serialVersionUID = 0L;
		static {
			RuntimeVersion.validateProtobufGencodeVersion(
				RuntimeVersion.RuntimeDomain.PUBLIC,
				/* major= */ 4,
				/* minor= */ 36,
				/* patch= */ 2,
				/* suffix= */ "",
				"FilePartInfo");
		}
		// Use FilePartInfo.newBuilder() to construct.
		private FilePartInfo(GeneratedMessage.Builder<?> builder) {
			// Field values are not copied here; the builder's buildPartial0 assigns them into the
			// new instance after construction.
			super(builder);
		}
		private FilePartInfo() {
			// Used only for DEFAULT_INSTANCE, so every field starts at its proto3 zero value.
			clazzName_ = "";
			digest_ = ByteString.EMPTY;
		}

		public static final Descriptors.Descriptor
		getDescriptor() {
			return FilePartInfoProto.internal_static_FilePartInfo_descriptor;
		}

		@Override
		public Descriptors.Descriptor
		getDescriptorForType() {
			return FilePartInfoProto.internal_static_FilePartInfo_descriptor;
		}

		@SuppressWarnings({"unused"})
		@Override
		protected GeneratedMessage.FieldAccessorTable
		internalGetFieldAccessorTable() {
			return FilePartInfoProto.internal_static_FilePartInfo_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							FilePartInfo.class, Builder.class);
		}

		public static final int CLAZZNAME_FIELD_NUMBER = 1;
		/**
		 * Holds either a String or a UTF-8 ByteString, whichever form was last requested, and each
		 * getter swaps in the converted form as a cache. The field is volatile so a thread that
		 * reads it sees the swapped value whole.
		 */
		@SuppressWarnings("serial")
		private volatile Object clazzName_ = "";
		/**
		 * <code>string clazzName = 1;</code>
		 * @return The clazzName.
		 */
		@Override
		public String getClazzName() {
			// On first call after parsing, the field holds bytes. They are decoded once, and the
			// String replaces them, so later calls return the cached text without decoding.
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
		 * <code>string clazzName = 1;</code>
		 * @return The bytes for clazzName.
		 */
		@Override
		public ByteString
		getClazzNameBytes() {
			// Mirror of getClazzName: a String value is encoded to UTF-8 once and the bytes
			// replace it, so repeated serialization does not re-encode.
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

		public static final int INDEX_FIELD_NUMBER = 2;
		private long index_ = 0L;
		/**
		 * <code>int64 index = 2;</code>
		 * @return The index.
		 */
		@Override
		public long getIndex() {
			return index_;
		}

		public static final int CHECKSUM_FIELD_NUMBER = 3;
		private long checksum_ = 0L;
		/**
		 * <code>int64 checksum = 3;</code>
		 * @return The checksum.
		 */
		@Override
		public long getChecksum() {
			return checksum_;
		}

		public static final int DIGEST_FIELD_NUMBER = 4;
		private ByteString digest_ = ByteString.EMPTY;
		/**
		 * <code>bytes digest = 4;</code>
		 * @return The digest.
		 */
		@Override
		public ByteString
		getDigest() {
			return digest_;
		}

		/**
		 * Tri-state cache: -1 means not yet checked, 1 true, 0 false. The message has no required
		 * fields, so the first check always stores 1.
		 */
		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) return true;
			if (isInitialized == 0) return false;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output)
				throws IOException {
			// Fields are written in field-number order and only when non-default. For example,
			// index 0 writes no bytes and still reads back as 0.
			if (!GeneratedMessage.isStringEmpty(clazzName_)) {
				GeneratedMessage.writeString(output, 1, clazzName_);
			}
			if (index_ != 0L) {
				output.writeInt64(2, index_);
			}
			if (checksum_ != 0L) {
				output.writeInt64(3, checksum_);
			}
			if (!digest_.isEmpty()) {
				output.writeBytes(4, digest_);
			}
			// Unknown fields kept from parsing are written last so that a parse-and-reserialize
			// round trip keeps them.
			getUnknownFields().writeTo(output);
		}

		/**
		 * Uses the same skip conditions as writeTo; if the two fall out of step, the reported size
		 * would not match the bytes actually written.
		 */
		private int computeSerializedSize_0() {
			int size = 0;
			if (!GeneratedMessage.isStringEmpty(clazzName_)) {
				size += GeneratedMessage.computeStringSize(1, clazzName_);
			}
			if (index_ != 0L) {
				size += CodedOutputStream.computeInt64Size(2, index_);
			}
			if (checksum_ != 0L) {
				size += CodedOutputStream.computeInt64Size(3, checksum_);
			}
			if (!digest_.isEmpty()) {
				size += CodedOutputStream.computeBytesSize(4, digest_);
			}
			return size;
		}

		@Override
		public int getSerializedSize() {
			// -1 marks a size not yet computed. Caching holds because a built message's fields
			// never change.
			int size = memoizedSize;
			if (size != -1) return size;

			size = 0;
			size += computeSerializedSize_0();
			size += getUnknownFields().getSerializedSize();
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof FilePartInfo)) {
				// For any other type, the comparison is left to the superclass.
				return super.equals(obj);
			}
			FilePartInfo other = (FilePartInfo) obj;

			// Compares decoded text, so two messages whose names are held in different forms
			// (String versus ByteString) still compare equal when the text matches.
			if (!getClazzName()
					.equals(other.getClazzName())) return false;
			if (getIndex()
					!= other.getIndex()) return false;
			if (getChecksum()
					!= other.getChecksum()) return false;
			if (!getDigest()
					.equals(other.getDigest())) return false;
			if (!getUnknownFields().equals(other.getUnknownFields())) return false;
			return true;
		}

		@Override
		public int hashCode() {
			// 0 doubles as "not computed", so a message whose hash really is 0 recomputes it on
			// every call.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
            // Mixes in the descriptor, then each field number followed by its value, with distinct
            // primes, so equal values in different fields change the hash differently.
            int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
			hash = (53 * hash) + getClazzName().hashCode();
			hash = (37 * hash) + INDEX_FIELD_NUMBER;
			hash = (53 * hash) + Internal.hashLong(
					getIndex());
			hash = (37 * hash) + CHECKSUM_FIELD_NUMBER;
			hash = (53 * hash) + Internal.hashLong(
					getChecksum());
			hash = (37 * hash) + DIGEST_FIELD_NUMBER;
			hash = (53 * hash) + getDigest().hashCode();
			hash = (29 * hash) + getUnknownFields().hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public static FilePartInfo parseFrom(
				ByteBuffer data)
				throws InvalidProtocolBufferException {
			// All parseFrom overloads delegate to PARSER. The byte-based ones throw
			// InvalidProtocolBufferException, while the stream-based ones below go through
			// parseWithIOException so plain I/O errors surface as IOException.
			return PARSER.parseFrom(data);
		}
		public static FilePartInfo parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static FilePartInfo parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static FilePartInfo parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static FilePartInfo parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static FilePartInfo parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static FilePartInfo parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input);
		}
		public static FilePartInfo parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static FilePartInfo parseDelimitedFrom(InputStream input)
				throws IOException {
			// Reads a varint length prefix before the message body, which lets several messages be
			// written back to back on one stream.
			return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
		}

		public static FilePartInfo parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}
		public static FilePartInfo parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input);
		}
		public static FilePartInfo parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}
		public static Builder newBuilder() {
			// Starting from the default instance yields an empty builder, because toBuilder skips
			// the merge for it.
			return DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(FilePartInfo prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}
		@Override
		public Builder toBuilder() {
			// The default instance has nothing to copy, so it gets a fresh builder without the
			// cost of a merge.
			return this == DEFAULT_INSTANCE
					? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(
				AbstractMessage.BuilderParent parent) {
			// The parent receives change notifications when this builder is nested inside another
			// builder.
			Builder builder = new Builder(parent);
			return builder;
		}
		/**
		 * Protobuf type {@code FilePartInfo}
		 */
		public static final class Builder extends
				GeneratedMessage.Builder<Builder> implements
				// @@protoc_insertion_point(builder_implements:FilePartInfo)
				FilePartInfoOrBuilder {
			public static final Descriptors.Descriptor
			getDescriptor() {
				return FilePartInfoProto.internal_static_FilePartInfo_descriptor;
			}

			@Override
			protected GeneratedMessage.FieldAccessorTable
			internalGetFieldAccessorTable() {
				return FilePartInfoProto.internal_static_FilePartInfo_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								FilePartInfo.class, Builder.class);
			}

			// Construct using de.prinonor.powerfolder.protocol.FilePartInfoProto.FilePartInfo.newBuilder()
			private Builder() {

			}

			private Builder(
					AbstractMessage.BuilderParent parent) {
				super(parent);

			}
			@Override
			public Builder clear() {
				super.clear();
				// Clearing the bitmask means a following buildPartial copies nothing, and the
				// message keeps its field initializers.
				bitField0_ = 0;
				clazzName_ = "";
				index_ = 0L;
				checksum_ = 0L;
				digest_ = ByteString.EMPTY;
				return this;
			}

			@Override
			public Descriptors.Descriptor
			getDescriptorForType() {
				return FilePartInfoProto.internal_static_FilePartInfo_descriptor;
			}

			@Override
			public FilePartInfo getDefaultInstanceForType() {
				return FilePartInfo.getDefaultInstance();
			}

			@Override
			public FilePartInfo build() {
				FilePartInfo result = buildPartial();
				// isInitialized always returns true for this type, so this exception is never
				// thrown here.
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public FilePartInfo buildPartial() {
				FilePartInfo result = new FilePartInfo(this);
				// With no bits set, the copy is skipped entirely and the result keeps its zero
				// defaults.
				if (bitField0_ != 0) { buildPartial0(result); }
				onBuilt();
				return result;
			}

			private void buildPartial0(FilePartInfo result) {
				// Bit 0x1 marks clazzName, 0x2 index, 0x4 checksum and 0x8 digest. For example,
				// after setIndex and setDigest the mask is 0x0A, so only index and digest are
				// copied.
				int from_bitField0_ = bitField0_;
				if (((from_bitField0_ & 0x00000001) != 0)) {
					result.clazzName_ = clazzName_;
				}
				if (((from_bitField0_ & 0x00000002) != 0)) {
					result.index_ = index_;
				}
				if (((from_bitField0_ & 0x00000004) != 0)) {
					result.checksum_ = checksum_;
				}
				if (((from_bitField0_ & 0x00000008) != 0)) {
					result.digest_ = digest_;
				}
			}

			@Override
			public Builder mergeFrom(Message other) {
				// A FilePartInfo takes the typed field-by-field path; any other Message falls back
				// to the reflective merge in the superclass.
				if (other instanceof FilePartInfo) {
					return mergeFrom((FilePartInfo) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(FilePartInfo other) {
				// An identity check: merging the shared default instance changes nothing.
				if (other == FilePartInfo.getDefaultInstance()) return this;
				// Only non-default incoming values overwrite. For example, merging a message whose
				// index is 0 leaves this builder's index of 7 unchanged, so a merge can never
				// clear a field.
				if (!other.getClazzName().isEmpty()) {
					// The raw field is copied, so whichever form the other message holds (String
					// or bytes) is kept without decoding.
					clazzName_ = other.clazzName_;
					bitField0_ |= 0x00000001;
					onChanged();
				}
				if (other.getIndex() != 0L) {
					setIndex(other.getIndex());
				}
				if (other.getChecksum() != 0L) {
					setChecksum(other.getChecksum());
				}
				if (!other.getDigest().isEmpty()) {
					setDigest(other.getDigest());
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
				Objects.requireNonNull(extensionRegistry);
				boolean done = false;
				try {
				while (!done) {
					// A tag is the field number shifted left by 3, OR'd with the wire type. So 10
					// is field 1 length-delimited, 16 is field 2 varint, 24 is field 3 varint and
					// 34 is field 4 length-delimited. Tag 0 marks the end of input.
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						case 10: {
							// Invalid UTF-8 makes this throw, which stops the parse instead of
							// storing a malformed name.
							clazzName_ = input.readStringRequireUtf8();
							bitField0_ |= 0x00000001;
							break;
						} // case 10
						case 16: {
							index_ = input.readInt64();
							bitField0_ |= 0x00000002;
							break;
						} // case 16
						case 24: {
							checksum_ = input.readInt64();
							bitField0_ |= 0x00000004;
							break;
						} // case 24
						case 34: {
							digest_ = input.readBytes();
							bitField0_ |= 0x00000008;
							break;
						} // case 34
						default: {
							// Tags not listed above are kept as unknown fields. A false return
							// means an end-group tag was reached, which ends this message.
							if (!super.parseUnknownField(input, extensionRegistry, tag)) {
								done = true; // was an endgroup tag
							}
							break;
						} // default:
					} // switch (tag)
				} // while (!done)
				} catch (InvalidProtocolBufferException e) {
					// If the protocol exception wraps an underlying IOException, that IOException
					// is rethrown instead.
					throw e.unwrapIOException();
				} finally {
					// Runs on failure too, so a builder left half-filled by a bad parse still
					// notifies its parent.
					onChanged();
				} // finally
				return this;
			}
			/**
			 * Records which fields were explicitly set or parsed; buildPartial0 copies only those
			 * fields.
			 */
			private int bitField0_;

			private Object clazzName_ = "";
			/**
			 * <code>string clazzName = 1;</code>
			 * @return The clazzName.
			 */
			@Override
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
			 * @return The bytes for clazzName.
			 */
			@Override
			public ByteString
			getClazzNameBytes() {
				Object ref = clazzName_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8(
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
				// Null is rejected, but an empty string is accepted; it is then treated as unset
				// when writing and merging.
				if (value == null) { throw new NullPointerException(); }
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
                // Restores the empty string and clears bit 0x1.
                clazzName_ = getDefaultInstance().getClazzName();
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
				if (value == null) { throw new NullPointerException(); }
				// Rejects bytes that are not valid UTF-8, so getClazzName can always decode what
				// is stored.
				checkByteStringIsUtf8(value);
                clazzName_ = value;
				bitField0_ |= 0x00000001;
				onChanged();
				return this;
			}

			private long index_;
			/**
			 * <code>int64 index = 2;</code>
			 * @return The index.
			 */
			@Override
			public long getIndex() {
				return index_;
			}
			/**
			 * <code>int64 index = 2;</code>
			 * @param value The index to set.
			 * @return This builder for chaining.
			 */
			public Builder setIndex(long value) {

                // Any long is accepted, including 0 and negatives; a negative int64 takes the full
                // 10-byte varint on the wire.
                index_ = value;
				bitField0_ |= 0x00000002;
				onChanged();
				return this;
			}
			/**
			 * <code>int64 index = 2;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearIndex() {
				bitField0_ = (bitField0_ & ~0x00000002);
                index_ = 0L;
				onChanged();
				return this;
			}

			private long checksum_;
			/**
			 * <code>int64 checksum = 3;</code>
			 * @return The checksum.
			 */
			@Override
			public long getChecksum() {
				return checksum_;
			}
			/**
			 * <code>int64 checksum = 3;</code>
			 * @param value The checksum to set.
			 * @return This builder for chaining.
			 */
			public Builder setChecksum(long value) {

                checksum_ = value;
				bitField0_ |= 0x00000004;
				onChanged();
				return this;
			}
			/**
			 * <code>int64 checksum = 3;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearChecksum() {
				bitField0_ = (bitField0_ & ~0x00000004);
                checksum_ = 0L;
				onChanged();
				return this;
			}

			private ByteString digest_ = ByteString.EMPTY;
			/**
			 * <code>bytes digest = 4;</code>
			 * @return The digest.
			 */
			@Override
			public ByteString
			getDigest() {
				return digest_;
			}
			/**
			 * <code>bytes digest = 4;</code>
			 * @param value The digest to set.
			 * @return This builder for chaining.
			 */
			public Builder setDigest(ByteString value) {
				// Null is rejected; an empty ByteString is accepted and is not written on
				// serialization.
				if (value == null) { throw new NullPointerException(); }

				digest_ = value;
				bitField0_ |= 0x00000008;
				onChanged();
				return this;
			}
			/**
			 * <code>bytes digest = 4;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearDigest() {
				bitField0_ = (bitField0_ & ~0x00000008);
				// Restores the empty digest from the default instance and clears bit 0x8.
				digest_ = getDefaultInstance().getDigest();
				onChanged();
				return this;
			}

			// @@protoc_insertion_point(builder_scope:FilePartInfo)
		}

		// @@protoc_insertion_point(class_scope:FilePartInfo)
		private static final FilePartInfo DEFAULT_INSTANCE;
		static {
			// Shared all-default instance. Builders, getDefaultInstanceForType and merge checks
			// all compare against this single object.
			DEFAULT_INSTANCE = new FilePartInfo();
		}

		public static FilePartInfo getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static final Parser<FilePartInfo>
				PARSER = new AbstractParser<FilePartInfo>() {
			@Override
			public FilePartInfo parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				// Each parse gets its own builder, so the shared PARSER keeps no state between
				// calls.
				Builder builder = newBuilder();
				try {
					builder.mergeFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					// Any failure attaches whatever was parsed so far, letting callers inspect the
					// partial message.
					throw e.setUnfinishedMessage(builder.buildPartial());
				} catch (UninitializedMessageException e) {
					throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
				} catch (IOException e) {
					throw new InvalidProtocolBufferException(e)
							.setUnfinishedMessage(builder.buildPartial());
				}
				// buildPartial skips the initialization check; with no required fields, this gives
				// the same result as build.
				return builder.buildPartial();
			}
		};

		public static Parser<FilePartInfo> parser() {
			return PARSER;
		}

		@Override
		public Parser<FilePartInfo> getParserForType() {
			return PARSER;
		}

		@Override
		public FilePartInfo getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	/**
	 * Read-only view shared by the message and its builder, so code can read fields from either.
	 */
	public interface FilePartInfoOrBuilder extends
			// @@protoc_insertion_point(interface_extends:FilePartInfo)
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
		 * <code>int64 index = 2;</code>
		 * @return The index.
		 */
		long getIndex();

		/**
		 * <code>int64 checksum = 3;</code>
		 * @return The checksum.
		 */
		long getChecksum();

		/**
		 * <code>bytes digest = 4;</code>
		 * @return The digest.
		 */
		ByteString
		getDigest();
	}
	/**
	 * Both assigned once in the static block below and read by every descriptor and reflection
	 * accessor above.
	 */
	private static final Descriptors.Descriptor
			internal_static_FilePartInfo_descriptor;
	private static final GeneratedMessage.FieldAccessorTable
			internal_static_FilePartInfo_fieldAccessorTable;

	public static Descriptors.FileDescriptor
	getDescriptor() {
		return descriptor;
	}
	private static final Descriptors.FileDescriptor
			descriptor;
	static {
		// Serialized schema for the message, which the protobuf runtime parses to build the file
		// descriptor.
		String[] descriptorData = {
				"\n\027FilePartInfoProto.proto\"R\n\014FilePartInfo" +
						"\022\021\n\tclazzName\030\001 \001(\t\022\r\n\005index\030\002 \001(\003\022\020\n\010c" +
						"hecksum\030\003 \001(\003\022\016\n\006digest\030\004 \001(\014B \n\036de.dal33" +
						"t.powerfolder.protocolb\006proto3"
		};
		descriptor = Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(descriptorData,
						new Descriptors.FileDescriptor[] {
						});
		// This schema declares exactly one message, so index 0 selects it.
		internal_static_FilePartInfo_descriptor =
				getDescriptor().getMessageType(0);
		// These camel-case names are matched to the get and set methods by reflection and must
		// stay in field-number order.
		internal_static_FilePartInfo_fieldAccessorTable = new
				GeneratedMessage.FieldAccessorTable(
				internal_static_FilePartInfo_descriptor,
				new String[] { "ClazzName", "Index", "Checksum", "Digest", });
		// Resolves the descriptor's features once so that later reads find them fixed.
		descriptor.resolveAllFeaturesImmutable();
	}

	// @@protoc_insertion_point(outer_class_scope)
}
