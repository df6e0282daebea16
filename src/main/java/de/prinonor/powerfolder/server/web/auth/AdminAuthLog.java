package de.prinonor.powerfolder.server.web.auth;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.web.relay.ClusterProxyServlet;
import de.prinonor.powerfolder.util.SimpleCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Logs how each server-admin login completed and detects that a session is used
 * from a new IP address. The replay detection only compares from this cluster
 * node's point of view, so it is a forensic hint, not an instant incident call.
 */
final class AdminAuthLog {

    private static final Logger LOG = Logger.getLogger(AdminAuthLog.class.getName());

    private static final String SEPARATOR = ",";

    /** History depth per session (set of IPs, kept in add order). */
    static final int MAX_IPS_PER_SESSION = 8;
    static final String PASSWORD_LOGIN_METHOD = "password login";
    static final String TOKEN_LOGIN_METHOD = "token login";
    static final String LOGIN_METHOD = "login";
    static final String SESSION_COOKIE_METHOD = "session cookie";
    static final String JSESSIONID_PARAM_METHOD = "jsessionid parameter";
    static final String TOKEN = "token";
    static final String BASIC_AUTH_METHOD = "Basic auth";
    static final String USERNAME_PASSWORD_PARAM_METHOD = "username/password parameter";
    static final String REMOTE_USER_METHOD = "remote user";
    static final String SHIBBOLETH_METHOD = "shibboleth";

    /**
     * One shared cache per JVM. The map holds at most 50,000 session keys, and SimpleCache is
     * given a 24 hour period.
     */
    private static final AdminAuthLog INSTANCE =
            new AdminAuthLog(new SimpleCache<>(createEldestEvictingMap(50_000), 24, TimeUnit.HOURS));

    private static final int USER_AGENT_MAX_LENGTH = 200;

    /** Hash prefix length in log messages - context for operators. */
    private static final int IP_HASH_PREFIX_LENGTH = 12;

    private final SimpleCache<String, String> cache;

    /**
     * A synchronized, access ordered LinkedHashMap that evicts its eldest
     * entry once more than maxEntries are stored.
     */
    static <K, V> Map<K, V> createEldestEvictingMap(final int maxEntries) {
        // Access order is true, so a read counts as use and the least recently used session is
        // evicted, not the oldest inserted.
        return Collections.synchronizedMap(new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // Evicts at 50,001 entries, bringing the map back to 50,000.
                return size() > maxEntries;
            }
        });
    }

    AdminAuthLog(SimpleCache<String, String> cache) {
        this.cache = cache;
    }

    static AdminAuthLog getInstance() {
        return INSTANCE;
    }

    enum ReplayResult {
        /** IP already seen on this node - replay detection skipped. */
        SKIP,
        /** First use of the session on this node, IP recorded. */
        FIRST,
        /** Another IP than before on this node, IP recorded. */
        NEW_IP
    }

    /**
     * Synchronized so the read and the write are one step. Two concurrent first requests from
     * different IPs cannot both get FIRST.
     */
    synchronized ReplayResult checkAndRecordIp(String key, String ip) {
        String ips = cache.getValidEntry(key);
        if (ips == null) {
            cache.put(key, ip);
            return ReplayResult.FIRST;
        }
        // The value is a comma-joined IP list; an IP must match a whole element.
        if (Arrays.asList(ips.split(SEPARATOR)).contains(ip)) {
            return ReplayResult.SKIP;
        }
        // recordIp re-reads the entry under the same (reentrant) lock and appends the IP.
        recordIp(key, ip);
        return ReplayResult.NEW_IP;
    }

    synchronized void recordIp(String key, String ip) {
        String existing = cache.getValidEntry(key);
        List<String> ips = new ArrayList<>(existing != null
                ? Arrays.asList(existing.split(SEPARATOR)) : List.of());
        if (!ips.contains(ip)) {
            ips.add(ip);
        }
        // Drops the oldest IPs first. A ninth IP removes the first one recorded, and that IP is
        // reported as NEW_IP again if it returns.
        while (ips.size() > MAX_IPS_PER_SESSION) {
            ips.remove(0);
        }
        cache.put(key, String.join(SEPARATOR, ips));
    }

    /**
     * Request level replay detection: first hit sets the session as "seen" on
     * this node, same IP twice is skipped, another IP raises a WARNING.
     * Requests proxied by a peer that is a cluster node are not checked.
     */
    void logReplayCheck(Controller controller, HttpServletRequest request, Account account,
            String method, String sessionId) {
        if (sessionId == null || request == null || !isAdmin(account)) {
            return;
        }
        // Both conditions are required; a proxied request without this attribute is still checked.
        if (ClusterProxyServlet.wasProxied(request)
                && Boolean.TRUE.equals(request.getAttribute("pf.int1855.peerIsClusterNode"))) {
            return;
        }
        // Any runtime failure is only logged, so logging can never fail the request.
        try {
            String ip = clientIp(request);
            String key = sessionKey(method, sessionId);
            ReplayResult result = checkAndRecordIp(key, ip);
            if (result == ReplayResult.SKIP) {
                // A known IP writes no log line, keeping per-request traffic quiet.
                return; // per-request skip
            }
            String message = describeAccess(account, method, clientIpChain(request),
                    nodeName(controller), ClusterProxyServlet.wasProxied(request),
                    key, ClientRequests.getUserAgent(request));
            if (result == ReplayResult.NEW_IP) {
                LOG.warning(message + " - another IP than before on this node,"
                        + " possible session replay");
            } else {
                LOG.info(message + " - first seen on this node");
            }
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, account.getUsername()
                    + ": Unable to log admin authentication. " + e, e);
        }
    }

    /**
     * Interactive login - logs the login and seeds the replay detection for
     * the new session (keyed as session cookie, see {@link #sessionKey}).
     */
    void logAdminLogin(Controller controller, HttpServletRequest request, Account account,
            String sessionId, String method) {
        if (request == null || !isAdmin(account)) {
            return;
        }
        try {
            String ipChain = clientIpChain(request);
            // Always keyed as session cookie, whatever the login method. Later cookie or
            // jsessionid requests then find this seed.
            String key = sessionId != null ? sessionKey(SESSION_COOKIE_METHOD, sessionId) : null;
            if (key != null) {
                // recordIp rather than checkAndRecordIp: a login never reports a new IP itself, it
                // only adds to the history.
                recordIp(key, clientIp(request)); // seed => subsequent replay detection can skip when same IP
            }
            // The method string comes from the caller, so it is escaped and limited to 100 chars.
            LOG.info(describeAccess(account, truncateForLog(method, 100),
                    ipChain, nodeName(controller), ClusterProxyServlet.wasProxied(request),
                    key, ClientRequests.getUserAgent(request)));
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, account.getUsername()
                    + ": Unable to log admin login. " + e, e);
        }
    }

    static String describeAccess(Account account, String method, String clientIp,
            String node, boolean proxied, String ref, String userAgent) {
        StringBuilder message = new StringBuilder();
        message.append("Server admin ").append(account.getUsername())
                .append(": authenticated by ").append(method);
        message.append(" from ").append(clientIp).append(" on node ").append(node);
        if (proxied) {
            message.append(" (proxied by cluster node)");
        }
        if (ref != null) {
            message.append(", ref ").append(keySuffix(ref));
        }
        message.append(", user agent: ")
                .append(userAgent != null ? truncateForLog(userAgent, USER_AGENT_MAX_LENGTH) : "-");
        return message.toString();
    }

    private static boolean isAdmin(Account account) {
        return account != null && account.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * Short ref of a cache key: the first IP_HASH_PREFIX_LENGTH chars of the
     * hash after the last ':'.
     */
    static String keySuffix(String key) {
        // "session cookie:<64 hex>" yields the first 12 hex chars. A key without ':' gives
        // lastIndexOf -1, so the whole key is used.
        String hash = key.substring(key.lastIndexOf(':') + 1);
        return hash.substring(0, Math.min(IP_HASH_PREFIX_LENGTH, hash.length()));
    }

    /**
     * The cache key of a session: the method and the SHA-256 of the session
     * id, so the session id itself is never stored or logged. A jsessionid
     * parameter counts as session cookie.
     */
    static String sessionKey(String method, String sessionId) {
        // A jsessionid parameter and a cookie carry the same id. Mapping both to one key makes
        // them share one IP history.
        String cacheMethod = JSESSIONID_PARAM_METHOD.equals(method) ? SESSION_COOKIE_METHOD : method;
        return cacheMethod + ':' + DigestUtils.sha256Hex(sessionId);
    }

    /** The client IP, truncated; "unknown" if not available. */
    static String clientIp(HttpServletRequest request) {
        String ip = ClientRequests.getClientIp(request);
        return ip != null ? truncateForLog(ip, 64) : "unknown";
    }

    /** The client IP; behind a proxy suffixed with the proxy address. */
    static String clientIpChain(HttpServletRequest request) {
        String ip = ClientRequests.getClientIp(request);
        String remote = ClientRequests.getRemoteAddress(request);
        // When the client IP differs from the connecting address, both are shown as "client via
        // remote".
        if (ip != null && remote != null && !ip.equals(remote)) {
            ip = ip + " via " + remote;
        }
        return ip != null ? truncateForLog(ip, 128) : "unknown";
    }

    private static String nodeName(Controller controller) {
        Member myself = controller != null ? controller.getMySelf() : null;
        return myself != null ? myself.getNick() : "unknown";
    }

    /** Escapes line breaks and avoids unlimited log lines. */
    static String truncateForLog(String value, int maxLength) {
        // CR and LF are escaped first so a value cannot start a fake log line, and the escapes
        // count toward the limit. A 100-char value with limit 64 logs 64 chars plus "...". The
        // value must not be null; request parameters are passed through String.valueOf.
        String sanitized = value.replace("\r", "\\r").replace("\n", "\\n");
        return sanitized.length() > maxLength
                ? sanitized.substring(0, maxLength) + "..." : sanitized;
    }
}
