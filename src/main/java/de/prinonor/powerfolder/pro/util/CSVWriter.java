/*
 * Writes rows of objects as CSV, keeping one open writer across calls so later batches append to
 * the same file. On the first write after construction or after close, it checks whether the file
 * is missing or empty and, if so, writes the optional title line and the header line first. Each
 * column gives a header name and one cell per item, and every value passes through the same
 * quoting. Write and close are synchronized because they share the writer.
 */
package de.prinonor.powerfolder.pro.util;

import de.prinonor.powerfolder.util.Reject;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Collection;
import java.util.List;

/**
 * Writes rows of objects as CSV to a file, one column per {@link Column}. A new or empty file
 * first gets the title line (if set) and the header line; rows are appended on each write.
 */
public class CSVWriter<T> {

    /**
     * Supplies the header text and the cell text of an item; a null cell becomes an empty field.
     */
    public interface Column<T> {
        String getName();

        String getData(T item);
    }

    private final Path file;
    private final List<Column<T>> columns;
    private String title;
    /**
     * Null until the first write and again after close; a null writer makes the next write reopen
     * the file and recheck it.
     */
    private BufferedWriter out;

    public CSVWriter(Path file, List<Column<T>> columns) {
        Reject.ifNull(file, "File is null");
        Reject.ifNull(columns, "Columns are null");
        this.file = file;
        this.columns = columns;
    }

    public Path getFile() {
        return file;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public synchronized void write(Collection<T> items) throws IOException {
        if (out == null) {
            // Checked before opening so that a file that already holds rows gets no second header;
            // APPEND keeps those rows.
            boolean empty = Files.notExists(file) || Files.size(file) == 0;
            out = Files.newBufferedWriter(file, StandardCharsets.UTF_8, StandardOpenOption.CREATE,
                StandardOpenOption.APPEND);
            if (empty) {
                if (title != null && !title.isEmpty()) {
                    out.write(quote(title));
                    out.newLine();
                }
                StringBuilder header = new StringBuilder();
                for (Column<T> column : columns) {
                    append(header, column.getName());
                }
                // Drops the trailing comma that append leaves after the last cell; with no columns
                // the line stays empty.
                if (header.length() > 0) {
                    header.setLength(header.length() - 1);
                }
                out.write(header.toString());
                out.newLine();
            }
        }
        // With no items, only the header (on a first write) and the flush happen.
        for (T item : items) {
            StringBuilder row = new StringBuilder();
            for (Column<T> column : columns) {
                append(row, column.getData(item));
            }
            if (row.length() > 0) {
                row.setLength(row.length() - 1);
            }
            out.write(row.toString());
            out.newLine();
        }
        // Flushing after each batch puts the rows on disk without needing close.
        out.flush();
    }

    /**
     * Can be called any number of times. A failing close is ignored, and the writer is always
     * dropped, so the next write reopens the file and, since it is no longer empty, writes no
     * header.
     */
    public synchronized void close() {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException e) {
            // Nothing left to write
        }
        out = null;
    }

    private static void append(StringBuilder line, String value) {
        line.append(quote(value)).append(',');
    }

    private static String quote(String value) {
        if (value == null) {
            return "";
        }
        // A value is quoted only if it contains a comma, a double quote, CR or LF. So "a,b"
        // becomes "\"a,b\"", and He said "hi" becomes "He said ""hi""" with the inner quotes
        // doubled.
        if (value.indexOf(',') < 0 && value.indexOf('"') < 0 && value.indexOf('\n') < 0
            && value.indexOf('\r') < 0)
        {
            return value;
        }
        return '"' + value.replace("\"", "\"\"") + '"';
    }
}
