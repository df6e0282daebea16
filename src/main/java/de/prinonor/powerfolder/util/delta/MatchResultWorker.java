/*
 * Scans one file for blocks that match the parts of a FilePartsRecord and returns the matches in
 * file order. The call feeds a counted, buffered stream of the file to a PartInfoMatcher. The
 * matcher uses a rolling checksum framed at the record's part length and SHA-256 digests, and the
 * call pulls matches until it returns null. If a listener is given, progress is reported once per
 * match.
 */
package de.prinonor.powerfolder.util.delta;

import de.prinonor.powerfolder.util.CountedInputStream;
import de.prinonor.powerfolder.util.ProgressListener;
import de.prinonor.powerfolder.util.Reject;

import java.io.BufferedInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/**
 * A callable, which searches an input file for matches with a given set of
 * parts.
 * 
 */
public class MatchResultWorker implements Callable<List<MatchInfo>> {

    private final FilePartsRecord record;
    private final Path inFile;
    private final ProgressListener progressListener;
    private final BooleanSupplier cancelled;

    /**
     * @param record
     *            the record with part information to search for
     * @param inFile
     *            the input file to search through
     * @param progressListener
     *            the listener to report progress to, may be null
     */
    public MatchResultWorker(FilePartsRecord record, Path inFile,
        ProgressListener progressListener, BooleanSupplier cancelled) {
        // Only the record and the file are required. The listener may be null, and the matcher
        // treats a null cancellation supplier as never cancelled.
        Reject.noNullElements(record, inFile);
        this.record = record;
        this.inFile = inFile;
        this.progressListener = progressListener;
        this.cancelled = cancelled;
    }

    @Override
    public List<MatchInfo> call() throws Exception {
        // The stream is opened before the try, so if opening fails there is nothing to close. The
        // counter supplies the byte count used for progress.
        CountedInputStream in = new CountedInputStream(
            new BufferedInputStream(Files.newInputStream(inFile)));
        PartInfoMatcher matcher = null;
        try {
            long filesize = Files.size(inFile);

            matcher = new PartInfoMatcher(in, //
                new RollingAdler32(record.getPartLength()), //
                MessageDigest.getInstance("SHA-256"), //
                record.getInfos(), cancelled);

            MatchInfo match;
            List<MatchInfo> matches = new LinkedList<>();
            while ((match = matcher.nextMatch()) != null) {
                if (progressListener != null) {
                    // Progress is the fraction of the file consumed. For example, 3 MiB read of a
                    // 12 MiB file gives 0.25. A zero-length file reports 1.0 instead of dividing
                    // by zero.
                    progressListener.progressReached(
                        filesize > 0 ? in.getReadBytes() / (double) filesize
                            : 1.0);
                }
                matches.add(match);
            }
            return matches;
        } finally {
            in.close();
            if (matcher != null) {
                matcher.close();
            }
        }
    }

}
