package de.prinonor.powerfolder.search;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StringField;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.MultiTerms;
import org.apache.lucene.index.Terms;
import org.apache.lucene.index.TermsEnum;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.BytesRef;

import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.util.logging.Loggable;

/**
 * Search index of one folder (Lucene). One document per known, not deleted file or directory of
 * the folder, with the fields {@link #FIELD_NAME}, {@link #FIELD_PATH}, {@link #FIELD_EXTENSION},
 * {@link #FIELD_TAGS} and {@link #FIELD_MODIFIED_BY} (values in lower case). The index lives in
 * the folder's system directory and is built on first use or by {@link #rebuildIndex()}.
 */
public class LuceneIndexManager extends Loggable {

    public static final String FIELD_NAME = "name";
    public static final String FIELD_PATH = "path";
    public static final String FIELD_EXTENSION = "extension";
    public static final String FIELD_TAGS = "tags";
    public static final String FIELD_MODIFIED_BY = "modifiedBy";

    private static final String INDEX_DIR = "index";

    private final Folder folder;
    private final Path indexDir;
    private Directory directory;
    private IndexWriter writer;

    public LuceneIndexManager(Folder folder) {
        this.folder = folder;
        // Only the path is resolved here; nothing on disk is created until getDirectory runs.
        this.indexDir = folder.getSystemSubDir().resolve(INDEX_DIR);
    }

    /**
     * Drops the index and indexes the folder's known files again.
     */
    public synchronized void rebuildIndex() {
        try {
            IndexWriter w = getWriter();
            // Everything is dropped before re-adding, so files that are gone or deleted since the
            // last build leave no stale documents; none of this is visible to other index readers
            // until the commit below.
            w.deleteAll();
            int count = 0;
            for (FileInfo fileInfo : folder.getKnownFiles()) {
                // Deleted entries and items of the folder's system subdirectory, which holds this
                // index, are left out.
                if (fileInfo.isDeleted() || Folder.namesSystemSubDir(fileInfo)) {
                    continue;
                }
                w.addDocument(toDocument(fileInfo));
                count++;
            }
            w.commit();
            logInfo("Search index of " + folder.getName() + " rebuilt: " + count + " item(s)");
        } catch (IOException e) {
            logWarning("Unable to rebuild search index of " + folder.getName() + ": " + e, e);
        }
    }

    /**
     * @return the indexed values of the field that start with the prefix (case-insensitive), with
     *         the number of files that carry each. Empty for an unknown field.
     */
    public synchronized Map<String, Integer> suggestTerms(String field, String prefix) {
        Map<String, Integer> result = new LinkedHashMap<>();
        // A null prefix becomes empty, which matches every term; lower-casing matches the
        // lower-case stored values.
        String p = prefix == null ? "" : prefix.toLowerCase(Locale.ROOT);
        try {
            // Builds the index on first use when no commit exists yet; calling the synchronized
            // rebuildIndex here is allowed because Java monitors are reentrant.
            if (!DirectoryReader.indexExists(getDirectory())) {
                rebuildIndex();
            }
            // A reader opened from the writer also sees changes the writer has not committed yet;
            // try-with-resources closes only the reader, and the writer stays open.
            try (DirectoryReader reader = DirectoryReader.open(getWriter())) {
                // Null when no document has this field, for example an unknown field name, which
                // yields the empty map.
                Terms terms = MultiTerms.getTerms(reader, field);
                if (terms == null) {
                    return result;
                }
                TermsEnum termsEnum = terms.iterator();
                BytesRef start = new BytesRef(p);
                // seekCeil moves to the smallest term not below the prefix; END means every term
                // sorts before it. With terms "doc", "docx", "exe" and prefix "do", it lands on
                // "doc".
                if (termsEnum.seekCeil(start) == TermsEnum.SeekStatus.END) {
                    return result;
                }
                do {
                    String term = termsEnum.term().utf8ToString();
                    // Terms come in sorted order, so the first one without the prefix ends the
                    // run: after "docx" comes "exe" and the loop stops. The LinkedHashMap keeps
                    // this sorted order.
                    if (!term.startsWith(p)) {
                        break;
                    }
                    result.put(term, termsEnum.docFreq());
                } while (termsEnum.next() != null);
            }
        } catch (IOException e) {
            logWarning("Unable to read search index of " + folder.getName() + ": " + e, e);
        }
        return result;
    }

    /**
     * Closes the index. With deleteIndex the index files are removed as well.
     */
    public synchronized void shutdown(boolean deleteIndex) {
        try {
            if (writer != null) {
                writer.close();
            }
            if (directory != null) {
                directory.close();
            }
        } catch (IOException e) {
            logWarning("Unable to close search index of " + folder.getName() + ": " + e);
        } finally {
            // Clearing both in finally makes the next call reopen them, even when a close threw.
            writer = null;
            directory = null;
        }
        if (deleteIndex && Files.exists(indexDir)) {
            try {
                // Files are deleted as they are visited and each directory only after its
                // contents, since a directory must be empty before it can be deleted.
                Files.walkFileTree(indexDir, new SimpleFileVisitor<Path>() {
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
                        throws IOException
                    {
                        Files.delete(file);
                        return FileVisitResult.CONTINUE;
                    }

                    @Override
                    public FileVisitResult postVisitDirectory(Path dir, IOException exc)
                        throws IOException
                    {
                        Files.delete(dir);
                        return FileVisitResult.CONTINUE;
                    }
                });
            } catch (IOException e) {
                logWarning("Unable to delete search index " + indexDir + ": " + e);
            }
        }
    }

    private Directory getDirectory() throws IOException {
        // Creates the index directory on disk if needed and opens it once; later calls reuse it.
        if (directory == null) {
            Files.createDirectories(indexDir);
            directory = FSDirectory.open(indexDir);
        }
        return directory;
    }

    private IndexWriter getWriter() throws IOException {
        // A writer that is no longer open is replaced by a new one on the same directory;
        // CREATE_OR_APPEND keeps an existing index or starts an empty one.
        if (writer == null || !writer.isOpen()) {
            // The analyzer does not touch StringField values, which are indexed untokenized.
            IndexWriterConfig config = new IndexWriterConfig(new StandardAnalyzer());
            config.setOpenMode(IndexWriterConfig.OpenMode.CREATE_OR_APPEND);
            writer = new IndexWriter(getDirectory(), config);
        }
        return writer;
    }

    private static Document toDocument(FileInfo fileInfo) {
        Document doc = new Document();
        add(doc, FIELD_PATH, fileInfo.getRelativeName());
        add(doc, FIELD_NAME, fileInfo.getFilenameOnly());
        add(doc, FIELD_EXTENSION, fileInfo.getExtension());
        // Each tag is added as one more value of the same field, so a file counts once per
        // distinct tag.
        for (String tag : fileInfo.getTagsList()) {
            add(doc, FIELD_TAGS, tag);
        }
        // The account's username is preferred; the member's nick is used only when there is no
        // account, and with neither the field is left out.
        AccountInfo account = fileInfo.getModifiedByAccount();
        if (account != null) {
            add(doc, FIELD_MODIFIED_BY, account.getUsername());
        } else {
            MemberInfo node = fileInfo.getModifiedBy();
            if (node != null) {
                add(doc, FIELD_MODIFIED_BY, node.getNick());
            }
        }
        return doc;
    }

    private static void add(Document doc, String field, String value) {
        if (value != null && !value.isBlank()) {
            // The whole trimmed, lower-cased value becomes a single term, so lookups match the
            // start of the full value: " Report.PDF " is stored as "report.pdf". Null or blank
            // values add nothing.
            doc.add(new StringField(field, value.trim().toLowerCase(Locale.ROOT),
                Field.Store.YES));
        }
    }
}
