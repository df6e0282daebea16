/*
 * Defines a protobuf enum of activity kinds, grouped as file, invitation and permission events,
 * and holds the file descriptor that describes it. Class initialization first checks that the
 * protobuf runtime accepts this code's version, then builds the descriptor from an embedded
 * serialized form and resolves its features. The nested enum converts between wire numbers and
 * constants through forNumber, and reaches its reflection descriptor through the outer
 * getDescriptor, so any enum descriptor lookup triggers the outer class's static setup on first
 * use. UNRECOGNIZED stands for numbers this enum does not know and refuses number and descriptor
 * queries.
 */
package de.prinonor.powerfolder.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;

public final class ActivityTypeProto extends GeneratedFile {
    /**
     * Private so the class is never instantiated; everything useful is static.
     */
    private ActivityTypeProto() {}
    static {
        // Runs before the descriptor is built, so an incompatible runtime fails class
        // initialization here instead of producing a half-built descriptor.
        RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 36,
            /* patch= */ 2,
            /* suffix= */ "",
            "ActivityTypeProto");
    }
    /**
     * Assigned exactly once in the static block below and never changed afterwards.
     */
    private static final Descriptors.FileDescriptor descriptor;
    static {
        // The bytes encoded by these escaped literals are parsed as a binary protobuf message, so
        // editing them by hand breaks descriptor construction.
        String[] descriptorData = {
            "\n\027ActivityTypeProto.proto*\357\001\n\014Activity"
                + "Type\022\020\n\014FILE_CREATED\020\000\022\021\n\rFILE_MODIFIE"
                + "D\020\001\022\020\n\014FILE_DELETED\020\002\022\027\n\023INVITATION_AC"
                + "CEPTED\020\003\022\027\n\023INVITATION_DECLINED\020\004\022\027\n\023IN"
                + "VITATION_RECEIVED\020\005\022\026\n\022PERMISSION_GRANTE"
                + "D\020\006\022\026\n\022PERMISSION_CHANGED\020\007\022\026\n\022PERMISSI"
                + "ON_REVOKED\020\010\022\025\n\021PERMISSION_PUBLIC\020\tB \n\036d"
                + "e.dal33t.powerfolder.protocolb\006proto3"
        };
        // The empty array means this descriptor depends on no other proto files.
        descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {
                });
        // Resolving features eagerly leaves the descriptor fully built, so later readers never
        // trigger lazy resolution.
        descriptor.resolveAllFeaturesImmutable();
    }
    /**
     * No extensions are declared here, so registration adds nothing.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
      // The cast selects the Lite overload; without it this call would resolve to itself and
      // recurse forever.
      registerAllExtensions(
          (ExtensionRegistryLite) registry);
    }
    /**
     * <pre>
     * Types of activities
     * </pre>
     *
     * Protobuf enum {@code ActivityType}
     */
    public enum ActivityType
            implements ProtocolMessageEnum {
        /**
         * <pre>
         * File activities
         * </pre>
         *
         * <code>FILE_CREATED = 0;</code>
         */
        FILE_CREATED(0),
        /**
         * <code>FILE_MODIFIED = 1;</code>
         */
        FILE_MODIFIED(1),
        /**
         * <code>FILE_DELETED = 2;</code>
         */
        FILE_DELETED(2),
        /**
         * <pre>
         * Invitation activities
         * </pre>
         *
         * <code>INVITATION_ACCEPTED = 3;</code>
         */
        INVITATION_ACCEPTED(3),
        /**
         * <code>INVITATION_DECLINED = 4;</code>
         */
        INVITATION_DECLINED(4),
        /**
         * <code>INVITATION_RECEIVED = 5;</code>
         */
        INVITATION_RECEIVED(5),
        /**
         * <pre>
         * Permission activities
         * </pre>
         *
         * <code>PERMISSION_GRANTED = 6;</code>
         */
        PERMISSION_GRANTED(6),
        /**
         * <code>PERMISSION_CHANGED = 7;</code>
         */
        PERMISSION_CHANGED(7),
        /**
         * <code>PERMISSION_REVOKED = 8;</code>
         */
        PERMISSION_REVOKED(8),
        /**
         * <code>PERMISSION_PUBLIC = 9;</code>
         */
        PERMISSION_PUBLIC(9),
        /**
         * Sentinel for wire numbers outside the declared set; it has no entry in the descriptor
         * and must stay last so the other ordinals match descriptor indices.
         */
        UNRECOGNIZED(-1),
        ;
        /**
         * <pre>
         * File activities
         * </pre>
         *
         * <code>FILE_CREATED = 0;</code>
         */
        public static final int FILE_CREATED_VALUE = 0;
        /**
         * <code>FILE_MODIFIED = 1;</code>
         */
        public static final int FILE_MODIFIED_VALUE = 1;
        /**
         * <code>FILE_DELETED = 2;</code>
         */
        public static final int FILE_DELETED_VALUE = 2;
        /**
         * <pre>
         * Invitation activities
         * </pre>
         *
         * <code>INVITATION_ACCEPTED = 3;</code>
         */
        public static final int INVITATION_ACCEPTED_VALUE = 3;
        /**
         * <code>INVITATION_DECLINED = 4;</code>
         */
        public static final int INVITATION_DECLINED_VALUE = 4;
        /**
         * <code>INVITATION_RECEIVED = 5;</code>
         */
        public static final int INVITATION_RECEIVED_VALUE = 5;
        /**
         * <pre>
         * Permission activities
         * </pre>
         *
         * <code>PERMISSION_GRANTED = 6;</code>
         */
        public static final int PERMISSION_GRANTED_VALUE = 6;
        /**
         * <code>PERMISSION_CHANGED = 7;</code>
         */
        public static final int PERMISSION_CHANGED_VALUE = 7;
        /**
         * <code>PERMISSION_REVOKED = 8;</code>
         */
        public static final int PERMISSION_REVOKED_VALUE = 8;
        /**
         * <code>PERMISSION_PUBLIC = 9;</code>
         */
        public static final int PERMISSION_PUBLIC_VALUE = 9;
        static {
          RuntimeVersion.validateProtobufGencodeVersion(
              RuntimeVersion.RuntimeDomain.PUBLIC,
              /* major= */ 4,
              /* minor= */ 36,
              /* patch= */ 2,
              /* suffix= */ "",
              "ActivityType");
        }
        @Override
        public final int getNumber() {
          // Throws instead of returning -1, so callers cannot accidentally write the sentinel to
          // the wire.
          if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
          }
          return value;
        }
        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ActivityType valueOf(int value) {
          return forNumber(value);
        }
        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ActivityType forNumber(int value) {
          // Unknown numbers, for example 10 or -1, yield null rather than UNRECOGNIZED, so callers
          // must handle null.
          switch (value) {
            case 0: return FILE_CREATED;
            case 1: return FILE_MODIFIED;
            case 2: return FILE_DELETED;
            case 3: return INVITATION_ACCEPTED;
            case 4: return INVITATION_DECLINED;
            case 5: return INVITATION_RECEIVED;
            case 6: return PERMISSION_GRANTED;
            case 7: return PERMISSION_CHANGED;
            case 8: return PERMISSION_REVOKED;
            case 9: return PERMISSION_PUBLIC;
            default: return null;
          }
        }
        public static Internal.EnumLiteMap<ActivityType>
            internalGetValueMap() {
          return internalValueMap;
        }
        /**
         * The runtime uses this map when parsing; it delegates to forNumber and therefore also
         * returns null for unknown numbers.
         */
        private static final Internal.EnumLiteMap<
            ActivityType> internalValueMap =
              new Internal.EnumLiteMap<ActivityType>() {
                @Override
                public ActivityType findValueByNumber(int number) {
                  return ActivityType.forNumber(number);
                }
              };
        @Override
        public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
          if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalStateException(
                "Can't get the descriptor of an unrecognized enum value.");
          }
          // The ordinal works as the descriptor index because the constants are declared in
          // descriptor order: PERMISSION_PUBLIC has ordinal 9 and maps to value index 9, while
          // UNRECOGNIZED is excluded by the check above.
          return getDescriptor().getValue(ordinal());
        }
        @Override
        public final Descriptors.EnumDescriptor
            getDescriptorForType() {
          return getDescriptor();
        }
        public static Descriptors.EnumDescriptor
            getDescriptor() {
          // Index 0 selects the first enum type declared in this file's descriptor.
          return ActivityTypeProto.getDescriptor().getEnumType(0);
        }
        /**
         * Cached once because values() allocates a new array on every call.
         */
        private static final ActivityType[] VALUES = values();
        public static ActivityType valueOf(
            Descriptors.EnumValueDescriptor desc) {
          // Reference comparison rejects value descriptors that belong to any other enum type.
          if (desc.getType() != getDescriptor()) {
            throw new java.lang.IllegalArgumentException(
              "EnumValueDescriptor is not for this type.");
          }
          // An index of -1 marks a value the descriptor does not know, which maps to the sentinel.
          if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
          }
          // Relies on VALUES following the same order as the descriptor's values.
          return VALUES[desc.getIndex()];
        }
        /**
         * Wire number for each constant; for UNRECOGNIZED it holds -1, which getNumber never
         * returns.
         */
        private final int value;
        private ActivityType(int value) {
          this.value = value;
        }
    }
    /**
     * Returns the descriptor built during class initialization, so it is non-null once this class
     * has loaded.
     */
    public static Descriptors.FileDescriptor
        getDescriptor() {
      return descriptor;
    }
}
