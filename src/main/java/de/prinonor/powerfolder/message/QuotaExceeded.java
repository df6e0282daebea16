package de.prinonor.powerfolder.message;

import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;

/**
 * Tells a node that an upload was stopped because the storage of the account is full.
 */
public class QuotaExceeded extends Message {

    private static final long serialVersionUID = 100L;

    private final FileInfo file;
    private final AccountInfo account;

    public QuotaExceeded(FileInfo file, AccountInfo account) {
        this.file = file;
        this.account = account;
    }

    @Override
    public String toString() {
        return "QuotaExceeded: " + file + " of " + account;
    }
}
