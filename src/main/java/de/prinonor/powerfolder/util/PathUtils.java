package de.prinonor.powerfolder.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.FileStore;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.DosFileAttributeView;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.util.os.OSUtil;

/**
 * File and directory helpers.
 */
public class PathUtils {

    private static final Logger LOG = Logger.getLogger(PathUtils.class.getName());

    /** Characters that are not allowed in file names on at least one system. */
    private static final Pattern INVALID_CHARS = Pattern
        .compile("[\\\\/:*?\"<>|\\p{Cntrl}]");
    /** A trailing part in parentheses, e.g. " (2)". */
    private static final Pattern PARENTHESISED_SUFFIX = Pattern
        .compile("\\s*\\([^()]*\\)\\s*$");

    private PathUtils() {
    }

    // Names *****************************************************************

    /**
     * @return the name without characters that are invalid in file names on any system
     */
    public static String removeInvalidFilenameChars(String name) {
        if (name == null) {
            return null;
        }
        return INVALID_CHARS.matcher(name).replaceAll("");
    }

    /**
     * @return the path with the invalid characters removed from each of its elements; the
     *         root is kept
     */
    public static Path removeInvalidFilenameChars(Path path) {
        if (path == null) {
            return null;
        }
        Path result = path.getRoot();
        for (Path element : path) {
            String name = removeInvalidFilenameChars(element.toString());
            result = result == null ? path.getFileSystem().getPath(name) : result
                .resolve(name);
        }
        return result == null ? path : result;
    }

    /**
     * @return true if the name holds a character that is invalid in file names on any system
     */
    public static boolean containsInvalidChar(String name) {
        return name != null && INVALID_CHARS.matcher(name).find();
    }

    /**
     * @return true if the names are equal when a trailing part in parentheses, e.g. " (2)", is
     *         left out of both
     */
    public static boolean isSameName(String name, String otherName) {
        if (name == null || otherName == null) {
            return false;
        }
        return PARENTHESISED_SUFFIX.matcher(name.trim()).replaceAll("")
            .equals(PARENTHESISED_SUFFIX.matcher(otherName.trim()).replaceAll(""));
    }

    /**
     * @return true if one element of the relative name (separated by '/' or '\') is the
     *         system sub directory
     */
    public static boolean isInSystemSubDir(String relativeName) {
        if (relativeName == null) {
            return false;
        }
        for (String element : relativeName.split("[/\\\\]")) {
            if (Constants.POWERFOLDER_SYSTEM_SUBDIR.equalsIgnoreCase(element.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves "." and ".." elements and double separators of a relative path with '/' or
     * '\' separators. A leading '/' is kept.
     *
     * @return the normalized path with '/' separators, or null if the path is null or leaves
     *         its root
     */
    public static String normalizePath(String path) {
        if (path == null) {
            return null;
        }
        Deque<String> elements = new ArrayDeque<>();
        for (String element : path.split("[/\\\\]")) {
            if (element.isEmpty() || element.equals(".")) {
                continue;
            }
            if (element.equals("..")) {
                if (elements.isEmpty()) {
                    return null;
                }
                elements.removeLast();
            } else {
                elements.addLast(element);
            }
        }
        String normalized = String.join("/", elements);
        return path.startsWith("/") ? "/" + normalized : normalized;
    }

    /**
     * @return null if path lies inside root, else the reason why not
     * @param strict
     *            if true, the root itself does not count as inside
     */
    public static String reasonOutside(Path root, Path path, boolean strict) {
        Path r = root.toAbsolutePath().normalize();
        Path p = path.toAbsolutePath().normalize();
        if (!p.startsWith(r)) {
            return "is outside of " + r;
        }
        if (strict && p.equals(r)) {
            return "is the storage directory " + r + " itself";
        }
        return null;
    }

    /**
     * @return true if child lies below parent
     */
    public static boolean isSubdirectory(Path parent, Path child)
        throws IOException
    {
        Path p = parent.toAbsolutePath().normalize();
        Path c = child.toAbsolutePath().normalize();
        if (Files.exists(p) && Files.exists(c)) {
            p = p.toRealPath();
            c = c.toRealPath();
        }
        return !p.equals(c) && c.startsWith(p);
    }

    // Directories ***********************************************************

    /**
     * @return true if the directory exists and holds no entry
     */
    public static boolean isEmptyDir(Path dir) {
        if (!Files.isDirectory(dir)) {
            return false;
        }
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(dir)) {
            return !stream.iterator().hasNext();
        } catch (IOException e) {
            LOG.warning("Unable to list " + dir + ": " + e);
            return false;
        }
    }

    /**
     * @return true if a regular file lies anywhere in the directory tree
     */
    public static boolean hasFiles(Path dir) {
        try (Stream<Path> stream = Files.walk(dir)) {
            return stream.anyMatch(Files::isRegularFile);
        } catch (IOException | UncheckedIOException e) {
            LOG.warning("Unable to scan " + dir + ": " + e);
            return true;
        }
    }

    /**
     * @return the number of entries in the directory
     */
    public static int getNumberOfSiblings(Path dir) throws IOException {
        int n = 0;
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(dir)) {
            for (Path ignored : stream) {
                n++;
            }
        }
        return n;
    }

    /**
     * @return {total size of the files in bytes, number of files} of the directory tree
     */
    public static long[] calculateDirectorySizeAndCount(Path dir) {
        long[] result = new long[2];
        if (!Files.exists(dir)) {
            return result;
        }
        try {
            Files.walkFileTree(dir, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file,
                    BasicFileAttributes attrs)
                {
                    if (attrs.isRegularFile()) {
                        result[0] += attrs.size();
                        result[1]++;
                    }
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFileFailed(Path file,
                    IOException exc)
                {
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (IOException e) {
            LOG.warning("Unable to calculate size of " + dir + ": " + e);
        }
        return result;
    }

    /**
     * Creates the directory base/name. If it exists, creates base/"name (1)", base/"name (2)"
     * and so on.
     *
     * @return the new directory
     */
    public static Path createEmptyDirectory(Path base, String name) {
        return createEmptyDirectory(base.resolve(name));
    }

    /**
     * Creates the directory. If it exists, creates "dir (1)", "dir (2)" and so on beside it.
     *
     * @return the new directory
     */
    public static Path createEmptyDirectory(Path dir) {
        Path candidate = dir;
        String name = dir.getFileName().toString();
        for (int i = 1;; i++) {
            try {
                if (candidate.getParent() != null) {
                    Files.createDirectories(candidate.getParent());
                }
                return Files.createDirectory(candidate);
            } catch (FileAlreadyExistsException e) {
                candidate = dir.resolveSibling(name + " (" + i + ")");
            } catch (IOException e) {
                throw new UncheckedIOException("Unable to create directory "
                    + candidate, e);
            }
        }
    }

    /**
     * Sets the hidden and system attributes of the file on Windows. Does nothing on other
     * systems.
     */
    public static void setAttributesOnWindows(Path path, boolean hidden,
        boolean system)
    {
        if (!OSUtil.isWindowsSystem()) {
            return;
        }
        DosFileAttributeView view = Files.getFileAttributeView(path,
            DosFileAttributeView.class, LinkOption.NOFOLLOW_LINKS);
        if (view == null) {
            return;
        }
        try {
            view.setHidden(hidden);
            view.setSystem(system);
        } catch (IOException e) {
            LOG.warning("Unable to set attributes of " + path + ": " + e);
        }
    }

    // Copy, move, delete ****************************************************

    /**
     * Writes the stream to the file, replacing it. Creates missing parent directories. Does
     * not close the stream.
     */
    public static void copyFromStreamToFile(InputStream in, Path file)
        throws IOException
    {
        if (file.getParent() != null) {
            Files.createDirectories(file.getParent());
        }
        Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Copies a file or directory tree. Existing files in the target are replaced.
     */
    public static void recursiveCopy(Path source, Path target)
        throws IOException
    {
        recursiveCopyVisitor(source, target);
    }

    /**
     * Copies a file or directory tree with its modification times. Existing files in the
     * target are replaced.
     */
    public static void recursiveCopyVisitor(Path source, Path target)
        throws IOException
    {
        Files.walkFileTree(source, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult preVisitDirectory(Path dir,
                BasicFileAttributes attrs) throws IOException
            {
                Files.createDirectories(target.resolve(source.relativize(dir)
                    .toString()));
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFile(Path file,
                BasicFileAttributes attrs) throws IOException
            {
                Files.copy(file, target.resolve(source.relativize(file)
                    .toString()), StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.COPY_ATTRIBUTES);
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(Path dir, IOException exc)
                throws IOException
            {
                if (exc != null) {
                    throw exc;
                }
                Files.setLastModifiedTime(target.resolve(source.relativize(dir)
                    .toString()), Files.getLastModifiedTime(dir));
                return FileVisitResult.CONTINUE;
            }
        });
    }

    /**
     * Moves a file or directory tree. Renames it if possible, else copies it into the target
     * (merging with an existing target directory) and deletes the source.
     */
    public static void recursiveMoveVisitor(Path source, Path target)
        throws IOException
    {
        if (Files.notExists(target)) {
            try {
                if (target.getParent() != null) {
                    Files.createDirectories(target.getParent());
                }
                Files.move(source, target, StandardCopyOption.ATOMIC_MOVE);
                return;
            } catch (IOException e) {
                // Other file system: copy and delete
            }
        }
        recursiveCopyVisitor(source, target);
        recursiveDeleteVisitor(source);
    }

    /**
     * Deletes a file or directory tree. Does nothing if it does not exist.
     */
    public static void recursiveDelete(Path path) throws IOException {
        recursiveDeleteVisitor(path);
    }

    /**
     * Deletes a file or directory tree. Does nothing if it does not exist.
     */
    public static void recursiveDeleteVisitor(Path path) throws IOException {
        if (Files.notExists(path, LinkOption.NOFOLLOW_LINKS)) {
            return;
        }
        Files.walkFileTree(path, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path file,
                BasicFileAttributes attrs) throws IOException
            {
                Files.delete(file);
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(Path dir, IOException exc)
                throws IOException
            {
                if (exc != null) {
                    throw exc;
                }
                Files.delete(dir);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    /**
     * Writes a zip archive that holds the file.
     */
    public static void zipFile(Path file, Path zipFile) throws IOException {
        try (OutputStream out = Files.newOutputStream(zipFile);
            ZipOutputStream zip = new ZipOutputStream(out))
        {
            zip.putNextEntry(new ZipEntry(file.getFileName().toString()));
            Files.copy(file, zip);
            zip.closeEntry();
        }
    }
}
