package de.prinonor.powerfolder.server.web.api.folder.dto;

import java.util.List;

/**
 * The tags stored on a file, a directory or a folder, as sent by SetTagsAction through
 * JSONUtil. The relative name is empty for a folder.
 */
public class FileTagsDTO {

    private final String relativeName;
    private final List<String> tags;

    public FileTagsDTO(String relativeName, List<String> tags) {
        this.relativeName = relativeName;
        this.tags = tags;
    }

    public String getRelativeName() {
        return relativeName;
    }

    public List<String> getTags() {
        return tags;
    }
}
