package de.prinonor.powerfolder.server.helpers;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.FileTime;
import java.util.logging.Logger;

import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.MaintenanceFolder;

import net.coobird.thumbnailator.Thumbnails;

import org.jetbrains.annotations.NotNull;

/**
 * Controls the thumbnails.
 * Contains methods for both folder-files and for the avatar
 */
public class ThumbnailCache {

    private final Logger logger = Logger.getLogger(ThumbnailCache.class.getName());
    // The predefined thumbnail dimensions.
    private static final int SMALL_SIZE = 32;
    private static final int LARGE_SIZE = 256;
    public static final int THUMBNAIL_SIZE = 256;
    private static final String FILE_NAME_FORMAT = "%s_%d.png";
    private static final String THUMBS_DIR_NAME = "thumbs";

    private final FolderRepository folderRepository;

    private final MaintenanceFolder serverContext;
    /**
     * Resolved once against the maintenance folder's base; getAvatarDir() recreates the directory
     * on each access if it went missing.
     */
    private final Path avatarDir;

    private static ThumbnailCache instance;

    private ThumbnailCache(FolderRepository fr, DAOProvider daoProvider) {
        this.folderRepository = fr;
        this.serverContext = daoProvider.getMaintenanceFolder();
        this.avatarDir = serverContext.get().getLocalBase().resolve("resources/web-resources/avatars");
        // Creates the avatar directory up front so the first store or lookup finds it.
        getAvatarDir();
    }

    private Path getAvatarDir()
    {
        // Runs on every avatar call, so a deleted directory is recreated and rescanned into the
        // maintenance folder. A creation failure is only logged, and the later write then fails
        // with its own IOException.
        if (Files.notExists(avatarDir)) {
            try {
                Files.createDirectories(avatarDir);
                serverContext.get().scanChangedFile(
                        FileInfoFactory.lookupInstance(this.serverContext.get(), avatarDir));
            } catch (IOException e) {
                this.logger.warning("Could not create avatar directory at " + avatarDir);
            }
        }
        return this.avatarDir;
    }

    /**
     * Lazy and unsynchronized: two threads racing here may each build an instance, and only the
     * last is kept. The controller passed on later calls is ignored.
     */
    public static ThumbnailCache getInstance(Controller controller) {
        if (instance == null) {
            instance = new ThumbnailCache(controller.getFolderRepository(), DAOProvider.getInstance(controller));
        }
        return instance;
    }

    /**
     * Gives the path to a thumbnail for the given FileInfo. Creates one if it
     * isn't already cached and persists it in the metadata directory.
     *
     * @param fInfo the FileInfo to get thumbnail for.
     * @param size  the requested size of the thumbnail (is normalized to predefined ones)
     * @return the path to the thumbnail; no file is there if it could not be generated.
     * @throws IOException if folder/file not existing.
     */
    public @NotNull
    Path getThumbnail(@NotNull FileInfo fInfo, int size) throws IOException {
        Reject.ifNull(fInfo, "FileInfo");
        Folder folder = fInfo.getFolder(folderRepository);
        if (folder == null) {
            throw new FileNotFoundException("Folder not existing: " + fInfo);
        }
        Path fileOnDisk = folder.getDiskFile(fInfo);
        if (Files.notExists(fileOnDisk)) {
            throw new FileNotFoundException("File not existing: " + fInfo);
        }
        // normalize requested size
        size = normalizeSize(size);
        // Removes any ".jpg" thumbnail left from the older naming at this size; the current cache
        // holds ".png" files under FILE_NAME_FORMAT.
        deleteThumbnail(fInfo, folder, size);

        // The relative name keeps its subfolders, so "a/b.jpg" at size 256 maps to
        // "thumbs/a/b.jpg_256.png" below the system subdirectory.
        Path targetFile = folder.getSystemSubDir().resolve(THUMBS_DIR_NAME).resolve(
                String.format(FILE_NAME_FORMAT, fInfo.getRelativeName(), size));
        FileTime sourceLastModified = Files.getLastModifiedTime(fileOnDisk);
        if (Files.exists(targetFile)) {
            FileTime thumbLastModified = Files.getLastModifiedTime(targetFile);
            // The cached thumb counts as fresh when it is at least as new as the source. This
            // works because the timestamp is copied from the source after every generation.
            if (thumbLastModified.compareTo(sourceLastModified) >= 0) {
                return targetFile;
            }
        }
        // Ensure thumbnail dir exists
        if (Files.notExists(targetFile.getParent())) {
            // Needed for nested relative names, whose parent directories under "thumbs" may not
            // exist yet.
            Files.createDirectories(targetFile.getParent());
        }
        logger.fine("Generating thumbnail image for " + fInfo.toString());
        // createThumbnail swallows IOExceptions and removes the target after a failed render, so a
        // missing target here means the thumbnail could not be generated (the caller answers 404).
        createThumbnail(fileOnDisk, targetFile, size, size);
        if (Files.notExists(targetFile)) {
            return targetFile;
        }
        // Set last modified date of the thumbs file to the same last modified
        // date as the original
        Files.setLastModifiedTime(targetFile, sourceLastModified);
        return targetFile;
    }

    /**
     * Deletes the .jpg thumbnail for the given FileInfo if it exists.
     *
     * @param fInfo the FileInfo to get thumbnail for.
     */
    private void deleteThumbnail(@NotNull FileInfo fInfo, @NotNull Folder folder, int size) {

        final Path targetFile = folder.getSystemSubDir().resolve(THUMBS_DIR_NAME).resolve(
                fInfo.getRelativeName() + "_"  + size + ".jpg");
        try {
            Files.deleteIfExists(targetFile);
        } catch (IOException e) {
            this.logger.fine("Could not delete file " + targetFile + ": " + e.getMessage());
        }
    }

    /**
     * Returns the total size of the files in the thumbs-folder of the given Folder
     */
    long getThumbnailsSize(@NotNull Folder folder) {
        final Path thumbs = folder.getSystemSubDir().resolve(THUMBS_DIR_NAME);
        // Index 0 of the returned pair is taken as the total byte size.
        final long[] ret = PathUtils.calculateDirectorySizeAndCount(thumbs);
        return ret[0];
    }

    /**
     * Downloads an image from the given URL and saves it
     *
     * @param url       the url to be fetched
     * @param accountId the accountId for which the avatar image is saved
     * @throws IOException if the file could not be saved.
     */
    public void downloadThumbnails(@NotNull URL url, @NotNull String accountId) throws IOException {
        // Clean invalid chars
        accountId = PathUtils.removeInvalidFilenameChars(accountId);

        Path large = getAvatarDir().resolve(String.format(FILE_NAME_FORMAT, accountId, LARGE_SIZE));
        Path small = getAvatarDir().resolve(String.format(FILE_NAME_FORMAT, accountId, SMALL_SIZE));

        // The URL is opened twice, once per size, so the image is fetched two times. If the second
        // fetch fails, the large file is already replaced.
        try (InputStream inputStream = new BufferedInputStream(url.openStream());
             OutputStream outputStream = Files.newOutputStream(large, StandardOpenOption.CREATE, StandardOpenOption.WRITE,
                     StandardOpenOption.TRUNCATE_EXISTING)) {
            writeThumbnail(inputStream, outputStream, LARGE_SIZE, LARGE_SIZE);
        }
        try (InputStream inputStream = new BufferedInputStream(url.openStream());
             OutputStream outputStream = Files.newOutputStream(small, StandardOpenOption.CREATE, StandardOpenOption.WRITE,
                     StandardOpenOption.TRUNCATE_EXISTING)) {
            writeThumbnail(inputStream, outputStream, SMALL_SIZE, SMALL_SIZE);
        }
        // Rescanning registers the new files with the maintenance folder so they are picked up as
        // changed.
        FileInfo fLarge = FileInfoFactory.lookupInstance(this.serverContext.get(), large);
        FileInfo fSmall = FileInfoFactory.lookupInstance(this.serverContext.get(), small);
        this.serverContext.get().scanChangedFile(fLarge);
        this.serverContext.get().scanChangedFile(fSmall);
    }

    /**
     * Stores scaled copies of an existing image (from a given path) in the avatar directory
     *
     * @param imagePath path to the image to copy
     * @param accountId the accountId for which the avatar image is saved
     * @throws IOException if the file could not be saved.
     */
    public void storeThumbnails(@NotNull Path imagePath, @NotNull String accountId) throws IOException {
        // Clean invalid chars
        accountId = PathUtils.removeInvalidFilenameChars(accountId);

        Path large = getAvatarDir().resolve(String.format(FILE_NAME_FORMAT, accountId, LARGE_SIZE));
        Path small = getAvatarDir().resolve(String.format(FILE_NAME_FORMAT, accountId, SMALL_SIZE));

        // The source image is read twice, once per target size.
        try (InputStream inputStream = new BufferedInputStream(Files.newInputStream(imagePath));
             OutputStream outputStream = new BufferedOutputStream(Files.newOutputStream(large, StandardOpenOption.CREATE, StandardOpenOption.WRITE,
                     StandardOpenOption.TRUNCATE_EXISTING))) {
            writeThumbnail(inputStream, outputStream, LARGE_SIZE, LARGE_SIZE);
        }
        try (InputStream inputStream = new BufferedInputStream(Files.newInputStream(imagePath));
             OutputStream outputStream = new BufferedOutputStream(Files.newOutputStream(small, StandardOpenOption.CREATE, StandardOpenOption.WRITE,
                     StandardOpenOption.TRUNCATE_EXISTING))) {
            writeThumbnail(inputStream, outputStream, SMALL_SIZE, SMALL_SIZE);
        }
        FileInfo fLarge = FileInfoFactory.lookupInstance(this.serverContext.get(), large);
        FileInfo fSmall = FileInfoFactory.lookupInstance(this.serverContext.get(), small);
        this.serverContext.get().scanChangedFile(fLarge);
        this.serverContext.get().scanChangedFile(fSmall);
    }

    /**
     * Get the path to a thumbnail. This does not guarantee the existence of the file.
     *
     * @param accountId the name of the thumbnail
     * @param size      the requested size of the thumbnail (is normalized to predefined ones)
     * @return path to file
     */
    public @NotNull
    Path getThumbnailPath(@NotNull String accountId, int size) {
        size = normalizeSize(size);
        // Clean invalid chars
        accountId = PathUtils.removeInvalidFilenameChars(accountId);
        // Any size other than 32 resolves to the 256 file.
        return getAvatarDir().resolve(String.format(FILE_NAME_FORMAT, accountId, size));
    }

    /**
     * Deletes the thumbnails of an avatar.
     *
     * @param accountId the name of the thumbnail to delete
     */
    public void deleteThumbnails(@NotNull String accountId) throws IOException {
        // Clean invalid chars
        accountId = PathUtils.removeInvalidFilenameChars(accountId);

        Path large = getAvatarDir().resolve(String.format(FILE_NAME_FORMAT, accountId, LARGE_SIZE));
        Path small = getAvatarDir().resolve(String.format(FILE_NAME_FORMAT, accountId, SMALL_SIZE));
        Files.deleteIfExists(large);
        Files.deleteIfExists(small);
        // Scanned even after deletion so the folder records the removal.
        FileInfo fLarge = FileInfoFactory.lookupInstance(this.serverContext.get(), large);
        FileInfo fSmall = FileInfoFactory.lookupInstance(this.serverContext.get(), small);
        this.serverContext.get().scanChangedFile(fLarge);
        this.serverContext.get().scanChangedFile(fSmall);
    }

    /**
     * Gets the timestamp of the large thumbnail for an account.
     *
     * @param accountId the name of the thumbnail
     * @return time in millis since unix epoch or -1 if thumb does not exist
     */
    public long getThumbnailLastModified(@NotNull String accountId) {
        // Clean invalid chars
        accountId = PathUtils.removeInvalidFilenameChars(accountId);
        // Only the large file is checked; both sizes are written together.
        final Path file = getAvatarDir().resolve(String.format(FILE_NAME_FORMAT, accountId, LARGE_SIZE));
        if (Files.notExists(file)) {
            return -1;
        }
        try {
            return Files.getLastModifiedTime(file).toMillis();
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * Checks whether an thumbnail for the given account-id exists
     *
     * @return true if exists
     */
    public boolean hasThumbnail(@NotNull String accountId) {
        // Clean invalid chars
        accountId = PathUtils.removeInvalidFilenameChars(accountId);
        return Files.exists(getAvatarDir().resolve(String.format(FILE_NAME_FORMAT, accountId, LARGE_SIZE)));
    }

    /**
     * Maps every value except exactly 32 to 256, so 64 or 0 yields 256 and only two file sizes
     * ever exist.
     */
    private int normalizeSize(int size)
    {
        // normalize requested size
        if (size == SMALL_SIZE) {
            size = SMALL_SIZE;
        } else {
            size = LARGE_SIZE;
        }
        return size;
    }


    /**
     * Creates a thumbnail of the given file
     *
     * @param source path to the file to be thumbnailed
     * @param target path the output image should be saved
     * @param width  thumbnail width target-size
     * @param height thumbnail height target-size
     */
    public void createThumbnail(Path source, Path target, int width, int height) {
        // Opening the target without options truncates an existing file. Errors are logged and not
        // rethrown.
        try (InputStream inputStream = new BufferedInputStream(Files.newInputStream(source));
             OutputStream outputStream = new BufferedOutputStream(Files.newOutputStream(target))) {

            writeThumbnail(inputStream, outputStream, width, height);
        } catch (IOException e) {
            logger.fine("Failed to write Thumbnail for " + source + " @ " + e);
            try {
                Files.deleteIfExists(target);
            } catch (IOException ex) {
                logger.fine("Could not delete file " + target + ": " + ex.getMessage());
            }
        }
    }

    private void writeThumbnail(@NotNull InputStream inputStream,
                                @NotNull OutputStream outputStream, int width, int height) throws IOException {
        // Thumbnailator keeps the aspect ratio, so the image fits within width by height. For
        // example, a 1000x500 source at 256 becomes 256x128. The output is always PNG, matching
        // the ".png" file names.
        Thumbnails.of(inputStream)
                .size(width, height)
                .outputFormat("png")
                .toOutputStream(outputStream);
    }
}
