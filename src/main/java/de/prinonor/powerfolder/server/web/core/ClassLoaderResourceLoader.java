package de.prinonor.powerfolder.server.web.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.logging.Logger;

import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.resource.Resource;
import org.apache.velocity.runtime.resource.loader.ResourceLoader;
import org.apache.velocity.util.ExtProperties;

/**
 * Simple Velocity ResourceLoader that loads resources from a statically set
 * classloader, falling back to the thread context classloader.
 */
public class ClassLoaderResourceLoader extends ResourceLoader {

    /**
     * Static, so every loader instance Velocity creates shares it. It has to be set before the
     * first template lookup.
     */
    private static ClassLoader classLoader;

    public static void setClassLoader(ClassLoader classLoader) {
        ClassLoaderResourceLoader.classLoader = classLoader;
    }

    public ClassLoaderResourceLoader() {
    }

    public void init(ExtProperties configuration) {
        // Does nothing at the moment
    }

    /**
     * Get a Reader so that the Runtime can build a template with it.
     *
     * @param source
     * @param encoding
     * @return Reader containing the template
     * @throws ResourceNotFoundException if template not found.
     */
    public Reader getResourceReader(String source, final String encoding)
            throws ResourceNotFoundException {
        // A null or empty name fails at once instead of asking the classloader for an empty path.
        if (source == null || source.length() == 0)
            throw new ResourceNotFoundException("No template name provided");

        InputStream input = null;
        try {
            ClassLoader refClLoader = classLoader;
            if (refClLoader == null) {
                // Fallback to the thread context classloader
                Logger.getAnonymousLogger().severe("Static classloader not set. using Thread context classloader");
                refClLoader = Thread.currentThread().getContextClassLoader();
            }
            input = refClLoader.getResourceAsStream(source);
            if (input != null) {
                return buildReader(input, encoding);
            }

        } catch (Exception fnfe) {
            // The stream is closed here only on failure. On success the returned reader owns it.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ioe) {
                    // ignore
                }
            }
            throw new ResourceNotFoundException(fnfe.getMessage(), fnfe);
        }

        // Reached when the classloader has no such resource.
        throw new ResourceNotFoundException("Unable to find resource " + source);
    }

    /**
     * Checks to see if a resource has been deleted, moved or modified.
     */
    public boolean isSourceModified(Resource resource) {
        // Always false, so Velocity never reloads a template it has already cached.
        return false;
    }

    /**
     * Modification times are not tracked.
     */
    public long getLastModified(Resource resource) {
        return 0;
    }
}
