package de.prinonor.powerfolder.server.web.dtos;

/**
 * One entry of the JSON list "folders" that saveFoldersToAccount receives, read with Gson: an
 * existing folder by its ID, or a new folder by its name, and the permission to grant on it.
 */
public class FolderDto {

    private String folderID;
    private String folderName;
    private String permission;

    public String getFolderID() {
        return folderID;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getPermission() {
        return permission;
    }
}
