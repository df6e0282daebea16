/*
 * Serves Velocity templates as class-path resources, read through a class loader kept in a static
 * field that setClassLoader sets for all instances. Templates are always reported as unmodified,
 * so Velocity has no reason to reload them.
 */
package de.prinonor.powerfolder.server.web.core;

import java.io.InputStream;
import java.util.logging.Logger;

import org.apache.commons.collections.ExtendedProperties;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.resource.Resource;
import org.apache.velocity.runtime.resource.loader.ResourceLoader;

/**
 * Resource loader using a statically set classloader to load velocity
 * templates.
 * <p>
 * The classloader has to be set before it is used using
 * {@link StaticClasspathResourceLoader#setClassLoader(ClassLoader)},
 * otherwise the thread context classloader is used.
 */
public class StaticClasspathResourceLoader extends ResourceLoader {

    private static ClassLoader CLASSLOADER;

    public static void setClassLoader(ClassLoader classloader) {
        CLASSLOADER = classloader;
    }

    @Override
    public InputStream getResourceStream(String name) throws ResourceNotFoundException {
        InputStream result = null;
        // Null or empty names fail before any lookup.
        if (name == null || name.length() == 0) {
            throw new ResourceNotFoundException("No template name provided");
        }
        try {
            ClassLoader classLoader = CLASSLOADER;
            if (classLoader == null) {
                // This severe message is logged on every call for as long as the static loader is
                // unset.
                Logger.getAnonymousLogger().severe("Static classloader not set. using Thread context classloader");
                classLoader = Thread.currentThread().getContextClassLoader();
            }
            // getResourceAsStream returns null for a missing resource, and that null is passed on
            // as is rather than raised.
            result = classLoader.getResourceAsStream(name);
        } catch (Exception fnfe) {
            // Any failure during the lookup becomes a ResourceNotFoundException carrying the same
            // message.
            throw new ResourceNotFoundException(fnfe.getMessage());
        }
        return result;
    }

    @Override
    public void init(ExtendedProperties configuration) {

    }

    @Override
    public boolean isSourceModified(Resource resource) {
        // Always false, and getLastModified always returns 0, so loaded templates are treated as
        // never changed.
        return false;
    }

    @Override
    public long getLastModified(Resource resource) {
        return 0;
    }

}
