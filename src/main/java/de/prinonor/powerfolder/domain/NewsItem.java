package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One entry of the news of an account: the files one account changed in one folder at about the
 * same time. News items sort newest first.
 */
public class NewsItem implements Serializable, Comparable<NewsItem> {

    private static final long serialVersionUID = 100L;
    private static final AtomicLong SERIAL = new AtomicLong();

    private final long serial = SERIAL.incrementAndGet();
    private Date date;
    private final AccountInfo account;
    private final FolderInfo folder;
    private final List<FileInfo> files = new ArrayList<>();

    public NewsItem(Date date, AccountInfo account, FolderInfo folder) {
        this.date = date;
        this.account = account;
        this.folder = Objects.requireNonNull(folder, "Folder is null");
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @return the account that changed the files, null if unknown.
     */
    public AccountInfo getAccount() {
        return account;
    }

    public FolderInfo getFolder() {
        return folder;
    }

    public void addFile(FileInfo file) {
        files.add(file);
    }

    public List<FileInfo> getFiles() {
        return Collections.unmodifiableList(files);
    }

    /**
     * @return the files that appeared (first version).
     */
    public List<FileInfo> getNewFiles() {
        List<FileInfo> list = new ArrayList<>();
        for (FileInfo file : files) {
            if (file.getVersion() == 0 && !file.isDeleted()) {
                list.add(file);
            }
        }
        return list;
    }

    /**
     * @return the files that were changed or deleted (later versions).
     */
    public List<FileInfo> getUpdatedFiles() {
        List<FileInfo> list = new ArrayList<>();
        for (FileInfo file : files) {
            if (file.getVersion() > 0 || file.isDeleted()) {
                list.add(file);
            }
        }
        return list;
    }

    @Override
    public int compareTo(NewsItem o) {
        long a = date != null ? date.getTime() : 0;
        long b = o.date != null ? o.date.getTime() : 0;
        if (a != b) {
            return a > b ? -1 : 1;
        }
        return Long.compare(serial, o.serial);
    }

    @Override
    public String toString() {
        return "News of " + account + " in " + folder + " at " + date + ": " + files.size()
            + " files";
    }
}
