package de.prinonor.powerfolder;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * General kinds of documents and the file extensions (lower case, without dot) that belong to
 * them.
 */
public enum DocumentType {

    IMAGE("jpg", "jpeg", "png", "gif", "bmp", "webp", "svg"),

    VIDEO("mp4", "m4v", "webm", "ogv", "mov"),

    AUDIO("mp3", "m4a", "ogg", "oga", "wav", "flac", "aac"),

    TEXT("txt", "md", "log", "csv", "xml", "json");

    private final Collection<String> extensions;

    DocumentType(String... extensions) {
        this.extensions = Collections.unmodifiableList(Arrays.asList(extensions));
    }

    public Collection<String> getExtensions() {
        return extensions;
    }

    /**
     * @return the extensions as alternatives of a regular expression, e.g. "jpg|jpeg|png".
     */
    public String toRegExp() {
        return String.join("|", extensions);
    }
}
