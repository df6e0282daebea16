/*
 * Serves Velocity templates through a class loader stored in a static field, so every instance of
 * this loader shares the one set by setClassLoader. getResourceStream rejects a null or empty
 * name, falls back to the thread context class loader when none was set, and wraps any lookup
 * exception in a ResourceNotFoundException. Modification checks are stubbed, so Velocity always
 * sees a loaded template as unchanged.
 */
package de.prinonor.powerfolder.server.web.core;

import java.io.InputStream;
import java.util.logging.Logger;

import org.apache.commons.collections.ExtendedProperties;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.resource.Resource;
import org.apache.velocity.runtime.resource.loader.ResourceLoader;

/**
 * <p>
 * <STRONG>Enable loading of velocity template by {@link ClassLoader}</STRONG> .
 * Otherwise Velocity uses the {@link Thread#getContextClassLoader()}.
 * </p>
 *
 */
public class ClassLoaderResourceLoader extends ResourceLoader {

    /**
     * Shared by every instance; it stays null until setClassLoader is called, which triggers the
     * fallback below.
     */
    private static ClassLoader classLoader;

    public static void setClassLoader(ClassLoader classLoader) {
        ClassLoaderResourceLoader.classLoader = classLoader;
    }

    @Override
    @SuppressWarnings("resource")
    public InputStream getResourceStream(String name)
        throws ResourceNotFoundException
    {
        Object cis = null;

        if (name == null || name.length() == 0) {
            throw new ResourceNotFoundException("No template name provided");
        }

        try {
            // Copied into a local so the null check and the lookup use the same value even if
            // setClassLoader runs in between.
            ClassLoader myClassLoader = classLoader;
            if (myClassLoader == null) {
                Logger.getAnonymousLogger().severe(
                        "Static classloader not set. using Thread context classloader");
                myClassLoader = Thread.currentThread().getContextClassLoader();
            }
            // ClassLoader.getResourceAsStream returns null for an unknown name, so a missing
            // template yields null here rather than an exception.
            cis = myClassLoader.getResourceAsStream(name);
        } catch (Exception fnfe) {
            throw new ResourceNotFoundException(fnfe.getMessage());
        }

        return (InputStream) cis;
    }

    @Override
    public void init(ExtendedProperties configuration) {
    }

    @Override
    public boolean isSourceModified(Resource resource) {
        // Always false, so Velocity never reloads a cached template from this loader.
        return false;
    }

    @Override
    public long getLastModified(Resource resource) {
        return 0;
    }
}
