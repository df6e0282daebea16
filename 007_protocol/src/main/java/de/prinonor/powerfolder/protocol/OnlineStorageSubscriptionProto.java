/*
 * Defines a protocol-buffer message with one string field and seven 64-bit integer fields, and the
 * runtime metadata the protobuf library needs to handle it. A static initializer builds the file
 * descriptor from an embedded serialized descriptor, then takes the message descriptor and a
 * reflection accessor table from it. OnlineStorageSubscription is the immutable message, and its
 * nested Builder is the only way to create a non-default instance. Bytes flow in through PARSER,
 * which runs the stream-reading constructor, and flow out through writeTo and getSerializedSize.
 * Both of these leave out fields that hold their default value, so zero and the empty string never
 * appear on the wire.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder class with no instances; it only owns the descriptor state and the nested message
 * types.
 */
public final class OnlineStorageSubscriptionProto {
	/**
	 * Message descriptor for the single message type, filled in by the static block below and read
	 * by both getDescriptor methods of the message and builder.
	 */
	private static Descriptors.Descriptor 
		internal_static_OnlineStorageSubscription_descriptor;
	/**
	 * Maps the eight field names to accessor methods for reflection; its names must match the
	 * getter and setter suffixes in the nested classes.
	 */
	private static GeneratedMessage.FieldAccessorTable
		internal_static_OnlineStorageSubscription_fieldAccessorTable;
	
	/**
	 * Set from inside the assigner callback during static initialization, and returned by the
	 * outer getDescriptor at the bottom of the class.
	 */
	private static Descriptors.FileDescriptor descriptor;
	static {
		// Serialized descriptor, kept as concatenated string literals and passed unchanged to the
		// protobuf runtime.
		String[] descriptorData = {
			"\n$OnlineStorageSubscriptionProto.proto\"\u00db\001" +
			"\n\031OnlineStorageSubscription\022\021\n\tclassName\030" +
			"\001 \001(\t\022\023\n\013storageSize\030\002 \001(\003\022\021\n\tvalidFrom" +
			"\030\003 \001(\003\022\021\n\tvalidTill\030\004 \001(\003\022\027\n\017warnedUsag" +
			"eDate\030\005 \001(\003\022\031\n\021disabledUsageDate\030\006 \001(\003\022\034" +
			"\n\024warnedExpirationDate\030\007 \001(\003\022\036\n\026disabled" +
			"ExpirationDate\030\010 \001(\003B \n\036de.dal33t.powerfo" +
			"lder.protocolb\006proto3"
		};
		// The runtime calls this callback with the built root descriptor; storing it here must
		// happen before getDescriptor() is called a few lines below, or that call would return
		// null. Returning null means no extension registry is supplied.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
			new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
				public ExtensionRegistry assignDescriptors(
					Descriptors.FileDescriptor root) {
					descriptor = root;
					return null;
				}
			};
		// The empty array means this descriptor depends on no other descriptor files.
		Descriptors.FileDescriptor
			.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] {
				}, assigner);
		// Index 0 picks the first message type in the descriptor.
		internal_static_OnlineStorageSubscription_descriptor =
			getDescriptor().getMessageTypes().get(0);
		// Field accessor table built from the message descriptor; its accessors are bound lazily
		// on first use by ensureFieldAccessorsInitialized.
		internal_static_OnlineStorageSubscription_fieldAccessorTable = new
			GeneratedMessage.FieldAccessorTable(
			internal_static_OnlineStorageSubscription_descriptor,
			new String[] { "ClassName", "StorageSize", "ValidFrom", "ValidTill", "WarnedUsageDate", "DisabledUsageDate", "WarnedExpirationDate", "DisabledExpirationDate", });
	}
	
	/**
	 * Private constructor so the holder class cannot be instantiated.
	 */
	private OnlineStorageSubscriptionProto() {
	}
	
	/**
	 * Empty because the descriptor declares no extensions.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
	}
	/**
	 * Read-only view shared by the message and its Builder, so callers can read fields from either
	 * one without building.
	 */
	public interface OnlineStorageSubscriptionOrBuilder extends
		MessageOrBuilder {
		String getClassName();
		
		ByteString getClassNameBytes();
		
		long getStorageSize();
		
		long getValidFrom();
		
		long getValidTill();
		
		long getWarnedUsageDate();
		
		long getDisabledUsageDate();
		
		long getWarnedExpirationDate();
		
		long getDisabledExpirationDate();
	}
	
	/**
	 * Immutable message; every field is set either by the parsing constructor or by
	 * Builder.buildPartial, and none of them change after that except the className_ cache.
	 */
	public static final class OnlineStorageSubscription extends
		GeneratedMessage implements OnlineStorageSubscriptionOrBuilder {
		/**
		 * Used only by buildPartial, which copies the builder's fields in right after this
		 * constructor runs.
		 */
		private OnlineStorageSubscription(GeneratedMessage.Builder<?> builder) {
			super(builder);
		}
		/**
		 * Sets every field to its proto3 default; used for DEFAULT_INSTANCE and as the first step
		 * of parsing.
		 */
		private OnlineStorageSubscription() {
			className_ = "";
			storageSize_ = 0L;
			validFrom_ = 0L;
			validTill_ = 0L;
			warnedUsageDate_ = 0L;
			disabledUsageDate_ = 0L;
			warnedExpirationDate_ = 0L;
			disabledExpirationDate_ = 0L;
		}
		
		/**
		 * Always returns the empty set, so unknown fields skipped during parsing are not kept on
		 * the message.
		 */
		@Override
		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}
		
		/**
		 * Reads tag/value pairs until the stream ends. Field numbers map to tags as number times 8
		 * plus wire type; for example, field 1 as length-delimited (type 2) gives 10, and field 2
		 * as varint (type 0) gives 16. A repeated tag overwrites the earlier value, so the last
		 * value wins.
		 */
		private OnlineStorageSubscription(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) {
			this();
			int mutable_bitField0_ = 0;
			try {
				boolean done = false;
				while (!done) {
					// A returned tag of 0 means end of input, which ends the loop through case 0.
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						// Any unrecognized tag is skipped and its value is thrown away; skipField
						// returns false on an end-group tag, and that also stops parsing.
						default: {
							if (!input.skipField(tag)) {
								done = true;
							}
							break;
						}
						// Rejects bytes that are not valid UTF-8 instead of storing them.
						case 10: {
							String s = input.readStringRequireUtf8();
							
							className_ = s;
							break;
						}
						// Each int64 case reads a varint into the matching field; a negative value
						// takes the full ten varint bytes.
						case 16: {
							
							storageSize_ = input.readInt64();
							break;
						}
						case 24: {
							
							validFrom_ = input.readInt64();
							break;
						}
						case 32: {
							
							validTill_ = input.readInt64();
							break;
						}
						case 40: {
							
							warnedUsageDate_ = input.readInt64();
							break;
						}
						case 48: {
							
							disabledUsageDate_ = input.readInt64();
							break;
						}
						case 56: {
							
							warnedExpirationDate_ = input.readInt64();
							break;
						}
						case 64: {
							
							disabledExpirationDate_ = input.readInt64();
							break;
						}
					}
				}
			} catch(InvalidProtocolBufferException e) {
				// Wraps the error as a RuntimeException because this is a constructor; PARSER
				// unwraps it again. The partly filled message travels with the exception so
				// callers can recover what was read.
				throw new RuntimeException(
					e.setUnfinishedMessage(
					this));
			} catch(IOException e) {
				// Plain I/O errors are turned into InvalidProtocolBufferException, so the parser's
				// unwrap path treats them the same as format errors.
				throw new RuntimeException(
					new InvalidProtocolBufferException(
					e.getMessage()).setUnfinishedMessage(
					this));
			} finally {
				// Runs on both success and failure, so even a partial message handed back through
				// the exception is finalized.
				makeExtensionsImmutable();
			}
		}
		public static final Descriptors.Descriptor
			getDescriptor() {
			return OnlineStorageSubscriptionProto.
				internal_static_OnlineStorageSubscription_descriptor;
		}
		
		protected GeneratedMessage.FieldAccessorTable
			internalGetFieldAccessorTable() {
			// Returns the same shared table as the Builder, after binding it to both classes on
			// first call.
			return OnlineStorageSubscriptionProto.
				internal_static_OnlineStorageSubscription_fieldAccessorTable.ensureFieldAccessorsInitialized(
				OnlineStorageSubscription.class, Builder.class);
		}
		
		public static final int CLASSNAME_FIELD_NUMBER = 1;
		/**
		 * Holds either a String or a UTF-8 ByteString and switches between them lazily; it is
		 * volatile so a conversion cached by one thread is seen by others.
		 */
		private volatile Object className_;
		 /**
		  * Decodes cached bytes once and stores the String, so later calls return it without
		  * decoding again.
		  */
		 public String getClassName() {
		 Object ref = className_;
		 if (ref instanceof String) {
		 return (String) ref;
		 } else {
		 ByteString bs = 
		 (ByteString) ref;
		 
		 String s = bs.toStringUtf8();
		 className_ = s;
		 return s;
		 }
		 }
		 /**
		  * The reverse of getClassName: it encodes the String once and caches the bytes, which
		  * writeTo and getSerializedSize rely on to avoid re-encoding.
		  */
		 public ByteString
		 getClassNameBytes() {
		 Object ref = className_;
		 if (ref instanceof String) {
		 ByteString b = 
		 ByteString.copyFromUtf8(
		 (String) ref);
		 className_ = b;
		 return b;
		 } else {
		 return (ByteString) ref;
		 }
		 }
		 public static final int STORAGESIZE_FIELD_NUMBER = 2;
		 private long storageSize_;
		 public long getStorageSize() {
		 return storageSize_;
		 }
		 public static final int VALIDFROM_FIELD_NUMBER = 3;
		 private long validFrom_;
		 public long getValidFrom() {
		 return validFrom_;
		 }
		 public static final int VALIDTILL_FIELD_NUMBER = 4;
		 private long validTill_;
		 public long getValidTill() {
		 return validTill_;
		 }
		 public static final int WARNEDUSAGEDATE_FIELD_NUMBER = 5;
		 private long warnedUsageDate_;
		 public long getWarnedUsageDate() {
		 return warnedUsageDate_;
		 }
		 public static final int DISABLEDUSAGEDATE_FIELD_NUMBER = 6;
		 private long disabledUsageDate_;
		 public long getDisabledUsageDate() {
		 return disabledUsageDate_;
		 }
		 public static final int WARNEDEXPIRATIONDATE_FIELD_NUMBER = 7;
		 private long warnedExpirationDate_;
		 public long getWarnedExpirationDate() {
		 return warnedExpirationDate_;
		 }
		 public static final int DISABLEDEXPIRATIONDATE_FIELD_NUMBER = 8;
		 private long disabledExpirationDate_;
		 public long getDisabledExpirationDate() {
		 return disabledExpirationDate_;
		 }
		 /**
		  * Tri-state cache: -1 means not yet computed, 0 means false, and 1 means true.
		  */
		 private byte memoizedIsInitialized = -1;
		 
		 /**
		  * The message has no required fields, so the first call stores 1 and every call returns
		  * true.
		  */
		 public final boolean isInitialized() {
		 byte isInitialized = memoizedIsInitialized;
		 if (isInitialized == 1) return true;
		 if (isInitialized == 0) return false;
		 memoizedIsInitialized = 1;
		 return true;
		 }
		 
		 /**
		  * Writes fields in field-number order and skips defaults; a message with only
		  * storageSize_ = 5 writes just the tag byte 16 followed by the byte 5.
		  */
		 public void writeTo(CodedOutputStream output)
		 throws IOException {
		 // An empty className_ is omitted, so after parsing it reads back as the default "".
		 if (!getClassNameBytes().isEmpty()) {
		 GeneratedMessage.writeString(
		 output, 1, className_);
		 }
		 if (storageSize_ != 0L) {
		 output.writeInt64(2, storageSize_);
		 }
		 if (validFrom_ != 0L) {
		 output.writeInt64(3, validFrom_);
		 }
		 if (validTill_ != 0L) {
		 output.writeInt64(4, validTill_);
		 }
		 if (warnedUsageDate_ != 0L) {
		 output.writeInt64(5, warnedUsageDate_);
		 }
		 if (disabledUsageDate_ != 0L) {
		 output.writeInt64(6, disabledUsageDate_);
		 }
		 if (warnedExpirationDate_ != 0L) {
		 output.writeInt64(7, warnedExpirationDate_);
		 }
		 if (disabledExpirationDate_ != 0L) {
		 output.writeInt64(8, disabledExpirationDate_);
		 }
		 }
		 
		 private static final long serialVersionUID = 0L;
		 /**
		  * Result is cached in memoizedSize, which starts at -1; this is only correct because the
		  * message cannot change once it is built.
		  */
		 public int getSerializedSize() {
		 int size = memoizedSize;
		 if (size != -1) return size;
		 
		 size = 0;
		 // Must use the same omission rules as writeTo, or the declared size would not match the
		 // bytes written.
		 if (!getClassNameBytes().isEmpty()) {
		 size += GeneratedMessage.computeStringSize(1, className_);
		 }
		 // Example: field 2 with value 300 costs 1 tag byte plus 2 varint bytes, which is 3 bytes.
		 if (storageSize_ != 0L) {
		 size += CodedOutputStream
		 .computeInt64Size(2, storageSize_);
		 }
		 if (validFrom_ != 0L) {
		 size += CodedOutputStream
		 .computeInt64Size(3, validFrom_);
		 }
		 if (validTill_ != 0L) {
		 size += CodedOutputStream
		 .computeInt64Size(4, validTill_);
		 }
		 if (warnedUsageDate_ != 0L) {
		 size += CodedOutputStream
		 .computeInt64Size(5, warnedUsageDate_);
		 }
		 if (disabledUsageDate_ != 0L) {
		 size += CodedOutputStream
		 .computeInt64Size(6, disabledUsageDate_);
		 }
		 if (warnedExpirationDate_ != 0L) {
		 size += CodedOutputStream
		 .computeInt64Size(7, warnedExpirationDate_);
		 }
		 if (disabledExpirationDate_ != 0L) {
		 size += CodedOutputStream
		 .computeInt64Size(8, disabledExpirationDate_);
		 }
		 memoizedSize = size;
		 return size;
		 }
		 
		 /**
		  * Every parseFrom and parseDelimitedFrom overload hands off to PARSER, so they all reject
		  * malformed input in the same way.
		  */
		 public static OnlineStorageSubscription parseFrom(
		 ByteString data)
		 throws InvalidProtocolBufferException {
		 return PARSER.parseFrom(data);
		 }
		 public static OnlineStorageSubscription parseFrom(
		 ByteString data,
		 ExtensionRegistryLite extensionRegistry)
		 throws InvalidProtocolBufferException {
		 return PARSER.parseFrom(data, extensionRegistry);
		 }
		 public static OnlineStorageSubscription parseFrom(byte[] data)
		 throws InvalidProtocolBufferException {
		 return PARSER.parseFrom(data);
		 }
		 public static OnlineStorageSubscription parseFrom(
		 byte[] data,
		 ExtensionRegistryLite extensionRegistry)
		 throws InvalidProtocolBufferException {
		 return PARSER.parseFrom(data, extensionRegistry);
		 }
		 public static OnlineStorageSubscription parseFrom(InputStream input)
		 throws IOException {
		 return PARSER.parseFrom(input);
		 }
		 public static OnlineStorageSubscription parseFrom(
		 InputStream input,
		 ExtensionRegistryLite extensionRegistry)
		 throws IOException {
		 return PARSER.parseFrom(input, extensionRegistry);
		 }
		 /**
		  * Reads a varint length prefix first, then exactly that many bytes as one message, so
		  * several messages can be stored back to back in one stream.
		  */
		 public static OnlineStorageSubscription parseDelimitedFrom(InputStream input)
		 throws IOException {
		 return PARSER.parseDelimitedFrom(input);
		 }
		 public static OnlineStorageSubscription parseDelimitedFrom(
		 InputStream input,
		 ExtensionRegistryLite extensionRegistry)
		 throws IOException {
		 return PARSER.parseDelimitedFrom(input, extensionRegistry);
		 }
		 public static OnlineStorageSubscription parseFrom(
		 CodedInputStream input)
		 throws IOException {
		 return PARSER.parseFrom(input);
		 }
		 public static OnlineStorageSubscription parseFrom(
		 CodedInputStream input,
		 ExtensionRegistryLite extensionRegistry)
		 throws IOException {
		 return PARSER.parseFrom(input, extensionRegistry);
		 }
		 
		 public Builder newBuilderForType() { return newBuilder(); }
		 public static Builder newBuilder() {
		 // Starts from the default instance, which toBuilder turns into a fresh, empty Builder.
		 return DEFAULT_INSTANCE.toBuilder();
		 }
		 public static Builder newBuilder(OnlineStorageSubscription prototype) {
		 return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		 }
		 /**
		  * Skips the merge for the default instance, since merging it would change nothing.
		  */
		 public Builder toBuilder() {
		 return this == DEFAULT_INSTANCE
		 ? new Builder() : new Builder().mergeFrom(this);
		 }
		 
		 /**
		  * Used by the runtime when this message is nested in a parent builder, so the parent is
		  * told about changes.
		  */
		 @Override
		 protected Builder newBuilderForType(
		 BuilderParent parent) {
		 Builder builder = new Builder(parent);
		 return builder;
		 }
		 
		 public static final class Builder extends
		 GeneratedMessage.Builder<Builder>
		 implements OnlineStorageSubscriptionOrBuilder {
		 public static final Descriptors.Descriptor
		 getDescriptor() {
		 return OnlineStorageSubscriptionProto.
		 internal_static_OnlineStorageSubscription_descriptor;
		 }
		 
		 protected GeneratedMessage.FieldAccessorTable
		 internalGetFieldAccessorTable() {
		 return OnlineStorageSubscriptionProto.
		 internal_static_OnlineStorageSubscription_fieldAccessorTable.ensureFieldAccessorsInitialized(
		 OnlineStorageSubscription.class, Builder.class);
		 }
		 
		 private Builder() {
		 maybeForceBuilderInitialization();
		 }
		 
		 private Builder(
		 BuilderParent parent) {
		 super(parent);
		 maybeForceBuilderInitialization();
		 }
		 /**
		  * No field holds a nested message, so this has nothing to do even when
		  * alwaysUseFieldBuilders is set.
		  */
		 private void maybeForceBuilderInitialization() {
		 if (OnlineStorageSubscription.alwaysUseFieldBuilders) {
		 }
		 }
		 /**
		  * Puts every field back to the same defaults as the no-argument message constructor.
		  */
		 public Builder clear() {
		 super.clear();
		 className_ = "";
		 
		 storageSize_ = 0L;
		 
		 validFrom_ = 0L;
		 
		 validTill_ = 0L;
		 
		 warnedUsageDate_ = 0L;
		 
		 disabledUsageDate_ = 0L;
		 
		 warnedExpirationDate_ = 0L;
		 
		 disabledExpirationDate_ = 0L;
		 
		 return this;
		 }
		 
		 public Descriptors.Descriptor
		 getDescriptorForType() {
		 return OnlineStorageSubscriptionProto.
		 internal_static_OnlineStorageSubscription_descriptor;
		 }
		 
		 public OnlineStorageSubscription getDefaultInstanceForType() {
		 return OnlineStorageSubscription.getDefaultInstance();
		 }
		 
		 /**
		  * The isInitialized check here can never fail because there are no required fields, so
		  * build and buildPartial give the same result.
		  */
		 public OnlineStorageSubscription build() {
		 OnlineStorageSubscription result = 
		 buildPartial();
		 if (!result.isInitialized()) {
		 throw newUninitializedMessageException(result);
		 }
		 return result;
		 }
		 
		 /**
		  * Copies each field into a new message; className_ is copied as-is, whether it currently
		  * holds a String or a ByteString.
		  */
		 public OnlineStorageSubscription buildPartial() {
		 OnlineStorageSubscription result = 
		 new OnlineStorageSubscription(this);
		 result.className_ = className_;
		 result.storageSize_ = storageSize_;
		 result.validFrom_ = validFrom_;
		 result.validTill_ = validTill_;
		 result.warnedUsageDate_ = warnedUsageDate_;
		 result.disabledUsageDate_ = disabledUsageDate_;
		 result.warnedExpirationDate_ = warnedExpirationDate_;
		 result.disabledExpirationDate_ = disabledExpirationDate_;
		 onBuilt();
		 return result;
		 }
		 
		 /**
		  * Dispatches to the typed merge when possible; any other Message goes through the generic
		  * reflection-based merge in the superclass.
		  */
		 public Builder mergeFrom(Message other) {
		 if (other instanceof OnlineStorageSubscription) {
		 return mergeFrom((OnlineStorageSubscription)other);
		 } else {
		 super.mergeFrom(other);
		 return this;
		 }
		 }
		 
		 public Builder mergeFrom(OnlineStorageSubscription other) {
		 // Returns early for the default instance, since all its fields are defaults and none
		 // would be copied.
		 if (other == OnlineStorageSubscription.getDefaultInstance()) return this;
		 // Only non-default values overwrite. Example: if the builder has storageSize_ 5 and other
		 // has 0, storageSize_ stays 5, so a merge can never reset a field to zero or empty.
		 if (!other.getClassName().isEmpty()) {
		 className_ = other.className_;
		 onChanged();
		 }
		 if (other.getStorageSize() != 0L) {
		 setStorageSize(other.getStorageSize());
		 }
		 if (other.getValidFrom() != 0L) {
		 setValidFrom(other.getValidFrom());
		 }
		 if (other.getValidTill() != 0L) {
		 setValidTill(other.getValidTill());
		 }
		 if (other.getWarnedUsageDate() != 0L) {
		 setWarnedUsageDate(other.getWarnedUsageDate());
		 }
		 if (other.getDisabledUsageDate() != 0L) {
		 setDisabledUsageDate(other.getDisabledUsageDate());
		 }
		 if (other.getWarnedExpirationDate() != 0L) {
		 setWarnedExpirationDate(other.getWarnedExpirationDate());
		 }
		 if (other.getDisabledExpirationDate() != 0L) {
		 setDisabledExpirationDate(other.getDisabledExpirationDate());
		 }
		 // Signals a change even when no field was copied.
		 onChanged();
		 return this;
		 }
		 
		 public final boolean isInitialized() {
		 return true;
		 }
		 
		 /**
		  * Parses a complete message from the stream and then merges it into this builder, using
		  * the same non-default-only rules.
		  */
		 public Builder mergeFrom(
		 CodedInputStream input,
		 ExtensionRegistryLite extensionRegistry)
		 throws IOException {
		 OnlineStorageSubscription parsedMessage = null;
		 try {
		 parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
		 } catch (InvalidProtocolBufferException e) {
		 // On a parse error, the partial message is still merged by the finally block before the
		 // exception is rethrown, so fields read before the error end up in the builder.
		 parsedMessage = (OnlineStorageSubscription) e.getUnfinishedMessage();
		 throw e;
		 } finally {
		 if (parsedMessage != null) {
		 mergeFrom(parsedMessage);
		 }
		 }
		 return this;
		 }
		 /**
		  * Same String/ByteString caching scheme as the message field, but not volatile.
		  */
		 private Object className_ = "";
		 public String getClassName() {
		 Object ref = className_;
		 if (!(ref instanceof String)) {
		 ByteString bs =
		 (ByteString) ref;
		 String s = bs.toStringUtf8();
		 className_ = s;
		 return s;
		 } else {
		 return (String) ref;
		 }
		 }
		 public ByteString
		 getClassNameBytes() {
		 Object ref = className_;
		 if (ref instanceof String) {
		 ByteString b =
		 ByteString.copyFromUtf8(
		 (String) ref);
		 className_ = b;
		 return b;
		 } else {
		 return (ByteString) ref;
		 }
		 }
		 /**
		  * A null value is rejected with NullPointerException; clearClassName is the way to reset
		  * the field.
		  */
		 public Builder setClassName(
		 String value) {
		 if (value == null) {
		 throw new NullPointerException();
		 }
		 
		 className_ = value;
		 onChanged();
		 return this;
		 }
		 public Builder clearClassName() {
		 
		 // Resets to the default instance's value, which is the empty string.
		 className_ = getDefaultInstance().getClassName();
		 onChanged();
		 return this;
		 }
		 public Builder setClassNameBytes(
		 ByteString value) {
		 if (value == null) {
		 throw new NullPointerException();
		 }
		 // Checks the bytes as UTF-8 now, so a later getClassName can decode them.
		 checkByteStringIsUtf8(value);
		 
		 className_ = value;
		 onChanged();
		 return this;
		 }
		 
		 private long storageSize_ ;
		 public long getStorageSize() {
		 return storageSize_;
		 }
		 public Builder setStorageSize(long value) {
		 
		 storageSize_ = value;
		 onChanged();
		 return this;
		 }
		 public Builder clearStorageSize() {
		 
		 storageSize_ = 0L;
		 onChanged();
		 return this;
		 }
		 
		 private long validFrom_ ;
		 public long getValidFrom() {
		 return validFrom_;
		 }
		 public Builder setValidFrom(long value) {
		 
		 validFrom_ = value;
		 onChanged();
		 return this;
		 }
		 public Builder clearValidFrom() {
		 
		 validFrom_ = 0L;
		 onChanged();
		 return this;
		 }
		 
		 private long validTill_ ;
		 public long getValidTill() {
		 return validTill_;
		 }
		 public Builder setValidTill(long value) {
		 
		 validTill_ = value;
		 onChanged();
		 return this;
		 }
		 public Builder clearValidTill() {
		 
		 validTill_ = 0L;
		 onChanged();
		 return this;
		 }
		 
		 private long warnedUsageDate_ ;
		 public long getWarnedUsageDate() {
		 return warnedUsageDate_;
		 }
		 public Builder setWarnedUsageDate(long value) {
		 
		 warnedUsageDate_ = value;
		 onChanged();
		 return this;
		 }
		 public Builder clearWarnedUsageDate() {
		 
		 warnedUsageDate_ = 0L;
		 onChanged();
		 return this;
		 }
		 
		 private long disabledUsageDate_ ;
		 public long getDisabledUsageDate() {
		 return disabledUsageDate_;
		 }
		 public Builder setDisabledUsageDate(long value) {
		 
		 disabledUsageDate_ = value;
		 onChanged();
		 return this;
		 }
		 public Builder clearDisabledUsageDate() {
		 
		 disabledUsageDate_ = 0L;
		 onChanged();
		 return this;
		 }
		 
		 private long warnedExpirationDate_ ;
		 public long getWarnedExpirationDate() {
		 return warnedExpirationDate_;
		 }
		 public Builder setWarnedExpirationDate(long value) {
		 
		 warnedExpirationDate_ = value;
		 onChanged();
		 return this;
		 }
		 public Builder clearWarnedExpirationDate() {
		 
		 warnedExpirationDate_ = 0L;
		 onChanged();
		 return this;
		 }
		 
		 private long disabledExpirationDate_ ;
		 public long getDisabledExpirationDate() {
		 return disabledExpirationDate_;
		 }
		 public Builder setDisabledExpirationDate(long value) {
		 
		 disabledExpirationDate_ = value;
		 onChanged();
		 return this;
		 }
		 public Builder clearDisabledExpirationDate() {
		 
		 disabledExpirationDate_ = 0L;
		 onChanged();
		 return this;
		 }
		 /**
		  * Returns without storing anything, so unknown fields given to the builder are discarded.
		  */
		 public final Builder setUnknownFields(
		 UnknownFieldSet unknownFields) {
		 return this;
		 }
		 
		 public final Builder mergeUnknownFields(
		 UnknownFieldSet unknownFields) {
		 return this;
		 }
		 
		 
		 }
		 
		 /**
		  * Shared empty instance with all fields at their defaults; getDefaultInstance, newBuilder
		  * and the merge shortcut all compare against or start from it.
		  */
		 private static final OnlineStorageSubscription DEFAULT_INSTANCE;
		 static {
		 DEFAULT_INSTANCE = new OnlineStorageSubscription();
		 }
		 public static OnlineStorageSubscription getDefaultInstance() {
		 return DEFAULT_INSTANCE;
		 }
		 /**
		  * The single parser that every static parse method uses; it builds the message by calling
		  * the stream-reading constructor.
		  */
		 private static final Parser<OnlineStorageSubscription>
		 PARSER = new AbstractParser<OnlineStorageSubscription>() {
		 public OnlineStorageSubscription parsePartialFrom(
		 CodedInputStream input,
		 ExtensionRegistryLite extensionRegistry)
		 throws InvalidProtocolBufferException {
		 try {
		 return new OnlineStorageSubscription(input, extensionRegistry);
		 } catch (RuntimeException e) {
		 // Undoes the constructor's RuntimeException wrapping so callers get the checked
		 // InvalidProtocolBufferException, still carrying the unfinished message. Any other
		 // runtime error is rethrown unchanged.
		 if (e.getCause() instanceof
		 InvalidProtocolBufferException) {
		 throw (InvalidProtocolBufferException)
		 e.getCause();
		 }
		 throw e;
		 }
		 }
		 };
		 
		 /**
		  * The same PARSER instance is returned here and by getParserForType.
		  */
		 public static Parser<OnlineStorageSubscription> parser() {
		 return PARSER;
		 }
		 @Override
		 public Parser<OnlineStorageSubscription> getParserForType() {
		 return PARSER;
		 }
		 
		 public OnlineStorageSubscription getDefaultInstanceForType() {
		 return DEFAULT_INSTANCE;
		 }
		 
	}
	
	public static Descriptors.FileDescriptor
		getDescriptor() {
		return descriptor;
	}
	
}
