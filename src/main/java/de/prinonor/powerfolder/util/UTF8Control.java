/*
 * Reads bundle properties files as UTF-8 and leaves every other format to the standard Control.
 * Base name and locale give the resource path, for example "Translation" with German gives
 * "Translation_de.properties". Returning null for a missing file lets ResourceBundle go on to the
 * next candidate locale.
 */
package de.prinonor.powerfolder.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Loads the properties files of resource bundles as UTF-8 (translations hold texts of many
 * languages), from the class loader given to ResourceBundle.getBundle.
 */
public class UTF8Control extends ResourceBundle.Control {

    @Override
    public ResourceBundle newBundle(String baseName, Locale locale, String format,
        ClassLoader loader, boolean reload) throws IllegalAccessException,
        InstantiationException, IOException
    {
        if (!"java.properties".equals(format)) {
            return super.newBundle(baseName, locale, format, loader, reload);
        }
        String resourceName = toResourceName(toBundleName(baseName, locale),
            "properties");
        InputStream stream = null;
        // On reload the URL cache is bypassed, so a file edited since the last load is read fresh.
        if (reload) {
            URL url = loader.getResource(resourceName);
            if (url != null) {
                URLConnection connection = url.openConnection();
                connection.setUseCaches(false);
                stream = connection.getInputStream();
            }
        } else {
            stream = loader.getResourceAsStream(resourceName);
        }
        if (stream == null) {
            return null;
        }
        // Closing the reader also closes the stream, on success and on failure alike.
        try (InputStreamReader reader = new InputStreamReader(stream,
            StandardCharsets.UTF_8))
        {
            return new PropertyResourceBundle(reader);
        }
    }
}
