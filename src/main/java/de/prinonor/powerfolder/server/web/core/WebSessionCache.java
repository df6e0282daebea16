/*
 * Stores Jetty sessions in a SimpleCache with a 5-second timeout, mapping each
 * AbstractSessionCache hook onto it. Lookups use getValidEntry, so sessions the cache no longer
 * treats as valid are not found. Puts overwrite, deletes invalidate, and shutdown does nothing.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.util.SimpleCache;

import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.jetty.server.session.AbstractSessionCache;
import org.eclipse.jetty.server.session.Session;
import org.eclipse.jetty.server.session.SessionData;
import org.eclipse.jetty.server.session.SessionHandler;

public class WebSessionCache extends AbstractSessionCache {
    /**
     * This value is passed to SimpleCache in seconds.
     */
    public static final int CACHE_TIMEOUT_SECONDS = 5;
    private final SimpleCache<String, Session> cache = new SimpleCache<>(CACHE_TIMEOUT_SECONDS, TimeUnit.SECONDS);

    public WebSessionCache(SessionHandler handler) {
        super(handler);
    }

    @Override
    public Session doGet(String id) {
        // A null id returns null without consulting the cache.
        if (id == null) {
            return null;
        }

        return cache.getValidEntry(id);
    }

    @Override
    public Session doPutIfAbsent(String id, Session session) {
        // Follows the putIfAbsent convention: an existing valid session is returned unchanged,
        // otherwise the new one is stored and null is returned.
        Session cacheSession = cache.getValidEntry(id);
        if (cacheSession == null) {
            cache.put(id, session);
        }
        return cacheSession;
    }

    @Override
    protected Session doComputeIfAbsent(String id, Function<String, Session> mappingFunction) {
        Session cacheSession = cache.getValidEntry(id);
        if (cacheSession != null) {
            return cacheSession;
        }

        // If the mapping function yields null, nothing is cached and null is returned.
        Session session = mappingFunction.apply(id);
        if (session != null) {
            cache.put(id, session);
        }
        return session;
    }

    @Override
    public Session doDelete(String id) {
        // The return value is whatever SimpleCache.invalidate returns for the id.
        return cache.invalidate(id);
    }

    @Override
    public Session newSession(HttpServletRequest request, SessionData data) {
        // New sessions are bound to this cache's session handler.
        return new Session(getSessionHandler(), request, data);
    }

    @Override
    public Session newSession(SessionData data) {
        return new Session(getSessionHandler(), data);
    }

    @Override
    public boolean doReplace(String id, Session oldValue, Session newValue) {
        Session cacheSession = cache.getValidEntry(id);
        // The swap happens only when the current valid entry equals oldValue. An expired or
        // different entry returns false and leaves the cache unchanged.
        if (cacheSession != null && cacheSession.equals(oldValue)) {
            cache.put(id, newValue);
            return true;
        }
        return false;
    }

    /**
     * Shutdown neither clears nor flushes the cached sessions.
     */
    @Override
    public void shutdown() {
        // Nothing
    }
}
