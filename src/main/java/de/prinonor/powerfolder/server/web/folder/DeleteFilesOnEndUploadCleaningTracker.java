package de.prinonor.powerfolder.server.web.folder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import org.apache.commons.io.FileCleaningTracker;

/**
 * Cleaning tracker of the web upload: besides the upload parts the file-upload library tracks,
 * it remembers the temporary files of finished uploads and deletes them on request.
 */
public class DeleteFilesOnEndUploadCleaningTracker extends FileCleaningTracker {
    private static final Logger LOG = Logger.getLogger(DeleteFilesOnEndUploadCleaningTracker.class.getName());
    private final Set<Path> tracked = ConcurrentHashMap.newKeySet();

    public void track(Path tempFile) {
        if (tempFile != null) {
            tracked.add(tempFile);
        }
    }

    public void deleteTemporaryFiles() {
        for (Iterator<Path> it = tracked.iterator(); it.hasNext();) {
            Path file = it.next();
            try {
                Files.deleteIfExists(file);
                it.remove();
            } catch (IOException e) {
                LOG.warning("Unable to delete temporary upload file " + file + ": " + e);
            }
        }
    }
}
