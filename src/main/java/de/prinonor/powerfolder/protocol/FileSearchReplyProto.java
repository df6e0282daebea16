package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holds the schema and the FileSearchReply message type. This message carries a class name, a
 * reply code, an unsigned status code and a list of file ids.
 */
public final class FileSearchReplyProto extends GeneratedFile {

	private FileSearchReplyProto() {}
	static {
		// Runs at class load. If the protobuf runtime on the classpath does not match the version
		// this code expects, loading fails here instead of misbehaving later.
		RuntimeVersion.validateProtobufGencodeVersion(
			RuntimeVersion.RuntimeDomain.PUBLIC,
			/* major= */ 4,
			/* minor= */ 36,
			/* patch= */ 2,
			/* suffix= */ "",
			"FileSearchReplyProto");
	}
	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(
			ExtensionRegistry registry) {
		registerAllExtensions(
				(ExtensionRegistryLite) registry);
	}

	public interface FileSearchReplyOrBuilder extends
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
		 * <code>string replyCode = 2;</code>
		 * @return The replyCode.
		 */
		String getReplyCode();
		/**
		 * <code>string replyCode = 2;</code>
		 * @return The bytes for replyCode.
		 */
		ByteString
				getReplyCodeBytes();

		/**
		 * <code>uint32 replyStatusCode = 3;</code>
		 * @return The replyStatusCode.
		 */
		int getReplyStatusCode();

		/**
		 * <code>repeated string fileIds = 4;</code>
		 * @return A list containing the fileIds.
		 */
		List<String>
		getFileIdsList();
		/**
		 * <code>repeated string fileIds = 4;</code>
		 * @return The count of fileIds.
		 */
		int getFileIdsCount();
		/**
		 * <code>repeated string fileIds = 4;</code>
		 * @param index The index of the element to return.
		 * @return The fileIds at the given index.
		 */
		String getFileIds(int index);
		/**
		 * <code>repeated string fileIds = 4;</code>
		 * @param index The index of the value to return.
		 * @return The bytes of the fileIds at the given index.
		 */
		ByteString
				getFileIdsBytes(int index);
	}
	/**
	 * Protobuf type {@code FileSearchReply}
	 */
	public static final class FileSearchReply extends
			GeneratedMessage implements
			FileSearchReplyOrBuilder {
		private static final long serialVersionUID = 0L;
		/**
		 * Used by buildPartial. Fields start at the defaults and are then filled from the
		 * builder's set presence bits.
		 */
		private FileSearchReply(
				GeneratedMessage.Builder<?> builder) {
			super(builder);
		}
		/**
		 * Used only for the default instance, where every field is empty.
		 */
		private FileSearchReply() {
			clazzName_ = "";
			replyCode_ = "";
			fileIds_ =
					LazyStringArrayList.emptyList();
		}

		public static final Descriptors.Descriptor
		getDescriptor() {
			return FileSearchReplyProto.internal_static_FileSearchReply_descriptor;
		}

		@Override
		public Descriptors.Descriptor
		getDescriptorForType() {
			return FileSearchReplyProto.internal_static_FileSearchReply_descriptor;
		}

		@Override
		protected FieldAccessorTable
		internalGetFieldAccessorTable() {
			return FileSearchReplyProto.internal_static_FileSearchReply_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							FileSearchReply.class, FileSearchReply.Builder.class);
		}

		public static final int CLAZZNAME_FIELD_NUMBER = 1;
		@SuppressWarnings("serial")
		private volatile Object clazzName_ = "";
		/**
		 * <code>string clazzName = 1;</code>
		 * @return The clazzName.
		 */
		@Override
		public String getClazzName() {
			// The field holds either a String or a UTF-8 ByteString, and each getter swaps in the
			// form it was asked for. The field is volatile, so a racing thread sees one complete
			// object. Both forms carry the same text, so whichever write wins, later reads get the
			// same result.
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

		public static final int REPLYCODE_FIELD_NUMBER = 2;
		@SuppressWarnings("serial")
		private volatile Object replyCode_ = "";
		/**
		 * <code>string replyCode = 2;</code>
		 * @return The replyCode.
		 */
		@Override
		public String getReplyCode() {
			Object ref = replyCode_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs =
						(ByteString) ref;
				String s = bs.toStringUtf8();
				replyCode_ = s;
				return s;
			}
		}
		/**
		 * <code>string replyCode = 2;</code>
		 * @return The bytes for replyCode.
		 */
		@Override
		public ByteString
		getReplyCodeBytes() {
			Object ref = replyCode_;
			if (ref instanceof String) {
				ByteString b =
						ByteString.copyFromUtf8(
								(String) ref);
				replyCode_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public static final int REPLYSTATUSCODE_FIELD_NUMBER = 3;
		private int replyStatusCode_ = 0;
		/**
		 * <code>uint32 replyStatusCode = 3;</code>
		 * @return The replyStatusCode.
		 */
		@Override
		public int getReplyStatusCode() {
			return replyStatusCode_;
		}

		public static final int FILEIDS_FIELD_NUMBER = 4;
		@SuppressWarnings("serial")
		private LazyStringArrayList fileIds_ =
				LazyStringArrayList.emptyList();
		/**
		 * <code>repeated string fileIds = 4;</code>
		 * @return A list containing the fileIds.
		 */
		public ProtocolStringList
				getFileIdsList() {
			return fileIds_;
		}
		/**
		 * <code>repeated string fileIds = 4;</code>
		 * @return The count of fileIds.
		 */
		public int getFileIdsCount() {
			return fileIds_.size();
		}
		/**
		 * <code>repeated string fileIds = 4;</code>
		 * @param index The index of the element to return.
		 * @return The fileIds at the given index.
		 */
		public String getFileIds(int index) {
			return fileIds_.get(index);
		}
		/**
		 * <code>repeated string fileIds = 4;</code>
		 * @param index The index of the value to return.
		 * @return The bytes of the fileIds at the given index.
		 */
		public ByteString
				getFileIdsBytes(int index) {
			return fileIds_.getByteString(index);
		}

		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) return true;
			if (isInitialized == 0) return false;

			// This message has no required fields, so it is always initialized. The cached flag
			// only skips rechecking.
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output)
				throws IOException {
			// Proto3 fields at their default (empty string, 0, empty list) are never written. A
			// reader cannot tell "unset" from "set to default", and getSerializedSize must skip
			// exactly the same fields.
			if (!isStringEmpty(clazzName_)) {
				writeString(output, 1, clazzName_);
			}
			if (!isStringEmpty(replyCode_)) {
				writeString(output, 2, replyCode_);
			}
			if (replyStatusCode_ != 0) {
				output.writeUInt32(3, replyStatusCode_);
			}
			for (int i = 0; i < fileIds_.size(); i++) {
				writeString(output, 4, fileIds_.getRaw(i));
			}
			// Unknown fields kept during parsing are written back out. This lets a message from a
			// newer schema pass through without losing data.
			getUnknownFields().writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// A memoizedSize of -1 means not yet computed. The message is immutable once built, so
			// the cached size stays valid for its lifetime.
			int size = memoizedSize;
			if (size != -1) return size;

			size = 0;
			if (!isStringEmpty(clazzName_)) {
				size += computeStringSize(1, clazzName_);
			}
			if (!isStringEmpty(replyCode_)) {
				size += computeStringSize(2, replyCode_);
			}
			if (replyStatusCode_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(3, replyStatusCode_);
			}
			{
				int dataSize = 0;
				for (int i = 0; i < fileIds_.size(); i++) {
					dataSize += computeStringSizeNoTag(fileIds_.getRaw(i));
				}
				size += dataSize;
				// Each fileIds element costs one tag byte plus its length-prefixed data. Field 4
				// with wire type 2 gives tag (4 << 3) | 2 = 34, which fits in one varint byte.
				// Changing the field number to 16 or higher would need two tag bytes per element,
				// so this multiplier would have to change too.
				size += 1 * getFileIdsList().size();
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
			// Other message types are handed to the superclass, which compares by descriptor and
			// field values.
			if (!(obj instanceof FileSearchReply)) {
				return super.equals(obj);
			}
			FileSearchReply other =
					(FileSearchReply) obj;

			if (!getClazzName()
					.equals(other.getClazzName())) return false;
			if (!getReplyCode()
					.equals(other.getReplyCode())) return false;
			if (getReplyStatusCode()
					!= other.getReplyStatusCode()) return false;
			if (!getFileIdsList()
					.equals(other.getFileIdsList())) return false;
			if (!getUnknownFields().equals(other.getUnknownFields())) return false;
			return true;
		}

		@Override
		public int hashCode() {
			int hash = memoizedHashCode;
			// Zero means not computed yet. A message whose real hash is 0 is simply recomputed on
			// each call, which is still correct.
			if (hash != 0) {
				return hash;
			}
			hash = 19;
			hash = (41 * hash) + getDescriptor().hashCode();
			// Field numbers are mixed in so that equal values in different fields do not hash
			// alike.
			hash = (37 * hash) + CLAZZNAME_FIELD_NUMBER;
			hash = (53 * hash) + getClazzName().hashCode();
			hash = (37 * hash) + REPLYCODE_FIELD_NUMBER;
			hash = (53 * hash) + getReplyCode().hashCode();
			hash = (37 * hash) + REPLYSTATUSCODE_FIELD_NUMBER;
			hash = (53 * hash) + getReplyStatusCode();
			// An empty fileIds list leaves the hash untouched. This keeps it consistent with
			// equals, where any two empty lists compare equal.
			if (getFileIdsCount() > 0) {
				hash = (37 * hash) + FILEIDS_FIELD_NUMBER;
				hash = (53 * hash) + getFileIdsList().hashCode();
			}
			hash = (29 * hash) + getUnknownFields().hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public static FileSearchReply parseFrom(
				ByteBuffer data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static FileSearchReply parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static FileSearchReply parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static FileSearchReply parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static FileSearchReply parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static FileSearchReply parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static FileSearchReply parseFrom(
				InputStream input)
				throws IOException {
			return parseWithIOException(PARSER, input);
		}
		public static FileSearchReply parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static FileSearchReply parseDelimitedFrom(
				InputStream input)
				throws IOException {
			return parseDelimitedWithIOException(PARSER, input);
		}

		public static FileSearchReply parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}
		public static FileSearchReply parseFrom(
				CodedInputStream input)
				throws IOException {
			return parseWithIOException(PARSER, input);
		}
		public static FileSearchReply parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() { return newBuilder(); }
		public static Builder newBuilder() {
			// Every new builder starts from the shared default instance, so it begins with all
			// fields at their defaults.
			return DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(FileSearchReply prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}
		@Override
		public Builder toBuilder() {
			// The default instance has nothing to merge, so an empty builder is returned directly.
			return this == DEFAULT_INSTANCE
					? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(
				BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}
		/**
		 * Protobuf type {@code FileSearchReply}
		 */
		public static final class Builder extends
				GeneratedMessage.Builder<Builder> implements
				FileSearchReplyOrBuilder {
			public static final Descriptors.Descriptor
			getDescriptor() {
				return FileSearchReplyProto.internal_static_FileSearchReply_descriptor;
			}

			@Override
			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return FileSearchReplyProto.internal_static_FileSearchReply_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								FileSearchReply.class, FileSearchReply.Builder.class);
			}

			// Construct using FileSearchReplyProto.FileSearchReply.newBuilder()
			private Builder() {

			}

			private Builder(
					BuilderParent parent) {
				super(parent);

			}
			@Override
			public Builder clear() {
				super.clear();
				bitField0_ = 0;
				clazzName_ = "";
				replyCode_ = "";
				replyStatusCode_ = 0;
				fileIds_ =
						LazyStringArrayList.emptyList();
				return this;
			}

			@Override
			public Descriptors.Descriptor
			getDescriptorForType() {
				return FileSearchReplyProto.internal_static_FileSearchReply_descriptor;
			}

			@Override
			public FileSearchReply getDefaultInstanceForType() {
				return FileSearchReply.getDefaultInstance();
			}

			@Override
			public FileSearchReply build() {
				// build differs from buildPartial only by the initialization check. Here that
				// check always passes.
				FileSearchReply result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public FileSearchReply buildPartial() {
				FileSearchReply result =
						new FileSearchReply(this);
				// With no presence bits set, the result keeps its constructor defaults and nothing
				// is copied.
				if (bitField0_ != 0) { buildPartial0(result); }
				onBuilt();
				return result;
			}

			private void buildPartial0(FileSearchReply result) {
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
				if (((from_bitField0_ & 0x00000008) != 0)) {
					// The list is frozen before the message takes it. The builder keeps the same
					// reference, so any later builder edit goes through ensureFileIdsIsMutable and
					// copies first. This way a built message never changes under its holder.
					fileIds_.makeImmutable();
					result.fileIds_ = fileIds_;
				}
			}

			@Override
			public Builder mergeFrom(Message other) {
				if (other instanceof FileSearchReply) {
					return mergeFrom((FileSearchReply)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(FileSearchReply other) {
				// Merging the default instance can change nothing, so it returns early.
				if (other == FileSearchReply.getDefaultInstance()) return this;
				// Proto3 merge rules: a non-empty string or non-zero number in other overwrites
				// this builder's value, while defaults in other leave it alone. Repeated fileIds
				// are appended, not replaced. Duplicates are kept.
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
				if (!other.fileIds_.isEmpty()) {
					if (fileIds_.isEmpty()) {
						// The other message's list is taken as-is rather than copied. This works
						// only because a built message's list is immutable. The next add on this
						// builder goes through ensureFileIdsIsMutable, which copies it.
						fileIds_ = other.fileIds_;
						bitField0_ |= 0x00000008;
					} else {
						ensureFileIdsIsMutable();
						fileIds_.addAll(other.fileIds_);
					}
					onChanged();
				}
				mergeUnknownFields(other.getUnknownFields());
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
				// A null registry is rejected before any input is read, so the builder is never
				// left half-merged for that reason.
				if (extensionRegistry == null) {
					throw new NullPointerException();
				}
				try {
					boolean done = false;
					while (!done) {
						int tag = input.readTag();
						switch (tag) {
							// Tag 0 means end of input (or end of a length-limited block), so
							// merging stops.
							case 0:
								done = true;
								break;
							// Case labels are full wire tags, computed as (field number << 3) |
							// wire type. 10 = (1 << 3) | 2 for clazzName, 18 = (2 << 3) | 2 for
							// replyCode, 24 = (3 << 3) | 0 (varint) for replyStatusCode, and 34 =
							// (4 << 3) | 2 for fileIds. Renumbering a field means changing these
							// labels.
							case 10: {
								clazzName_ = input.readStringRequireUtf8();
								// Each read marks the field present, so buildPartial0 copies it
								// into the message.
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
								ensureFileIdsIsMutable();
								fileIds_.add(input.readStringRequireUtf8());
								break;
							} // case 34
							default: {
								// Tags not handled above are stored as unknown fields. A false
								// return means an end-group tag was read, which ends this message.
								if (!super.parseUnknownField(input, extensionRegistry, tag)) {
									done = true; // was an endgroup tag
								}
								break;
							} // default:
						} // switch (tag)
					} // while (!done)
				} catch (InvalidProtocolBufferException e) {
					// An IOException wrapped during parsing is rethrown as the original exception
					// type.
					throw e.unwrapIOException();
				} finally {
					// Runs even on failure, so a parent builder is told about fields already
					// merged before the error.
					onChanged();
				} // finally
				return this;
			}
			private int bitField0_;

			private Object clazzName_ = "";
			/**
			 * <code>string clazzName = 1;</code>
			 * @return The clazzName.
			 */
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
			/**
			 * <code>string clazzName = 1;</code>
			 * @return The bytes for clazzName.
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
			 * <code>string clazzName = 1;</code>
			 * @param value The clazzName to set.
			 * @return This builder for chaining.
			 */
			public Builder setClazzName(
					String value) {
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
				// Clearing restores the default, an empty string, and drops the presence bit, so
				// build leaves the message field at its default.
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
				// Bytes are checked for valid UTF-8 up front, as the parser does with
				// readStringRequireUtf8. This keeps the string getters lossless. Invalid bytes
				// throw here rather than later.
				checkByteStringIsUtf8(value);
				clazzName_ = value;
				bitField0_ |= 0x00000001;
				onChanged();
				return this;
			}

			private Object replyCode_ = "";
			/**
			 * <code>string replyCode = 2;</code>
			 * @return The replyCode.
			 */
			public String getReplyCode() {
				Object ref = replyCode_;
				if (!(ref instanceof String)) {
					ByteString bs =
							(ByteString) ref;
					String s = bs.toStringUtf8();
					replyCode_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			/**
			 * <code>string replyCode = 2;</code>
			 * @return The bytes for replyCode.
			 */
			public ByteString
					getReplyCodeBytes() {
				Object ref = replyCode_;
				if (ref instanceof String) {
					ByteString b =
							ByteString.copyFromUtf8(
									(String) ref);
					replyCode_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}
			/**
			 * <code>string replyCode = 2;</code>
			 * @param value The replyCode to set.
			 * @return This builder for chaining.
			 */
			public Builder setReplyCode(
					String value) {
				if (value == null) { throw new NullPointerException(); }
				replyCode_ = value;
				bitField0_ |= 0x00000002;
				onChanged();
				return this;
			}
			/**
			 * <code>string replyCode = 2;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearReplyCode() {
				replyCode_ = getDefaultInstance().getReplyCode();
				bitField0_ = (bitField0_ & ~0x00000002);
				onChanged();
				return this;
			}
			/**
			 * <code>string replyCode = 2;</code>
			 * @param value The bytes for replyCode to set.
			 * @return This builder for chaining.
			 */
			public Builder setReplyCodeBytes(
					ByteString value) {
				if (value == null) { throw new NullPointerException(); }
				checkByteStringIsUtf8(value);
				replyCode_ = value;
				bitField0_ |= 0x00000002;
				onChanged();
				return this;
			}

			private int replyStatusCode_ ;
			/**
			 * <code>uint32 replyStatusCode = 3;</code>
			 * @return The replyStatusCode.
			 */
			@Override
			public int getReplyStatusCode() {
				return replyStatusCode_;
			}
			/**
			 * <code>uint32 replyStatusCode = 3;</code>
			 * @param value The replyStatusCode to set.
			 * @return This builder for chaining.
			 */
			public Builder setReplyStatusCode(int value) {

				// uint32 is held in a Java int, so values above 2147483647 read back negative. For
				// example, 4294967295 is returned as -1. Callers that need the unsigned value
				// should use Integer.toUnsignedLong.
				replyStatusCode_ = value;
				bitField0_ |= 0x00000004;
				onChanged();
				return this;
			}
			/**
			 * <code>uint32 replyStatusCode = 3;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearReplyStatusCode() {
				// Dropping the bit makes buildPartial0 skip this field, so the message keeps 0.
				bitField0_ = (bitField0_ & ~0x00000004);
				replyStatusCode_ = 0;
				onChanged();
				return this;
			}

			private LazyStringArrayList fileIds_ =
					LazyStringArrayList.emptyList();
			/**
			 * Copy-on-write: the list is copied only when it is shared or frozen. The presence bit
			 * is also set here, because buildPartial0 only transfers fileIds when bit 0x8 is set.
			 */
			private void ensureFileIdsIsMutable() {
				if (!fileIds_.isModifiable()) {
					fileIds_ =
							new LazyStringArrayList(fileIds_);
				}
				bitField0_ |= 0x00000008;
			}
			/**
			 * <code>repeated string fileIds = 4;</code>
			 * @return A list containing the fileIds.
			 */
			public ProtocolStringList
					getFileIdsList() {
				// Returning the live list would let callers mutate builder state unnoticed, so it
				// is frozen first. A later add or set on the builder copies it.
				fileIds_.makeImmutable();
				return fileIds_;
			}
			/**
			 * <code>repeated string fileIds = 4;</code>
			 * @return The count of fileIds.
			 */
			public int getFileIdsCount() {
				return fileIds_.size();
			}
			/**
			 * <code>repeated string fileIds = 4;</code>
			 * @param index The index of the element to return.
			 * @return The fileIds at the given index.
			 */
			public String getFileIds(int index) {
				return fileIds_.get(index);
			}
			/**
			 * <code>repeated string fileIds = 4;</code>
			 * @param index The index of the value to return.
			 * @return The bytes of the fileIds at the given index.
			 */
			public ByteString
					getFileIdsBytes(int index) {
				return fileIds_.getByteString(index);
			}
			/**
			 * <code>repeated string fileIds = 4;</code>
			 * @param index The index to set the value at.
			 * @param value The fileIds to set.
			 * @return This builder for chaining.
			 */
			public Builder setFileIds(
					int index, String value) {
				if (value == null) { throw new NullPointerException(); }
				ensureFileIdsIsMutable();
				fileIds_.set(index, value);
				bitField0_ |= 0x00000008;
				onChanged();
				return this;
			}
			/**
			 * <code>repeated string fileIds = 4;</code>
			 * @param value The fileIds to add.
			 * @return This builder for chaining.
			 */
			public Builder addFileIds(
					String value) {
				if (value == null) { throw new NullPointerException(); }
				ensureFileIdsIsMutable();
				fileIds_.add(value);
				bitField0_ |= 0x00000008;
				onChanged();
				return this;
			}
			/**
			 * <code>repeated string fileIds = 4;</code>
			 * @param values The fileIds to add.
			 * @return This builder for chaining.
			 */
			public Builder addAllFileIds(
					Iterable<String> values) {
				ensureFileIdsIsMutable();
				AbstractMessageLite.Builder.addAll(
						values, fileIds_);
				bitField0_ |= 0x00000008;
				onChanged();
				return this;
			}
			/**
			 * <code>repeated string fileIds = 4;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearFileIds() {
				// The shared empty list is reused, and the next add copies it through
				// ensureFileIdsIsMutable.
				fileIds_ =
						LazyStringArrayList.emptyList();
				bitField0_ = (bitField0_ & ~0x00000008);
				onChanged();
				return this;
			}
			/**
			 * <code>repeated string fileIds = 4;</code>
			 * @param value The bytes of the fileIds to add.
			 * @return This builder for chaining.
			 */
			public Builder addFileIdsBytes(
					ByteString value) {
				if (value == null) { throw new NullPointerException(); }
				checkByteStringIsUtf8(value);
				ensureFileIdsIsMutable();
				fileIds_.add(value);
				bitField0_ |= 0x00000008;
				onChanged();
				return this;
			}
		}

		private static final FileSearchReply DEFAULT_INSTANCE;
		static {
			// The version is checked before DEFAULT_INSTANCE is created, so no instance exists if
			// the runtime is incompatible.
			RuntimeVersion.validateProtobufGencodeVersion(
				RuntimeVersion.RuntimeDomain.PUBLIC,
				/* major= */ 4,
				/* minor= */ 36,
				/* patch= */ 2,
				/* suffix= */ "",
				"FileSearchReply");
			// A single shared default instance backs getDefaultInstance, newBuilder and the merge
			// early return. Identity comparisons against it rely on there being only one.
			DEFAULT_INSTANCE = new FileSearchReply();
		}

		public static FileSearchReply getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static final Parser<FileSearchReply>
				PARSER = new AbstractParser<FileSearchReply>() {
			@Override
			public FileSearchReply parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				// Parsing always goes through a fresh builder, so a failed parse never touches an
				// existing message.
				Builder builder = newBuilder();
				try {
					builder.mergeFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					// Whatever was parsed before the failure is attached to the exception, so
					// callers can inspect the partial message.
					throw e.setUnfinishedMessage(builder.buildPartial());
				} catch (UninitializedMessageException e) {
					throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
				} catch (IOException e) {
					throw new InvalidProtocolBufferException(e)
							.setUnfinishedMessage(builder.buildPartial());
				}
				return builder.buildPartial();
			}
		};

		public static Parser<FileSearchReply> parser() {
			return PARSER;
		}

		@Override
		public Parser<FileSearchReply> getParserForType() {
			return PARSER;
		}

		@Override
		public FileSearchReply getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	private static final Descriptors.Descriptor
			internal_static_FileSearchReply_descriptor;
	private static final
	GeneratedMessage.FieldAccessorTable
			internal_static_FileSearchReply_fieldAccessorTable;

	public static Descriptors.FileDescriptor
	getDescriptor() {
		return descriptor;
	}
	private static final Descriptors.FileDescriptor
			descriptor;
	static {
		String[] descriptorData = {
				"\n\032FileSearchReplyProto.proto\"a\n\017FileSea" +
						"rchReply\022\021\n\tclazzName\030\001 \001(\t\022\021\n\treplyCod" +
						"e\030\002 \001(\t\022\027\n\017replyStatusCode\030\003 \001(\r\022\017\n\007fil" +
						"eIds\030\004 \003(\tB \n\036de.dal33t.powerfolder.prot" +
						"ocolb\006proto3"
		};
		// The file descriptor is built from the serialized schema above, with no dependencies. Its
		// field numbers and types must agree with the tags and write calls in this class.
		descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] {
				});
		internal_static_FileSearchReply_descriptor =
				getDescriptor().getMessageType(0);
		internal_static_FileSearchReply_fieldAccessorTable = new
				GeneratedMessage.FieldAccessorTable(
				internal_static_FileSearchReply_descriptor,
				new String[] { "ClazzName", "ReplyCode", "ReplyStatusCode", "FileIds", });
		// Features are resolved once and frozen, so the descriptor can be shared across threads.
		descriptor.resolveAllFeaturesImmutable();
	}
}
