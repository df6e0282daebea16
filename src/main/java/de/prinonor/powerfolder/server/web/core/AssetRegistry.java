/*
 * Maps web-resources asset paths to names that carry a short content hash, so changed content gets
 * a new URL. The constructor walks the web-resources folder once, from a jar file system or a
 * plain directory, and stores one entry per asset in a concurrent map keyed by its slash-prefixed
 * relative path. resolve reads that map, and only when the assets come from a directory does it
 * compare modification times and rehash. Any failure while scanning leaves the map empty, so
 * resolve then returns every path unchanged.
 */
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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * Computes SHA-256 based hashes of web-resources assets (JS, CSS, locale JSON) when constructed. Hashes are used for
 * cache busting via filenames. In live-reload mode (assets not loaded from a jar), mtime is checked on each resolve
 * and the hash is recomputed when the file has changed.
 */
public final class AssetRegistry {

    private static final Logger LOG = Logger.getLogger(AssetRegistry.class.getName());
    private static final String WEB_RESOURCES = "web-resources";
    /**
     * Only the first 8 digest bytes are kept, giving 16 hex characters in each hashed name.
     */
    private static final int HASH_LENGTH = 8;
    private static final int BUFFER_SIZE = 8192;
    /**
     * A shared prototype digest; computeHash clones it per call so concurrent hashing never shares
     * digest state.
     */
    private static final MessageDigest SHA256 = createSha256();

    private final Map<String, AssetEntry> assetMap;
    private final boolean liveReload;

    public AssetRegistry(ClassLoader classLoader) {
        ScanResult scan = buildResolvedPaths(classLoader);
        this.assetMap = scan.assets;
        this.liveReload = scan.liveReload;
        LOG.fine("AssetRegistry initialized with " + this.assetMap.size() + " hashed assets (liveReload=" + liveReload + ")");
    }

    /**
     * Returns the hashed path for a web-resources asset, or the original path if not found. In live-reload mode, re-computes the hash when the file's
     * mtime has changed.
     */
    public String resolve(String assetPath) {
        AssetEntry entry = assetMap.get(assetPath);
        if (entry == null) {
            return assetPath;
        }
        // In jar mode liveReload is false and entries hold no path, so the stored hashed path is
        // returned without any file access.
        if (liveReload && entry.path != null) {
            try {
                long mtime = Files.getLastModifiedTime(entry.path).toMillis();
                // If rehashing fails, neither the name nor the stored time changes, so the next
                // resolve tries again.
                if (mtime != entry.lastModified) {
                    String hash = computeHash(entry.path);
                    if (hash != null) {
                        entry.hashedPath = buildHashedPath(assetPath, hash);
                        entry.lastModified = mtime;
                    }
                }
            } catch (IOException e) {
                // On an I/O error the last known hashed path is still returned.
                LOG.log(Level.FINE, "Could not check asset mtime: " + entry.path, e);
            }
        }
        return entry.hashedPath;
    }

    private static ScanResult buildResolvedPaths(ClassLoader classLoader) {
        URL resourceUrl = classLoader.getResource(WEB_RESOURCES);
        if (resourceUrl == null) {
            LOG.warning("web-resources directory not found on classpath");
            return new ScanResult(Collections.emptyMap(), false);
        }

        try {
            URI uri = resourceUrl.toURI();
            Path webResourcesDir;

            boolean isJar = "jar".equals(uri.getScheme());
            if (isJar) {
                // A jar URI holds the jar location and the entry path separated by the first "!",
                // so splitting in two yields the URI to open and the path inside the jar.
                String[] parts = uri.toString().split("!", 2);
                URI jarUri = URI.create(parts[0]);
                FileSystem fs;
                // The jar file system may already be open in this JVM, in which case it is reused;
                // otherwise a new one is opened.
                try {
                    fs = FileSystems.getFileSystem(jarUri);
                } catch (FileSystemNotFoundException e) {
                    fs = FileSystems.newFileSystem(jarUri, Collections.emptyMap());
                }
                webResourcesDir = fs.getPath(parts[1]);
            } else {
                webResourcesDir = Paths.get(uri);
            }

            boolean live = !isJar;
            Map<String, AssetEntry> map = new ConcurrentHashMap<>();
            Files.walkFileTree(webResourcesDir, new SimpleFileVisitor<Path>() {
                @Override
                @NotNull
                public FileVisitResult visitFile(Path file, @NotNull BasicFileAttributes attrs) {
                    String fileName = file.getFileName().toString();
                    // Keys always start with "/" and use forward slashes, because backslash
                    // separators are replaced.
                    String relative = "/" + webResourcesDir.relativize(file).toString().replace('\\', '/');
                    // JSON files count as assets only under /locales/; all other non-script,
                    // non-style files are skipped.
                    boolean isAsset = fileName.endsWith(".js")
                                      || fileName.endsWith(".css")
                                      || (fileName.endsWith(".json") && relative.startsWith("/locales/"));
                    if (isAsset) {
                        String hash = computeHash(file);
                        // If hashing fails, the entry maps the path to itself.
                        String hashedPath = hash != null ? buildHashedPath(relative, hash) : relative;
                        // Modification time and file path are kept only in live mode; a jar entry
                        // gets time 0 and no path.
                        long mtime = live ? attrs.lastModifiedTime().toMillis() : 0;
                        map.put(relative, new AssetEntry(live ? file : null, hashedPath, mtime));
                    }
                    return FileVisitResult.CONTINUE;
                }
            });
            return new ScanResult(map, live);
        } catch (Exception e) {
            LOG.log(Level.SEVERE,
                "Failed to build asset registry. Web portal asset hashing will be disabled. " + e, e);
            return new ScanResult(Collections.emptyMap(), false);
        }
    }

    private static String buildHashedPath(String path, String hash) {
        String fileName = path.substring(path.lastIndexOf('/') + 1);
        int dotIndex = fileName.lastIndexOf('.');
        // Inserts the hash before the last dot, e.g. "/js/app.js" with hash 0123456789abcdef
        // becomes "/js/app.0123456789abcdef.js"; every scanned asset ends in .js, .css or .json,
        // so the dot exists.
        String hashedFileName = fileName.substring(0, dotIndex) + '.' + hash + fileName.substring(dotIndex);
        return path.substring(0, path.lastIndexOf('/') + 1) + hashedFileName;
    }

    private static String computeHash(Path file) {
        try (InputStream in = Files.newInputStream(file)) {
            // A clone failure is caught together with I/O errors below and yields null, just like
            // an unreadable file.
            MessageDigest md = (MessageDigest) SHA256.clone();
            byte[] buf = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buf)) != -1) {
                md.update(buf, 0, len);
            }
            return bytesToHex(md.digest());
        } catch (IOException | CloneNotSupportedException e) {
            LOG.log(Level.WARNING, "Failed to hash asset: " + file, e);
            return null;
        }
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(HASH_LENGTH * 2);
        int len = Math.min(HASH_LENGTH, bytes.length);
        for (int i = 0; i < len; i++) {
            // Masking with 0xFF turns the signed byte into 0..255, so each byte becomes exactly
            // two lowercase hex digits, e.g. byte -1 gives "ff".
            int v = bytes[i] & 0xFF;
            sb.append(Character.forDigit(v >>> 4, 16));
            sb.append(Character.forDigit(v & 0x0F, 16));
        }
        return sb.toString();
    }

    private static MessageDigest createSha256() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 not available", e);
        }
    }

    /**
     * One asset; hashedPath and lastModified are volatile because resolve may update them from any
     * request thread.
     */
    private static final class AssetEntry {
        final Path path;
        volatile String hashedPath;
        volatile long lastModified;

        AssetEntry(Path path, String hashedPath, long lastModified) {
            this.path = path;
            this.hashedPath = hashedPath;
            this.lastModified = lastModified;
        }
    }

    /**
     * Carries the scanned map together with whether live reload applies to it.
     */
    private static final class ScanResult {
        final Map<String, AssetEntry> assets;
        final boolean liveReload;

        ScanResult(Map<String, AssetEntry> assets, boolean liveReload) {
            this.assets = assets;
            this.liveReload = liveReload;
        }
    }
}
