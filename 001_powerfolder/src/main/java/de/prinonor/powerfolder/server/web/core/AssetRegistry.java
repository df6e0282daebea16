package de.prinonor.powerfolder.server.web.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * Content-hashed asset registry.
 * <p>
 * Scans {@code web-resources/} at startup, computes SHA-256 hashes for
 * JS, CSS, and locale JSON files, and maps original paths to content-hashed
 * versions (e.g., {@code /js/attribute-utils.js} to {@code /js/attribute-utils.a1b2c3d4e5f60718.js}).
 */
public final class AssetRegistry {

    private static final Logger LOG = Logger.getLogger(
            AssetRegistry.class.getName());

    private static final String WEB_RESOURCES = "web-resources";
    /**
     * This counts bytes of the digest, not characters. 8 bytes give 16 hex characters in the file
     * name.
     */
    private static final int HASH_LENGTH = 8;
    private static final int BUFFER_SIZE = 8192;
    /**
     * A shared prototype digest. computeHash clones it for each file, so this instance is never
     * updated.
     */
    private static final MessageDigest SHA256 = createSha256();

    private final Map<String, String> assetMap;

    public AssetRegistry(ClassLoader classLoader) {
        this.assetMap = buildResolvedPaths(classLoader);
        LOG.info("AssetRegistry initialized with " + assetMap.size() + " hashed assets");
    }

    /**
     * Returns the content-hashed path for the given asset, or the original
     * path if no hashed version exists.
     *
     * @param originalPath the original asset path (e.g., "/js/picassoApp.js")
     * @return the cache-busted path (e.g., "/js/picassoApp.a1b2c3d4e5f60718.js")
     */
    public String resolve(String originalPath) {
        // Paths that are not registered, such as images, come back unchanged.
        return assetMap.getOrDefault(originalPath, originalPath);
    }

    /**
     * Walks the {@code web-resources/} directory (works both for a plain
     * directory and inside a JAR) and computes hashed paths for JS, CSS, and locale files.
     */
    private static Map<String, String> buildResolvedPaths(ClassLoader classLoader) {
        URL resourceUrl = classLoader.getResource(WEB_RESOURCES);
        if (resourceUrl == null) {
            LOG.warning("web-resources directory not found on classpath");
            return Collections.emptyMap();
        }

        try {
            URI uri = resourceUrl.toURI();
            Path webResources;
            // A classpath URL inside a JAR looks like "jar:file:/x.jar!/web-resources". Splitting
            // at the first "!" gives the JAR URI and the path inside it.
            if ("jar".equals(uri.getScheme())) {
                String[] parts = uri.toString().split("!", 2);
                URI jarUri = URI.create(parts[0]);
                FileSystem fs;
                try {
                    // Reuses a JAR file system that is already open. Calling newFileSystem for an
                    // open one would throw.
                    fs = FileSystems.getFileSystem(jarUri);
                } catch (FileSystemNotFoundException e) {
                    fs = FileSystems.newFileSystem(jarUri, Collections.emptyMap());
                }
                webResources = fs.getPath(parts[1]);
            } else {
                webResources = Paths.get(uri);
            }

            Map<String, String> result = new HashMap<>();
            Files.walkFileTree(webResources, new SimpleFileVisitor<Path>() {
                @Override
                public @NotNull FileVisitResult visitFile(Path file,
                        @NotNull BasicFileAttributes attrs) {
                    String filename = file.getFileName().toString();
                    // The key is the path relative to web-resources with a leading slash.
                    // Backslashes become "/" so keys match request paths on every OS.
                    String relative = "/" + webResources.relativize(file)
                            .toString()
                            .replace('\\', '/');
                    // Every JS and CSS file is hashed. JSON is hashed only under /locales/.
                    if (filename.endsWith(".js") || filename.endsWith(".css")) {
                        result.put(relative, resolveHashedPath(file, relative));
                    } else if (filename.endsWith(".json") && relative.startsWith("/locales/")) {
                        result.put(relative, resolveHashedPath(file, relative));
                    }
                    return FileVisitResult.CONTINUE;
                }
            });
            return result;

        } catch (Exception e) {
            LOG.log(Level.SEVERE,
                    "Failed to build asset registry. Web portal asset hashing will be disabled. " + e, e);
            return Collections.emptyMap();
        }
    }

    /**
     * Computes the hashed path for a single asset file.
     * Inserts a 16-character hex hash before the file extension.
     *
     * @param file         the path to the asset file
     * @param originalPath the original path (e.g., "/js/picassoApp.js")
     * @return hashed path (e.g., "/js/picassoApp.a1b2c3d4e5f60718.js"), or the
     * original path if hashing fails
     */
    private static String resolveHashedPath(Path file, String originalPath) {
        String hash = computeHash(file);
        if (hash == null) {
            return originalPath;
        }

        // Example: "/js/app.min.js" becomes "/js/app.min.<hash>.js". The hash goes before the last
        // dot only.
        String filename = originalPath.substring(originalPath.lastIndexOf('/') + 1);
        int dotIndex = filename.lastIndexOf('.');
        String hashedFilename = filename.substring(0, dotIndex)
                + "." + hash + filename.substring(dotIndex);

        return originalPath.substring(0, originalPath.lastIndexOf('/') + 1) + hashedFilename;
    }

    /**
     * Computes the first 16 hex characters of the SHA-256 hash of a file.
     *
     * @param file the file to hash
     * @return 16-character hex string, or null if reading fails
     */
    private static String computeHash(Path file) {
        try (InputStream in = Files.newInputStream(file)) {
            // MessageDigest keeps state, so each file gets its own clone of the prototype.
            MessageDigest digest = (MessageDigest) SHA256.clone();
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return bytesToHex(digest.digest());
        } catch (IOException | CloneNotSupportedException e) {
            LOG.log(Level.WARNING, "Failed to hash asset: " + file, e);
            return null;
        }
    }

    /**
     * Encodes the first 8 bytes of a hash as 16 hex characters
     * via direct nibble extraction.
     *
     * @param hash the full SHA-256 hash
     * @return 16-character lowercase hex string
     */
    private static String bytesToHex(byte[] hash) {
        StringBuilder sb = new StringBuilder(HASH_LENGTH * 2);
        // Takes at most HASH_LENGTH bytes. A SHA-256 digest of 32 bytes gives 16 hex characters.
        int limit = Math.min(HASH_LENGTH, hash.length);
        for (int i = 0; i < limit; i++) {
            // Masking turns the signed byte into 0..255. Byte 0xAB becomes nibbles 10 and 11,
            // written as "ab".
            int b = hash[i] & 0xFF;
            sb.append(Character.forDigit(b >>> 4, 16));
            sb.append(Character.forDigit(b & 0x0F, 16));
        }
        return sb.toString();
    }

    private static MessageDigest createSha256() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // Should never happen on any standard Java implementation
            throw new IllegalStateException("SHA-256 not available", e);
        }
    }
}
