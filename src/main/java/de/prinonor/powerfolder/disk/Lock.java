package de.prinonor.powerfolder.disk;

import java.io.Serializable;
import java.util.Date;

import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.MemberInfo;

/**
 * A lock on a file: who holds it (account and device) and since when. While a file is locked,
 * others must not change it.
 */
public class Lock implements Serializable {

    private static final long serialVersionUID = 1L;

    private final FileInfo fileInfo;
    private final MemberInfo memberInfo;
    private final AccountInfo accountInfo;
    private final Date created;

    public Lock(FileInfo fileInfo, MemberInfo memberInfo,
        AccountInfo accountInfo)
    {
        this(fileInfo, memberInfo, accountInfo, new Date());
    }

    public Lock(FileInfo fileInfo, MemberInfo memberInfo,
        AccountInfo accountInfo, Date created)
    {
        this.fileInfo = fileInfo;
        this.memberInfo = memberInfo;
        this.accountInfo = accountInfo;
        this.created = created;
    }

    /**
     * @return the device that holds the lock, null if unknown.
     */
    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    /**
     * @return the account that holds the lock, null if unknown.
     */
    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public Date getCreated() {
        return created;
    }

    /**
     * @return the display name of the account that holds the lock, "" if unknown.
     */
    public String getAccountDisplayName() {
        return accountInfo != null ? accountInfo.getDisplayName() : "";
    }

    @Override
    public String toString() {
        return "Lock on " + fileInfo + " by " + accountInfo + " on "
            + memberInfo + " since " + created;
    }
}
