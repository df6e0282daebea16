/*
 * Defines the RemoveFolder protocol-buffer message, which carries a nested FolderInfo plus two
 * boolean flags, together with its builder, parser and the descriptor that reflection uses. Bytes
 * enter through the static parseFrom methods, which hand them to PARSER; PARSER runs the stream
 * constructor, which reads tags until end of input and fills the message's fields. Built messages
 * are immutable, so changes go through Builder, which keeps the nested FolderInfo either as a
 * plain value or inside a lazily created field builder. writeTo and getSerializedSize emit only
 * fields that differ from their defaults, so a false flag or an absent FolderInfo costs no bytes.
 * Descriptor lookups depend on the static block at the end, which in turn needs FolderInfoProto's
 * descriptor to be built first.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder class with no instances; the private constructor prevents them, and every member is
 * static or nested.
 */
public final class RemoveFolderProto {
	private RemoveFolderProto() {}
	/**
	 * The message declares no extensions, so there is nothing to register.
	 */
	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}

	/**
	 * Widens the full registry to its lite base type and delegates, so both overloads behave
	 * alike.
	 */
	public static void registerAllExtensions(
			ExtensionRegistry registry) {
		registerAllExtensions(
				(ExtensionRegistryLite) registry);
	}
	/**
	 * Read-only view implemented by both RemoveFolder and its Builder, so callers can read fields
	 * from either without building first.
	 */
	public interface RemoveFolderOrBuilder extends
			// @@protoc_insertion_point(interface_extends:RemoveFolder)
			MessageOrBuilder {

		/**
		 * <code>.FolderInfo foInfo = 1;</code>
		 */
		boolean hasFoInfo();
		/**
		 * <code>.FolderInfo foInfo = 1;</code>
		 */
		FolderInfoProto.FolderInfo getFoInfo();
		/**
		 * <code>.FolderInfo foInfo = 1;</code>
		 */
		FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder();

		/**
		 * <code>bool deleteFiles = 2;</code>
		 */
		boolean getDeleteFiles();

		/**
		 * <code>bool removePermission = 3;</code>
		 */
		boolean getRemovePermission();
	}
	/**
	 * Protobuf type {@code RemoveFolder}
	 */
	public  static final class RemoveFolder extends
			GeneratedMessageV3 implements
			// @@protoc_insertion_point(message_implements:RemoveFolder)
			RemoveFolderOrBuilder {
		/**
		 * Used by Builder.buildPartial; the super call takes the builder's base state, and
		 * buildPartial then copies each declared field in.
		 */
		private RemoveFolder(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}
		/**
		 * Creates the empty message used as DEFAULT_INSTANCE and as the starting point for stream
		 * parsing; foInfo_ stays null, meaning absent.
		 */
		private RemoveFolder() {
			deleteFiles_ = false;
			removePermission_ = false;
		}

		/**
		 * Always reports an empty set, because the stream constructor skips unrecognised tags
		 * instead of recording them.
		 */
		@Override
		public final UnknownFieldSet
		getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}
		/**
		 * Parses one message by reading tags until tag 0, which readTag returns at end of input,
		 * or until skipField reports an end-group tag. Each tag packs field number and wire type
		 * as (number << 3) | type: 10 is field 1 length-delimited, 16 is field 2 varint, 24 is
		 * field 3 varint. Any other tag is skipped and its bytes dropped.
		 */
		private RemoveFolder(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			int mutable_bitField0_ = 0;
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						if (!input.skipField(tag)) {
							done = true;
						}
						break;
					}
					// If field 1 appears more than once, the new FolderInfo is merged into the one
					// read earlier rather than replacing it, so later occurrences overwrite only
					// the fields they carry.
					case 10: {
						FolderInfoProto.FolderInfo.Builder subBuilder = null;
						if (foInfo_ != null) {
							subBuilder = foInfo_.toBuilder();
						}
						foInfo_ = input.readMessage(FolderInfoProto.FolderInfo.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(foInfo_);
							foInfo_ = subBuilder.buildPartial();
						}

						break;
					}
					case 16: {

						// A later occurrence of the same bool tag simply overwrites the earlier
						// value.
						deleteFiles_ = input.readBool();
						break;
					}
					case 24: {

						removePermission_ = input.readBool();
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaching the partly filled message lets Builder.mergeFrom recover the fields
				// read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Other I/O failures are wrapped so callers see a single exception type, again
				// carrying the partial message.
				throw new InvalidProtocolBufferException(
						e).setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}
		public static final Descriptors.Descriptor
		getDescriptor() {
			return RemoveFolderProto.internal_static_RemoveFolder_descriptor;
		}

		/**
		 * Accessors for reflection are bound on first use; the class pair tells the table where to
		 * look up the getter and setter methods named in the static block.
		 */
		protected FieldAccessorTable
		internalGetFieldAccessorTable() {
			return RemoveFolderProto.internal_static_RemoveFolder_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							RemoveFolder.class, Builder.class);
		}

		public static final int FOINFO_FIELD_NUMBER = 1;
		/**
		 * Null means the field is absent; getFoInfo hides this by returning the FolderInfo
		 * default, so only hasFoInfo can tell an absent value from an empty one.
		 */
		private FolderInfoProto.FolderInfo foInfo_;
		/**
		 * <code>.FolderInfo foInfo = 1;</code>
		 */
		public boolean hasFoInfo() {
			return foInfo_ != null;
		}
		/**
		 * <code>.FolderInfo foInfo = 1;</code>
		 */
		public FolderInfoProto.FolderInfo getFoInfo() {
			return foInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : foInfo_;
		}
		/**
		 * <code>.FolderInfo foInfo = 1;</code>
		 */
		public FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder() {
			// The message is immutable, so the plain value serves as its own read view.
			return getFoInfo();
		}

		public static final int DELETEFILES_FIELD_NUMBER = 2;
		private boolean deleteFiles_;
		/**
		 * <code>bool deleteFiles = 2;</code>
		 */
		public boolean getDeleteFiles() {
			return deleteFiles_;
		}

		public static final int REMOVEPERMISSION_FIELD_NUMBER = 3;
		private boolean removePermission_;
		/**
		 * <code>bool removePermission = 3;</code>
		 */
		public boolean getRemovePermission() {
			return removePermission_;
		}

		/**
		 * Caches the check as -1 unknown, 1 initialized, 0 not. RemoveFolder has no required
		 * fields, so the first call stores 1 and every call returns true.
		 */
		private byte memoizedIsInitialized = -1;
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) return true;
			if (isInitialized == 0) return false;

			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Writes fields in number order and skips default values, so an empty message writes zero
		 * bytes.
		 */
		public void writeTo(CodedOutputStream output)
				throws IOException {
			if (foInfo_ != null) {
				output.writeMessage(1, getFoInfo());
			}
			if (deleteFiles_ != false) {
				output.writeBool(2, deleteFiles_);
			}
			if (removePermission_ != false) {
				output.writeBool(3, removePermission_);
			}
		}

		/**
		 * Computed once and cached in memoizedSize, which holds because the message cannot change.
		 * Example: no foInfo and both flags true gives 2 + 2 = 4 bytes, one tag byte and one value
		 * byte per bool.
		 */
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) return size;

			size = 0;
			if (foInfo_ != null) {
				size += CodedOutputStream
						.computeMessageSize(1, getFoInfo());
			}
			if (deleteFiles_ != false) {
				size += CodedOutputStream
						.computeBoolSize(2, deleteFiles_);
			}
			if (removePermission_ != false) {
				size += CodedOutputStream
						.computeBoolSize(3, removePermission_);
			}
			memoizedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;
		/**
		 * Compares field by field; for foInfo, presence must match first, so an absent field never
		 * equals an explicitly set empty FolderInfo. Objects of other types go to the base equals.
		 */
		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof RemoveFolder)) {
				return super.equals(obj);
			}
			RemoveFolder other = (RemoveFolder) obj;

			boolean result = true;
			result = result && (hasFoInfo() == other.hasFoInfo());
			if (hasFoInfo()) {
				result = result && getFoInfo()
						.equals(other.getFoInfo());
			}
			result = result && (getDeleteFiles()
					== other.getDeleteFiles());
			result = result && (getRemovePermission()
					== other.getRemovePermission());
			return result;
		}

		/**
		 * Mixes the descriptor, each present field's number and value, and the unknown fields with
		 * fixed primes, then caches the result. Booleans hash as 1231 for true and 1237 for false.
		 * A hash that comes out as 0 is never served from the cache and is recomputed on each
		 * call.
		 */
		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 19;
			hash = (41 * hash) + getDescriptorForType().hashCode();
			if (hasFoInfo()) {
				hash = (37 * hash) + FOINFO_FIELD_NUMBER;
				hash = (53 * hash) + getFoInfo().hashCode();
			}
			hash = (37 * hash) + DELETEFILES_FIELD_NUMBER;
			hash = (53 * hash) + Internal.hashBoolean(
					getDeleteFiles());
			hash = (37 * hash) + REMOVEPERMISSION_FIELD_NUMBER;
			hash = (53 * hash) + Internal.hashBoolean(
					getRemovePermission());
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		/**
		 * The byte-based overloads report malformed input as InvalidProtocolBufferException, and
		 * the parser also checks the result for initialization.
		 */
		public static RemoveFolder parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static RemoveFolder parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static RemoveFolder parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static RemoveFolder parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		/**
		 * Stream overloads go through parseWithIOException, which lets plain IOExceptions from the
		 * stream reach the caller unwrapped.
		 */
		public static RemoveFolder parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input);
		}
		public static RemoveFolder parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}
		/**
		 * Reads a varint length prefix first and then exactly that many bytes, so several messages
		 * can be read one after another from one stream.
		 */
		public static RemoveFolder parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input);
		}
		public static RemoveFolder parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}
		public static RemoveFolder parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input);
		}
		public static RemoveFolder parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public Builder newBuilderForType() { return newBuilder(); }
		/**
		 * Builders start from the default instance, so every field begins absent or false.
		 */
		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}
		/**
		 * The prototype's non-default fields are copied in through
		 * Builder.mergeFrom(RemoveFolder).
		 */
		public static Builder newBuilder(RemoveFolder prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}
		/**
		 * The default instance has nothing to copy, so it skips the merge.
		 */
		public Builder toBuilder() {
			return this == DEFAULT_INSTANCE
					? new Builder() : new Builder().mergeFrom(this);
		}

		/**
		 * Used when this message is nested in another builder; the parent is notified of changes
		 * so it can mark itself dirty.
		 */
		@Override
		protected Builder newBuilderForType(
				BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}
		/**
		 * Protobuf type {@code RemoveFolder}
		 */
		public static final class Builder extends
				GeneratedMessageV3.Builder<Builder> implements
				// @@protoc_insertion_point(builder_implements:RemoveFolder)
				RemoveFolderOrBuilder {
			public static final Descriptors.Descriptor
			getDescriptor() {
				return RemoveFolderProto.internal_static_RemoveFolder_descriptor;
			}
			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return RemoveFolderProto.internal_static_RemoveFolder_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								RemoveFolder.class, Builder.class);
			}
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}
			private void maybeForceBuilderInitialization() {
				if (RemoveFolder.alwaysUseFieldBuilders) {
				}
			}
			/**
			 * Returns to the state of a fresh builder; dropping foInfoBuilder_ detaches any nested
			 * builder handed out earlier, so later edits to that builder no longer reach this one.
			 */
			public Builder clear() {
				super.clear();
				if (foInfoBuilder_ == null) {
					foInfo_ = null;
				} else {
					foInfo_ = null;
					foInfoBuilder_ = null;
				}
				deleteFiles_ = false;

				removePermission_ = false;

				return this;
			}

			public Descriptors.Descriptor
			getDescriptorForType() {
				return RemoveFolderProto.internal_static_RemoveFolder_descriptor;
			}

			public RemoveFolder getDefaultInstanceForType() {
				return RemoveFolder.getDefaultInstance();
			}

			/**
			 * Because RemoveFolder.isInitialized always returns true, this never throws and gives
			 * the same result as buildPartial.
			 */
			public RemoveFolder build() {
				RemoveFolder result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies the builder's current values into a new message; when a field builder exists,
			 * the FolderInfo comes from it rather than from foInfo_, which is null in that state.
			 */
			public RemoveFolder buildPartial() {
				RemoveFolder result = new RemoveFolder(this);
				if (foInfoBuilder_ == null) {
					result.foInfo_ = foInfo_;
				} else {
					result.foInfo_ = foInfoBuilder_.build();
				}
				result.deleteFiles_ = deleteFiles_;
				result.removePermission_ = removePermission_;
				onBuilt();
				return result;
			}

			public Builder clone() {
				return (Builder) super.clone();
			}
			public Builder setField(
					Descriptors.FieldDescriptor field,
					Object value) {
				return (Builder) super.setField(field, value);
			}
			public Builder clearField(
					Descriptors.FieldDescriptor field) {
				return (Builder) super.clearField(field);
			}
			public Builder clearOneof(
					Descriptors.OneofDescriptor oneof) {
				return (Builder) super.clearOneof(oneof);
			}
			public Builder setRepeatedField(
					Descriptors.FieldDescriptor field,
					int index, Object value) {
				return (Builder) super.setRepeatedField(field, index, value);
			}
			public Builder addRepeatedField(
					Descriptors.FieldDescriptor field,
					Object value) {
				return (Builder) super.addRepeatedField(field, value);
			}
			/**
			 * Takes the typed, field-by-field path when possible; other message types go through
			 * the descriptor-based base merge.
			 */
			public Builder mergeFrom(Message other) {
				if (other instanceof RemoveFolder) {
					return mergeFrom((RemoveFolder)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Merges a present foInfo and copies flags only when they are true. Merging a message
			 * whose deleteFiles is false therefore leaves this builder's deleteFiles unchanged;
			 * clearDeleteFiles is the way to reset it.
			 */
			public Builder mergeFrom(RemoveFolder other) {
				// Identity check: merging the default instance changes nothing and skips
				// onChanged.
				if (other == RemoveFolder.getDefaultInstance()) return this;
				if (other.hasFoInfo()) {
					mergeFoInfo(other.getFoInfo());
				}
				if (other.getDeleteFiles() != false) {
					setDeleteFiles(other.getDeleteFiles());
				}
				if (other.getRemovePermission() != false) {
					setRemovePermission(other.getRemovePermission());
				}
				onChanged();
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			/**
			 * The finally block merges fields parsed before an error before the exception is
			 * rethrown, so a caller that catches it keeps those partial values.
			 */
			public Builder mergeFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				RemoveFolder parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (RemoveFolder) e.getUnfinishedMessage();
					// unwrapIOException rethrows the underlying IOException when the parse failed
					// on I/O rather than on malformed data.
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * The nested value lives in exactly one of foInfo_ and foInfoBuilder_: once
			 * getFoInfoFieldBuilder has created the field builder, foInfo_ stays null and all
			 * reads and writes go through the field builder.
			 */
			private FolderInfoProto.FolderInfo foInfo_ = null;
			private SingleFieldBuilderV3<
					FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> foInfoBuilder_;
			/**
			 * <code>.FolderInfo foInfo = 1;</code>
			 */
			public boolean hasFoInfo() {
				// Counts as present as soon as a field builder exists, even if nothing was set
				// through it.
				return foInfoBuilder_ != null || foInfo_ != null;
			}
			/**
			 * <code>.FolderInfo foInfo = 1;</code>
			 */
			public FolderInfoProto.FolderInfo getFoInfo() {
				if (foInfoBuilder_ == null) {
					return foInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : foInfo_;
				} else {
					return foInfoBuilder_.getMessage();
				}
			}
			/**
			 * <code>.FolderInfo foInfo = 1;</code>
			 */
			public Builder setFoInfo(FolderInfoProto.FolderInfo value) {
				// Replaces any earlier value entirely, unlike mergeFoInfo; the explicit null check
				// applies only while no field builder exists.
				if (foInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					foInfo_ = value;
					onChanged();
				} else {
					foInfoBuilder_.setMessage(value);
				}

				return this;
			}
			/**
			 * <code>.FolderInfo foInfo = 1;</code>
			 */
			public Builder setFoInfo(
					FolderInfoProto.FolderInfo.Builder builderForValue) {
				if (foInfoBuilder_ == null) {
					// The passed builder is built at once, so later changes to it do not affect
					// this field.
					foInfo_ = builderForValue.build();
					onChanged();
				} else {
					foInfoBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}
			/**
			 * <code>.FolderInfo foInfo = 1;</code>
			 */
			public Builder mergeFoInfo(FolderInfoProto.FolderInfo value) {
				// With an existing value, the two are combined field by field and set fields of
				// value win; with no existing value, value is taken as it is.
				if (foInfoBuilder_ == null) {
					if (foInfo_ != null) {
						foInfo_ =
								FolderInfoProto.FolderInfo.newBuilder(foInfo_).mergeFrom(value).buildPartial();
					} else {
						foInfo_ = value;
					}
					onChanged();
				} else {
					foInfoBuilder_.mergeFrom(value);
				}

				return this;
			}
			/**
			 * <code>.FolderInfo foInfo = 1;</code>
			 */
			public Builder clearFoInfo() {
				if (foInfoBuilder_ == null) {
					foInfo_ = null;
					onChanged();
				} else {
					foInfo_ = null;
					foInfoBuilder_ = null;
				}

				return this;
			}
			/**
			 * <code>.FolderInfo foInfo = 1;</code>
			 */
			public FolderInfoProto.FolderInfo.Builder getFoInfoBuilder() {

				// Marked as changed up front, because the caller receives a mutable builder and
				// may edit the nested value without further calls here.
				onChanged();
				return getFoInfoFieldBuilder().getBuilder();
			}
			/**
			 * <code>.FolderInfo foInfo = 1;</code>
			 */
			public FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder() {
				if (foInfoBuilder_ != null) {
					return foInfoBuilder_.getMessageOrBuilder();
				} else {
					return foInfo_ == null ?
							FolderInfoProto.FolderInfo.getDefaultInstance() : foInfo_;
				}
			}
			/**
			 * <code>.FolderInfo foInfo = 1;</code>
			 */
			private SingleFieldBuilderV3<
					FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>
			getFoInfoFieldBuilder() {
				// Created on first need and seeded with the current value, after which foInfo_ is
				// cleared to keep the single-home rule; isClean passes on whether this builder has
				// unreported changes.
				if (foInfoBuilder_ == null) {
					foInfoBuilder_ = new SingleFieldBuilderV3<
							FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
							getFoInfo(),
							getParentForChildren(),
							isClean());
					foInfo_ = null;
				}
				return foInfoBuilder_;
			}

			private boolean deleteFiles_ ;
			/**
			 * <code>bool deleteFiles = 2;</code>
			 */
			public boolean getDeleteFiles() {
				return deleteFiles_;
			}
			/**
			 * <code>bool deleteFiles = 2;</code>
			 */
			public Builder setDeleteFiles(boolean value) {

				deleteFiles_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>bool deleteFiles = 2;</code>
			 */
			public Builder clearDeleteFiles() {

				deleteFiles_ = false;
				onChanged();
				return this;
			}

			private boolean removePermission_ ;
			/**
			 * <code>bool removePermission = 3;</code>
			 */
			public boolean getRemovePermission() {
				return removePermission_;
			}
			/**
			 * <code>bool removePermission = 3;</code>
			 */
			public Builder setRemovePermission(boolean value) {

				removePermission_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>bool removePermission = 3;</code>
			 */
			public Builder clearRemovePermission() {

				removePermission_ = false;
				onChanged();
				return this;
			}
			/**
			 * Returns without storing anything, consistent with messages never holding unknown
			 * fields.
			 */
			public final Builder setUnknownFields(
					final UnknownFieldSet unknownFields) {
				return this;
			}

			public final Builder mergeUnknownFields(
					final UnknownFieldSet unknownFields) {
				return this;
			}


			// @@protoc_insertion_point(builder_scope:RemoveFolder)
		}

		// @@protoc_insertion_point(class_scope:RemoveFolder)
		private static final RemoveFolder DEFAULT_INSTANCE;
		static {
			// All fields at defaults, with foInfo absent and both flags false; toBuilder and
			// Builder.mergeFrom compare against this object by identity.
			DEFAULT_INSTANCE = new RemoveFolder();
		}

		public static RemoveFolder getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Every parse path ends here; parsePartialFrom does no initialization check and leaves
		 * that to the parser's parseFrom methods.
		 */
		private static final Parser<RemoveFolder>
				PARSER = new AbstractParser<RemoveFolder>() {
			public RemoveFolder parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new RemoveFolder(input, extensionRegistry);
			}
		};

		public static Parser<RemoveFolder> parser() {
			return PARSER;
		}

		@Override
		public Parser<RemoveFolder> getParserForType() {
			return PARSER;
		}

		public RemoveFolder getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	/**
	 * Both are set once by the static block below and read by getDescriptor and the accessor-table
	 * methods of the message and its builder.
	 */
	private static final Descriptors.Descriptor
			internal_static_RemoveFolder_descriptor;
	private static final
	GeneratedMessageV3.FieldAccessorTable
			internal_static_RemoveFolder_fieldAccessorTable;

	public static Descriptors.FileDescriptor
	getDescriptor() {
		return descriptor;
	}
	private static Descriptors.FileDescriptor
			descriptor;
	static {
		// Serialized form of the message schema, split into string chunks; it has to stay
		// consistent with the field names and numbers declared above.
		String[] descriptorData = {
				"\n\027RemoveFolderProto.proto\032\025FolderInfoProt" +
						"o.proto\"Z\n\014RemoveFolder\022\033\n\006foInfo\030\001 \001(\0132" +
						"\013.FolderInfo\022\023\n\013deleteFiles\030\002 \001(\010\022\030\n\020re" +
						"movePermission\030\003 \001(\010B \n\036de.dal33t.powerf" +
						"older.protocolb\006proto3"
		};
		// The callback receives the built file descriptor and stores it; returning null means no
		// extension registry is needed.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
				new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
					public ExtensionRegistry assignDescriptors(
							Descriptors.FileDescriptor root) {
						descriptor = root;
						return null;
					}
				};
		// Builds the descriptor against FolderInfoProto's descriptor, which the schema depends on,
		// so that class's static setup must already have run.
		Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(descriptorData,
						new Descriptors.FileDescriptor[] {
								FolderInfoProto.getDescriptor(),
						}, assigner);
		// RemoveFolder is the first message type in the schema, hence index 0.
		internal_static_RemoveFolder_descriptor =
				getDescriptor().getMessageTypes().get(0);
		// Names are matched to accessor methods by prefix, so FoInfo binds getFoInfo, setFoInfo,
		// hasFoInfo and the rest; renaming an accessor breaks reflective access.
		internal_static_RemoveFolder_fieldAccessorTable = new
				GeneratedMessageV3.FieldAccessorTable(
				internal_static_RemoveFolder_descriptor,
				new String[] { "FoInfo", "DeleteFiles", "RemovePermission", });
		// Called only for its side effect of making sure FolderInfoProto is initialized; the
		// return value is not used.
		FolderInfoProto.getDescriptor();
	}

	// @@protoc_insertion_point(outer_class_scope)
}
