package de.prinonor.powerfolder.server.security;

import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.disk.dao.FolderInfoDAO;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.event.ListenerSupportFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.pro.loader.ProLoader;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.core.exception.MaximumUsersInOrganizationReachedException;
import de.prinonor.powerfolder.server.core.exception.MaximumUsersOnServerReachedException;
import de.prinonor.powerfolder.server.core.exception.OrganizationNotInDomainsException;
import de.prinonor.powerfolder.server.core.exception.OrganizationStorageExceededException;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FileLinkDAO;
import de.prinonor.powerfolder.server.db.InvitationDAO;
import de.prinonor.powerfolder.server.db.MemberInfoDAO;
import de.prinonor.powerfolder.server.db.sql.AbstractDAOsqlImpl;
import de.prinonor.powerfolder.server.federation.FederationConstants;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Profiling;
import de.prinonor.powerfolder.util.ProfilingEntry;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.SimpleCache;
import de.prinonor.powerfolder.util.StackDump;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.Waiter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.LongType;

/**
 * sProvider, dProvider, uniqueResult, encodeParameter and the isFine/logFine/logWarning helpers
 * are inherited from AbstractDAOsqlImpl.
 */
public class AccountDAOsqlImpl extends AbstractDAOsqlImpl<Account> implements AccountDAO {

    /**
     * Criteria property paths into the embedded subscription. The disabled-only filter in
     * getAccounts treats an account as disabled when either of these dates is set.
     */
    private static final String disabledExpiration = "osSubscription.disabledExpirationDate";
    private static final String disabledUsageDate = "osSubscription.disabledUsageDate";
    /**
     * Delay in milliseconds between the first queued event and the batched fireEvents run. It is
     * used only when a thread pool was given. The field is public, static and not final, so it can
     * be changed at runtime, and the change affects all instances.
     */
    public static long LISTENER_FIRE_EVENT_DELAY = 610;

    /**
     * One lock per account, shared by store0, updateLastLogin and updateOTP. It is keyed by the
     * Account object itself, so two instances that are equal under Account.equals share a lock.
     * lock() creates entries and unlock() removes them once no thread holds or waits for them.
     */
    private final Map<Account, ReentrantLock> storeLocks;
    /**
     * Backs findByID only and is keyed by OID. store0 and mergeAndStore put accounts into it.
     * delete, updateLastLogin, updateOTP and invalidateCache remove entries. findByID reads it
     * through getValidEntry, so it relies on the 3000 millisecond lifetime given here.
     */
    private final SimpleCache<String, Account> cache = new SimpleCache<>(3000, TimeUnit.MILLISECONDS);

    /**
     * Held by fireEvents while it drains the pending maps. scheduleFireEvents checks it so that it
     * does not queue another run while a drain is active; the active drain reschedules itself in
     * its finally block if new entries arrived.
     */
    private final ReentrantLock fireLock = new ReentrantLock();
    /**
     * Listener support that fans each call out to every listener added through addListener.
     */
    private AccountDAOListener listener
            = ListenerSupportFactory.createListenerSupport(AccountDAOListener.class);
    /**
     * Pending events keyed by OID, used only in thread-pool mode. Several triggers for the same
     * account before a run collapse into one event that carries the most recently queued instance.
     */
    private final Map<String, Account> changed;
    private final Map<String, Account> deleted;
    private final Map<String, Account> lastLoginUpdated;
    /**
     * Null selects synchronous mode, in which the trigger methods call the listener directly on
     * the storing thread.
     */
    private final ScheduledExecutorService threadpool;

    private final Logger log = Logger.getLogger(getClass().getName());


    /**
     * Without a thread pool, listeners are notified synchronously after every commit.
     */
    public AccountDAOsqlImpl(DAOProvider dProvider) {
        this(dProvider, null);
    }

    public AccountDAOsqlImpl(DAOProvider dProvider, ScheduledExecutorService threadpool) {
        super(dProvider);
        this.threadpool = threadpool;
        // The maps are concurrent because trigger methods on request threads and fireEvents on the
        // pool thread read and write them at the same time.
        storeLocks = Util.createConcurrentHashMap();
        changed = Util.createConcurrentHashMap();
        deleted = Util.createConcurrentHashMap();
        lastLoginUpdated = Util.createConcurrentHashMap();
    }

    /**
     * Folds each merged account into account. Received invitations are dropped when account sent
     * them or already covers them with a permission or an invitation; otherwise they are copied to
     * account. Sent invitations are dropped when addressed to account; otherwise they are copied
     * with account as sender. File links are re-pointed, and permissions are collected for a final
     * sweep of account's invitations. The originals stay attached to the merged accounts until
     * delete(a) runs after store0. With null mergedAccounts this is just a store without deadlock
     * retry.
     */
    @Override
    public void mergeAndStore(Account account, Account... mergedAccounts) {
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            if (mergedAccounts != null) {
                InvitationDAO invitationDAO = dProvider.getInvitationDAO();
                FileLinkDAO fileLinkDAO = dProvider.getFileLinkDAO();
                // Maps folder id to a FolderPermission. It starts with the target's permissions
                // and is extended at the end of each merged account's pass, so later merged
                // accounts and the final sweep also compare against permissions that the merge
                // adds. If two accounts hold permissions on the same folder, the later put
                // replaces the earlier one.
                HashMap<String, FolderPermission> permissions = new HashMap<>();
                for (Permission permission : account.getPermissions()) {
                    if (permission instanceof FolderPermission) {
                        permissions.put(((FolderPermission) permission).getFolder().getId(), (FolderPermission) permission);
                        log.fine(account + " has FolderPermission " + permission);
                    }
                }
                // Holds the target's received invitations, one per folder id, with later
                // invitations for the same folder overwriting earlier ones. Copies stored below
                // are put back in, so a second merged account with an invitation to the same
                // folder is compared against the copy.
                HashMap<String, Invitation> receivedInviations = new HashMap<>();
                for (Invitation receivedInvitation : invitationDAO.getInvitationsFor(account)) {
                    receivedInviations.put(receivedInvitation.folder.id, receivedInvitation);
                    log.fine(account + " received Invitation " + receivedInviations);

                }
                for (Account mergedAccount : mergedAccounts) {
                    for (Invitation receivedInvitation : invitationDAO.getInvitationsFor(mergedAccount)) {
                        // After the merge this would be an invitation from account to itself, so
                        // it is deleted.
                        if (receivedInvitation.getSender().equals(account.getUsername())) {
                            invitationDAO.delete(receivedInvitation);
                            log.fine("Account " + account + " is sender deleting invitation " + receivedInviations);

                            continue;
                        }
                        FolderPermission existingPermission = permissions.get(receivedInvitation.folder.id);
                        // The invitation adds nothing when the target already has a folder
                        // permission that implies or equals the offered one.
                        if ((existingPermission != null &&
                                (existingPermission.implies(receivedInvitation.getPermission()) ||
                                        existingPermission.equals(receivedInvitation.getPermission())))) {
                            invitationDAO.delete(receivedInvitation);
                            log.fine("Permission " + receivedInvitation.getPermission() + "is already existing deleting  " + receivedInvitation);

                            continue;

                        }
                        Invitation existingInvitation = receivedInviations.get(receivedInvitation.folder.id);
                        // A different invitation for the same folder already goes to the target.
                        // If its permission implies or equals the incoming one, the incoming one
                        // is skipped (not copied, not deleted). Otherwise the existing one is
                        // deleted and the incoming one is copied in as its replacement.
                        if (existingInvitation != null && !existingInvitation.getOID().equals(receivedInvitation.getOID())) {
                            if (existingInvitation.getPermission().implies(receivedInvitation.getPermission()) ||
                                    existingInvitation.getPermission().equals(receivedInvitation.getPermission())) {
                                continue;
                            }else {
                                invitationDAO.delete(existingInvitation);
                                log.fine("Invitation " + receivedInvitation + " has higher permission deleting existing Invitation " + existingInvitation);

                            }
                        }

                        // A new Invitation is built from the received one and stored with account
                        // as recipient; the merged account keeps the original until it is deleted.
                        Invitation invitation = new Invitation(receivedInvitation);
                        invitation.setRecipient(account.getUsername());
                        invitationDAO.store(invitation);
                        log.fine("Invitation" + invitation + "stored With " + account + " as recipient");
                        receivedInviations.put(receivedInvitation.folder.id, invitation);
                    }

                    for (Invitation sentInvitation : invitationDAO.getInvitationsFrom(mergedAccount)) {
                        log.fine(mergedAccount + "has sent some invitation");
                        // An invitation the merged account sent to the target would become a
                        // self-invitation, so it is deleted rather than copied.
                        if (sentInvitation.getRecipient().equals(account.getUsername())){
                            invitationDAO.delete(sentInvitation);
                            log.fine("deleting " + sentInvitation + "because receiver is " + account);
                            continue;
                        }
                        Invitation invitation = new Invitation(sentInvitation);
                        invitation.setSender(account.getUsername());
                        invitationDAO.store(invitation);
                        log.fine(sentInvitation + " moved sender to " + account);

                    }

                    // Every file link created by the merged account is re-pointed to account and
                    // stored right away.
                    for (FileLink fl : fileLinkDAO.findByAccount(mergedAccount)) {
                        fl.setCreator(account.createInfo());
                        fileLinkDAO.store(fl);
                        log.fine("FileLInk " + fl + " Creator changed to " + account );
                    }


                    // These permissions are added after the merged account's invitations were
                    // checked, so they affect only later merged accounts and the final sweep.
                    for (Permission permission : mergedAccount.getPermissions()) {
                        if (permission instanceof FolderPermission) {
                            permissions.put(((FolderPermission) permission).getFolder().getId(), (FolderPermission) permission);
                        }
                    }

                    log.fine("starting accounts merge");
                    account.mergeAccounts(mergedAccount);
                    log.fine(account + " and " + mergedAccount+ " merged ");

                }
                // Final sweep over everything the target now receives, including the copies stored
                // above, deleting invitations made redundant by the collected permissions.
                for (Invitation receivedInvitation : invitationDAO.getInvitationsFor(account)) {
                    FolderPermission existingPermission = permissions.get(receivedInvitation.folder.id);
                    if ((existingPermission != null &&
                            (existingPermission.implies(receivedInvitation.getPermission()) ||
                                    existingPermission.equals(receivedInvitation.getPermission())))) {
                        invitationDAO.delete(receivedInvitation);
                        log.fine("deleted " + receivedInvitation + "  existing permission " + existingPermission + " is higher ");

                    }
                }
            }
            // The target is stored in this session before any merged account is deleted, and
            // delete events for the merged accounts are triggered before the store event for the
            // target.
            store0(s, account);

            if (mergedAccounts != null) {
                for (Account a : mergedAccounts) {
                    delete(a);
                }
            }
            sProvider.releaseAndCommit(s);
            // The store event fires only after the commit, so listeners never see an uncommitted
            // account.
            triggerStoreEvent(account);
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            // The finally block runs on both success and rollback. On either path the in-memory
            // account is converted and put into the findByID cache.
            if (account != null) {
                account.convertCollections();
            }
            cache.put(account.getOID(), account);
            Profiling.end(pe);
        }
    }

    /**
     * Stores all accounts in one session and one transaction, so a failure on any of them rolls
     * back all of them. Store events follow only after the commit, in argument order. Unlike
     * store(Account), this method does not retry on deadlock.
     */
    @Override
    public void store(Account... accounts) {
        Session s = sProvider.getSession();
        try {
            for (Account account : accounts) {
                store0(s, account);
            }
            sProvider.releaseAndCommit(s);
            for (Account account : accounts) {
                triggerStoreEvent(account);
            }
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            // Unproxy account to speed up later requests
            for (Account account : accounts) {
                if (account != null) {
                    account.convertCollections();
                }
            }
        }
    }

    /**
     * Retries store1 for up to 5000 ms while Util.isMySQLDeadlock recognizes the failure, pausing
     * with waitABit between attempts. Any other RuntimeException is rethrown at once. When the
     * time runs out, the last deadlock exception is thrown. Each attempt opens a fresh session in
     * store1, so a rolled-back attempt leaves nothing behind.
     */
    @Override
    public void store(Account account) {
        RuntimeException rte = null;
        Waiter w = new Waiter(5000);
        while (!w.isTimeout()) {
            try {
                store1(account);
            } catch (RuntimeException e) {
                rte = e;
                if (Util.isMySQLDeadlock(e)) {
                    w.waitABit();
                    continue;
                }
                throw e;
            }
            return;
        }
        // The loop ends without returning only by timeout, and rte then holds the last deadlock
        // exception.
        if (rte != null) {
            throw rte;
        }
    }

    /**
     * One attempt in its own session: store0, commit, then the store event. A failure rolls back
     * and propagates to the retry loop.
     */
    private void store1(Account account) {

        Session s = sProvider.getSession();
        try {
            store0(s, account);
            sProvider.releaseAndCommit(s);
            triggerStoreEvent(account);
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            // Unproxy account to speed up later requests
            if (account != null) {
                account.convertCollections();
            }
        }
    }


    /**
     * Performs the validation and writes shared by every store path. It does not commit; the
     * caller owns the session and the transaction. It rejects a null account, a blank username or
     * an account that isValid refuses. It throws the organization and server limit exceptions
     * before anything is written for that account.
     */
    private void store0(Session s, Account account) {
        Reject.ifNull(account, "Account is null");
        Reject.ifBlank(account.getUsername(), "Username is empty");
        Reject.ifFalse(account.isValid(), "Got invalid account: " + account);
        ProfilingEntry pe = Profiling.start();

        String orgOID = account.getOrganizationOID();
        if (StringUtils.isNotBlank(orgOID)) {
            Organization org = dProvider.getOrganizationDAO().findByID(orgOID);
            // An organization OID that no longer resolves is cleared rather than rejected, so the
            // account is stored without an organization.
            if (org == null) {
                // Reset if org not present.
                account.setOrganizationOID(null);
            } else {
                // Only pro users count against the organization's maximum. Because the count
                // excludes this account's own OID, saving an existing member again does not count
                // it twice. Example: with max 10, ten other accounts in the organization make the
                // store throw, while nine let it through.
                if (org.hasMaxUsers() && account.isProUser()) {
                    // Check maximum user constraint of Organization
                    int accountsInOrg = countOtherAccountsInOrganization(org, account);
                    if (org.getMaxUsers() <= accountsInOrg) {
                        throw new MaximumUsersInOrganizationReachedException(org.getMaxUsers(), org);
                    }
                }

                // In an organization with limited storage, an account with an unlimited
                // subscription is always rejected, because it could not fit any finite remainder.
                if (!org.getOSSubscription().isUnlimited()) {
                    if (account.getOSSubscription().isUnlimited()) {
                        throw new OrganizationStorageExceededException(org, account.createInfo());
                    }
                    // The stored copy (read through the cache) is excluded from the sum when it
                    // already belongs to any organization, so raising the quota of an existing
                    // member compares against the space used by the others only. A new account or
                    // one joining from no organization excludes nothing.
                    Account existingAccount = findByID(account.getOID());
                    Account excludeAccount = null;
                    if (existingAccount != null && StringUtils.isNotBlank(existingAccount.getOrganizationOID())) {
                        // Account existing and part of org: don't count its own quota
                        excludeAccount = existingAccount;
                    }

                    // check storage-space for organization
                    long quotaOfOrg = org.getOSSubscription().getStorageSize();
                    long quotaUsedByOtherAccounts = dProvider.getOrganizationDAO().countSpaceAssigned(org, excludeAccount);
                    // Example: the organization has 100 units, the other accounts are assigned 70,
                    // so 30 are available. A request for 30 passes, while 31 throws, because only
                    // a strictly larger size is rejected.
                    long availableSpace = quotaOfOrg - quotaUsedByOtherAccounts;
                    if (account.getOSSubscription().getStorageSize() > availableSpace) {
                        throw new OrganizationStorageExceededException(org, account.createInfo());
                    }
                }

                // Check domain names
                if (org.isRestrictedToDomain() && !org.isInDomainList(account.getUsername())) {
                    throw new OrganizationNotInDomainsException(org, account.createInfo());
                }
            }
        }

        // The organization checks above run without the lock. From here until the finally block,
        // other store0, updateLastLogin and updateOTP calls for an equal account wait.
        ReentrantLock lock = lock(account);
        try {
            // Store devices
            MemberInfoDAO mdao = dProvider.getMemberInfoDAO();

            // The last login device and all devices are stored through their own DAO before the
            // account is merged or persisted.
            MemberInfo memberInfo = account.getLastLoginFrom();
            if (memberInfo != null) {
                mdao.store(memberInfo);
            }
            Collection<MemberInfo> computers = account.getDevices();
            if (computers != null) {
                for (MemberInfo mi : computers) {
                    mdao.store(mi);
                }
            }


            FolderInfoDAO fdao = dProvider.getFolderInfoDAO();
            FolderInfo folderInfo = account.getDefaultSynchronizedFolder();
            if (folderInfo != null) {
                fdao.store(folderInfo);
            }

            for (FolderInfo foInfo : account.getFolders()) {
                // The interned FolderInfo is the instance that gets stored, but the account's
                // folder collection itself is left unchanged.
                foInfo = foInfo.intern();
                fdao.store(foInfo);
            }

            ServerInfo serverInfo = account.getServer();
            if (serverInfo != null) {
                serverInfo.migrateId();
            }

            // session.get returns null when no row exists, so an account already in the database
            // is merged and a new one is persisted. The server-wide limit applies only to new
            // accounts. It counts existing pro accounts no matter whether the new one is a pro
            // user, and a MAX_USERS of zero or less disables it.
            if (s.get(Account.class, account.getOID()) != null) {
                s.merge(account);
            } else {
                if (ProLoader.MAX_USERS > 0 && countProAccounts() >= ProLoader.MAX_USERS) {
                    throw new MaximumUsersOnServerReachedException(ProLoader.MAX_USERS, account.createInfo());
                }
                s.persist(account);
            }

            if (isFine()) {
                logFine("Stored " + account, new StackDump());
            }
        } finally {
            // The finally block always runs, even when a check or a write throws: the cache
            // receives the in-memory account, the lock is released and profiling ends.
            cache.put(account.getOID(), account);
            unlock(account, lock);
            Profiling.end(pe);
        }

    }

    /**
     * Map lookup and creation happen under the storeLocks monitor, so they cannot interleave with
     * unlock's removal. The blocking lockInterruptibly happens outside that monitor so waiters do
     * not stall other accounts. An interrupt while waiting becomes a RuntimeException, and the
     * lock is not held in that case.
     */
    private ReentrantLock lock(Account account) {
        ReentrantLock lock;
        synchronized (storeLocks) {
            lock = storeLocks.get(account);
            if (lock == null) {
                lock = new ReentrantLock();
                storeLocks.put(account, lock);
            }
        }
        try {
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while locking account for store");
        }
        return lock;
    }

    /**
     * Releases the lock even when the map holds a different lock or none, and logs a warning in
     * that case. A thread that does not hold the lock gets an IllegalMonitorStateException, which
     * is logged at fine level. The entry is dropped only when the lock is free and has no queued
     * threads, so the next waiter still finds the same lock.
     */
    private void unlock(Account account, ReentrantLock lock) {
        synchronized (storeLocks) {
            Lock lockInMap = storeLocks.get(account);
            if (lockInMap == null || lockInMap != lock) {

                logWarning("Unlock: Lock already cleaned up for " + account + ". Expected: " + lock + " Actual: " + lockInMap);
            }
            try {
                lock.unlock();
            } catch (IllegalMonitorStateException e) {
                // CHECKSTYLE:OFF
                logFine("Unable to release lock on account. " + account + ". " + e);
                // CHECKSTYLE:ON
            }
            if (!lock.isLocked() && !lock.hasQueuedThreads()) {
                storeLocks.remove(account);
            }
        }
    }

    /**
     * Writes only lastLoginDate and lastLoginFrom_id with a bulk HQL update instead of merging the
     * whole account. The LastLoginFrom device is referenced by id but not stored here. Any
     * RuntimeException is logged and rolled back but not rethrown, and deadlocks are rolled back
     * without a log line. The login values are read before locking, so they reflect the account
     * object at call time.
     */
    @Override
    public void updateLastLogin(Account account) {
        ProfilingEntry pe = Profiling.start();
        Date lastLogin = account.getLastLoginDate();
        String loginFromID = account.getLastLoginFrom() != null ? account.getLastLoginFrom().getId() : null;
        String OID = account.getOID();

        Session s = sProvider.getSession();
        try {
            ReentrantLock lock = lock(account);
            try {
                // A null login device needs a separate statement with a literal NULL instead of a
                // bound parameter.
                if (loginFromID != null) {
                    Query query = s.createQuery("UPDATE Account SET lastLoginDate = ?, lastLoginFrom_id = ? WHERE oid = ?");
                    query.setTimestamp(0, lastLogin);
                    query.setParameter(1, encodeParameter(loginFromID));
                    query.setParameter(2, encodeParameter(OID));
                    query.executeUpdate();
                } else {
                    Query query = s.createQuery("UPDATE Account SET lastLoginDate = ?, lastLoginFrom_id = NULL WHERE oid = ?");
                    query.setTimestamp(0, lastLogin);
                    query.setParameter(1, encodeParameter(OID));
                    query.executeUpdate();
                }
            } finally {
                // The bulk update skips the session's entity state, so the cached copy is removed
                // while still under the lock and the next findByID reads the new values from the
                // database.
                cache.invalidate(account.getOID());
                unlock(account, lock);
            }
            if (isFiner()) {
                logFiner("Update last login of " + account + " to " + lastLogin);
            }
            sProvider.releaseAndCommit(s);
            // The last login event fires only after a successful commit. Unlike a store, it does
            // not clear any login cache.
            triggerLastLoginUpdatedEvent(account);
        } catch (RuntimeException e) {
            // CHECKSTYLE:OFF
            if (!Util.isMySQLDeadlock(e)) {
                logWarning("Unable to update last login date on account " + account.getUsername() + ". " + e);
            }
            // CHECKSTYLE:ON
            sProvider.releaseAndRollback(s);
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public void updateOTP(Account account) {
        ProfilingEntry pe = Profiling.start();
        String otp = account.getOTP();
        String OID = account.getOID();

        Session s = sProvider.getSession();
        try {
            ReentrantLock lock = lock(account);
            try {
                // A null OTP clears the column through a literal NULL statement.
                if (otp != null) {
                    Query query = s.createQuery("UPDATE Account SET otp = ? WHERE oid = ?");
                    query.setParameter(0, otp);
                    query.setParameter(1, encodeParameter(OID));
                    query.executeUpdate();
                } else {
                    Query query = s.createQuery("UPDATE Account SET otp = NULL WHERE oid = ?");
                    query.setParameter(0, encodeParameter(OID));
                    query.executeUpdate();
                }
            } finally {
                cache.invalidate(account.getOID());
                unlock(account, lock);
            }
            if (isFiner()) {
                logFiner("Update OTP of " + account);
            }
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e) {
            // CHECKSTYLE:OFF
            logWarning("Unable to update OTP on account " + account.getUsername() + ". "
                    + e);
            // CHECKSTYLE:ON
            sProvider.releaseAndRollback(s);
        } finally {
            Profiling.end(pe);
        }
    }

    /**
     * The cache entry is removed first so no reader gets the account from memory. The account's
     * invitations and file links are deleted through their DAOs before the account row. This
     * method opens no session of its own around these three deletes.
     */
    @Override
    public void delete(Account account) {
        Reject.ifNull(account, "Account is null");
        ProfilingEntry pe = Profiling.start();
        cache.invalidate(account.getOID());

        dProvider.getInvitationDAO().deleteByAccount(account);
        dProvider.getFileLinkDAO().deleteByAccount(account);

        super.delete(account);
        triggerDeleteEvent(account);
        Profiling.end(pe);
    }

    @Override
    public int deleteByServer(ServerInfo sInfo) {
        Reject.ifNull(sInfo, "ServerInfo is null");
        Session session = sProvider.getSession();
        try {
            Collection<Account> accounts = findHostedOn(sInfo.getId(), 0, -1);
            int count = 0;
            if (!accounts.isEmpty()) {
                for (Account account : accounts) {
                    delete(account);
                    count++;
                }
            }
            sProvider.releaseAndCommit(session);
            return count;
        } catch (Exception e) {
            logWarning(e);
            sProvider.releaseAndRollback(session);
            return -1;
        }
    }

    /**
     * When listener is null, the method returns early and the auth caches below are not cleared
     * either.
     */
    private void triggerStoreEvent(Account account) {
        if (listener == null) {
            return;
        }

        // Cached basic-auth entries equal to this account are dropped, also those of the auth
        // filter (a change of the groups alone writes no account cache region), so the next
        // request does not use the old account data.
        WebSession.BASIC_AUTH_CACHE.invalidateEntry(visitedAccount -> visitedAccount.equals(account));
        AuthSupport.basicAuthCache.invalidateEntry(visitedAccount -> visitedAccount.equals(account));
        AuthSupport.tokenCache.invalidateEntry(visitedAccount -> visitedAccount.equals(account));

        // Synchronous mode calls listeners on the storing thread. Thread-pool mode queues the
        // account by OID and lets fireEvents deliver it after the delay.
        if (threadpool == null) {
            listener.stored(account);
        } else {
            changed.put(account.getOID(), account);
            scheduleFireEvents();
        }
    }


    /**
     * On delete only WebSession.BASIC_AUTH_CACHE is cleared; the AuthSupport caches keep their
     * entries.
     */
    private void triggerDeleteEvent(Account account) {
        if (listener == null) {
            return;
        }

        WebSession.BASIC_AUTH_CACHE.invalidateEntry(visitedAccount -> visitedAccount.equals(account));

        if (threadpool == null) {
            listener.deleted(account);
        } else {
            deleted.put(account.getOID(), account);
            scheduleFireEvents();
        }
    }

    /**
     * Last login events do not touch any login cache, only the listeners.
     */
    private void triggerLastLoginUpdatedEvent(Account account) {
        if (listener == null) {
            return;
        }

        if (threadpool == null) {
            listener.updatedLastLogin(account);
        } else {
            lastLoginUpdated.put(account.getOID(), account);
            scheduleFireEvents();
        }
    }

    /**
     * While a drain holds fireLock no run is queued, because that drain reschedules itself in its
     * finally block if anything is left. Calls made while the lock is free may each queue a run,
     * and the surplus runs find empty maps and return early.
     */
    private void scheduleFireEvents() {
        if (!fireLock.isLocked()) {
            threadpool.schedule(new Runnable() {
                @Override
                public void run() {
                    fireEvents();
                }
            }, LISTENER_FIRE_EVENT_DELAY, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Delivers queued events in a fixed order: deletes, then stores, then last logins. Each entry
     * is removed before its listener call, so an account queued again during the callback is kept
     * for another pass. The while loops repeat because iterating a concurrent map may miss entries
     * added meanwhile. A RuntimeException from one listener is logged, and the remaining events
     * are still delivered.
     */
    private void fireEvents() {
        // Returns early without locking when nothing is queued, which is the case for the surplus
        // runs that scheduleFireEvents can queue.
        if (deleted.isEmpty() && changed.isEmpty() && lastLoginUpdated.isEmpty()) {
            return;
        }

        try {
            fireLock.lock();

            while (!deleted.isEmpty()) {
                for (Account account : deleted.values()) {
                    deleted.remove(account.getOID());
                    try {
                        listener.deleted(account);
                    } catch (RuntimeException e) {
                        logSevere("Runtime exception while processing DAO listeners. " + e, e);
                    }
                }
            }

            while (!changed.isEmpty()) {
                for (Account account : changed.values()) {
                    changed.remove(account.getOID());
                    try {
                        listener.stored(account);
                    } catch (RuntimeException e) {
                        logSevere("Runtime exception while processing DAO listeners. " + e, e);
                    }
                }
            }

            while (!lastLoginUpdated.isEmpty()) {
                for (Account account : lastLoginUpdated.values()) {
                    lastLoginUpdated.remove(account.getOID());
                    try {
                        listener.updatedLastLogin(account);
                    } catch (RuntimeException e) {
                        logSevere("Runtime exception while processing DAO listeners. " + e, e);
                    }
                }
            }
        } finally {
            fireLock.unlock();
            // Entries queued after their loop had finished are picked up by a newly scheduled run,
            // because scheduleFireEvents skipped scheduling while the lock was held.
            if (!deleted.isEmpty() || !changed.isEmpty() || !lastLoginUpdated.isEmpty()) {
                scheduleFireEvents();
            }
        }
    }

    @Override
    public int deleteTokensForService(ServerInfo sInfo) {
        Reject.ifNull(sInfo, "ServerInfo is null");
        Session session = sProvider.getSession();
        try {
            SQLQuery query = session.createSQLQuery("DELETE FROM Account_tokens WHERE serviceInfo_id = :id");
            query.setString("id", sInfo.getId());
            int deleted = query.executeUpdate();
            sProvider.releaseAndCommit(session);
            return deleted;
        } catch (Exception e) {
            logWarning(e);
            sProvider.releaseAndRollback(session);
            return -1;
        }
    }

    @Override
    public Account findByID(String id) {
        Reject.ifBlank(id, "OID is blank");
        ProfilingEntry pe = Profiling.start();
        Account account = cache.getValidEntry(id);
        Session s = null;
        try {
            if (account != null) {
                return account;
            }

            s = sProvider.getSession();
            account = (Account) s.get(getPersistentClass(), id);

            // Init all collections
            loadCollections(account);

            sProvider.releaseAndCommit(s);
            return account;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            if (account != null) {
                account.convertCollections();
                cache.put(account.getOID(), account);
            }
            Profiling.end(pe);
        }
    }

    @Override
    public Account findByUsername(String username) {
        Reject.ifBlank(username, "Username is blank");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        Account found = null;
        try {
            Criteria crit = s.createCriteria(Account.class).add(
                    Restrictions.eq("username", username));
            crit.setCacheable(true);
            found = uniqueResult(crit);
            loadCollections(found);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            if (found != null) {
                found.convertCollections();
            }
            Profiling.end(pe);
        }
    }

    @Override
    public Account findByOTP(String otp) {
        // A malformed OTP is rejected by LoginUtil before any query runs. The lookup is an exact
        // match on the otp column.
        Reject.ifBlank(otp, "OTP is blank");
        Reject.ifFalse(LoginUtil.isOTPValid(otp), "Invalid OTP provided");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        Account found = null;
        try {
            Criteria crit = s.createCriteria(Account.class).add(
                    Restrictions.eq("otp", otp));
            crit.setCacheable(true);
            found = uniqueResult(crit);
            loadCollections(found);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            if (found != null) {
                found.convertCollections();
            }
            Profiling.end(pe);
        }
    }

    @Override
    public Account findByLDAPDN(String distinguishedName) {
        Reject.ifBlank(distinguishedName, "distinguishedName is blank");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        Account found = null;
        try {
            Criteria crit = s.createCriteria(Account.class).add(
                    Restrictions.eq("ldapDN", distinguishedName));
            crit.setCacheable(true);
            found = uniqueResult(crit);
            loadCollections(found);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            if (found != null) {
                found.convertCollections();
            }
            Profiling.end(pe);
        }
    }

    @Override
    public List<Account> findByLDAPDNSuffix(String suffix) {
        Reject.ifBlank(suffix, "dnPart is blank");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Account.class).add(
                    Restrictions.ilike("ldapDN", "%" + suffix));
            crit.setCacheable(true);
            List<Account> found = crit.list();
            for (Account a : found) {
                loadCollections(a);
            }
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public Account findByShibbolethPersistentID(String shibbolethPersistentID) {
        Reject.ifBlank(shibbolethPersistentID, "shibbolethPersistentID is blank");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        Account found = null;
        try {
            Criteria crit = s.createCriteria(Account.class).add(
                    Restrictions.eq("shibbolethPersistentID", shibbolethPersistentID));
            crit.setCacheable(true);
            found = uniqueResult(crit);
            loadCollections(found);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            if (found != null) {
                found.convertCollections();
            }
            Profiling.end(pe);
        }
    }

    @Override
    public Account findByEmail(String email) {
        Reject.ifBlank(email, "Email is null");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        Account a = null;
        try {
            Query query = s
                    .createSQLQuery(
                            "SELECT a.* FROM Account AS a JOIN Account_emails AS e ON e.Account_oid = a.oid WHERE e.element = ?")
                    .addEntity("a", Account.class)
                    .setString(0, encodeParameter(email.trim().toLowerCase()));
            query.setCacheable(true);
            Collection<Account> found = query.list();
            if (found.isEmpty()) {
                query = s
                        .createSQLQuery(
                                "SELECT a.* FROM Account AS a JOIN Account_emails AS e ON e.Account_oid = a.oid WHERE e.element LIKE ?")
                        .addEntity("a", Account.class)
                        .setString(0, encodeParameter(email.trim().toLowerCase() + ":%"));
                query.setCacheable(true);
                found = query.list();
            }

            // This session is committed before the fallback, because findByUsername opens and
            // commits its own.
            if (found.isEmpty()) {
                sProvider.releaseAndCommit(s);
                return findByUsername(email);
            } else {
                for (Account account : found) {
                    loadCollections(account);
                    a = account;
                    break;
                }
                sProvider.releaseAndCommit(s);
                return a;
            }
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            if (a != null) {
                a.convertCollections();
            }
            Profiling.end(pe);
        }
    }

    @Override
    public Collection<Account> findByOrgID(String orgID) {
        Reject.ifBlank(orgID, "orgID is null");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Account.class).add(
                    Restrictions.eq("organizationOID", orgID));
            crit.setCacheable(true);
            Collection<Account> found = crit.list();
            for (Account account : found) {
                loadCollections(account);
            }
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public boolean hasAccountWithEmail(String email) {
        Reject.ifNull(email, "Email is null");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();

        try {
            Criteria crit = s.createCriteria(Account.class).setProjection(
                    Projections.rowCount()).add(Restrictions.eq("username", email.trim()));
            boolean found = ((Number) crit.uniqueResult()).intValue() > 0;

            if (!found) {
                Query q = s.createSQLQuery(
                        "SELECT COUNT(*) AS count FROM Account_emails WHERE element LIKE ?").addScalar(
                        "count", LongType.INSTANCE);
                q.setString(0, encodeParameter("%" + email.trim().toLowerCase() + "%"));
                found = ((Number) q.uniqueResult()).intValue() > 0;
            }
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException re) {
            sProvider.releaseAndRollback(s);
            throw re;
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public Collection<Account> findWithFolderPermission(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "folder is null");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        Collection<Account> found = new HashSet<Account>(0);
        try {
            SQLQuery query = s
                    .createSQLQuery(
                            "SELECT DISTINCT a.* FROM Account AS a JOIN Account_permissions AS p ON p.Account_oid = a.oid WHERE p.element LIKE ? ORDER BY a.username")
                    .addEntity("a", Account.class);
            query.setCacheable(true);

            query.setParameter(0, encodeParameter(folderInfo.id + "%"));
            found = query.list();
            for (Account account : found) {
                loadCollections(account);
            }
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            for (Account account : found) {
                account.convertCollections();
            }
            Profiling.end(pe);
        }
    }

    @Override
    public int countWithFolderPermission(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "folder is null");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            SQLQuery query = s
                    .createSQLQuery(
                            "SELECT DISTINCT count(*) AS count FROM Account AS a JOIN Account_permissions AS p ON p.Account_oid = a.oid WHERE p.element LIKE ?")
                    .addScalar("count", LongType.INSTANCE);
            query.setCacheable(true);

            query.setParameter(0, encodeParameter(folderInfo.id + "%"));
            int ret = ((Number) query.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return ret;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public int countWithPermission(Permission permission) {
        Reject.ifNull(permission, "Permission is null");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            SQLQuery query = s
                    .createSQLQuery(
                            "SELECT DISTINCT count(*) AS count FROM Account_permissions WHERE element = ?")
                    .addScalar("count", LongType.INSTANCE);
            query.setParameter(0, encodeParameter(permission.getId()));
            query.setCacheable(true);

            int ret = ((Number) query.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return ret;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public Collection<Account> findWithPermission(Permission permission) {
        Reject.ifNull(permission, "Permission is null");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        Collection<Account> found = new ArrayList<Account>(0);
        try {
            SQLQuery query = s
                    .createSQLQuery(
                            "SELECT DISTINCT a.* FROM Account AS a JOIN Account_permissions AS p ON p.Account_oid = a.oid WHERE p.element = ?")
                    .addEntity("a", Account.class);
            query.setParameter(0, encodeParameter(permission.getId()));
            query.setCacheable(true);

            found = query.list();
            for (Account account : found) {
                loadCollections(account);
            }
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            for (Account account : found) {
                account.convertCollections();
            }
            Profiling.end(pe);
        }
    }

    @Override
    public Collection<Account> findWithGroup(Group group) {
        Reject.ifNull(group, "Group");
        ProfilingEntry pe = Profiling.start();

        Session s = sProvider.getSession();
        Collection<Account> found = new ArrayList<Account>(0);
        try {
            SQLQuery query = s
                    .createSQLQuery(
                            "SELECT a.* FROM Account AS a JOIN Account_Groups AS g ON g.Account_oid = a.oid WHERE g.AGroup_oid = ?")
                    .addEntity("a", Account.class);
            query.setParameter(0, encodeParameter(group.getOID()));
            found = query.list();
            for (Account account : found) {
                loadCollections(account);
            }
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            for (Account account : found) {
                account.convertCollections();
            }
            Profiling.end(pe);
        }
    }

    @Override
    public List<Account> findWithGroup(Group group, int max) {
        List<Account> found = new ArrayList<>(findWithGroup(group));
        return found.size() > max ? found.subList(0, max) : found;
    }

    @Override
    public Map<FolderInfo, Account> findFolderOwners(Collection<FolderInfo> folderInfos) {
        Map<FolderInfo, Account> owners = new HashMap<>();
        for (FolderInfo folderInfo : folderInfos) {
            Account owner = findFolderOwner(folderInfo);
            if (owner != null) {
                owners.put(folderInfo, owner);
            }
        }
        return owners;
    }

    @Override
    public Map<FolderInfo, Integer> countWithFolderPermission(Collection<FolderInfo> folderInfos) {
        Map<FolderInfo, Integer> counts = new HashMap<>();
        for (FolderInfo folderInfo : folderInfos) {
            counts.put(folderInfo, countWithFolderPermission(folderInfo));
        }
        return counts;
    }

    @Override
    public Collection<Account> findByGroupAdmin(Group group) {
        Reject.ifNull(group, "Group");
        ProfilingEntry pe = Profiling.start();

        Session s = sProvider.getSession();
        Collection<Account> found = new ArrayList<Account>(0);
        try {
            SQLQuery query = s
                    .createSQLQuery(
                            "SELECT a.* FROM Account AS a JOIN Account_permissions AS p ON a.oid = p.Account_oid WHERE p.element LIKE ?")
                    .addEntity(Account.class);
            query.setParameter(0, group.getOID() + "%");
            found = query.list();
            for (Account account : found) {
                loadCollections(account);
            }
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException re) {
            sProvider.releaseAndRollback(s);
            throw re;
        } finally {
            for (Account account : found) {
                account.convertCollections();
            }
            Profiling.end(pe);
        }
    }


    @Override
    public Collection<Account> findOrgAdmins(Organization organization) {
        Reject.ifNull(organization, "Organization");
        ProfilingEntry pe = Profiling.start();
        Collection<Account> found = this.findWithPermission(new OrganizationAdminPermission(organization));

        Profiling.end(pe);

        return found;
    }

    @Override
    public Collection<Account> findOrgResellers(Organization organization) {
        return this.findOrgAdmins(organization)
                .stream().filter(account -> account.hasPermission(OrganizationCreatePermission.INSTANCE))
                .collect(Collectors.toList());
    }

    @Override
    public Account findFolderOwner(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo");
        ProfilingEntry pe = Profiling.start();
        Collection<Account> found = findWithPermission(FolderPermission.owner(folderInfo));
        if (found.isEmpty()) {
            return null;
        }
        if (found.size() > 1) {
            logWarning("Found multiple owners for " + folderInfo + ": " + found + ". Please go to web portal to resolve this issue.");
        }
        Profiling.end(pe);
        return found.iterator().next();
    }

    @Override
    public String findFolderOwnerOrganizationID(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo is null");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            SQLQuery query = s
                    .createSQLQuery(
                            "SELECT a.organizationOID FROM Account AS a JOIN Account_permissions AS p ON p.Account_oid = a.oid WHERE p.element = ?");
            query.setParameter(
                    0,
                    encodeParameter(FolderPermission.owner(folderInfo).getId()));
            query.setCacheable(true);
            // Two results are enough to detect multiple owners
            query.setMaxResults(2);

            Collection<String> found = query.list();
            if (found.isEmpty()) {
                return null;
            }

            if (found.size() > 1) {
                logWarning("Found multiple owners for " + folderInfo + ": " + found + ". Please go to web portal to resolve this issue.");
            }
            return found.iterator().next();
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            sProvider.releaseAndCommit(s);
            Profiling.end(pe);
        }
    }

    @Override
    public String ownerUsername(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo is null");

        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            SQLQuery query = s
                    .createSQLQuery(
                            "SELECT a.username FROM Account AS a JOIN Account_permissions AS p ON p.Account_oid = a.oid WHERE p.element = ?");
            query.setParameter(
                    0,
                    encodeParameter(FolderPermission.owner(folderInfo).getId()));
            query.setCacheable(true);
            // Two results are enough to detect multiple owners
            query.setMaxResults(2);
            Collection<String> found = query.list();
            if (found.isEmpty()) {
                return null;
            }
            if (found.size() > 1) {
                logWarning("Found multiple owners for " + folderInfo + ": " + found + ". Please go to web portal to resolve this issue.");
            }
            return found.iterator().next();
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            sProvider.releaseAndCommit(s);
            Profiling.end(pe);
        }
    }

    @Override
    public String ownerDisplayname(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo");
        Account owner = findFolderOwner(folderInfo);
        if (owner != null) {
            return owner.getDisplayName();
        }

        if (dProvider.getFolderSettingsDAO().isFederated(folderInfo)) {
            // Is federated folder.
            Collection<Account> possibleSender = findWithPermission(FolderPermission
                .get(folderInfo, FederationConstants.INVITATION_PROXY_SENDER_PERMISSION));
            if (possibleSender.isEmpty()) {
                logFine("Sender/Owner of federated " + folderInfo + " not found");
            } else if (possibleSender.size() > 1) {
                logFine("Found multiple possible senders/owners of federated "
                    + folderInfo + ": " + possibleSender);
            }
            if (possibleSender.size() >= 1) {
                return possibleSender.iterator().next().getDisplayName();
            }
        }

        return null;
    }

    @Override
    public String ownerJSONData(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo is null");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            SQLQuery query = s
                    .createSQLQuery(
                            "SELECT a.jsonData FROM Account AS a JOIN Account_permissions AS p ON p.Account_oid = a.oid WHERE p.element = ?");
            query.setParameter(
                    0,
                    encodeParameter(FolderPermission.owner(folderInfo).getId()));
            query.setCacheable(true);
            // Two results are enough to detect multiple owners
            query.setMaxResults(2);
            Collection<String> found = query.list();
            if (found.isEmpty()) {
                return null;
            }
            if (found.size() > 1) {
                logWarning("Found multiple owners for " + folderInfo + ": " + found + ". Please go to web portal to resolve this issue.");
            }
            return found.iterator().next();
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            sProvider.releaseAndCommit(s);
            Profiling.end(pe);
        }
    }

    @Override
    public Collection<Account> getAccounts() {
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        Collection<Account> accounts = new ArrayList<Account>(0);
        try {

            Criteria crit = s.createCriteria(Account.class);
            crit.setCacheable(true);
            accounts = crit.list();

            for (Account account : accounts) {
                loadCollections(account);
            }

            sProvider.releaseAndCommit(s);
            return accounts;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            for (Account account : accounts) {
                account.convertCollections();
            }
            Profiling.end(pe);
        }
    }

    @Override
    public Collection<Account> getAccountsWithoutBasePath() {
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        Collection<Account> accounts = new ArrayList<Account>(0);
        try {

            Criteria crit = s.createCriteria(Account.class);
            crit.add(Restrictions.isNull("basePath"));
            crit.setCacheable(true);
            accounts = crit.list();

            for (Account account : accounts) {
                loadCollections(account);
            }

            sProvider.releaseAndCommit(s);
            return accounts;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            for (Account account : accounts) {
                account.convertCollections();
            }
            Profiling.end(pe);
        }
    }

    @Override
    public int countAccountsWithOrganization(Organization org) {
        return (int) dProvider.getOrganizationDAO().countAccounts(org != null ? org.getOID() : null);
    }

    @Override
    public int countAccountsByLDAPDNSuffix(String ldapDNSuffix) {
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Account.class)
                    .setProjection(Projections.rowCount())
                    .add(Restrictions.ilike("ldapDN", "%" + ldapDNSuffix));
            crit.setCacheable(true);
            int ret = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return ret;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            Profiling.end(pe);
        }
    }

    /**
     * Compares organizationOID with ilike and no wildcards, which amounts to case-insensitive
     * equality. The row count excludes the given account's OID. A null count is treated as zero.
     */
    private int countOtherAccountsInOrganization(Organization org, Account account) {
        ProfilingEntry pe = Profiling.start();

        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Account.class)
                    .add(Restrictions.ne("oid", account.getOID()))
                    .add(Restrictions.ilike("organizationOID", org.getOID()))
                    .setProjection(Projections.rowCount());
            crit.setCacheable(true);
            Long number = (Long) crit.uniqueResult();
            int ret = 0;
            if (number != null) {
                ret = number.intValue();
            }
            sProvider.releaseAndCommit(s);
            return ret;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public int countAccounts() {
        return countAccountsByReg(null, null, false);
    }

    @Override
    public int countProAccounts() {
        return countAccountsByReg(null, null, true);
    }

    @Override
    public int countAccountsByReg(Date start, Date end, boolean proUsersOnly) {
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Account.class)
                    .setProjection(Projections.rowCount());
            if (start != null) {
                crit.add(Restrictions.ge("registerDate", start));
            }
            if (end != null) {
                crit.add(Restrictions.le("registerDate", end));
            }
            if (proUsersOnly) {
                crit.add(Restrictions.eq("proUser", Boolean.TRUE));
            }
            crit.setCacheable(true);
            int v = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return v;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public int countAccountsExpired(ServerInfo serverInfo) {
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Account.class) //
                    .setProjection(Projections.rowCount()) //
                    .add(Restrictions.ge("osSubscription.validTill", new Date())) //
                    .add(Restrictions.eq("server", serverInfo)) //
                    .setCacheable(true);
            int v = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return v;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public int countAccountsByLogin(Date start, Date end, boolean proUsersOnly) {
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Account.class)
                    .setProjection(Projections.rowCount());
            if (start != null) {
                crit.add(Restrictions.ge("lastLoginDate", start));
            }
            if (end != null) {
                crit.add(Restrictions.le("lastLoginDate", end));
            }
            if (proUsersOnly) {
                crit.add(Restrictions.eq("proUser", Boolean.TRUE));
            }
            crit.setCacheable(true);
            int v = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return v;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public int countAccountsByGroup(Group group) {
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Account.class)
                    .setProjection(Projections.rowCount())
                    .setFetchMode("groups", FetchMode.JOIN)
                    .createAlias("groups", "g")
                    .add(Restrictions.eq("g.oid", group.getOID()));
            int v = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return v;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public int countAccounts(ServerInfo serverInfo) {
        ProfilingEntry pe = Profiling.start();

        Reject.ifNull(serverInfo, "ServerInfo");
        Session s = sProvider.getSession();

        try {
            Criteria crit = s.createCriteria(Account.class)
                    .setProjection(Projections.rowCount());
            crit.add(Restrictions.eq("server", serverInfo));
            crit.setCacheable(true);
            int v = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return v;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public int countAccounts(StoragePath path) {
        ProfilingEntry pe = Profiling.start();
        Reject.ifNull(path, "StoragePath");
        Reject.ifBlank(path.getPath(), "StoragePath is blank");

        Session s = sProvider.getSession();

        try {
            Criteria crit = s.createCriteria(Account.class)
                    .setProjection(Projections.rowCount());
            // Backslashes are doubled because a backslash is the escape character in the LIKE
            // pattern, so "C:\data" becomes the prefix "C:\\data" and is matched literally at the
            // start of basePath.
            crit.add(Restrictions.like("basePath", path.getPath().replace("\\", "\\\\"), MatchMode.START));
            crit.setCacheable(true);
            int v = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return v;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public List<Account> getAccounts(AccountFilterModel filterModel) {
        Reject.ifNull(filterModel, "Filter model is null");
        ProfilingEntry pe = Profiling.start();
        List<Account> found = new ArrayList<Account>(0);
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Account.class);

            String likeExpr;
            if (StringUtils.isNotBlank(filterModel.getUsername())) {
                // The username becomes a prefix pattern: "*" turns into "%", and a trailing "%" is
                // added when missing. Example: "Jo*n" becomes "jo%n%".
                likeExpr = filterModel.getUsername().toLowerCase().replace("*", "%");
                if (!likeExpr.endsWith("%")) {
                    likeExpr = likeExpr + "%";
                }
                crit.add(Restrictions.ilike("username", likeExpr));
            }

            String likeExprFirstname;
            String likeExprSurname;
            if (StringUtils.isNotBlank(filterModel.getQueryname())) {
                likeExpr = filterModel.getQueryname().toLowerCase().replace("*", "%");
                if (!likeExpr.endsWith("%")) {
                    likeExpr = likeExpr + "%";
                }
                likeExprFirstname = likeExpr;
                likeExprSurname = likeExpr;
                // Only the first space splits the name. Example: "john smi" gives "john" for
                // firstname and "smi%" for surname, so the firstname part lacks a trailing
                // wildcard. The full pattern is still tried on username, and the unmodified query
                // is tried as an exact OID.
                if (likeExpr.contains(" ")) {
                    int index = likeExpr.indexOf(" ");
                    likeExprFirstname = likeExpr.substring(0, index).trim();
                    likeExprSurname = likeExpr.substring(index + 1).trim();
                }
                Junction or = Restrictions.disjunction();
                or.add(Restrictions.ilike("username", likeExpr));
                or.add(Restrictions.eq("oid", filterModel.getQueryname()));
                or.add(Restrictions.ilike("firstname", likeExprFirstname));
                or.add(Restrictions.ilike("surname", likeExprSurname));
                crit.add(or);

                // Adding to the disjunction after it was added to crit still takes effect, because
                // the Criteria is rendered only when it runs. Patterns of three characters or
                // fewer skip the email subquery.
                if (likeExpr.length() > 3) {
                    // An additional query including emails
                    Query q = s.createQuery(
                            "select a.oid from Account as a join a.emails as e where e like ?"
                    );
                    q.setParameter(0, likeExpr);
                    List<String> emailMatches = q.list();
                    if (!emailMatches.isEmpty()) {
                        or.add(Restrictions.in("oid", emailMatches));
                    }
                }
            }

            String[] permissions = filterModel.getFilterByPermission();
            List<String> filteredAccountOIDs;
            // The permission filter applies only when the first entry is non-blank. Each entry
            // matches permission ids ending in it. Example: two entries produce "WHERE p.element
            // LIKE ? OR p.element LIKE ? GROUP BY p.Account_oid HAVING COUNT(*) = 2".
            if (permissions != null && permissions.length > 0 && StringUtils.isNotBlank(permissions[0])) {
                StringBuilder queryString = new StringBuilder();
                queryString.append("SELECT p.Account_oid FROM Account_permissions AS p WHERE ");
                for (int i = 0; i < permissions.length; i++) {
                    queryString.append("p.element LIKE ? ");
                    if (i < permissions.length - 1) {
                        queryString.append("OR ");
                    }
                }
                // only account IDs that contain ALL given permissions
                if (permissions.length > 1) {
                    queryString.append("GROUP BY p.Account_oid ");
                    queryString.append("HAVING COUNT(*) = ");
                    queryString.append(permissions.length);
                }

                SQLQuery filteredPermission = s.createSQLQuery(queryString.toString());
                for (int i = 0; i < permissions.length; i++) {
                    // Blank entries after the first are rejected only here, after the SQL text has
                    // been built.
                    if (StringUtils.isBlank(permissions[i])) {
                        throw new IllegalArgumentException("Permission filter is empty/null");
                    }
                    filteredPermission.setParameter(i, "%" + permissions[i]);
                }
                filteredAccountOIDs = filteredPermission.list();

                Disjunction or = Restrictions.disjunction();
                if (!filteredAccountOIDs.isEmpty()) {
                    or.add(Restrictions.in("oid", filteredAccountOIDs));
                } else {
                    // An empty match set becomes an equality with an OID that no account has, so
                    // the Criteria returns nothing instead of carrying an empty IN list.
                    or.add(Restrictions.eq("oid", "NON_EXISTING_ACCOUNT_ID"));
                }
                crit.add(or);
            }

            // If global admin does not search for user in organization
            // and does not restrict to any organization, only search for user
            // without organization
            if (filterModel.getMemberOfOrganizationOID() == null) {
                crit.add(Restrictions.isNull("organizationOID"));
            }

            // DISJUNCTION
            Disjunction d = Restrictions.disjunction();

            // or restrict to certain organization
            if (!filterModel.isMemberOfAnyOrganization() && filterModel.getMemberOfOrganizationOID() != null) {
                String orgOID = filterModel.getMemberOfOrganizationOID();
                d.add(Restrictions.eq("organizationOID", orgOID));
            }

            if (filterModel.getAdminOfOrganizationOIDs() != null) {
                for (String orgOID : filterModel.getAdminOfOrganizationOIDs()) {
                    d.add(Restrictions.eq("organizationOID", orgOID));
                }
            }

            // Returns the empty list when the caller is a reseller with no organization scope at
            // all: no any-organization flag, no member organization and no admin organizations.
            if (!(filterModel.isReseller() && !filterModel.isMemberOfAnyOrganization()
                    && StringUtils.isBlank(filterModel.getMemberOfOrganizationOID())
                    && filterModel.getAdminOfOrganizationOIDs() == null)) {
                // add disjunction to criteria if needed
                crit.add(d);
            } else {
                // nothing should be done here, just return no result
                return found;
            }

            if (filterModel.isProUsersOnly()) {
                crit.add(Restrictions.eq("proUser", Boolean.TRUE));
            }

            if (filterModel.isDisabledOnly()) {
                crit.add(Restrictions.or(
                        Restrictions.isNotNull(disabledExpiration),
                        Restrictions.isNotNull(disabledUsageDate)
                ));
            }
            if (filterModel.getActivatedOnly() != null) {
                crit.add(filterModel.getActivatedOnly()
                        ? Restrictions.isNotNull("activated") : Restrictions.isNull("activated"));
            }
            if (filterModel.isExpiredOnly()) {
                crit.add(Restrictions.lt("osSubscription.validTill", new Date()));
            }

            // First get count
            crit.setProjection(Projections.rowCount());
            crit.setCacheable(true);
            int foundMaxResults = ((Number) crit.list().get(0)).intValue();

            if (filterModel.getMaxResults() > 0 && filterModel.getPageNumber() > 0) {
                // Pages are 1-based. Example: 20 results per page and page 3 start at offset 40. A
                // page number of 0 or less starts at the first result.
                crit.setFirstResult((filterModel.getPageNumber() - 1) * filterModel.getMaxResults());
            }
            if (filterModel.getMaxResults() > 0) {
                crit.setMaxResults(filterModel.getMaxResults());
            }

            // Sort by username unless another property is given
            String sortingProperty = StringUtils.isNotBlank(filterModel.getSortingProperty())
                    ? filterModel.getSortingProperty() : "username";

            if (filterModel.isSortingAscending()) {
                crit.addOrder(Order.asc(sortingProperty));
            } else {
                crit.addOrder(Order.desc(sortingProperty));
            }
            // Removing the projection and restoring ROOT_ENTITY turns the counting Criteria back
            // into one that returns Account entities.
            crit.setProjection(null);
            crit.setResultTransformer(Criteria.ROOT_ENTITY);
            found = crit.list();

            if (filterModel.getMaxResults() > 0 && found.size() > filterModel.getMaxResults()) {
                if (isFine()) {
                    logFine("Cutting down search result for " + filterModel);
                }
                found = found.subList(0, filterModel.getMaxResults());
            }

            // Report the total count of matching accounts via the filter model
            filterModel.setMaxResults(foundMaxResults);

            for (Account account : found) {
                loadCollections(account);
            }
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            for (Account account : found) {
                account.convertCollections();
            }
            Profiling.end(pe);
        }
    }

    @Override
    public Collection<Account> findHostedOn(String serverNodeId, int startOffset, int maxResults) {
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        List<Account> found = new ArrayList<>();
        try {
            Criteria crit;

            if (serverNodeId == null) {
                crit = s.createCriteria(Account.class);
                crit.add(Restrictions.isNull("server"));
            } else {
                crit = s.createCriteria(Account.class);
                crit.add(Restrictions.eq("server.id", serverNodeId));
            }

            if (startOffset > 0) {
                crit.setFirstResult(startOffset);
            }

            if (maxResults > 0) {
                crit.setMaxResults(maxResults);
            }

            crit.setReadOnly(true);
            crit.setCacheable(true);

            found = crit.list();
            Profiling.end(pe);

            for (Account account : found) {
                loadCollections(account);
            }
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            for (Account account : found) {
                account.convertCollections();
            }
            Profiling.end(pe);
        }
    }

    @Override
    public Account findByJSONKey(String key) {
        Reject.ifNull(key, "String is null");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        Account found = null;
        try {
            Criteria criteria = s.createCriteria(Account.class).add(Restrictions.ilike("jsonData", "%" + key.trim() + "%"));
            criteria.setCacheable(true);
            found = uniqueResult(criteria);
            loadCollections(found);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            if (found != null) {
                found.convertCollections();
            }
            Profiling.end(pe);
        }
    }

    @Override
    public int countByJSONKey(String key) {
        Reject.ifNull(key, "String is null");
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            // The same case-insensitive substring match on the raw JSON data as findByJSONKey.
            Criteria crit = s.createCriteria(Account.class)
                    .setProjection(Projections.rowCount())
                    .add(Restrictions.ilike("jsonData", "%" + key.trim() + "%"));
            int ret = ((Number) crit.list().get(0)).intValue();
            sProvider.releaseAndCommit(s);
            return ret;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    public Collection<String> getLicenseKeyFiles() {
        ProfilingEntry pe = Profiling.start();
        Session s = sProvider.getSession();
        try {
            Query query = s.createQuery("SELECT DISTINCT lic from Account a inner join a.licenseKeyFileList lic");
            query.setCacheable(true);
            Collection<String> res = query.list();
            sProvider.releaseAndCommit(s);
            return res;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        } finally {
            Profiling.end(pe);
        }
    }

    @Override
    protected String getIdOfClass(Account a) {
        return a.getOID();
    }

    // Iterates the lazy collections so they are initialized while the session is open
    private void loadCollections(Account account) {
        // A null account is ignored, so the find methods can pass an unchecked lookup result.
        if (account != null) {
            for (MemberInfo info : account.getDevices()) {
                ;
            }
            for (Permission permission : account.getPermissions()) {
                ;
            }
            for (String s : account.getLicenseKeyFiles()) {
                ;
            }
            // Group permissions are also touched, so they can be read after the session has
            // closed.
            for (Group g : account.getGroups()) {
                for (Permission permission : g.getPermissions()) {
                    ;
                }
            }
            for (String s : account.getEmails()) {
                ;
            }
            for (String s : account.getEmails()) {
                ;
            }
            // Iterating entrySet initializes the token map.
            for (Map.Entry entry : account.getTokens().entrySet()) {
                ;
            }
        }
    }

    /**
     * Clears only the findByID cache entry; the login caches keep any entry for this account.
     */
    public void invalidateCache(String id) {
        cache.invalidate(id);
    }

    /**
     * Forces the next findByID of the matching accounts to read from the database, and their
     * cached basic-auth and token logins to authenticate again.
     */
    public void invalidateCache(Predicate<Account> filter) {
        cache.invalidateEntry(filter);
        WebSession.BASIC_AUTH_CACHE.invalidateEntry(filter);
        // Unlike triggerStoreEvent, this also clears WebSession.TOKEN_AUTH_CACHE.
        WebSession.TOKEN_AUTH_CACHE.invalidateEntry(filter);
        AuthSupport.basicAuthCache.invalidateEntry(filter);
        AuthSupport.tokenCache.invalidateEntry(filter);
    }

    @Override
    public void addListener(AccountDAOListener listener) {
        if (this.listener == null) {
            return;
        }

        ListenerSupportFactory.addListener(this.listener, listener);
    }

    @Override
    public void removeListener(AccountDAOListener listener) {
        if (this.listener == null) {
            return;
        }

        ListenerSupportFactory.removeListener(this.listener, listener);
    }
}
