/*
 * Creates and serves PNG thumbnails for files in synced folders, and fixed-size avatar images
 * stored under the maintenance folder. getThumbnail resolves a file through the folder repository
 * and caches a resized PNG in the folder's system subdirectory. It reuses that PNG while its
 * timestamp is not older than the source. The avatar methods share one avatar directory, write
 * each name as a 256-pixel and a 32-pixel PNG, and ask the maintenance folder to rescan the
 * changed files after each write or delete. A single lazily built instance holds the repository,
 * the maintenance folder handle and the avatar directory.
 */
package de.prinonor.powerfolder.server.archive2;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.MaintenanceFolder;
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

import net.coobird.thumbnailator.Thumbnails;

import org.jetbrains.annotations.NotNull;

public class AvatarThumbnails {

    private final Logger logger = Logger.getLogger(AvatarThumbnails.class.getName());

    // in pixels
    private static final int SMALL_SIZE = 32;
    private static final int LARGE_SIZE = 256;
    /**
     * Upper pixel bound for thumbnails and avatars; normalizeSize maps every requested size other
     * than SMALL_SIZE to this value.
     */
    public static final int MAX_SIZE = 256;
    /**
     * Produces names like <name>_256.png; thumbnails and avatars use the same pattern, so only the
     * name part and the directory tell them apart.
     */
    private static final String FILE_NAME_FORMAT = "%s_%d.png";
    private static final String THUMBS_DIR_NAME = "thumbs";

    private final FolderRepository folderRepository;
    private final MaintenanceFolder server;
    /**
     * Resolved once in the constructor; every avatar method reads and writes only inside this
     * directory.
     */
    private final Path avatarDir;

    /**
     * Built by the first getInstance call; later calls return it unchanged and ignore the
     * controller they pass.
     */
    private static AvatarThumbnails instance;

    private AvatarThumbnails(FolderRepository folderRepository, DAOProvider daoProvider) {
        this.folderRepository = folderRepository;
        this.server = daoProvider.getMaintenanceFolder();
        // The avatar directory is taken relative to the maintenance folder's local base at
        // construction and is not recomputed later.
        avatarDir = server.get().getLocalBase().resolve("resources/web-resources/avatars");
        ensureAvatarDir();
    }

    /**
     * Called before every avatar path is built, so a directory removed at runtime is created
     * again, and a new directory is announced to the maintenance folder through scanChangedFile. A
     * creation failure is only logged and the path is still returned, so the next file operation
     * fails with its own IOException.
     */
    private Path ensureAvatarDir() {
        if (Files.notExists(avatarDir)) {
            try {
                Files.createDirectories(avatarDir);
                server.get().scanChangedFile(
                        FileInfoFactory.lookupInstance(
                                server.get(), avatarDir));
            } catch (IOException ioe) {
                logger.warning("Could not create avatar directory at "
                        + avatarDir);
            }
        }
        return avatarDir;
    }

    public static AvatarThumbnails getInstance(Controller controller) {
        if (instance == null) {
            instance = new AvatarThumbnails(controller.getFolderRepository(), DAOProvider.getInstance(controller));
        }

        return instance;
    }

    /**
     * Return (after generating if not existing or outdated) the thumbnail of a
     * file.
     *
     * @param fileInfo
     *            the file to get the thumbnail for.
     * @param size
     *            the size in pixel of thumbnail(width x width).
     * @return the path of the thumbnail.
     * @throws IOException
     *             if the folder or the file does not exist, the thumbnail
     *             directory could not be created or the thumbnail could not be
     *             generated.
     */
    public @NotNull Path getThumbnail(@NotNull FileInfo fileInfo, int size)
        throws IOException
    {
        Reject.ifNull(fileInfo, "FileInfo");

        Folder folder = fileInfo.getFolder(folderRepository);
        if (folder == null) {
            throw new FileNotFoundException("Folder not existing: " + fileInfo);
        }
        Path file = folder.getDiskFile(fileInfo);
        if (Files.notExists(file)) {
            throw new FileNotFoundException("File not existing: " + fileInfo);
        }

        // Only 32 and 256 are produced; a request for 64, for example, becomes 256, so all
        // unsupported sizes share the 256 file.
        size = normalizeSize(size);

        // remove an old jpg thumbnail of this size
        deleteThumbnail(fileInfo, folder, size);

        // The relative name may contain subdirectories: docs/a.png with size 32 gives
        // thumbs/docs/a.png_32.png. That is why the thumbnail's parent directory is created below,
        // not just the thumbs directory.
        Path thumb = folder.getSystemSubDir().resolve(THUMBS_DIR_NAME)
            .resolve(String.format(FILE_NAME_FORMAT, fileInfo.getRelativeName(), size));

        // Read before the freshness check so the same timestamp is compared now and copied onto a
        // new thumbnail later.
        FileTime origLastModified = Files.getLastModifiedTime(file);

        // thumbnail already existing?
        if (Files.exists(thumb) && Files.getLastModifiedTime(thumb).compareTo(origLastModified) >= 0) {
            // OKAY existing, return.
            return thumb;
        }

        // generate thumbnail.
        // missing sub dir?
        if (Files.notExists(thumb.getParent())) {
            Files.createDirectories(thumb.getParent());
        }

        logger.fine("Generating thumbnail image for " + fileInfo.toString());

        // resizeImage swallows IO errors and deletes the target instead, so the existence check
        // that follows is the only way a failed resize surfaces here as an IOException.
        resizeImage(file, thumb, size, size);
        if (Files.notExists(thumb)) {
            throw new IOException("Could not generate thumbnail for " + fileInfo);
        }

        // Copying the source timestamp makes the thumbnail exactly as new as its source: a source
        // modified at T gets a thumbnail stamped T, which passes the >= check until the source
        // changes to a later time.
        Files.setLastModifiedTime(thumb, origLastModified);

        return thumb;
    }

    /**
     * Removes the former .jpg thumbnail of the given width, for example a.png_256.jpg; a failed
     * delete is only logged at fine level, since the PNG path does not depend on it.
     */
    private void deleteThumbnail(@NotNull FileInfo fileInfo, @NotNull Folder folder, int width) {
        Path path = folder.getSystemSubDir().resolve(THUMBS_DIR_NAME)
            .resolve(fileInfo.getRelativeName() + "_" + width + ".jpg");

        try {
            Files.deleteIfExists(path);
        } catch (IOException ioe) {
            // Ignore
            logger.fine("Could not delete file " + path + ": " + ioe.getMessage());
        }
    }

    /**
     * Returns element 0 of the size-and-count array for the folder's thumbs directory, which
     * covers thumbnails of every size.
     */
    long getThumbnailsSize(@NotNull Folder folder) {
        return PathUtils.calculateDirectorySizeAndCount(folder.getSystemSubDir().resolve(THUMBS_DIR_NAME))[0];
    }


    /**
     * Opens the URL twice, downloading the image once for the 256-pixel and once for the 32-pixel
     * version; each file is truncated before writing, so an earlier avatar of the same name is
     * replaced. Both files are then looked up and rescanned so the maintenance folder registers
     * them. An exception from either download or conversion propagates and skips the rescan.
     */
    public void saveAvatarFromUrl(@NotNull URL url, @NotNull String name) throws IOException {
        // Every avatar method applies the same sanitizing, so a given raw name maps to the same
        // pair of files in hasAvatar, getAvatarFile and deleteAvatar.
        name = PathUtils.removeInvalidFilenameChars(name);
        Path maxFile = ensureAvatarDir().resolve(String.format(FILE_NAME_FORMAT, name, MAX_SIZE));
        Path minFile = ensureAvatarDir().resolve(String.format(FILE_NAME_FORMAT, name, SMALL_SIZE));

        try (InputStream inputStream = new BufferedInputStream(url.openStream());
            OutputStream outputStream = Files.newOutputStream(maxFile, StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING)
        ) {
            writeThumbnail(inputStream, outputStream, MAX_SIZE, MAX_SIZE);
        }

        try (InputStream inputStream = new BufferedInputStream(url.openStream());
            OutputStream outputStream = Files.newOutputStream(minFile, StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING)
        ) {
            writeThumbnail(inputStream, outputStream, SMALL_SIZE, SMALL_SIZE);
        }

        FileInfo maxFileInfo = FileInfoFactory.lookupInstance(server.get(), maxFile);
        FileInfo minFileInfo = FileInfoFactory.lookupInstance(server.get(), minFile);

        server.get().scanChangedFile(maxFileInfo);
        server.get().scanChangedFile(minFileInfo);
    }

    /**
     * Same flow as saveAvatarFromUrl, but the source is a local file read twice and both outputs
     * are buffered.
     */
    public void saveAvatar(@NotNull Path file, @NotNull String name) throws IOException {
        name = PathUtils.removeInvalidFilenameChars(name);
        Path maxFile = ensureAvatarDir().resolve(String.format(FILE_NAME_FORMAT, name, MAX_SIZE));
        Path minFile = ensureAvatarDir().resolve(String.format(FILE_NAME_FORMAT, name, SMALL_SIZE));

        try (InputStream inputStream = new BufferedInputStream(Files.newInputStream(file));
             OutputStream outputStream = new BufferedOutputStream(Files.newOutputStream(maxFile, StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING))
        ) {
            writeThumbnail(inputStream, outputStream, MAX_SIZE, MAX_SIZE);
        }

        try (InputStream inputStream = new BufferedInputStream(Files.newInputStream(file));
             OutputStream outputStream = new BufferedOutputStream(Files.newOutputStream(minFile, StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING))
        ) {
            writeThumbnail(inputStream, outputStream, SMALL_SIZE, SMALL_SIZE);
        }

        FileInfo maxFileInfo = FileInfoFactory.lookupInstance(server.get(), maxFile);
        FileInfo minFileInfo = FileInfoFactory.lookupInstance(server.get(), minFile);

        server.get().scanChangedFile(maxFileInfo);
        server.get().scanChangedFile(minFileInfo);
    }

    /**
     * Builds the path for a name and size without checking that the file exists. After
     * normalizing, the result's parent must equal the avatar directory. A name that still resolves
     * elsewhere, for example one containing a separator, gives a parent such as avatars/x or an
     * outer directory and is rejected with IllegalArgumentException.
     */
    public @NotNull Path getAvatarFile(@NotNull String name, int size) {
        int normSize = normalizeSize(size);

        name = PathUtils.removeInvalidFilenameChars(name);
        Path avatarDirNorm = ensureAvatarDir().normalize();
        Path avatar = avatarDirNorm.resolve(String.format(FILE_NAME_FORMAT, name, normSize));
        avatar = avatar.normalize();

        if (!avatarDirNorm.equals(avatar.getParent())) {
            throw new IllegalArgumentException("Avatar outside of the avatar storage: " + name);
        }
        
        return avatar;
    }

    /**
     * Deletes both sizes, ignoring absent files, then looks up and rescans both paths after
     * deletion so the maintenance folder records the removal.
     */
    public void deleteAvatar(@NotNull String name) throws IOException {
        name = PathUtils.removeInvalidFilenameChars(name);
        Path maxFile = ensureAvatarDir().resolve(String.format(FILE_NAME_FORMAT, name, MAX_SIZE));
        Path minFile = ensureAvatarDir().resolve(String.format(FILE_NAME_FORMAT, name, SMALL_SIZE));

        Files.deleteIfExists(maxFile);
        Files.deleteIfExists(minFile);

        FileInfo maxFileInfo = FileInfoFactory.lookupInstance(server.get(), maxFile);
        FileInfo minFileInfo = FileInfoFactory.lookupInstance(server.get(), minFile);
        server.get().scanChangedFile(maxFileInfo);
        server.get().scanChangedFile(minFileInfo);
    }

    /**
     * Only the 256-pixel file is consulted; -1 means it is missing or its timestamp could not be
     * read.
     */
    public long getAvatarLastModified(@NotNull String name) {
        name = PathUtils.removeInvalidFilenameChars(name);
        Path maxFile = ensureAvatarDir().resolve(String.format(FILE_NAME_FORMAT, name, MAX_SIZE));

        if (Files.notExists(maxFile)) {
            return -1;
        }

        try {
            return Files.getLastModifiedTime(maxFile).toMillis();
        } catch (IOException ioe) {
            return -1;
        }
    }

    /**
     * An avatar counts as present when its 256-pixel file exists; the 32-pixel file is not
     * checked.
     */
    public boolean hasAvatar(@NotNull String name) {
        name = PathUtils.removeInvalidFilenameChars(name);
        return Files.exists(ensureAvatarDir().resolve(String.format(FILE_NAME_FORMAT, name, MAX_SIZE)));
    }

    /**
     * Maps 32 to itself and every other value, including zero and negatives, to 256.
     */
    private int normalizeSize(int size) {
        if (size == SMALL_SIZE) {
            return SMALL_SIZE;
        }
        return MAX_SIZE;
    }


    /**
     * IO failures are logged at fine level and not rethrown; the target is removed then, so a
     * missing target tells callers that the image could not be written.
     */
    public void resizeImage(@NotNull Path from, @NotNull Path to, int width, int height) {
        // With no explicit open options, the output is created or truncated, so an existing target
        // is overwritten.
        try (InputStream inputStream = new BufferedInputStream(Files.newInputStream(from));
             OutputStream outputStream = new BufferedOutputStream(Files.newOutputStream(to));
        ) {
            writeThumbnail(inputStream, outputStream, width, height);
        } catch (IOException ioe) {
            logger.fine("Failed to write Thumbnail for " + from + " @ " + ioe);
            try {
                Files.deleteIfExists(to);
            } catch (IOException e) {
                logger.fine("Could not delete file " + to + ": " + e.getMessage());
            }
        }
    }

    /**
     * Decodes the stream with Thumbnailator, fits the image within width by height and always
     * encodes PNG, whatever the input format was.
     */
    private void writeThumbnail(@NotNull InputStream inputStream, @NotNull OutputStream outputStream, int width, int height) throws IOException {
        Thumbnails.of(inputStream)
            .size(width, height)
            .outputFormat("png")
            .toOutputStream(outputStream);
    }

}
