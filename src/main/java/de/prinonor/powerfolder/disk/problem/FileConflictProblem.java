package de.prinonor.powerfolder.disk.problem;

import de.prinonor.powerfolder.light.FileInfo;

/**
 * A local change of a file was overwritten by another version. The overwritten version was kept
 * in the folder's archive.
 */
public class FileConflictProblem extends Problem {

    private final FileInfo fileInfo;

    public FileConflictProblem(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    @Override
    public String getDescription() {
        return "Conflicting versions of " + fileInfo.getRelativeName()
            + ". The overwritten version was kept in the archive.";
    }
}
