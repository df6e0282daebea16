package de.prinonor.powerfolder.server.auth;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Token;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Maximum lifetimes of security tokens, for users and for admins.
 */
public final class TokenLifetimes {

    private static final Logger LOG = Logger.getLogger(TokenLifetimes.class
        .getName());

    private static final long DAY_SECONDS = 86400L;
    /**
     * Maximum allowed lifetime of web tokens.
     */
    public static final long THIRTY_DAYS_SECONDS = 2592000L;

    /**
     * Maximum lifetime of other tokens and of tokens of users.
     */
    public static final long ONE_YEAR_SECONDS = 31536000L;

    /**
     * Maximum lifetime of tokens of admins.
     */
    public static final long DAY_SECONDS_ALT = 60 * 60 * 24;

    /**
     * Holds the last clamped value per config key. The warning repeats only when the configured
     * value changes.
     */
    private static final Map<String, Integer> clampedLifetimes = new ConcurrentHashMap<>();

    private TokenLifetimes() {
    }

    /**
     * Returns the maximum allowed lifetime in seconds of an entry.
     *
     * @param entry
     *            the config entry
     * @return the maximum lifetime in seconds of tokens created from that entry
     */
    public static long getMaxLifetimeSeconds(ConfigurationServerEntry entry) {
        // 2,592,000 s is 30 × 86,400. 31,536,000 s is 365 × 86,400, with no leap day.
        return entry == ConfigurationServerEntry.SECURITY_TOKENS_WEB_VALID_TIME_SECONDS
            ? THIRTY_DAYS_SECONDS
            : ONE_YEAR_SECONDS;
    }

    /**
     * Returns the global maximum lifetime in seconds of tokens created for the
     * given group of users.
     *
     * @param admin
     *            {@code true} the admin limit is returned, otherwise the user
     *            limit
     */
    public static long getLifetimeSeconds(boolean admin) {
        // DAY_SECONDS_ALT is 60 × 60 × 24 = 86,400 s, which is one day.
        return admin ? DAY_SECONDS_ALT : ONE_YEAR_SECONDS;
    }

    /**
     * Returns whether the given account has superuser permissions.
     */
    public static boolean isAdmin(Account account) {
        return account != null
            && account.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * Reads the configured lifetime, capped to the maximum lifetime of the
     * given entry. Returns {@code 0} if the entry is not set.
     */
    public static long readLifetimeSeconds(Controller controller,
        ConfigurationServerEntry entry)
    {
        Integer configured = entry.getValueInt(controller);
        if (configured == null) {
            return 0;
        }
        long max = getMaxLifetimeSeconds(entry);
        // The Integer is unboxed for the comparison. Negative or zero values pass through
        // unchanged. A web entry of 5,000,000 returns 2,592,000.
        if (configured > max) {
            // Warn only once per configured value
            if (!configured.equals(clampedLifetimes.put(entry.getConfigKey(),
                configured)))
            {
                LOG.warning(entry.getConfigKey() + ": " + configured
                    + "s exceeds the maximum token lifetime. Using " + max
                    + "s");
            }
            return max;
        }
        return configured;
    }

    /**
     * Returns the effective maximum lifetime in seconds of tokens created
     * from the given entry for the given user.
     *
     * @return the lifetime in seconds, {@code 0} if the entry is not set
     */
    public static long getEffectiveLifetime(Controller controller,
        ConfigurationServerEntry entry, Account account)
    {
        // Two caps apply in turn. An admin with a web entry of 3,000,000 gets 2,592,000 first and
        // then 86,400.
        return clampLifetime(readLifetimeSeconds(controller, entry),
            isAdmin(account));
    }

    /**
     * Caps any lifetime to the global maximum lifetime.
     *
     * @param lifetimeSeconds
     *            the lifetime in seconds
     * @param admin
     *            {@code true} if the user is an admin
     * @return the lifetime in seconds
     */
    public static long clampLifetime(long lifetimeSeconds, boolean admin) {
        return Math.min(lifetimeSeconds, getLifetimeSeconds(admin));
    }

    /**
     * Lowers the expiration date of a token that is identified by an account
     * to the global maximum lifetime for the given user group. Leaves a
     * {@link Token#getServiceInfo() service-identified} token unchanged.
     *
     * @param token
     *            the token
     * @param admin
     *            {@code true} if the user is an admin, selects the maximum
     *            lifetime
     * @return {@code true} if the token was lowered and needs to be stored
     */
    public static boolean capTokenLifetime(Token token, boolean admin) {
        if (token.getServiceInfo() == null && token.getAccountInfo() != null) {
            // Seconds are converted to milliseconds. The long operand keeps 1000 × 31,536,000 =
            // 31,536,000,000 from overflowing int.
            return token.capValidTo(1000 * getLifetimeSeconds(admin));
        }
        return false;
    }

    /**
     * Lowers the lifetime of every stored token to the user maximum, and of
     * the tokens of admins to the admin maximum.
     *
     * @return the number of tokens that were lowered to the maximum lifetime
     */
    public static int cutDownTokenLifetimes(TokenDAO tokenDAO, AccountDAO accountDAO) {
        // Used only to report the duration in the log.
        long timestamp = System.currentTimeMillis();

        // Cap all tokens to the user maximum.
        int numFixed = tokenDAO.capTokenLifetime(null, 1000 * ONE_YEAR_SECONDS);

        // Cap all tokens of admins to the admin maximum.
        for (Account admin : accountDAO.findByPermission(AdminPermission.INSTANCE)) {
            // Runs after the general pass, so admin tokens end at the one-day limit.
            numFixed += tokenDAO.capTokenLifetime(admin.getOID(),
                1000 * DAY_SECONDS_ALT);
        }

        if (numFixed > 0) {
            LOG.info("Tokens: Cut down the lifetime of " + numFixed
                + " tokens to the maximum in "
                + (System.currentTimeMillis() - timestamp) + "ms");
        }
        return numFixed;
    }
}
