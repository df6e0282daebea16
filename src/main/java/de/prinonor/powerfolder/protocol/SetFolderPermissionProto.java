package de.prinonor.powerfolder.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo;
import de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfoOrBuilder;
import de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo;
import de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder;
import de.prinonor.powerfolder.protocol.PermissionProto.Permission;
import de.prinonor.powerfolder.protocol.PermissionProto.PermissionOrBuilder;

import java.io.IOException;
import java.io.InputStream;

public final class SetFolderPermissionProto {
	static class DescriptorAssigner implements InternalDescriptorAssigner {
		DescriptorAssigner() {
		}

		public ExtensionRegistry assignDescriptors(FileDescriptor root) {
			SetFolderPermissionProto.descriptor = root;
			return null;
		}
	}

	public static final class SetFolderPermission extends GeneratedMessageV3 implements SetFolderPermissionOrBuilder {
		public static final int ACCOUNTINFO_FIELD_NUMBER = 1;
		public static final int FOLDERINFO_FIELD_NUMBER = 2;
		public static final int PERMISSION_FIELD_NUMBER = 3;
		private static final SetFolderPermission DEFAULT_INSTANCE;
		private static final Parser<SetFolderPermission> PARSER;
		private static final long serialVersionUID = 0;
		private AccountInfo accountInfo_;
		private FolderInfo folderInfo_;
		private byte memoizedIsInitialized;
		private Permission permission_;

		static class SetFolderPermissionParser extends AbstractParser<SetFolderPermission> {
			SetFolderPermissionParser() {
			}

			public SetFolderPermission parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new SetFolderPermission(input, extensionRegistry);
			}
		}

		public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<de.prinonor.powerfolder.protocol.SetFolderPermissionProto.SetFolderPermission.Builder> implements de.prinonor.powerfolder.protocol.SetFolderPermissionProto.SetFolderPermissionOrBuilder {
			private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo, de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.Builder, de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfoOrBuilder> accountInfoBuilder_;
			private AccountInfo accountInfo_;
			private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo, de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder, de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder> folderInfoBuilder_;
			private FolderInfo folderInfo_;
			private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.PermissionProto.Permission, de.prinonor.powerfolder.protocol.PermissionProto.Permission.Builder, de.prinonor.powerfolder.protocol.PermissionProto.PermissionOrBuilder> permissionBuilder_;
			private Permission permission_;

			public static final Descriptor getDescriptor() {
				return SetFolderPermissionProto.internal_static_SetFolderPermission_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return SetFolderPermissionProto.internal_static_SetFolderPermission_fieldAccessorTable.ensureFieldAccessorsInitialized(SetFolderPermission.class, Builder.class);
			}

			private Builder() {
				this.accountInfo_ = null;
				this.folderInfo_ = null;
				this.permission_ = null;
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				this.accountInfo_ = null;
				this.folderInfo_ = null;
				this.permission_ = null;
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (SetFolderPermission.alwaysUseFieldBuilders) {
				}
			}

			public Builder clear() {
				super.clear();
				if (this.accountInfoBuilder_ == null) {
					this.accountInfo_ = null;
				} else {
					this.accountInfo_ = null;
					this.accountInfoBuilder_ = null;
				}
				if (this.folderInfoBuilder_ == null) {
					this.folderInfo_ = null;
				} else {
					this.folderInfo_ = null;
					this.folderInfoBuilder_ = null;
				}
				if (this.permissionBuilder_ == null) {
					this.permission_ = null;
				} else {
					this.permission_ = null;
					this.permissionBuilder_ = null;
				}
				return this;
			}

			public Descriptor getDescriptorForType() {
				return SetFolderPermissionProto.internal_static_SetFolderPermission_descriptor;
			}

			public SetFolderPermission getDefaultInstanceForType() {
				return SetFolderPermission.getDefaultInstance();
			}

			public SetFolderPermission build() {
				SetFolderPermission result = buildPartial();
				if (result.isInitialized()) {
					return result;
				}
				throw newUninitializedMessageException(result);
			}

			public SetFolderPermission buildPartial() {
				SetFolderPermission result = new SetFolderPermission(this);
				if (this.accountInfoBuilder_ == null) {
					result.accountInfo_ = this.accountInfo_;
				} else {
					result.accountInfo_ = (AccountInfo) this.accountInfoBuilder_.build();
				}
				if (this.folderInfoBuilder_ == null) {
					result.folderInfo_ = this.folderInfo_;
				} else {
					result.folderInfo_ = (FolderInfo) this.folderInfoBuilder_.build();
				}
				if (this.permissionBuilder_ == null) {
					result.permission_ = this.permission_;
				} else {
					result.permission_ = (Permission) this.permissionBuilder_.build();
				}
				onBuilt();
				return result;
			}

			public Builder clone() {
				return (Builder) super.clone();
			}

			public Builder setField(FieldDescriptor field, Object value) {
				return (Builder) super.setField(field, value);
			}

			public Builder clearField(FieldDescriptor field) {
				return (Builder) super.clearField(field);
			}

			public Builder clearOneof(OneofDescriptor oneof) {
				return (Builder) super.clearOneof(oneof);
			}

			public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
				return (Builder) super.setRepeatedField(field, index, value);
			}

			public Builder addRepeatedField(FieldDescriptor field, Object value) {
				return (Builder) super.addRepeatedField(field, value);
			}

			public Builder mergeFrom(Message other) {
				if (other instanceof SetFolderPermission) {
					return mergeFrom((SetFolderPermission) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(SetFolderPermission other) {
				if (other == SetFolderPermission.getDefaultInstance()) {
					return this;
				}
				if (other.hasAccountInfo()) {
					mergeAccountInfo(other.getAccountInfo());
				}
				if (other.hasFolderInfo()) {
					mergeFolderInfo(other.getFolderInfo());
				}
				if (other.hasPermission()) {
					mergePermission(other.getPermission());
				}
				onChanged();
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				SetFolderPermission setFolderPermission = null;
				try {
					setFolderPermission = (SetFolderPermission) SetFolderPermission.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					setFolderPermission = (SetFolderPermission) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (setFolderPermission != null) {
						mergeFrom(setFolderPermission);
					}
				}
				return this;
			}

			public boolean hasAccountInfo() {
				return (this.accountInfoBuilder_ == null && this.accountInfo_ == null) ? false : true;
			}

			public AccountInfo getAccountInfo() {
				if (this.accountInfoBuilder_ == null) {
					return this.accountInfo_ == null ? AccountInfo.getDefaultInstance() : this.accountInfo_;
				} else {
					return (AccountInfo) this.accountInfoBuilder_.getMessage();
				}
			}

			public Builder setAccountInfo(AccountInfo value) {
				if (this.accountInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.accountInfo_ = value;
					onChanged();
				} else {
					this.accountInfoBuilder_.setMessage(value);
				}
				return this;
			}

			public Builder setAccountInfo(de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.Builder builderForValue) {
				if (this.accountInfoBuilder_ == null) {
					this.accountInfo_ = builderForValue.build();
					onChanged();
				} else {
					this.accountInfoBuilder_.setMessage(builderForValue.build());
				}
				return this;
			}

			public Builder mergeAccountInfo(AccountInfo value) {
				if (this.accountInfoBuilder_ == null) {
					if (this.accountInfo_ != null) {
						this.accountInfo_ = AccountInfo.newBuilder(this.accountInfo_).mergeFrom(value).buildPartial();
					} else {
						this.accountInfo_ = value;
					}
					onChanged();
				} else {
					this.accountInfoBuilder_.mergeFrom(value);
				}
				return this;
			}

			public Builder clearAccountInfo() {
				if (this.accountInfoBuilder_ == null) {
					this.accountInfo_ = null;
					onChanged();
				} else {
					this.accountInfo_ = null;
					this.accountInfoBuilder_ = null;
				}
				return this;
			}

			public de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.Builder getAccountInfoBuilder() {
				onChanged();
				return (de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.Builder) getAccountInfoFieldBuilder().getBuilder();
			}

			public AccountInfoOrBuilder getAccountInfoOrBuilder() {
				if (this.accountInfoBuilder_ != null) {
					return (AccountInfoOrBuilder) this.accountInfoBuilder_.getMessageOrBuilder();
				}
				return this.accountInfo_ == null ? AccountInfo.getDefaultInstance() : this.accountInfo_;
			}

			private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo, de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfo.Builder, de.prinonor.powerfolder.protocol.AccountInfoProto.AccountInfoOrBuilder> getAccountInfoFieldBuilder() {
				if (this.accountInfoBuilder_ == null) {
					this.accountInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3(getAccountInfo(), getParentForChildren(), isClean());
					this.accountInfo_ = null;
				}
				return this.accountInfoBuilder_;
			}

			public boolean hasFolderInfo() {
				return (this.folderInfoBuilder_ == null && this.folderInfo_ == null) ? false : true;
			}

			public FolderInfo getFolderInfo() {
				if (this.folderInfoBuilder_ == null) {
					return this.folderInfo_ == null ? FolderInfo.getDefaultInstance() : this.folderInfo_;
				} else {
					return (FolderInfo) this.folderInfoBuilder_.getMessage();
				}
			}

			public Builder setFolderInfo(FolderInfo value) {
				if (this.folderInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.folderInfo_ = value;
					onChanged();
				} else {
					this.folderInfoBuilder_.setMessage(value);
				}
				return this;
			}

			public Builder setFolderInfo(de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder builderForValue) {
				if (this.folderInfoBuilder_ == null) {
					this.folderInfo_ = builderForValue.build();
					onChanged();
				} else {
					this.folderInfoBuilder_.setMessage(builderForValue.build());
				}
				return this;
			}

			public Builder mergeFolderInfo(FolderInfo value) {
				if (this.folderInfoBuilder_ == null) {
					if (this.folderInfo_ != null) {
						this.folderInfo_ = FolderInfo.newBuilder(this.folderInfo_).mergeFrom(value).buildPartial();
					} else {
						this.folderInfo_ = value;
					}
					onChanged();
				} else {
					this.folderInfoBuilder_.mergeFrom(value);
				}
				return this;
			}

			public Builder clearFolderInfo() {
				if (this.folderInfoBuilder_ == null) {
					this.folderInfo_ = null;
					onChanged();
				} else {
					this.folderInfo_ = null;
					this.folderInfoBuilder_ = null;
				}
				return this;
			}

			public de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder getFolderInfoBuilder() {
				onChanged();
				return (de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder) getFolderInfoFieldBuilder().getBuilder();
			}

			public FolderInfoOrBuilder getFolderInfoOrBuilder() {
				if (this.folderInfoBuilder_ != null) {
					return (FolderInfoOrBuilder) this.folderInfoBuilder_.getMessageOrBuilder();
				}
				return this.folderInfo_ == null ? FolderInfo.getDefaultInstance() : this.folderInfo_;
			}

			private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo, de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder, de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfoOrBuilder> getFolderInfoFieldBuilder() {
				if (this.folderInfoBuilder_ == null) {
					this.folderInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3(getFolderInfo(), getParentForChildren(), isClean());
					this.folderInfo_ = null;
				}
				return this.folderInfoBuilder_;
			}

			public boolean hasPermission() {
				return (this.permissionBuilder_ == null && this.permission_ == null) ? false : true;
			}

			public Permission getPermission() {
				if (this.permissionBuilder_ == null) {
					return this.permission_ == null ? Permission.getDefaultInstance() : this.permission_;
				} else {
					return (Permission) this.permissionBuilder_.getMessage();
				}
			}

			public Builder setPermission(Permission value) {
				if (this.permissionBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.permission_ = value;
					onChanged();
				} else {
					this.permissionBuilder_.setMessage(value);
				}
				return this;
			}

			public Builder setPermission(de.prinonor.powerfolder.protocol.PermissionProto.Permission.Builder builderForValue) {
				if (this.permissionBuilder_ == null) {
					this.permission_ = builderForValue.build();
					onChanged();
				} else {
					this.permissionBuilder_.setMessage(builderForValue.build());
				}
				return this;
			}

			public Builder mergePermission(Permission value) {
				if (this.permissionBuilder_ == null) {
					if (this.permission_ != null) {
						this.permission_ = Permission.newBuilder(this.permission_).mergeFrom(value).buildPartial();
					} else {
						this.permission_ = value;
					}
					onChanged();
				} else {
					this.permissionBuilder_.mergeFrom(value);
				}
				return this;
			}

			public Builder clearPermission() {
				if (this.permissionBuilder_ == null) {
					this.permission_ = null;
					onChanged();
				} else {
					this.permission_ = null;
					this.permissionBuilder_ = null;
				}
				return this;
			}

			public de.prinonor.powerfolder.protocol.PermissionProto.Permission.Builder getPermissionBuilder() {
				onChanged();
				return (de.prinonor.powerfolder.protocol.PermissionProto.Permission.Builder) getPermissionFieldBuilder().getBuilder();
			}

			public PermissionOrBuilder getPermissionOrBuilder() {
				if (this.permissionBuilder_ != null) {
					return (PermissionOrBuilder) this.permissionBuilder_.getMessageOrBuilder();
				}
				return this.permission_ == null ? Permission.getDefaultInstance() : this.permission_;
			}

			private com.google.protobuf.SingleFieldBuilderV3<de.prinonor.powerfolder.protocol.PermissionProto.Permission, de.prinonor.powerfolder.protocol.PermissionProto.Permission.Builder, de.prinonor.powerfolder.protocol.PermissionProto.PermissionOrBuilder> getPermissionFieldBuilder() {
				if (this.permissionBuilder_ == null) {
					this.permissionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3(getPermission(), getParentForChildren(), isClean());
					this.permission_ = null;
				}
				return this.permissionBuilder_;
			}

			public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
				return this;
			}

			public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return this;
			}
		}

		static {
			PARSER = new SetFolderPermissionParser();
			DEFAULT_INSTANCE = new SetFolderPermission();
		}

		private SetFolderPermission(Builder builder) {
			super(builder);
			this.memoizedIsInitialized = (byte) -1;
		}

		private SetFolderPermission() {
			this.memoizedIsInitialized = (byte) -1;
		}

		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		private SetFolderPermission(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						case 10:
							AccountInfo.Builder subBuilder = null;
							if (this.accountInfo_ != null) {
								subBuilder = this.accountInfo_.toBuilder();
							}
							this.accountInfo_ = (AccountInfo) input.readMessage(AccountInfo.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.accountInfo_);
								this.accountInfo_ = subBuilder.buildPartial();
								break;
							}
							break;
						case 18:
							de.prinonor.powerfolder.protocol.FolderInfoProto.FolderInfo.Builder subBuilder2 = null;
							if (this.folderInfo_ != null) {
								subBuilder2 = this.folderInfo_.toBuilder();
							}
							this.folderInfo_ = (FolderInfo) input.readMessage(FolderInfo.parser(), extensionRegistry);
							if (subBuilder2 != null) {
								subBuilder2.mergeFrom(this.folderInfo_);
								this.folderInfo_ = subBuilder2.buildPartial();
								break;
							}
							break;
						case 26:
							de.prinonor.powerfolder.protocol.PermissionProto.Permission.Builder subBuilder3 = null;
							if (this.permission_ != null) {
								subBuilder3 = this.permission_.toBuilder();
							}
							this.permission_ = (Permission) input.readMessage(Permission.parser(), extensionRegistry);
							if (subBuilder3 != null) {
								subBuilder3.mergeFrom(this.permission_);
								this.permission_ = subBuilder3.buildPartial();
								break;
							}
							break;
						default:
							if (input.skipField(tag)) {
								break;
							}
							done = true;
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				makeExtensionsImmutable();
			}
		}

		public static final Descriptor getDescriptor() {
			return SetFolderPermissionProto.internal_static_SetFolderPermission_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return SetFolderPermissionProto.internal_static_SetFolderPermission_fieldAccessorTable.ensureFieldAccessorsInitialized(SetFolderPermission.class, Builder.class);
		}

		public boolean hasAccountInfo() {
			return this.accountInfo_ != null;
		}

		public AccountInfo getAccountInfo() {
			return this.accountInfo_ == null ? AccountInfo.getDefaultInstance() : this.accountInfo_;
		}

		public AccountInfoOrBuilder getAccountInfoOrBuilder() {
			return getAccountInfo();
		}

		public boolean hasFolderInfo() {
			return this.folderInfo_ != null;
		}

		public FolderInfo getFolderInfo() {
			return this.folderInfo_ == null ? FolderInfo.getDefaultInstance() : this.folderInfo_;
		}

		public FolderInfoOrBuilder getFolderInfoOrBuilder() {
			return getFolderInfo();
		}

		public boolean hasPermission() {
			return this.permission_ != null;
		}

		public Permission getPermission() {
			return this.permission_ == null ? Permission.getDefaultInstance() : this.permission_;
		}

		public PermissionOrBuilder getPermissionOrBuilder() {
			return getPermission();
		}

		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == (byte) 1) {
				return true;
			}
			if (isInitialized == (byte) 0) {
				return false;
			}
			this.memoizedIsInitialized = (byte) 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			if (this.accountInfo_ != null) {
				output.writeMessage(1, getAccountInfo());
			}
			if (this.folderInfo_ != null) {
				output.writeMessage(2, getFolderInfo());
			}
			if (this.permission_ != null) {
				output.writeMessage(3, getPermission());
			}
		}

		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if (this.accountInfo_ != null) {
				size = 0 + CodedOutputStream.computeMessageSize(1, getAccountInfo());
			}
			if (this.folderInfo_ != null) {
				size += CodedOutputStream.computeMessageSize(2, getFolderInfo());
			}
			if (this.permission_ != null) {
				size += CodedOutputStream.computeMessageSize(3, getPermission());
			}
			this.memoizedSize = size;
			return size;
		}

		public boolean equals(Object obj) {
			boolean z = true;
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof SetFolderPermission)) {
				return super.equals(obj);
			}
			boolean result;
			SetFolderPermission other = (SetFolderPermission) obj;
			if (hasAccountInfo() == other.hasAccountInfo()) {
				result = true;
			} else {
				result = false;
			}
			if (result && hasAccountInfo()) {
				result = getAccountInfo().equals(other.getAccountInfo());
			}
			if (result && hasFolderInfo() == other.hasFolderInfo()) {
				result = true;
			} else {
				result = false;
			}
			if (result && hasFolderInfo()) {
				result = getFolderInfo().equals(other.getFolderInfo());
			}
			if (!result || hasPermission() != other.hasPermission()) {
				z = false;
			}
			if (z && hasPermission()) {
				z = getPermission().equals(other.getPermission());
			}
			return z;
		}

		public int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = getDescriptorForType().hashCode() + 779;
			if (hasAccountInfo()) {
				hash = (((hash * 37) + 1) * 53) + getAccountInfo().hashCode();
			}
			if (hasFolderInfo()) {
				hash = (((hash * 37) + 2) * 53) + getFolderInfo().hashCode();
			}
			if (hasPermission()) {
				hash = (((hash * 37) + 3) * 53) + getPermission().hashCode();
			}
			hash = (hash * 29) + this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		public static SetFolderPermission parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (SetFolderPermission) PARSER.parseFrom(data);
		}

		public static SetFolderPermission parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (SetFolderPermission) PARSER.parseFrom(data, extensionRegistry);
		}

		public static SetFolderPermission parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (SetFolderPermission) PARSER.parseFrom(data);
		}

		public static SetFolderPermission parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (SetFolderPermission) PARSER.parseFrom(data, extensionRegistry);
		}

		public static SetFolderPermission parseFrom(InputStream input) throws IOException {
			return (SetFolderPermission) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static SetFolderPermission parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (SetFolderPermission) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static SetFolderPermission parseDelimitedFrom(InputStream input) throws IOException {
			return (SetFolderPermission) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static SetFolderPermission parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (SetFolderPermission) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static SetFolderPermission parseFrom(CodedInputStream input) throws IOException {
			return (SetFolderPermission) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static SetFolderPermission parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (SetFolderPermission) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(SetFolderPermission prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		protected Builder newBuilderForType(BuilderParent parent) {
			return new Builder(parent);
		}

		public static SetFolderPermission getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<SetFolderPermission> parser() {
			return PARSER;
		}

		public Parser<SetFolderPermission> getParserForType() {
			return PARSER;
		}

		public SetFolderPermission getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}
	}

	public interface SetFolderPermissionOrBuilder extends MessageOrBuilder {
		AccountInfo getAccountInfo();

		AccountInfoOrBuilder getAccountInfoOrBuilder();

		FolderInfo getFolderInfo();

		FolderInfoOrBuilder getFolderInfoOrBuilder();

		Permission getPermission();

		PermissionOrBuilder getPermissionOrBuilder();

		boolean hasAccountInfo();

		boolean hasFolderInfo();

		boolean hasPermission();
	}

	private static FileDescriptor descriptor;
	private static final Descriptor internal_static_SetFolderPermission_descriptor;
	private static final FieldAccessorTable internal_static_SetFolderPermission_fieldAccessorTable;

	private SetFolderPermissionProto() {
	}

	public static FileDescriptor getDescriptor() {
		return descriptor;
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	static {
		String[] descriptorData = new String[]{"\n\u001eSetFolderPermissionProto.proto\u001a\u0016AccountInfoProto.proto\u001a\u0015PermissionProto.proto\u001a\u0015FolderInfoProto.proto\"z\n\u0013SetFolderPermission\u0012!\n\u000baccountInfo\u0018\u0001 \u0001(\u000b2\f.AccountInfo\u0012\u001f\n\nfolderInfo\u0018\u0002 \u0001(\u000b2\u000b.FolderInfo\u0012\u001f\n\npermission\u0018\u0003 \u0001(\u000b2\u000b.PermissionB \n\u001ede.dal33t.powerfolder.protocolb\u0006proto3"};
		InternalDescriptorAssigner assigner = new DescriptorAssigner();
		FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{AccountInfoProto.getDescriptor(), PermissionProto.getDescriptor(), FolderInfoProto.getDescriptor()}, assigner);
		internal_static_SetFolderPermission_descriptor = (Descriptor) getDescriptor().getMessageTypes().get(0);
		internal_static_SetFolderPermission_fieldAccessorTable = new FieldAccessorTable(internal_static_SetFolderPermission_descriptor, new String[]{"AccountInfo", "FolderInfo", "Permission"});
		AccountInfoProto.getDescriptor();
		PermissionProto.getDescriptor();
		FolderInfoProto.getDescriptor();
	}
}
