package de.prinonor.powerfolder.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An object input stream that protects against malicious or corrupted serialized
 * files by caring about limits - maximum stream length, maximum object graph
 * depth, maximum number of referenced objects and maximum array size -
 * and by limiting allowed classes.
 */
public class LookAheadObjectInputStream extends ObjectInputStream {

    private static final Logger LOG =
        Logger.getLogger(LookAheadObjectInputStream.class.getName());
    
    /**
     * Maximum nested object depth in a file, also the maximum nesting within
     * a hash table.
     */
    static final long FILE_MAX_DEPTH = 24;

    /**
     * Maximum number of objects in a file, unless the file has more bytes.
     */
    static final long FILE_MAX_REFERENCES = 4000000;

    /**
     * Bytes an array may exceed the remaining stream bytes.
     */
    static final long FILE_ARRAY_SLACK_BYTES = 65536;

    /**
     * The JDK classes allowed in files.
     */
    private static final Set<String> JDK_DATA_CLASSES = Set.of(
        "java.lang.Object",
        /* Simple non-String types. */
        "java.lang.Boolean", "java.lang.Byte", "java.lang.Character",
        "java.lang.Short", "java.lang.Integer", "java.lang.Long",
        "java.lang.Float", "java.lang.Double", "java.lang.Number",
        "java.lang.Enum", "java.lang.String",

        /* Collections, their locks and thread-safe types. */
        "java.util.", "java.util.concurrent.",
        "java.util.concurrent.locks.ReentrantLock",
        "java.util.concurrent.locks.AbstractQueuedSynchronizer",
        "java.util.concurrent.locks.AbstractOwnableSynchronizer",
        "java.util.concurrent.atomic.AtomicBoolean",
        "java.util.concurrent.atomic.AtomicInteger",
        "java.util.concurrent.atomic.AtomicLong",

        /* Higher types. */
        "java.math.BigDecimal", "java.math.BigInteger",
        "java.sql.Date", "java.sql.Time", "java.sql.Timestamp",

        /* Sockets and socket addresses. */
        "java.net.SocketAddress",
        "java.net.InetSocketAddress",
        "java.net.InetAddress", "java.net.Inet4Address",
        "java.net.Inet6Address");

    /** The number of bytes available to the whole stream. */
    private final long streamSize;

    /** The designated maximum nested object depth. */
    private final long maxDepth;

    /**
     * The designated maximum number of objects.
     */
    private final long maxReferences;

    /** The explicitly allowed classes. */
    private final Collection<String> allowedClasses;

    /**
     * The nesting depth at which a hash table was reached during
     * deserialization, or 0 if currently not within a hash table.
     */
    private long hashTableDepth;

    /**
     * Resolves the class loaded for the given stream object class descriptor.
     * If the class is not allowed, a warning is logged and {@link
     * InvalidClassException} thrown breaking the deserialization.
     */
    @Override
    protected Class<?> resolveClass(ObjectStreamClass osc)
        throws IOException, ClassNotFoundException {

        // If an allowed class set is present, it is used only.
        if (allowedClasses != null) {
            // With an allowed set, the blacklist is still checked first, then the set alone
            // decides. The whitelist of AntiSerializationVulnerability is not consulted.
            if (!AntiSerializationVulnerability.isBlacklisted(osc.getName())
                && isAllowed(osc.getName(), allowedClasses)) {

                return super.resolveClass(osc);
            }

            LOG.warning(osc.getName()
                + ": Refused deserialization, not a class of this file");
            throw new InvalidClassException(
                "Unauthorized deserialization attempt", osc.getName());
        }

        // Without an allowed set, a class must pass both the blacklist and the whitelist.
        if (AntiSerializationVulnerability.isBlacklisted(osc.getName())) {
            LOG.log(Level.WARNING,
                "Unauthorized deserialization attempt: " + osc.getName());
            throw new InvalidClassException(
                "Unauthorized deserialization attempt", osc.getName());
        }

        if (!AntiSerializationVulnerability.isWhitelisted(osc.getName())) {
            LOG.log(Level.WARNING,
                "Unauthorized deserialization attempt: " + osc.getName());
            // The fine-level entry adds a stack dump to locate the caller.
            LOG.log(Level.FINE,
                "Unauthorized deserialization attempt: " + osc.getName(),
                new StackDump());

            throw new InvalidClassException(
                "Unauthorized deserialization attempt", osc.getName());
        }

        return super.resolveClass(osc);
    }

    @Override
    protected Class<?> resolveProxyClass(String[] interfaces)
        throws IOException, ClassNotFoundException {

        // If an allowed class set is present, it is used only.
        if (allowedClasses != null) {
            // Restricted file streams refuse every proxy. Only the unrestricted stream leaves
            // proxies to the default resolution.
            LOG.warning(String.join(", ", interfaces)
                + ": Refused deserialization of a proxy in a file");
            throw new InvalidClassException(
                "Unauthorized deserialization attempt");
        }

        return super.resolveProxyClass(interfaces);
    }

    /**
     * Opens an input stream on the given path which is restricted to
     * the given classes.
     *
     * @param path the opened input stream is subject to {@link #close()}.
     * @param classes the allowed classes.
     * @return the input stream.
     */
    public static LookAheadObjectInputStream openFile(
        final Path path, Collection<String> classes) throws IOException {
        // Uses the default depth limit of 24.
        return openFile(path, FILE_MAX_DEPTH, classes);
    }

    /**
     * Opens an input stream on the given path which is restricted to
     * the given classes.
     *
     * @param path the opened input stream is subject to {@link #close()}.
     * @param maxDepth the designated maximum nested object depth.
     * @param classes the allowed classes.
     * @return the input stream.
     */
    public static LookAheadObjectInputStream openFile(
            final Path path, final long maxDepth, Collection<String> classes)
        throws IOException {

        Reject.ifNull(classes, "Allowed classes");

        // The file size becomes the byte limit for the whole stream and the base for the array
        // checks.
        long streamSize = Files.size(path);
        InputStream pathInput = new BufferedInputStream(
            Files.newInputStream(path));
        // The objects limit is the larger of 4,000,000 and the byte count. A 10,000,000-byte file,
        // for example, allows 10,000,000 objects. The input is closed on failure because the
        // caller never receives a stream to close.
        try {
            // At least FILE_MAX_REFERENCES, more for larger files.
            return new LookAheadObjectInputStream(pathInput,streamSize, maxDepth,
                Math.max(FILE_MAX_REFERENCES, streamSize), classes);

        } catch (IOException | RuntimeException e) {
            pathInput.close();
            throw e;
        }
    }

    /**
     * Creates a Set of acceptable classes to be read from the object file.
     *
     * @param classes the implementation specific classes to be unserialized.
     * @return the classes accepted in a file.
     */
    public static Set<String> fileClasses(String... classes) {
        // The JDK data classes are always included. The result cannot be modified.
        Set<String> allowed = new HashSet<>(JDK_DATA_CLASSES);
        allowed.addAll(Arrays.asList(classes));
        return Collections.unmodifiableSet(allowed);
    }

    /**
     * Checks if the given class is allowed to be deserialized.
     * <p>
     * JDK primitive type arrays are allowed without further checks.
     * <p>
     * Other arrays are checked by their element class.
     * <p>
     * A simple class may be accepted if its complete name is given in the
     * classes list, also its nested classes.
     * <p>
     * Finally, classes directly in a package given by a 'package.' entry in
     * the list are accepted.
     *
     * @param className the name of the class to check.
     * @param classes the allowed ones.
     * @return <code>true</code> if the class is accepted.
     */
    static boolean isAllowed(final String className,
        Collection<String> classes) {

        String name = className;
        // Array names are reduced to their element type. Any number of dimensions is handled by
        // the last '['. "[[I" leaves "I", and "[Ljava.lang.String;" leaves "java.lang.String". Any
        // other form is rejected.
        if (name.startsWith("[")) {
            String dims = name.substring(name.lastIndexOf('[') + 1);
            if (dims.length() == 1) {
                // These are the JVM descriptor letters of the primitive types, which are allowed
                // without a list entry.
                return "BCDFIJSZ".indexOf(dims.charAt(0)) >= 0;

            } else if (dims.startsWith("L") && dims.endsWith(";")) {
                name = dims.substring(1, dims.length() - 1);

            } else {
                return false;
            }
        }

        for (String className2 : classes) {
            // A "package." entry matches only classes directly in that package, including their
            // nested classes. "java.util." accepts "java.util.HashMap$Node" but not
            // "java.util.zip.ZipFile", which is why "java.util.concurrent." is listed separately.
            if (className2.endsWith(".")) {
                if (name.startsWith(className2)
                    && name.indexOf('.', className2.length()) < 0) {
                    return true;
                }
            } else {
                // The "$" suffix accepts nested classes, e.g. "Foo$Bar" for "Foo", but not
                // "FooBar".
                if (name.equals(className2)
                    || name.startsWith(className2 + "$")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Creates a stream without limits, checking classes against
     * {@link AntiSerializationVulnerability}. This shall be used for external
     * input streams or when parsing arbitrary files which cannot be
     * restricted.
     */
    public LookAheadObjectInputStream(final InputStream in)
        throws IOException {
        // No limits and no filter are installed, so checkLimits never runs. A null allowed set
        // makes resolveClass use the AntiSerializationVulnerability lists.
        super(in);

        streamSize = 0;
        maxDepth = 0;
        maxReferences = 0;
        allowedClasses = null;
    }

    /**
     * Creates a stream with the given limits and the JDK's {@link
     * ObjectInputFilter} chained after the internal filter, which in turn
     * performs limit checks and then calls the JDK filter {@link
     * ObjectInputFilter#checkInput(java.io.ObjectInputFilter.FilterInfo)}.
     *
     * @param streamSize maximum stream size.
     * @param maxDepth maximum nested object depth.
     * @param maxReferences maximum number of objects.
     * @param allowedClasses explicitly allowed classes.
     */
    private LookAheadObjectInputStream(
        final InputStream in, long streamSize, long maxDepth, long maxReferences,
        Collection<String> allowedClasses) throws IOException {

        super(in);

        this.streamSize = streamSize;
        this.maxDepth = maxDepth;
        this.maxReferences = maxReferences;
        this.allowedClasses = allowedClasses;

        // The existing filter is captured before being replaced, so it is still consulted whenever
        // the limits leave a decision open.
        ObjectInputFilter jdkFilter = getObjectInputFilter();

        setObjectInputFilter(new ObjectInputFilter() {
            @Override
            public Status checkInput(final FilterInfo info) {
                Status result = checkLimits(info);

                // checkLimits returns only REJECTED or UNDECIDED. A pass never allows a class by
                // itself, and class resolution still applies.
                if (result != Status.UNDECIDED) {
                    return result;

                } else if (jdkFilter != null) {
                    return jdkFilter.checkInput(info);

                } else {
                    return Status.UNDECIDED;
                }
            }
        });
    }

    /**
     * Performs the limit checks on the given filter info.
     *
     * @param info the filter.
     * @return the filter status.
     */
    private ObjectInputFilter.Status checkLimits(
        final ObjectInputFilter.FilterInfo info) {
        /* The reason for a rejection, null if none. */
        String reason = null;

        // Once deserialization returns to or above the depth where a hash table was found, its
        // tracking is dropped. A new table is looked for only while none is tracked.
        if (hashTableDepth > 0 && info.depth() <= hashTableDepth) {
            hashTableDepth = 0;
        }
        if (hashTableDepth == 0) {
            hashTableDepth = hashTableDepth(info.serialClass(),info.depth());
        }

        // The overall depth limit is checked first. The hash table limit, entry depth plus 24,
        // therefore only matters when maxDepth is larger than that sum.
        if (info.depth() > maxDepth) {
            reason = "nested deeper than " + maxDepth;
        } else if (hashTableDepth > 0
            && info.depth() > hashTableDepth + FILE_MAX_DEPTH) {
            reason = "nested deeper than " + FILE_MAX_DEPTH + " in a hash table";
        } else if (info.references() > maxReferences) {
            reason = "more than " + maxReferences + " objects";
        } else if (info.streamBytes() > streamSize) {
            reason = "more than " + streamSize + " bytes";
        } else if (info.arrayLength() > 0) {
            // Non-primitive arrays count one byte per element. For example, with 800 bytes left, a
            // long[] of 10,000 elements needs 80,000 bytes, which is more than 800 + 65,536, so it
            // is refused. An int length times 8 cannot overflow a long.
            long bytesLeft = streamSize - info.streamBytes();
            long elementBytes = elementBytes(info.serialClass());

            if (info.arrayLength() * elementBytes > bytesLeft + FILE_ARRAY_SLACK_BYTES) {
                reason = "array of " + info.arrayLength()
                    + " elements exceeds the remaining "
                    + bytesLeft + " bytes";
            }
        }

        if (reason == null) {
            return ObjectInputFilter.Status.UNDECIDED;
        }

        // Checks without a class, such as depth or reference checks, are logged as "Stream".
        Class<?> serialClass = info.serialClass();
        LOG.warning(
            (serialClass != null ? serialClass.getName() : "Stream")
            + ": Refused deserialization, " + reason);

        return ObjectInputFilter.Status.REJECTED;
    }

    /**
     * Checks if the current content is a hash table, meaning if the serialized
     * class is an array and if the elements are a {@link Map.Entry} or a
     * ConcurrentHashMap$Segment.
     *
     * @param serialClass the serial class of the current content.
     * @param depth the current nested depth.
     * @return the current depth for entries, one less for segments, or 0.
     */
    private static long hashTableDepth(final Class<?> serialClass,
        final long depth) {

        Class<?> eType = (serialClass != null
            ? serialClass.getComponentType() : null);

        // Only an array whose element type is exactly Map.Entry counts as entries.
        if (eType == Map.Entry.class) {
            return depth;
        }

        // Compared by name because this nested class cannot be referenced from here.
        if (eType != null
            && "java.util.concurrent.ConcurrentHashMap$Segment".equals(
                eType.getName())) {
            return depth - 1;
        }

        return 0;
    }

    /**
     * Determines how many bytes are used for each element in an array.
     *
     * @param serialClass the serial class of the current content.
     * @return for primitive type array classes the amount of bytes, one else.
     */
    private static long elementBytes(final Class<?> serialClass) {
        Class<?> eType = (serialClass != null
            ? serialClass.getComponentType() : null);

        // Boolean, byte and object elements all fall through to one byte.
        if (eType == Long.TYPE || eType == Double.TYPE) {
            return 8;
        }

        if (eType == Integer.TYPE || eType == Float.TYPE) {
            return 4;
        }

        if (eType == Short.TYPE || eType == Character.TYPE) {
            return 2;
        }

        return 1;
    }
}
