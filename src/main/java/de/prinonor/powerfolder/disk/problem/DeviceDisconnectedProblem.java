package de.prinonor.powerfolder.disk.problem;

import de.prinonor.powerfolder.light.FolderInfo;

/**
 * The base directory of a folder is not accessible (device or mount disconnected).
 */
public class DeviceDisconnectedProblem extends Problem {

    private final FolderInfo folderInfo;

    public DeviceDisconnectedProblem(FolderInfo folderInfo) {
        this.folderInfo = folderInfo;
    }

    @Override
    public String getDescription() {
        return "The directory of folder " + folderInfo.getName()
            + " is not accessible. The device may be disconnected.";
    }
}
