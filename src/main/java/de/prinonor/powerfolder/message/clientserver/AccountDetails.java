package de.prinonor.powerfolder.message.clientserver;

import java.io.Serializable;

import de.prinonor.powerfolder.security.Account;

/**
 * An account together with its storage usage: the space its folders use and the size of its
 * archive (old file versions), and whether it still has to agree to the current terms of service.
 * A usage of -1 means it could not be found out.
 */
public class AccountDetails implements Serializable {

    private static final long serialVersionUID = 100L;

    private Account account;
    private long spaceUsed;
    private long archiveSize;
    private Boolean needsToAgreeToS;

    public AccountDetails() {
    }

    public AccountDetails(Account account, long spaceUsed, long archiveSize, Boolean needsToAgreeToS) {
        this.account = account;
        this.spaceUsed = spaceUsed;
        this.archiveSize = archiveSize;
        this.needsToAgreeToS = needsToAgreeToS;
    }

    public Account getAccount() {
        return account;
    }

    public long getSpaceUsed() {
        return spaceUsed;
    }

    public long getArchiveSize() {
        return archiveSize;
    }

    public boolean needsToAgreeToS() {
        return Boolean.TRUE.equals(needsToAgreeToS);
    }

    /**
     * @return true if the usage of the account is not known
     */
    public boolean isUnknown() {
        return spaceUsed < 0;
    }

    @Override
    public String toString() {
        return "AccountDetails [" + account + ", spaceUsed=" + spaceUsed + ", archiveSize=" + archiveSize + "]";
    }
}
