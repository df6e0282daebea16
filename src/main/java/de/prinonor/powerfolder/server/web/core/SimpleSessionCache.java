/*
 * Keeps Jetty sessions in a SimpleCache created with a lifetime of CACHE_TIME_SECONDS seconds, and
 * supplies the storage hooks that AbstractSessionCache calls. Every lookup goes through
 * getValidEntry, and put-if-absent, compute-if-absent and replace each read the current entry
 * before writing. Deletion returns whatever invalidate hands back.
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

public class SimpleSessionCache extends AbstractSessionCache {
    public static final int CACHE_TIME_SECONDS = 5;
    private final SimpleCache<String, Session> cache = new SimpleCache<>(CACHE_TIME_SECONDS, TimeUnit.SECONDS);

    public SimpleSessionCache( SessionHandler manager )
    {
        super(manager);
    }

    /**
     * @see org.eclipse.jetty.server.session.AbstractSessionCache#doGet(java.lang.String)
     */
    @Override
    public Session doGet( String id )
    {
        // A null ID returns null without touching the cache.
        if( id == null ) return null;
        return cache.getValidEntry(id);
    }

    /**
     * @see org.eclipse.jetty.server.session.AbstractSessionCache#doPutIfAbsent(java.lang.String, org.eclipse.jetty.server.session.Session)
     */
    @Override
    public Session doPutIfAbsent( String id, Session session )
    {
        // Returns the entry already cached for the ID; the new session is stored only when there
        // is none, in which case null is returned.
        Session old = cache.getValidEntry(id);
        if( old == null ) {
            cache.put(id, session);
        }
        return old;
    }

    /**
     * @see org.eclipse.jetty.server.session.AbstractSessionCache#doComputeIfAbsent(java.lang.String, java.util.function.Function)
     */
    @Override
    protected Session doComputeIfAbsent( String id, Function<String,Session> mappingFunction )
    {
    	// Like doPutIfAbsent, a non-null session produced by mappingFunction is put into the cache
    	// before being returned.
    	Session s = cache.getValidEntry(id);
        if( s != null ) {
            return s;
        }
        
        // The mapping function runs only on a miss, and a null result is returned without being
        // cached.
        s = mappingFunction.apply( id );
        if( s != null ) {
            cache.put(id, s);
        }
        return s;
    }
    
    /**
     * @see org.eclipse.jetty.server.session.AbstractSessionCache#doDelete(java.lang.String)
     */
    @Override
    public Session doDelete( String id  )
    {
        return cache.invalidate(id);
    }

    /**
     * @see org.eclipse.jetty.server.session.AbstractSessionCache#newSession(javax.servlet.http.HttpServletRequest, org.eclipse.jetty.server.session.SessionData)
     */
    @Override
    public Session newSession( HttpServletRequest request, SessionData data )
    {
        // Both factory methods bind the new Session to this cache's SessionHandler.
        return new Session( getSessionHandler(), request, data );
    }
    
    /**
     * @see org.eclipse.jetty.server.session.AbstractSessionCache#newSession(org.eclipse.jetty.server.session.SessionData)
     */
    @Override
    public Session newSession( SessionData data )
    {
        return new Session( getSessionHandler(), data );
    }

    @Override
    public boolean doReplace( String id, Session oldValue, Session newValue )
    {
        Session s = cache.getValidEntry(id);
        // Replaces only when the cached session equals oldValue; otherwise nothing changes and
        // false is returned.
        if( s != null && s.equals(oldValue)) {
            cache.put(id, newValue);
            return true;
        }
        return false;
    }

    /**
     * Shutdown does nothing, so cached entries are left in place.
     */
    @Override
    public void shutdown()
    {
    }
}
