package de.prinonor.powerfolder.transfer;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.light.FileInfo;

/**
 * The upload of a file to a member that requested it.
 */
public class Upload extends Transfer {

    Upload(FileInfo file, Member requester) {
        super(file, requester);
    }
}
