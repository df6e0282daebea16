package de.prinonor.powerfolder.server.auth;

import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.os.OSUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * Checks that executable paths cannot be planted by an unprivileged user.
 */
public final class TempPathChecker {

    private static final Logger LOG = Logger.getLogger(TempPathChecker.class
        .getName());

    /**
     * The fixed temp directories checked on systems other than Windows.
     */
    private static final List<String> TEMP_DIRS = List.of("/tmp", "/var/tmp",
        "/dev/shm");

    private TempPathChecker() {
    }

    /**
     * Splits the command line at whitespace.
     */
    static List<String> splitWords(String commandLine) {
        // Splits at StringTokenizer's default whitespace and ignores quotes. "a 'b c'" yields a,
        // 'b and c'. An empty line yields an empty list.
        List<String> words = new ArrayList<>();
        StringTokenizer st = new StringTokenizer(commandLine);
        while (st.hasMoreTokens()) {
            words.add(st.nextToken());
        }
        return words;
    }

    /**
     * Verifies that the configured executable paths cannot be planted by an
     * unprivileged user.
     *
     * @param executablePaths
     *            the paths of the files to execute
     * @return {@code null} if the paths are safe to execute, otherwise a
     *         message to put into the log
     */
    public static String checkExecutablePaths(List<String> executablePaths) {
        // POSIX support is detected from the attribute views. Root is detected from the user.name
        // property, not from the process uid.
        boolean posix = FileSystems.getDefault()
            .supportedFileAttributeViews().contains("posix");
        boolean runningAsRoot = posix
            && "root".equals(System.getProperty("user.name"));
        return checkExecutableCandidates(executablePaths,
            getTempDirectories(), System.getenv("PATH"), posix, runningAsRoot);
    }

    /**
     * Returns the first error found, or null. An entry that is neither an existing file nor found
     * on the PATH is not checked at all, and an empty list yields null.
     */
    static String checkExecutableCandidates(List<String> executablePaths,
        Collection<Path> tempDirs, String pathEnv, boolean posix,
        boolean runningAsRoot)
    {
        // Only the first entry is checked against the PATH.
        for (int i = 0; i < executablePaths.size(); ++i) {
            List<Path> candidates = new ArrayList<>(2);

            // The entry itself, if it names an existing file.
            Path inPath = toExistingFile(executablePaths.get(i));
            if (inPath != null) {
                candidates.add(inPath);
            }

            // The first PATH entry where the executable is found, tested only
            // for the first entry of the list.
            if (i == 0) {
                Path pathResult = findExecutableOnPath(
                    executablePaths.get(0), pathEnv);
                if (pathResult != null) {
                    candidates.add(pathResult);
                }
            }

            for (Path candidate : candidates) {
                String error = checkRealPath(candidate, tempDirs, posix,
                    runningAsRoot);
                if (error != null) {
                    return error;
                }
            }
        }
        return null;
    }

    private static Path toExistingFile(String path) {
        // Exclude `file:///usr/lib/...`.
        if (path.contains("://")) {
            return null;
        }
        try {
            Path fullPath = Paths.get(path);
            // Directories and missing files yield null, just like URL-like entries.
            return Files.isRegularFile(fullPath) ? fullPath : null;
        } catch (InvalidPathException e) {
            // The executable path is syntactically invalid.
            return null;
        }
    }

    /**
     * Returns the path to the executable that occurs first on the PATH
     * environment variable, or {@code null} if the PATH is blank, the name
     * contains a path separator or no executable is found.
     *
     * @param executable
     *            the mere name of the executable, e. g. {@code sh}
     * @param pathEnv
     *            the content of the PATH environment variable
     * @return the path to the executable, or {@code null}
     */
    static Path findExecutableOnPath(String executable, String pathEnv) {
        // A name that contains a separator is a path, not a command to look up on the PATH.
        if (StringUtils.isBlank(pathEnv) || executable.contains("/")
            || executable.contains("\\"))
        {
            return null;
        }

        List<String> executableNames = new ArrayList<>();
        executableNames.add(executable);

        // On Windows, also try the name with each extension of PATHEXT.
        if (OSUtil.isWindowsSystem()) {
            String pathExt = System.getenv("PATHEXT");
            if (StringUtils.isBlank(pathExt)) {
                pathExt = ".EXE;.BAT;.CMD";
            }
            // With PATHEXT ".EXE;.BAT", "sh" is tried as sh, sh.EXE and sh.BAT, in that order.
            for (String ext : pathExt.split(";")) {
                executableNames.add(executable + ext);
            }
        }

        // The first hit wins, taking PATH order first and name order second.
        for (String pathEntry : pathEnv.split(File.pathSeparator)) {
            if (StringUtils.isBlank(pathEntry)) {
                continue;
            }
            for (String executableName : executableNames) {
                Path result;
                try {
                    result = toExistingFile(
                        Paths.get(pathEntry, executableName).toString());
                } catch (InvalidPathException e) {
                    // The PATH entry or name is syntactically invalid.
                    continue;
                }
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    private static String checkRealPath(Path rawPath,
        Collection<Path> tempDirs, boolean posix, boolean runningAsRoot)
    {
        // Both the normalized path and the symlink-resolved path are checked, so a link that
        // crosses into or out of a temp directory is caught. The set keeps one entry when both are
        // equal.
        Set<Path> paths = new LinkedHashSet<>();
        paths.add(rawPath.toAbsolutePath().normalize());
        try {
            paths.add(rawPath.toRealPath());
        } catch (IOException e) {
            // A path that cannot be resolved, such as a broken link, counts as an error.
            return rawPath + ": Cannot resolve the real path. " + e;
        }
        for (Path path : paths) {
            String error = checkPathSafety(path, tempDirs, posix,
                runningAsRoot);
            if (error != null) {
                return error;
            }
        }
        return null;
    }

    private static String checkPathSafety(Path path, Collection<Path> tempDirs,
        boolean posix, boolean runningAsRoot)
    {
        for (Path tempDir : tempDirs) {
            // Path.startsWith compares whole name elements, so /tmpx does not count as lying under
            // /tmp.
            if (path.startsWith(tempDir)) {
                return path + ": Lies in the temp directory " + tempDir;
            }
        }

        if (!posix) {
            // Without POSIX attributes, the other rules do not apply.
            return null;
        }

        try {
            // Every ancestor up to the root must lack world-write, even a sticky one.
            for (Path p = path.getParent(); p != null; p = p.getParent()) {
                if (Files.getPosixFilePermissions(p)
                    .contains(PosixFilePermission.OTHERS_WRITE))
                {
                    return path + ": Lies in the world-writable directory " + p;
                }
            }
            if (Files.getPosixFilePermissions(path)
                .contains(PosixFilePermission.OTHERS_WRITE))
            {
                return path + ": World-writable";
            }
            String owner = Files.getOwner(path).getName();
            if (!"root".equals(owner)) {
                return path + ": Owned by " + owner + ", not by root";
            }

            // Unless running as root, the service user must not be able to
            // write the file.
            if (!runningAsRoot && Files.isWritable(path)) {
                return path + ": Writable by the service user";
            }

            // Check for an additional indication of planting, that the
            // service user can write to any parent directory.
            for (Path p = path.getParent(); p != null && !runningAsRoot; p = p
                .getParent())
            {
                if (Files.isWritable(p)) {
                    return path + ": Lies in the directory " + p
                        + ", writable by the service user";
                }
            }

            return null;
        } catch (IOException | UnsupportedOperationException e) {
            return path + ": Cannot read owner or permissions. " + e;
        }
    }

    public static Collection<Path> getTempDirectories() {
        // Unset environment variables add null, which the isBlank check below skips. The set also
        // drops duplicates, for example TEMP equal to TMP.
        Set<String> tempDirs = new LinkedHashSet<>();
        if (OSUtil.isWindowsSystem()) {
            tempDirs.add(System.getenv("TEMP"));
            tempDirs.add(System.getenv("TMP"));
            String windir = System.getenv("WINDIR");
            if (StringUtils.isNotBlank(windir)) {
                tempDirs.add(Paths.get(windir, "Temp").toString());
            }
        } else {
            tempDirs.addAll(TEMP_DIRS);
        }

        // Also the temp directory of the Java runtime.
        tempDirs.add(System.getProperty("java.io.tmpdir"));

        Set<Path> result = new LinkedHashSet<>();
        for (String tempDir : tempDirs) {
            if (StringUtils.isBlank(tempDir)) {
                continue;
            }
            try {
                Path tempDirPath = Paths.get(tempDir).toAbsolutePath()
                    .normalize();
                result.add(tempDirPath);
                // Also add the real path with symbolic links resolved.
                if (Files.exists(tempDirPath)) {
                    result.add(tempDirPath.toRealPath());
                }
            } catch (InvalidPathException | IOException e) {
                LOG.fine(tempDir + ": Cannot resolve temp directory. " + e);
            }
        }
        return result;
    }
}
