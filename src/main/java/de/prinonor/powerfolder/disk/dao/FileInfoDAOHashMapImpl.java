/*
 * In-memory file database that keeps one concurrent map per domain, each keyed by relative name;
 * store, delete, find and count work directly on these maps. Queries gather matching entries
 * across the criteria's domains, keep the highest version per relative name, then sort and cut the
 * list to the maximum number of results. Only the own domain is kept on disk. Changing it sets a
 * dirty flag, and flush writes it as a gzipped serialized list through a temporary file. The
 * constructor reads the file back, and loadIfUnread reads it later if it was missing at
 * construction.
 */
package de.prinonor.powerfolder.disk.dao;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import de.prinonor.powerfolder.light.FileInfo;

/**
 * The file database of a folder in memory, one map per domain keyed by relative name (case
 * kept). The own domain is written to a file (serialized, gzipped) on {@link #flush()} and read
 * back when created.
 */
public class FileInfoDAOHashMapImpl implements FileInfoDAO {

    private static final Logger LOG = Logger
        .getLogger(FileInfoDAOHashMapImpl.class.getName());

    /**
     * Maps domain key to a map from relative name to file; the own domain sits under
     * FileInfoCriteria.SELF.
     */
    private final Map<String, Map<String, FileInfo>> domains = new ConcurrentHashMap<>();
    private final Path dbFile;
    /**
     * Set only by changes to the own domain, because only that domain is written. Flush clears it
     * before writing and sets it again on an IOException, so the next flush retries.
     */
    private volatile boolean dirty;
    /**
     * The database file has been neither read nor written (it was not there, e.g. its folder
     * directory was gone at start).
     */
    private volatile boolean unread;

    /**
     * @param dbFile
     *            the file that keeps the own domain, or null to keep nothing on disk
     */
    public FileInfoDAOHashMapImpl(Path dbFile) {
        this.dbFile = dbFile;
        // Reading here sets the unread flag when the file is configured but absent.
        load();
    }

    private static String key(String domain) {
        // Null and SELF lead to the same map, so callers may name the own domain either way.
        return domain == null ? FileInfoCriteria.SELF : domain;
    }

    private Map<String, FileInfo> domain(String domain) {
        // Creates an empty map on first access, so find, count and findAllFiles on an unknown
        // domain add an empty entry instead of failing.
        return domains.computeIfAbsent(key(domain), d -> new ConcurrentHashMap<>());
    }

    @Override
    public void store(String domain, Collection<FileInfo> fileInfos) {
        Map<String, FileInfo> files = domain(domain);
        for (FileInfo fileInfo : fileInfos) {
            files.put(fileInfo.getRelativeName(), fileInfo);
        }
        if (FileInfoCriteria.SELF.equals(key(domain))) {
            dirty = true;
        }
    }

    @Override
    public void delete(String domain, FileInfo fileInfo) {
        // Marks dirty only if an entry was really removed from the own domain.
        if (domain(domain).remove(fileInfo.getRelativeName()) != null
            && FileInfoCriteria.SELF.equals(key(domain)))
        {
            dirty = true;
        }
    }

    @Override
    public FileInfo find(FileInfo lookup, String domain) {
        if (lookup == null) {
            return null;
        }
        return domain(domain).get(lookup.getRelativeName());
    }

    @Override
    public Collection<FileInfo> findAllFiles(String domain) {
        // Returns a copy, so callers can change the list without touching the domain map.
        return new ArrayList<>(domain(domain).values());
    }

    @Override
    public Collection<FileInfo> findFiles(FileInfoCriteria criteria) {
        List<FileInfo> found = collect(criteria);
        found.sort(comparator(criteria));
        return limit(found, criteria);
    }

    @Override
    public Collection<FileInfo> findFilesFast(FileInfoCriteria criteria) {
        List<FileInfo> found = collect(criteria);
        if (criteria.getSortField() != null) {
            found.sort(comparator(criteria));
        }
        return limit(found, criteria);
    }

    private List<FileInfo> collect(FileInfoCriteria criteria) {
        // No domains in the criteria means the own domain alone.
        Collection<String> names = criteria.getDomains().isEmpty()
            ? List.of(FileInfoCriteria.SELF)
            : criteria.getDomains();
        // The newest version wins where several domains know the same file.
        Map<String, FileInfo> found = new HashMap<>();
        for (String d : names) {
            // Uses get rather than domain(), so a query for an unknown domain skips it without
            // creating a map.
            Map<String, FileInfo> files = domains.get(d);
            if (files == null) {
                continue;
            }
            for (FileInfo fileInfo : files.values()) {
                if (!criteria.matches(fileInfo)) {
                    continue;
                }
                FileInfo other = found.get(fileInfo.getRelativeName());
                // For example, own version 3 and a member's version 5 of the same name give
                // version 5. On equal versions the first domain in the criteria's insertion order
                // keeps its entry.
                if (other == null || other.getVersion() < fileInfo.getVersion()) {
                    found.put(fileInfo.getRelativeName(), fileInfo);
                }
            }
        }
        // HashMap order, so this list has no defined order until it is sorted.
        return new ArrayList<>(found.values());
    }

    private static Comparator<FileInfo> comparator(FileInfoCriteria criteria) {
        Comparator<FileInfo> c;
        FileInfoCriteria.SortField field = criteria.getSortField();
        if (field == FileInfoCriteria.SortField.SIZE) {
            c = Comparator.comparingLong(FileInfo::getSize);
        } else if (field == FileInfoCriteria.SortField.DATE) {
            // Files without a date come first ascending and last when the order is reversed.
            c = Comparator.comparing(FileInfo::getModifiedDate,
                Comparator.nullsFirst(Comparator.naturalOrder()));
        } else {
            c = Comparator.comparing(FileInfo::getRelativeName,
                String.CASE_INSENSITIVE_ORDER);
        }
        return criteria.isSortDescending() ? c.reversed() : c;
    }

    private static Collection<FileInfo> limit(List<FileInfo> found,
        FileInfoCriteria criteria)
    {
        int max = criteria.getMaxResults();
        if (max > 0 && found.size() > max) {
            // For example, a maximum of 10 with 25 matches gives the first 10; a maximum of 0 or
            // -1 returns every match.
            return new ArrayList<>(found.subList(0, max));
        }
        return found;
    }

    @Override
    public int count(String domain, boolean includeDirectories,
        boolean excludeDeleted)
    {
        int count = 0;
        for (FileInfo fileInfo : domain(domain).values()) {
            if (!includeDirectories && fileInfo.isDiretory()) {
                continue;
            }
            if (excludeDeleted && fileInfo.isDeleted()) {
                continue;
            }
            count++;
        }
        return count;
    }

    @Override
    public synchronized boolean loadIfUnread() {
        if (unread) {
            load();
            // True once the file existed on this attempt, since load clears the unread flag
            // whenever the file is present.
            return !unread;
        }
        return false;
    }

    @Override
    public synchronized void flush() {
        if (dbFile == null || !dirty) {
            return;
        }
        dirty = false;
        // Writing to a sibling and moving it afterwards keeps a failed write from replacing the
        // existing database file.
        Path temp = dbFile.resolveSibling(dbFile.getFileName() + ".writing");
        try {
            if (Files.notExists(dbFile.getParent())) {
                // The system directory only: a folder directory that is gone stays gone
                Files.createDirectory(dbFile.getParent());
            }
            try (OutputStream out = Files.newOutputStream(temp);
                ObjectOutputStream oout = new ObjectOutputStream(
                    new GZIPOutputStream(out)))
            {
                // Writes an ArrayList snapshot of the own domain; load casts it back to a
                // Collection of FileInfo.
                oout.writeObject(new ArrayList<>(domain(null).values()));
            }
            Files.move(temp, dbFile, StandardCopyOption.REPLACE_EXISTING);
            // A written file counts as read, so loadIfUnread will not reload it over the entries
            // in memory.
            unread = false;
        } catch (IOException e) {
            dirty = true;
            LOG.log(Level.WARNING, "Unable to write file database " + dbFile
                + ": " + e, e);
        }
    }

    @SuppressWarnings("unchecked")
    private void load() {
        // Unread only when a database file is configured but does not exist yet.
        unread = dbFile != null && Files.notExists(dbFile);
        if (dbFile == null || unread) {
            return;
        }
        try (InputStream in = Files.newInputStream(dbFile);
            ObjectInputStream oin = new ObjectInputStream(new GZIPInputStream(in)))
        {
            // A wrong type in the file is caught below as ClassCastException. Entries read are put
            // over the own domain, replacing those with the same relative name.
            Collection<FileInfo> files = (Collection<FileInfo>) oin.readObject();
            Map<String, FileInfo> own = domain(null);
            for (FileInfo fileInfo : files) {
                own.put(fileInfo.getRelativeName(), fileInfo);
            }
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            LOG.warning("Unable to read file database " + dbFile + ": " + e
                + ". Files will be scanned again");
        }
    }
}
