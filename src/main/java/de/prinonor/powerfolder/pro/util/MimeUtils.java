/*
 * Maps a file name to a content type. It first looks up the text after the last dot, lower-cased,
 * in a fixed table, and otherwise falls back to the guess of the JDK's URLConnection. The table is
 * filled once when the class loads and is only read afterwards. Callers get null when neither
 * source knows the name.
 */
package de.prinonor.powerfolder.pro.util;

import java.net.URLConnection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Content type of a file by the extension of its name.
 */
public class MimeUtils {

    /**
     * Keys are lower-case extensions without the dot; the table has one entry per extension, and
     * several extensions may share a type.
     */
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put("html", "text/html");
        TYPES.put("htm", "text/html");
        TYPES.put("css", "text/css");
        TYPES.put("js", "application/javascript");
        TYPES.put("json", "application/json");
        TYPES.put("txt", "text/plain");
        TYPES.put("csv", "text/csv");
        TYPES.put("xml", "application/xml");
        TYPES.put("svg", "image/svg+xml");
        TYPES.put("png", "image/png");
        TYPES.put("jpg", "image/jpeg");
        TYPES.put("jpeg", "image/jpeg");
        TYPES.put("gif", "image/gif");
        TYPES.put("ico", "image/x-icon");
        TYPES.put("webp", "image/webp");
        TYPES.put("woff", "font/woff");
        TYPES.put("woff2", "font/woff2");
        TYPES.put("ttf", "font/ttf");
        TYPES.put("eot", "application/vnd.ms-fontobject");
        TYPES.put("pdf", "application/pdf");
        TYPES.put("zip", "application/zip");
        TYPES.put("mp3", "audio/mpeg");
        TYPES.put("mp4", "video/mp4");
        TYPES.put("jnlp", "application/x-java-jnlp-file");
        TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        TYPES.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        TYPES.put("odt", "application/vnd.oasis.opendocument.text");
        TYPES.put("ods", "application/vnd.oasis.opendocument.spreadsheet");
        TYPES.put("odp", "application/vnd.oasis.opendocument.presentation");
    }

    private MimeUtils() {
    }

    /**
     * @param filename a file name or path, or only its extension (".zip").
     * @return the content type, or null if the extension is unknown (e.g. a template ".vm").
     */
    public static String getMimeType(String filename) {
        if (filename == null) {
            return null;
        }
        // Uses the last dot, so "archive.tar.zip" looks up "zip". "Report.PDF" lower-cases to
        // "pdf" with Locale.ROOT, which avoids locale-specific case rules, and gives
        // "application/pdf".
        int dot = filename.lastIndexOf('.');
        // A name without a dot, a trailing dot (empty extension) or an extension missing from the
        // table all fall through to the JDK guess.
        if (dot >= 0) {
            String type = TYPES.get(filename.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (type != null) {
                return type;
            }
        }
        // Returns null when the JDK's own file name table has no match either.
        return URLConnection.guessContentTypeFromName(filename);
    }
}
