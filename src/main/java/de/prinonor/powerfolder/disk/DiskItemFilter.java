/*
 * Decides whether a folder item is excluded by matching its path against glob patterns, kept both
 * as text and as compiled regexes. The constructor loads the patterns from the pattern file,
 * addPattern normalizes, compiles and appends one and then rewrites the whole file, and isExcluded
 * tests a name against every compiled pattern. Both lists always grow together, one regex per
 * stored pattern, and both are copy-on-write, so a check runs over a snapshot while patterns are
 * being added.
 */
package de.prinonor.powerfolder.disk;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import de.prinonor.powerfolder.light.FileInfo;

/**
 * The exclude patterns of a folder. A pattern is matched against the relative name (and against
 * the plain file name) ignoring case; {@code *} stands for any characters, {@code ?} for one.
 * The patterns are kept in a file in the folder's system directory.
 */
public class DiskItemFilter {

    private static final Logger LOG = Logger.getLogger(DiskItemFilter.class.getName());

    static final String[] DEFAULT_EXCLUDES = {"*thumbs.db", "*.ds_store",
        "*desktop.ini", "*~$*", "*.part", "*.tmp", "*.lnk", "*/.git/*",
        "*.pf.download*"};

    private final List<String> patterns = new CopyOnWriteArrayList<>();
    private final List<Pattern> compiled = new CopyOnWriteArrayList<>();
    private final Path patternsFile;

    DiskItemFilter(Path patternsFile) {
        this.patternsFile = patternsFile;
        // Loading here means a new filter already holds the stored patterns; a missing file leaves
        // it empty.
        load();
    }

    public List<String> getPatterns() {
        return new ArrayList<>(patterns);
    }

    /**
     * Adds the pattern, if not there yet, and saves the patterns.
     */
    public void addPattern(String pattern) {
        if (pattern == null || pattern.isBlank()) {
            return;
        }
        String p = pattern.trim().replace('\\', '/').toLowerCase(Locale.ROOT);
        if (patterns.contains(p)) {
            return;
        }
        patterns.add(p);
        compiled.add(compile(p));
        save();
    }

    public boolean isExcluded(FileInfo fileInfo) {
        return isExcluded(fileInfo.getRelativeName());
    }

    /**
     * @return true if a pattern matches the relative name or its last part.
     */
    public boolean isExcluded(String relativeName) {
        String rel = relativeName.replace('\\', '/').toLowerCase(Locale.ROOT);
        String name = rel.substring(rel.lastIndexOf('/') + 1);
        for (Pattern p : compiled) {
            if (p.matcher(rel).matches() || p.matcher(name).matches()
                || p.matcher(rel + '/').matches())
            {
                return true;
            }
        }
        return false;
    }

    private static Pattern compile(String glob) {
        StringBuilder regex = new StringBuilder();
        for (char c : glob.toCharArray()) {
            // Because * becomes .*, it also spans '/', so "*.tmp" matches "a/b/x.tmp"; every other
            // character is quoted, so dots match literally.
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        return Pattern.compile(regex.toString(), Pattern.DOTALL);
    }

    private void load() {
        if (patternsFile == null || !Files.isRegularFile(patternsFile)) {
            return;
        }
        try {
            // Blank lines and repeats are skipped; on a read error nothing is added, since the
            // file is read completely before any line is used.
            for (String line : Files.readAllLines(patternsFile, StandardCharsets.UTF_8)) {
                String p = line.trim();
                if (!p.isEmpty() && !patterns.contains(p)) {
                    patterns.add(p);
                    compiled.add(compile(p));
                }
            }
        } catch (IOException e) {
            LOG.warning("Unable to read exclude patterns " + patternsFile + ": " + e);
        }
    }

    private void save() {
        if (patternsFile == null) {
            return;
        }
        try {
            Files.createDirectories(patternsFile.getParent());
            // Rewrites the whole list, one pattern per line; a write failure is only logged, so
            // the added pattern still applies in memory but is not on disk.
            Files.write(patternsFile, patterns, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOG.warning("Unable to write exclude patterns " + patternsFile + ": " + e);
        }
    }
}
