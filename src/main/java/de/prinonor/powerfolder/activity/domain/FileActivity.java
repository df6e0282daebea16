/*
 * Entity that copies the folder id and the relative name out of a FileInfo when it is built. It
 * keeps no reference to the FileInfo itself, so later changes to that object are not seen here.
 */
package de.prinonor.powerfolder.activity.domain;

import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.util.IdGenerator;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * The file of a file activity: its folder and its path in the folder.
 */
@Entity
public class FileActivity {

    @Id
    private String id;

    /**
     * Null when the FileInfo had no folder info.
     */
    private String folderID;

    /**
     * The mapped column is 1024 characters long, which bounds the relative paths it is declared to
     * hold.
     */
    @Column(length = 1024)
    private String relativeName;

    protected FileActivity() {
    }

    public FileActivity(FileInfo fileInfo) {
        // Its own id, separate from the id of the activity item that links to it.
        this.id = IdGenerator.makeId();
        this.folderID = fileInfo.getFolderInfo() != null
            ? fileInfo.getFolderInfo().getId()
            : null;
        this.relativeName = fileInfo.getRelativeName();
    }

    public String getFolderID() {
        return folderID;
    }

    public String getRelativeName() {
        return relativeName;
    }
}
