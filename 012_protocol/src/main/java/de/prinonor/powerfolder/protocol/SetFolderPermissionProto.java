/*
 * Models a message made of three optional nested messages: an account-info value, a folder-info
 * value and a permissions value. It comes with an immutable message class, a mutable Builder and a
 * parser. Bytes come in through PARSER, which runs the private parsing constructor; that
 * constructor reads fields by tag. Bytes go out through writeTo, and getSerializedSize must count
 * exactly what writeTo writes. Builder setters and merges fill either plain fields or lazily
 * created nested field builders, and buildPartial copies whichever one holds the value into a new
 * message. The outer static block must build the file descriptor before any reflection-based
 * access such as internalGetFieldAccessorTable works.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Holder for the nested types; the private constructor below prevents instances, and its static
 * fields hold the file descriptor and message descriptor that the nested classes read.
 */
public final class SetFolderPermissionProto {

	private SetFolderPermissionProto() { }
	public static void registerAllExtensions(
			ExtensionRegistry registry) {
	}

	/**
	 * Shared read view of the message and its Builder, so read-only code can take either one; for
	 * each field, get returns the type's default instance when has is false, never null.
	 */
	public interface SetFolderPermissionOrBuilder extends
			MessageOrBuilder {

		// optional .AccountInfo aInfo = 1;
		boolean hasAInfo();
		AccountInfoProto.AccountInfo getAInfo();
		AccountInfoProto.AccountInfoOrBuilder getAInfoOrBuilder();

		// optional .FolderInfo foInfo = 2;
		boolean hasFoInfo();
		FolderInfoProto.FolderInfo getFoInfo();
		FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder();

		// optional .Permissions folderPermission = 3;
		boolean hasFolderPermission();
		PermissionsProto.Permissions getFolderPermission();
		PermissionsProto.PermissionsOrBuilder getFolderPermissionOrBuilder();
	}
	/**
	 * Immutable once handed out: its three fields are assigned only by the parsing constructor and
	 * by Builder.buildPartial, and a null field means that field is absent.
	 */
	public static final class SetFolderPermission extends
			GeneratedMessage implements SetFolderPermissionOrBuilder {
		// Use SetFolderPermission.newBuilder() to construct.
		private SetFolderPermission(GeneratedMessage.Builder<?> builder) {
			// Builder.buildPartial, the only caller shown, assigns the three fields right after
			// this constructor returns.
			super(builder);
		}
		/**
		 * Leaves every field null; the default instance and the parsing constructor both start
		 * from this state.
		 */
		private SetFolderPermission() {
		}

		public final UnknownFieldSet getUnknownFields() {
			// Unknown fields are not retained by this message
			return UnknownFieldSet.getDefaultInstance();
		}

		/**
		 * Reads tags until the input ends; each tag is the field number shifted left by three,
		 * ORed with wire type 2 for a length-delimited message, so field 1 gives 1*8+2 = 10 and
		 * field 2 gives 2*8+2 = 18.
		 */
		private SetFolderPermission(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) {
			this();
			try {
				boolean done = false;
				while (!done) {
					// readTag yields 0 when no bytes remain, which case 0 turns into the end of
					// the loop.
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						case 10: {
							AccountInfoProto.AccountInfo.Builder subBuilder = null;
							// If field 1 appears again in the same input, the new value is merged
							// into the one already read instead of replacing it: the old value
							// becomes a builder, the new one is merged on top, and the result is
							// rebuilt partially.
							if (aInfo_ != null) {
								subBuilder = aInfo_.toBuilder();
							}
							aInfo_ = input.readMessage(AccountInfoProto.AccountInfo.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(aInfo_);
								aInfo_ = subBuilder.buildPartial();
							}
							break;
						}
						case 18: {
							// Field 2 follows the same merge-on-repeat rule as field 1.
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
						case 26: {
							// Field 3 arrives as tag 3*8+2 = 26 and is merged the same way when it
							// repeats.
							PermissionsProto.Permissions.Builder subBuilder = null;
							if (folderPermission_ != null) {
								subBuilder = folderPermission_.toBuilder();
							}
							folderPermission_ = input.readMessage(PermissionsProto.Permissions.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(folderPermission_);
								folderPermission_ = subBuilder.buildPartial();
							}
							break;
						}
						default: {
							// Any other tag is skipped, so fields this type does not know are
							// dropped; skipField returns false on an end-group tag, and that also
							// stops the loop.
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// A constructor cannot declare this checked exception here, so it is wrapped; the
				// partly filled instance is attached so callers can still reach the fields read
				// before the fault, and PARSER unwraps it again.
				throw new RuntimeException(e.setUnfinishedMessage(this));
			} catch (IOException e) {
				// Plain I/O failures are first turned into InvalidProtocolBufferException, so
				// PARSER's cause check matches them too.
				throw new RuntimeException(
						new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
			} finally {
				// Sits in finally so it runs whether parsing finished or failed.
				makeExtensionsImmutable();
			}
		}

		/**
		 * Assigned in the static block near the end of this class with all fields null; getters,
		 * newBuilder and the merge shortcut all compare against or return this one shared
		 * instance.
		 */
		private static final SetFolderPermission defaultInstance;
		public static SetFolderPermission getDefaultInstance() {
			return defaultInstance;
		}

		public SetFolderPermission getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return SetFolderPermissionProto.internal_static_SetFolderPermission_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			// Binds the reflection accessors, found by the names listed in the outer static block,
			// to this class and Builder on first use.
			return SetFolderPermissionProto.internal_static_SetFolderPermission_fieldAccessorTable
					.ensureFieldAccessorsInitialized(SetFolderPermission.class, Builder.class);
		}

		// optional .AccountInfo aInfo = 1;
		public static final int AINFO_FIELD_NUMBER = 1;
		/**
		 * Null means field 1 is absent: hasAInfo tests for null and getAInfo substitutes the
		 * default instance.
		 */
		private AccountInfoProto.AccountInfo aInfo_;
		public boolean hasAInfo() {
			return aInfo_ != null;
		}
		public AccountInfoProto.AccountInfo getAInfo() {
			// Never returns null, so callers may chain calls without testing hasAInfo first.
			return aInfo_ == null ? AccountInfoProto.AccountInfo.getDefaultInstance() : aInfo_;
		}
		public AccountInfoProto.AccountInfoOrBuilder getAInfoOrBuilder() {
			return getAInfo();
		}

		// optional .FolderInfo foInfo = 2;
		public static final int FOINFO_FIELD_NUMBER = 2;
		private FolderInfoProto.FolderInfo foInfo_;
		public boolean hasFoInfo() {
			return foInfo_ != null;
		}
		public FolderInfoProto.FolderInfo getFoInfo() {
			return foInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : foInfo_;
		}
		public FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder() {
			return getFoInfo();
		}

		// optional .Permissions folderPermission = 3;
		public static final int FOLDERPERMISSION_FIELD_NUMBER = 3;
		private PermissionsProto.Permissions folderPermission_;
		public boolean hasFolderPermission() {
			return folderPermission_ != null;
		}
		public PermissionsProto.Permissions getFolderPermission() {
			return folderPermission_ == null ? PermissionsProto.Permissions.getDefaultInstance() : folderPermission_;
		}
		public PermissionsProto.PermissionsOrBuilder getFolderPermissionOrBuilder() {
			return getFolderPermission();
		}

		/**
		 * -1 means not yet computed and 1 means true; with no required fields the check always
		 * ends by caching and returning true.
		 */
		private byte memoizedIsInitialized = -1;
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Only non-null fields are written, in field-number order 1, 2, 3, so a message with
			// nothing set writes zero bytes.
			if (aInfo_ != null) {
				output.writeMessage(1, getAInfo());
			}
			if (foInfo_ != null) {
				output.writeMessage(2, getFoInfo());
			}
			if (folderPermission_ != null) {
				output.writeMessage(3, getFolderPermission());
			}
		}

		private int memoizedSerializedSize = -1;
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			// Caching is sound because fields never change after the instance is handed out; the
			// null checks below mirror writeTo, so the count equals the bytes writeTo emits, for
			// example 0 for an empty message.
			if (size != -1) return size;

			size = 0;
			if (aInfo_ != null) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(1, getAInfo());
			}
			if (foInfo_ != null) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(2, getFoInfo());
			}
			if (folderPermission_ != null) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(3, getFolderPermission());
			}
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		public static SetFolderPermission parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static SetFolderPermission parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static SetFolderPermission parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static SetFolderPermission parseFrom(byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static SetFolderPermission parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input);
		}
		public static SetFolderPermission parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
		}
		public static SetFolderPermission parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			// Delimited reading first takes a varint length prefix and then parses exactly that
			// many bytes, so several messages can follow one another on one stream.
			return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
		}
		public static SetFolderPermission parseDelimitedFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}
		public static SetFolderPermission parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws java.io.IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input);
		}
		public static SetFolderPermission parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * The default instance's toBuilder returns an empty Builder, so a new builder starts with
		 * every field unset.
		 */
		public static Builder newBuilder() { return defaultInstance.toBuilder(); }
		public Builder newBuilderForType() { return newBuilder(); }
		public static Builder newBuilder(SetFolderPermission prototype) {
			// Only the fields set in prototype are copied; unset ones stay unset.
			return defaultInstance.toBuilder().mergeFrom(prototype);
		}
		public Builder toBuilder() {
			// Skips merging for the default instance because it has no set fields to copy.
			return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
		}

		@java.lang.Override
		protected Builder newBuilderForType(
				BuilderParent parent) {
			// The parent link lets edits made in this builder mark the enclosing builder as
			// changed.
			Builder builder = new Builder(parent);
			return builder;
		}
		/**
		 * Each field lives in one of two places: a plain value, or a SingleFieldBuilder created on
		 * demand; once the field builder exists the plain value is null and the field builder
		 * holds the value.
		 */
		public static final class Builder extends
				GeneratedMessage.Builder<Builder>
				implements SetFolderPermissionOrBuilder {
			public static final Descriptors.Descriptor
					getDescriptor() {
				return SetFolderPermissionProto.internal_static_SetFolderPermission_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return SetFolderPermissionProto.internal_static_SetFolderPermission_fieldAccessorTable
						.ensureFieldAccessorsInitialized(SetFolderPermission.class, Builder.class);
			}

			// Construct using SetFolderPermission.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}
			private void maybeForceBuilderInitialization() {
				if (GeneratedMessage.alwaysUseFieldBuilders) {
				}
			}

			public Builder clear() {
				// Clears both places for each field; dropping a field builder also detaches any
				// nested builder handed out earlier, so later edits to that nested builder no
				// longer reach this Builder.
				super.clear();
				if (aInfoBuilder_ == null) {
					aInfo_ = null;
				} else {
					aInfo_ = null;
					aInfoBuilder_ = null;
				}
				if (foInfoBuilder_ == null) {
					foInfo_ = null;
				} else {
					foInfo_ = null;
					foInfoBuilder_ = null;
				}
				if (folderPermissionBuilder_ == null) {
					folderPermission_ = null;
				} else {
					folderPermission_ = null;
					folderPermissionBuilder_ = null;
				}
				return this;
			}

			public Descriptors.Descriptor
					getDescriptorForType() {
				return SetFolderPermissionProto.SetFolderPermission.getDescriptor();
			}

			public SetFolderPermissionProto.SetFolderPermission getDefaultInstanceForType() {
				return SetFolderPermissionProto.SetFolderPermission.getDefaultInstance();
			}

			public SetFolderPermissionProto.SetFolderPermission build() {
				SetFolderPermissionProto.SetFolderPermission result = buildPartial();
				// With no required fields, isInitialized always returns true, so build never
				// throws here and gives the same result as buildPartial.
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public SetFolderPermissionProto.SetFolderPermission buildPartial() {
				SetFolderPermissionProto.SetFolderPermission result = new SetFolderPermissionProto.SetFolderPermission(this);
				// For each field, whichever place currently holds the value supplies it: a field
				// builder is built into a message, while a plain value is passed as is.
				if (aInfoBuilder_ == null) {
					result.aInfo_ = aInfo_;
				} else {
					result.aInfo_ = aInfoBuilder_.build();
				}
				if (foInfoBuilder_ == null) {
					result.foInfo_ = foInfo_;
				} else {
					result.foInfo_ = foInfoBuilder_.build();
				}
				if (folderPermissionBuilder_ == null) {
					result.folderPermission_ = folderPermission_;
				} else {
					result.folderPermission_ = folderPermissionBuilder_.build();
				}
				onBuilt();
				return result;
			}

			public Builder mergeFrom(com.google.protobuf.Message other) {
				// A message of this exact type takes the typed field-by-field merge; any other
				// message goes to the base class's descriptor-driven merge.
				if (other instanceof SetFolderPermissionProto.SetFolderPermission) {
					return mergeFrom((SetFolderPermissionProto.SetFolderPermission)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(SetFolderPermissionProto.SetFolderPermission other) {
				// Identity test against the shared default instance: it has no set fields, so the
				// method returns at once and onChanged is not called.
				if (other == SetFolderPermissionProto.SetFolderPermission.getDefaultInstance()) return this;
				// Only fields set in other are merged; fields unset there leave this builder's
				// values as they are.
				if (other.hasAInfo()) {
					mergeAInfo(other.getAInfo());
				}
				if (other.hasFoInfo()) {
					mergeFoInfo(other.getFoInfo());
				}
				if (other.hasFolderPermission()) {
					mergeFolderPermission(other.getFolderPermission());
				}
				onChanged();
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				SetFolderPermission parsedMessage = null;
				try {
					// If parsing fails, the partial message carried by the exception is still
					// merged in the finally block before the exception leaves, so this builder
					// keeps the fields read before the fault.
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (SetFolderPermission) e.getUnfinishedMessage();
					// Rethrows the underlying IOException when the failure came from the stream
					// itself, otherwise the parse exception.
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			// optional .AccountInfo aInfo = 1;
			private AccountInfoProto.AccountInfo aInfo_ = null;
			private SingleFieldBuilder<AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder> aInfoBuilder_;
			public boolean hasAInfo() {
				// Returns true as soon as a field builder exists, even if that builder still holds
				// only the default instance.
				return aInfoBuilder_ != null || aInfo_ != null;
			}
			public AccountInfoProto.AccountInfo getAInfo() {
				if (aInfoBuilder_ == null) {
					return aInfo_ == null ? AccountInfoProto.AccountInfo.getDefaultInstance() : aInfo_;
				} else {
					return aInfoBuilder_.getMessage();
				}
			}
			public Builder setAInfo(AccountInfoProto.AccountInfo value) {
				// A null value is rejected only on the plain-value path; with a field builder
				// present, the value is handed to its setMessage.
				if (aInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					aInfo_ = value;
					onChanged();
				} else {
					aInfoBuilder_.setMessage(value);
				}
				return this;
			}
			public Builder setAInfo(
					AccountInfoProto.AccountInfo.Builder builderForValue) {
				if (aInfoBuilder_ == null) {
					// build() takes a snapshot of builderForValue, so later changes to that
					// builder do not affect this field.
					aInfo_ = builderForValue.build();
					onChanged();
				} else {
					aInfoBuilder_.setMessage(builderForValue.build());
				}
				return this;
			}
			public Builder mergeAInfo(AccountInfoProto.AccountInfo value) {
				if (aInfoBuilder_ == null) {
					// An existing value is combined with the new one through a fresh builder and
					// buildPartial; with no existing value, the new one is adopted unchanged.
					if (aInfo_ != null) {
						aInfo_ =
								AccountInfoProto.AccountInfo.newBuilder(aInfo_).mergeFrom(value).buildPartial();
					} else {
						aInfo_ = value;
					}
					onChanged();
				} else {
					aInfoBuilder_.mergeFrom(value);
				}
				return this;
			}
			public Builder clearAInfo() {
				// With a field builder present, clearing drops the field builder entirely rather
				// than resetting its contents.
				if (aInfoBuilder_ == null) {
					aInfo_ = null;
					onChanged();
				} else {
					aInfo_ = null;
					aInfoBuilder_ = null;
				}
				return this;
			}
			public AccountInfoProto.AccountInfo.Builder getAInfoBuilder() {
				// Marks this builder changed before handing out the nested builder, since the
				// caller is expected to edit through it; from then on buildPartial reads the field
				// from that nested builder.
				onChanged();
				return getAInfoFieldBuilder().getBuilder();
			}
			public AccountInfoProto.AccountInfoOrBuilder getAInfoOrBuilder() {
				if (aInfoBuilder_ != null) {
					return aInfoBuilder_.getMessageOrBuilder();
				} else {
					return aInfo_ == null ? AccountInfoProto.AccountInfo.getDefaultInstance() : aInfo_;
				}
			}
			private SingleFieldBuilder<AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder>
			getAInfoFieldBuilder() {
				if (aInfoBuilder_ == null) {
					// Seeded with the current value, which is the default instance when the field
					// is unset; aInfo_ is then nulled so the value is held in only one place.
					aInfoBuilder_ = new SingleFieldBuilder<AccountInfoProto.AccountInfo, AccountInfoProto.AccountInfo.Builder, AccountInfoProto.AccountInfoOrBuilder>(
							getAInfo(),
							getParentForChildren(),
							isClean());
					aInfo_ = null;
				}
				return aInfoBuilder_;
			}

			// optional .FolderInfo foInfo = 2;
			private FolderInfoProto.FolderInfo foInfo_ = null;
			private SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder> foInfoBuilder_;
			public boolean hasFoInfo() {
				// foInfo uses the same two-place scheme as aInfo: a plain value or a field
				// builder, never both.
				return foInfoBuilder_ != null || foInfo_ != null;
			}
			public FolderInfoProto.FolderInfo getFoInfo() {
				if (foInfoBuilder_ == null) {
					return foInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : foInfo_;
				} else {
					return foInfoBuilder_.getMessage();
				}
			}
			public Builder setFoInfo(FolderInfoProto.FolderInfo value) {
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
			public Builder setFoInfo(
					FolderInfoProto.FolderInfo.Builder builderForValue) {
				if (foInfoBuilder_ == null) {
					foInfo_ = builderForValue.build();
					onChanged();
				} else {
					foInfoBuilder_.setMessage(builderForValue.build());
				}
				return this;
			}
			public Builder mergeFoInfo(FolderInfoProto.FolderInfo value) {
				if (foInfoBuilder_ == null) {
					// Merging works the same way as mergeAInfo: combine the values when one is
					// present, otherwise adopt the new value.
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
			public FolderInfoProto.FolderInfo.Builder getFoInfoBuilder() {
				onChanged();
				return getFoInfoFieldBuilder().getBuilder();
			}
			public FolderInfoProto.FolderInfoOrBuilder getFoInfoOrBuilder() {
				if (foInfoBuilder_ != null) {
					return foInfoBuilder_.getMessageOrBuilder();
				} else {
					return foInfo_ == null ? FolderInfoProto.FolderInfo.getDefaultInstance() : foInfo_;
				}
			}
			private SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>
			getFoInfoFieldBuilder() {
				if (foInfoBuilder_ == null) {
					// Created from the current foInfo value, after which foInfo_ is nulled and the
					// field builder holds the value.
					foInfoBuilder_ = new SingleFieldBuilder<FolderInfoProto.FolderInfo, FolderInfoProto.FolderInfo.Builder, FolderInfoProto.FolderInfoOrBuilder>(
							getFoInfo(),
							getParentForChildren(),
							isClean());
					foInfo_ = null;
				}
				return foInfoBuilder_;
			}

			// optional .Permissions folderPermission = 3;
			private PermissionsProto.Permissions folderPermission_ = null;
			private SingleFieldBuilder<PermissionsProto.Permissions, PermissionsProto.Permissions.Builder, PermissionsProto.PermissionsOrBuilder> folderPermissionBuilder_;
			public boolean hasFolderPermission() {
				// folderPermission follows the same rules; hasFolderPermission becomes true once
				// its field builder exists.
				return folderPermissionBuilder_ != null || folderPermission_ != null;
			}
			public PermissionsProto.Permissions getFolderPermission() {
				if (folderPermissionBuilder_ == null) {
					return folderPermission_ == null ? PermissionsProto.Permissions.getDefaultInstance() : folderPermission_;
				} else {
					return folderPermissionBuilder_.getMessage();
				}
			}
			public Builder setFolderPermission(PermissionsProto.Permissions value) {
				if (folderPermissionBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					folderPermission_ = value;
					onChanged();
				} else {
					folderPermissionBuilder_.setMessage(value);
				}
				return this;
			}
			public Builder setFolderPermission(
					PermissionsProto.Permissions.Builder builderForValue) {
				if (folderPermissionBuilder_ == null) {
					folderPermission_ = builderForValue.build();
					onChanged();
				} else {
					folderPermissionBuilder_.setMessage(builderForValue.build());
				}
				return this;
			}
			public Builder mergeFolderPermission(PermissionsProto.Permissions value) {
				if (folderPermissionBuilder_ == null) {
					// Merging works as for the other fields: combine the values when one is
					// present, otherwise adopt the new value unchanged.
					if (folderPermission_ != null) {
						folderPermission_ =
								PermissionsProto.Permissions.newBuilder(folderPermission_).mergeFrom(value).buildPartial();
					} else {
						folderPermission_ = value;
					}
					onChanged();
				} else {
					folderPermissionBuilder_.mergeFrom(value);
				}
				return this;
			}
			public Builder clearFolderPermission() {
				if (folderPermissionBuilder_ == null) {
					folderPermission_ = null;
					onChanged();
				} else {
					folderPermission_ = null;
					folderPermissionBuilder_ = null;
				}
				return this;
			}
			public PermissionsProto.Permissions.Builder getFolderPermissionBuilder() {
				onChanged();
				return getFolderPermissionFieldBuilder().getBuilder();
			}
			public PermissionsProto.PermissionsOrBuilder getFolderPermissionOrBuilder() {
				if (folderPermissionBuilder_ != null) {
					return folderPermissionBuilder_.getMessageOrBuilder();
				} else {
					return folderPermission_ == null ? PermissionsProto.Permissions.getDefaultInstance() : folderPermission_;
				}
			}
			private SingleFieldBuilder<PermissionsProto.Permissions, PermissionsProto.Permissions.Builder, PermissionsProto.PermissionsOrBuilder>
			getFolderPermissionFieldBuilder() {
				if (folderPermissionBuilder_ == null) {
					// Takes over folderPermission's value; from then on clearFolderPermission
					// discards the field builder instead of resetting it.
					folderPermissionBuilder_ = new SingleFieldBuilder<PermissionsProto.Permissions, PermissionsProto.Permissions.Builder, PermissionsProto.PermissionsOrBuilder>(
							getFolderPermission(),
							getParentForChildren(),
							isClean());
					folderPermission_ = null;
				}
				return folderPermissionBuilder_;
			}

			public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
				// The given unknown fields are dropped, which matches the message's
				// getUnknownFields returning an empty set.
				return this;
			}

			public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return this;
			}

			// @@protoc_insertion_point(builder_scope:SetFolderPermission)
		}

		static {
			// Runs during this class's static initialization, so the default instance exists
			// before any newBuilder or getter can use it.
			defaultInstance = new SetFolderPermission();
		}

		/**
		 * Turns the RuntimeException wrapper thrown by the parsing constructor back into the
		 * checked InvalidProtocolBufferException it carries; any other runtime exception
		 * propagates unchanged.
		 */
		private static final Parser<SetFolderPermission> PARSER = new AbstractParser<SetFolderPermission>() {
			public SetFolderPermission parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				try {
					return new SetFolderPermission(input, extensionRegistry);
				} catch (RuntimeException e) {
					if (e.getCause() instanceof InvalidProtocolBufferException) {
						throw (InvalidProtocolBufferException) e.getCause();
					}
					throw e;
				}
			}
		};

		public static Parser<SetFolderPermission> parser() {
			return PARSER;
		}

		public Parser<SetFolderPermission> getParserForType() {
			return PARSER;
		}

		// @@protoc_insertion_point(class_scope:SetFolderPermission)
	}

	/**
	 * Set once by the outer static block below and read by the message class, its Builder and
	 * reflection.
	 */
	private static Descriptors.Descriptor
			internal_static_SetFolderPermission_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_SetFolderPermission_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;

	static {
	    // Serialized file descriptor data, passed unchanged to the descriptor builder together
	    // with the dependency descriptors.
	    String[] descriptorData = {
				"\n\036SetFolderPermissionProto.proto\032\026Accoun" +
						"tInfoProto.proto\032\026PermissionsProto.proto\032\025Fold" +
						"erInfoProto.proto\"w\n\023SetFolderPermission\022" +
						"\033\n\005aInfo\030\001 \001(\0132\014.AccountInfo\022\033\n\006foInfo\030\002" +
						" \001(\0132\013.FolderInfo\022&\n\020folderPermission\030\003 " +
						"\001(\0132\014.PermissionsB \n\036de.dal33t.powerfolde" +
						"r.protocolb\006proto3"
			};

		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
				new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
					// Receives the fully built file descriptor and stores it; returning null means
					// no extension registry has to be filled.
					public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
						descriptor = root;
						return null;
					}
				};
		// The dependency file descriptors are passed in so the nested message types named by the
		// three fields can be resolved.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] {
						AccountInfoProto.getDescriptor(), PermissionsProto.getDescriptor(), FolderInfoProto.getDescriptor()
				}, assigner);
		// Must run after the build above has stored descriptor; it takes the first message type of
		// the file as this message's descriptor.
		internal_static_SetFolderPermission_descriptor = getDescriptor().getMessageTypes().get(0);
		// These are the field name stems reflection uses to find methods such as hasAInfo,
		// getAInfo and setAInfo on both classes, so renaming those methods breaks reflective
		// access.
		internal_static_SetFolderPermission_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				internal_static_SetFolderPermission_descriptor,
				new String[]{ "AInfo", "FoInfo", "FolderPermission", });
		// Called only to force the dependency classes to initialize; the returned descriptors are
		// discarded.
		AccountInfoProto.getDescriptor();
		PermissionsProto.getDescriptor();
		FolderInfoProto.getDescriptor();
	}

	// @@protoc_insertion_point(outer_class_scope)
}
