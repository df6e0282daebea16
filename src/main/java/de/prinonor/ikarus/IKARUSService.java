package de.prinonor.ikarus;

import de.prinonor.powerfolder.light.FolderInfo;

import java.util.Collection;

/**
 * Remote service of the IKARUS malware scan plugin: other server nodes queue folders for a
 * full scan.
 */
public interface IKARUSService {

    void queueForScan(Collection<FolderInfo> folderInfos);
}
