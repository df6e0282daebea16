package de.prinonor.powerfolder.transfer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.event.TransferManagerEvent;
import de.prinonor.powerfolder.event.ListenerSupportFactory;
import de.prinonor.powerfolder.event.TransferManagerListener;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.message.FileChunk;
import de.prinonor.powerfolder.message.RequestDownload;
import de.prinonor.powerfolder.message.StopUpload;
import de.prinonor.powerfolder.net.ConnectionHandler;
import de.prinonor.powerfolder.util.TransferCounter;
import de.prinonor.powerfolder.util.Visitor;

/**
 * Keeps the transfers of this node: active downloads (one {@link DownloadManager} per file, with
 * one {@link Download} per source), uploads, the completed ones, and the total traffic. Tells
 * its listeners about every change. The completed downloads are stored in a file beside the
 * config and read again at start.
 */
public class TransferManager extends PFComponent {

    static final String DOWNLOADS_FILENAME = "transfers.downloads";
    /** The most bytes one {@link FileChunk} carries. */
    static final int CHUNK_SIZE = 64 * 1024;

    private final TransferManagerListener listenerSupport = ListenerSupportFactory
        .createListenerSupport(TransferManagerListener.class);
    private final Map<FileInfo, DownloadManager> downloadManagers = new ConcurrentHashMap<>();
    private final List<Download> completedDownloads = new CopyOnWriteArrayList<>();
    private final List<Upload> activeUploads = new CopyOnWriteArrayList<>();
    private final List<Upload> completedUploads = new CopyOnWriteArrayList<>();
    private final TransferCounter totalDownloadTrafficCounter = new TransferCounter();
    private final TransferCounter totalUploadTrafficCounter = new TransferCounter();
    /** The completed downloads read from the store at start: file infos only, no partner. */
    private final List<FileInfo> storedCompletedDownloads = new CopyOnWriteArrayList<>();

    public TransferManager(Controller controller) {
        super(controller);
    }

    public void start() {
        loadDownloads();
    }

    public void shutdown() {
        for (DownloadManager dm : new ArrayList<>(downloadManagers.values())) {
            dm.abortAndCleanup();
        }
        storeDownloads();
    }

    // Listeners **************************************************************

    public void addListener(TransferManagerListener listener) {
        ListenerSupportFactory.addListener(listenerSupport, listener);
    }

    public void removeListener(TransferManagerListener listener) {
        ListenerSupportFactory.removeListener(listenerSupport, listener);
    }

    // Counters ***************************************************************

    public TransferCounter getTotalDownloadTrafficCounter() {
        return totalDownloadTrafficCounter;
    }

    public TransferCounter getTotalUploadTrafficCounter() {
        return totalUploadTrafficCounter;
    }

    // Downloads **************************************************************

    /**
     * Requests the file from the source: adds the source to the file's download manager.
     *
     * @return the download from the source
     */
    public Download requestDownload(FileInfo fileInfo, Member source) {
        DownloadManager dm = downloadManagers.computeIfAbsent(fileInfo,
            f -> new DownloadManager(this, f));
        boolean newSource = dm.getSourceFor(source) == null;
        Download download = dm.addSource(source);
        TransferManagerEvent event = new TransferManagerEvent(this, download);
        listenerSupport.downloadRequested(event);
        if (!dm.isAborted()) {
            listenerSupport.downloadQueued(event);
            if (newSource) {
                source.sendMessageAsynchron(new RequestDownload(dm.getFileInfo(), 0));
            }
        }
        return download;
    }

    /**
     * Writes a received part of a download from the member into the download's temporary file
     * (in the folder's system directory). With the last part the download completes.
     */
    public void chunkReceived(Member from, FileChunk chunk) {
        DownloadManager dm = downloadManagers.get(chunk.file);
        Download download = dm != null ? dm.getSourceFor(from) : null;
        if (download == null || download.isBroken()) {
            logFine("Not downloading " + chunk.file + " from " + from.getNick());
            return;
        }
        FileInfo fileInfo = dm.getFileInfo();
        Folder folder = getController().getFolderRepository()
            .getFolder(fileInfo.getFolderInfo());
        try {
            if (folder == null) {
                throw new IOException("Folder not found: " + fileInfo.getFolderInfo());
            }
            if (download.tempFile == null) {
                download.tempFile = Files.createTempFile(folder.getSystemSubDir(),
                    "download", ".part");
            }
            try (FileChannel out = FileChannel.open(download.tempFile,
                StandardOpenOption.WRITE))
            {
                out.write(ByteBuffer.wrap(chunk.data), chunk.offset);
            }
        } catch (IOException e) {
            downloadBroken(download, TransferProblem.IO_EXCEPTION, e.toString());
            return;
        }
        downloadProgress(download, chunk.data.length);
        if (chunk.offset + chunk.data.length >= fileInfo.getSize()) {
            downloadCompleted(download, download.tempFile);
        }
    }

    /**
     * The member stopped (or refused) the upload of a file this node downloads from it.
     */
    public void uploadStopped(Member from, StopUpload message) {
        DownloadManager dm = downloadManagers.get(message.file);
        Download download = dm != null ? dm.getSourceFor(from) : null;
        if (download != null) {
            downloadBroken(download, TransferProblem.BROKEN_DOWNLOAD,
                "Upload stopped by " + from.getNick());
        }
    }

    /**
     * Counts the received bytes of the download.
     */
    public void downloadProgress(Download download, long bytes) {
        download.getCounter().bytesTransferred(bytes);
        totalDownloadTrafficCounter.bytesTransferred(bytes);
    }

    /**
     * Completes the download: the received contents (temporary file) replace the file in its
     * folder, the download manager is done and the listeners are told.
     *
     * @return true if the file is in place
     */
    public boolean downloadCompleted(Download download, Path tempFile) {
        FileInfo fileInfo = download.getFile();
        Folder folder = getController().getFolderRepository()
            .getFolder(fileInfo.getFolderInfo());
        if (folder == null || !folder.scanDownloadFile(fileInfo, tempFile)) {
            downloadBroken(download, TransferProblem.IO_EXCEPTION,
                "Unable to put the file in place: " + fileInfo.toDetailString());
            return false;
        }
        download.setCompleted();
        DownloadManager dm = download.getDownloadManager();
        downloadManagers.remove(dm.getFileInfo(), dm);
        completedDownloads.add(download);
        listenerSupport.downloadCompleted(new TransferManagerEvent(this, download));
        return true;
    }

    /**
     * Marks the download from its source broken.
     */
    public void downloadBroken(Download download, TransferProblem problem,
        String information)
    {
        download.setBroken(problem, information);
        // Forgotten, so the file is requested again later
        removeDownloadManager(download.getDownloadManager());
        deleteTempFile(download);
        listenerSupport.downloadBroken(new TransferManagerEvent(this, download));
    }

    private void deleteTempFile(Download download) {
        try {
            if (download.tempFile != null) {
                Files.deleteIfExists(download.tempFile);
            }
        } catch (IOException e) {
            logFine("Unable to delete " + download.tempFile + ": " + e);
        }
    }

    void fireDownloadAborted(Download download) {
        deleteTempFile(download);
        listenerSupport.downloadAborted(new TransferManagerEvent(this, download));
    }

    void removeDownloadManager(DownloadManager dm) {
        downloadManagers.remove(dm.getFileInfo(), dm);
    }

    /**
     * Aborts every active download whose manager the visitor accepts (returns true for).
     */
    public void abortDownloads(Visitor<DownloadManager> visitor) {
        for (DownloadManager dm : new ArrayList<>(downloadManagers.values())) {
            if (visitor.visit(dm)) {
                dm.abortAndCleanup();
            }
        }
    }

    /**
     * @return true if the file is being downloaded (an active download manager has it).
     */
    public boolean isDownloading(FileInfo fileInfo) {
        return downloadManagers.containsKey(fileInfo);
    }

    /**
     * @return the number of completed downloads of files of the folder (also those stored from
     *         earlier runs).
     */
    public int countCompletedDownloads(Folder folder) {
        int count = 0;
        for (Download d : completedDownloads) {
            if (d.getFile().getFolderInfo().equals(folder.getInfo())) {
                count++;
            }
        }
        for (FileInfo f : storedCompletedDownloads) {
            if (f.getFolderInfo().equals(folder.getInfo())) {
                count++;
            }
        }
        return count;
    }

    // Uploads ****************************************************************

    /**
     * Answers the member's request from the folder on disk: the file is sent in
     * {@link FileChunk}s if the member is a member of the folder and the file is there in the
     * requested version, else the member gets a {@link StopUpload}.
     */
    public void uploadRequested(Member requester, RequestDownload request) {
        Folder folder = getController().getFolderRepository()
            .getFolder(request.file.getFolderInfo());
        FileInfo local = folder != null ? folder.getFile(request.file) : null;
        if (local == null || local.isDeleted() || local.isDiretory()
            || local.getVersion() != request.file.getVersion()
            || !folder.getMembersAsCollection().contains(requester))
        {
            logFine("Refused upload of " + request.file.toDetailString() + " to "
                + requester.getNick());
            requester.sendMessageAsynchron(new StopUpload(request.file));
            return;
        }
        Upload upload = queueUpload(requester, local);
        getController().getIOProvider().startIO(() -> sendFile(upload,
            folder.getDiskFile(local), request.startOffset));
    }

    private void sendFile(Upload upload, Path diskFile, long offset) {
        FileInfo fileInfo = upload.getFile();
        Member requester = upload.getPartner();
        try (InputStream in = Files.newInputStream(diskFile)) {
            in.skipNBytes(offset);
            long position = offset;
            do {
                byte[] data = in.readNBytes((int) Math.min(CHUNK_SIZE,
                    fileInfo.getSize() - position));
                if (position + data.length < fileInfo.getSize() && data.length < CHUNK_SIZE) {
                    throw new IOException("File changed: " + diskFile);
                }
                requester.sendMessageAsynchron(new FileChunk(fileInfo, position, data));
                position += data.length;
                uploadProgress(upload, data.length);
                ConnectionHandler peer = requester.getPeer();
                if (peer == null || !peer.waitForEmptySendQueue()) {
                    throw new IOException("Disconnected from " + requester.getNick());
                }
            } while (position < fileInfo.getSize());
            uploadCompleted(upload);
        } catch (IOException e) {
            requester.sendMessageAsynchron(new StopUpload(fileInfo));
            uploadBroken(upload, TransferProblem.IO_EXCEPTION, e.toString());
        }
    }

    /**
     * Starts the upload of the file to the member that requested it.
     */
    public Upload queueUpload(Member requester, FileInfo fileInfo) {
        Upload upload = new Upload(fileInfo, requester);
        activeUploads.add(upload);
        TransferManagerEvent event = new TransferManagerEvent(this, upload);
        listenerSupport.uploadRequested(event);
        listenerSupport.uploadStarted(event);
        return upload;
    }

    /**
     * Counts the sent bytes of the upload.
     */
    public void uploadProgress(Upload upload, long bytes) {
        upload.getCounter().bytesTransferred(bytes);
        totalUploadTrafficCounter.bytesTransferred(bytes);
    }

    public void uploadCompleted(Upload upload) {
        upload.setCompleted();
        activeUploads.remove(upload);
        completedUploads.add(upload);
        listenerSupport.uploadCompleted(new TransferManagerEvent(this, upload));
    }

    public void uploadBroken(Upload upload, TransferProblem problem,
        String information)
    {
        upload.setBroken(problem, information);
        activeUploads.remove(upload);
        listenerSupport.uploadBroken(new TransferManagerEvent(this, upload));
    }

    // Store ******************************************************************

    private static Path downloadsFile() {
        return Controller.getMiscFilesLocation().resolve(DOWNLOADS_FILENAME);
    }

    /**
     * Writes the completed downloads (their file infos) to the downloads store.
     */
    public void storeDownloads() {
        List<FileInfo> files = new ArrayList<>(storedCompletedDownloads);
        for (Download d : completedDownloads) {
            files.add(d.getFile());
        }
        Path file = downloadsFile();
        Path temp = file.resolveSibling(DOWNLOADS_FILENAME + ".writing");
        try {
            Files.createDirectories(file.getParent());
            try (OutputStream out = Files.newOutputStream(temp);
                ObjectOutputStream oout = new ObjectOutputStream(out))
            {
                oout.writeObject(files);
            }
            Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING);
            logFine("Stored " + files.size() + " completed downloads");
        } catch (IOException e) {
            logWarning("Unable to store downloads to " + file + ": " + e);
        }
    }

    @SuppressWarnings("unchecked")
    private void loadDownloads() {
        Path file = downloadsFile();
        if (Files.notExists(file)) {
            return;
        }
        try (InputStream in = Files.newInputStream(file);
            ObjectInputStream oin = new ObjectInputStream(in))
        {
            storedCompletedDownloads.addAll((List<FileInfo>) oin.readObject());
            logFine("Loaded " + storedCompletedDownloads.size() + " completed downloads");
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            logWarning("Unable to read downloads from " + file + ": " + e);
        }
    }
}
