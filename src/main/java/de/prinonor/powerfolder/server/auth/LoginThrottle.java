/*
 * Throttles logins by charging a failure against up to three trackers before the credentials are
 * checked, and undoing it only when the check returns an account. One tracker is keyed by
 * lower-cased username plus source. One is keyed by username alone and uses twice the account
 * limit. The third is keyed by source alone and is used only when trustedSource is true and the
 * source is not null. Each tracker keeps an access-ordered map of failure records and blocks a key
 * with an exponential backoff once its count reaches the limit. Limits are re-read on every call,
 * and a limit of zero or less switches a tracker off.
 */
package de.prinonor.powerfolder.server.auth;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AuthenticationFailedException;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.IntSupplier;
import java.util.function.LongSupplier;
import java.util.function.Supplier;
import java.util.logging.Logger;

/** Server-side throttle for repeated login attempts.
 * Limits are read from suppliers and may change at runtime. */
final class LoginThrottle {
    private static final Logger LOG = Logger.getLogger(LoginThrottle.class.getName());

    /**
     * Backoff caps per tracker: 15 minutes for the username-plus-source tracker, one minute for
     * the username-only tracker and five minutes for the source tracker. All three windows are 15
     * minutes.
     */
    static final long ACCOUNT_BACKOFF_MS = 15 * 60_000L;
    static final long ACCOUNT_WINDOW_MS = ACCOUNT_BACKOFF_MS;
    static final long ANY_ACCOUNT_WINDOW_MS = 15 * 60_000L;
    static final long ADDRESS_BACKOFF_MS = 60_000L;
    static final long GLOBAL_BACKOFF_MS = 5 * 60_000L;
    static final int BACKOFF_THRESHOLD = 2;
    /**
     * A tracker drops its least recently used key once it holds more than this many, which bounds
     * memory when there are many distinct usernames or sources.
     */
    static final int MAX_TRACKED_KEYS = 20_000;

    private final FailureTracker accountTracker;
    private final FailureTracker addressTracker;
    private final FailureTracker globalTracker;
    private final LongSupplier clock;

    /**
     * The suppliers are stored rather than read, so a changed setting applies from the next login.
     * With an account limit of 5, the username-only tracker blocks after 10 failures from any mix
     * of sources.
     */
    LoginThrottle(IntSupplier accountFailureLimit, IntSupplier globalFailureLimit, LongSupplier clock) {
        this.clock = clock;
        accountTracker = new FailureTracker(accountFailureLimit, ACCOUNT_BACKOFF_MS, ACCOUNT_WINDOW_MS, false);
        addressTracker = new FailureTracker(() -> accountFailureLimit.getAsInt() * 2, ADDRESS_BACKOFF_MS, ANY_ACCOUNT_WINDOW_MS, false);
        globalTracker = new FailureTracker(globalFailureLimit, GLOBAL_BACKOFF_MS, ANY_ACCOUNT_WINDOW_MS, true);
    }

    Account authenticate(String username, String source, boolean trustedSource, Supplier<Account> supplier) {
        // Trimming and lower-casing with the root locale lets case or spacing variants of one name
        // share a record.
        var accountKey = username.trim().toLowerCase(Locale.ROOT);
        // A null source is folded into a placeholder, so all such attempts for a username share
        // one record.
        var accountAddressKey = accountKey + '|' + (source != null ? source : "-");
        var enforceGlobal = trustedSource && source != null;
        var now = clock.getAsLong();
        // Reject before the supplier runs if any key is still inside its backoff, so a blocked
        // login never reaches the credential check.
        if (accountTracker.isBlocked(accountAddressKey, now) || addressTracker.isBlocked(accountKey, now)
                || enforceGlobal && globalTracker.isBlocked(source, now)) {
            throw loginFailed(username);
        }

        // The failure is recorded before the check and cleared only on success, so an attempt
        // whose supplier throws or returns null stays counted.
        var accountFailures = accountTracker.recordFailure(accountAddressKey, now);
        var addressFailures = addressTracker.recordFailure(accountKey, now);
        var globalFailures = enforceGlobal ? globalTracker.recordFailure(source, now) : 0;
        // A negative count means the key is already blocked.
        if (accountFailures < 0 || addressFailures < 0 || globalFailures < 0) {
            throw loginFailed(username);
        }

        Account account = null;
        try {
            account = supplier.get();
            return account;
        } finally {
            // Success wipes both username records but takes only one failure off the source
            // record, so failures of other accounts from that source keep counting.
            if (account != null) {
                accountTracker.clear(accountAddressKey);
                addressTracker.clear(accountKey);
                if (enforceGlobal) {
                    globalTracker.forgiveFailure(source);
                }
            } else {
                var sourceDescription = source != null ? " from " + source : "";
                // Warn once, on the failure whose count equals the limit; later failures exceed
                // the limit and log nothing.
                if (accountTracker.isBlockJustStarted(accountFailures)) {
                    LOG.warning(accountKey + ": Login backoff started after "
                            + accountFailures + " failed logins" + sourceDescription);
                }
                if (addressTracker.isBlockJustStarted(addressFailures)) {
                    LOG.warning(accountKey + ": Login backoff started after "
                            + addressFailures + " failed logins from any address");
                }
                if (enforceGlobal && globalTracker.isBlockJustStarted(globalFailures)) {
                    LOG.warning(source + ": Login backoff started after "
                            + globalFailures + " failed logins of any account");
                }
            }
        }
    }

    private static AuthenticationFailedException loginFailed(String username) {
        return new AuthenticationFailedException("Login failed for " + username + ". Too many failed logins");
    }

    /**
     * Counts failures per key within a window. Every method that touches the map is synchronized,
     * because an access-ordered LinkedHashMap reorders its entries even on get.
     */
    private static final class FailureTracker {
        private final IntSupplier failureLimit;
        private final long baseBackoffMs;
        private final long windowMs;
        private final boolean windowFromFirstFailure;
        /**
         * Access order plus removeEldestEntry make this an LRU map. When a put pushes the size
         * past MAX_TRACKED_KEYS, the least recently touched key is dropped, along with its count
         * and block.
         */
        private final Map<String, BackoffRecord> records = new LinkedHashMap<>(256, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, BackoffRecord> eldest) {
                return size() > MAX_TRACKED_KEYS;
            }
        };

        FailureTracker(IntSupplier failureLimit, long baseBackoffMs, long windowMs, boolean windowFromFirstFailure) {
            this.failureLimit = failureLimit;
            this.baseBackoffMs = baseBackoffMs;
            this.windowMs = windowMs;
            this.windowFromFirstFailure = windowFromFirstFailure;
        }

        synchronized boolean isBlocked(String key, long now) {
            // A limit of zero or less disables the tracker, so nothing is blocked even if old
            // records remain.
            if (failureLimit.getAsInt() <= 0) {
                return false;
            }
            var record = records.get(key);
            return record != null && now < record.blockedUntil;
        }

        synchronized int recordFailure(String key, long now) {
            var threshold = failureLimit.getAsInt();
            if (threshold <= 0) {
                return 0;
            }
            var record = records.get(key);
            // A key that is still blocked is not counted again, so its count and penalty stop
            // growing; -1 tells the caller to reject.
            if (record != null && now < record.blockedUntil) {
                return -1;
            }
            // Start a fresh record if none exists or the window has passed. The window is measured
            // from the first failure for the source tracker and from the latest failure for the
            // others. With a 15-minute window, failures every 10 minutes keep a username record
            // alive, while a source record restarts 15 minutes after its first failure.
            if (record == null || now - (windowFromFirstFailure ? record.firstFailure : record.lastFailure) > windowMs) {
                record = new BackoffRecord();
                record.firstFailure = now;
                records.put(key, record);
            }

            record.lastFailure = now;
            record.failureCount++;
            if (record.failureCount >= threshold) {
                // Exponential backoff, capped at the base backoff.
                var maxFailureExponent = 30;
                var penalty = baseBackoffMs;
                // The penalty is 1000 ms shifted left by the number of failures past the limit.
                // With a limit of 5 and a 900 s cap: the 5th failure blocks 1 s, the 6th 2 s, the
                // 10th 32 s, and the 15th (1024 s) hits the cap. Capping the shift at 30 keeps the
                // value inside a long.
                penalty = Math.min(penalty, 1000L << Math.min(maxFailureExponent, record.failureCount - threshold));
                record.blockedUntil = now + penalty;
            }
            return record.failureCount;
        }

        boolean isBlockJustStarted(int failureCount) {
            // The positive check stops the 0 returned by a disabled tracker from matching a limit
            // of 0.
            return failureCount > 0 && failureCount == failureLimit.getAsInt();
        }

        synchronized void forgiveFailure(String key) {
            var record = records.get(key);
            if (record == null) {
                return;
            }
            // Undo one failure. At zero the record is removed; below the limit any running block
            // is lifted. For example, a limit of 3 with 3 failures drops to 2 and is unblocked.
            record.failureCount--;
            if (record.failureCount <= 0) {
                records.remove(key);
            } else if (record.failureCount < failureLimit.getAsInt()) {
                record.blockedUntil = 0;
            }
        }

        synchronized void clear(String key) {
            records.remove(key);
        }
    }

    /**
     * Mutable state for one key, read and written only under the owning tracker's lock. A
     * blockedUntil of 0 means no block.
     */
    private static final class BackoffRecord {
        private long firstFailure;
        private long lastFailure;
        private int failureCount;
        private long blockedUntil;
    }
}
