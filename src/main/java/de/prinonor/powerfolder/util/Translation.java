/*
 * Looks up program texts through one resource bundle that is loaded on the first call to get and
 * then kept for the life of the class. A load that fails leaves the cache empty, so the next call
 * tries again. get turns both a missing bundle and a missing key into the same marker text, then
 * fills numbered placeholders by plain text replacement.
 */
package de.prinonor.powerfolder.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

/**
 * Texts of the program itself (plugin names, dialogs), read from the bundle "Translation" on
 * the class path in the language stored under "locale" in the preferences node of this
 * package. The web pages use {@link Translator}.
 */
public class Translation {

    private static final Logger LOG = Logger.getLogger(Translation.class.getName());
    private static final String BUNDLE = "Translation";

    public static final Locale ARABIC = new Locale("ar");
    public static final Locale BULGARIAN = new Locale("bg");
    /**
     * These two carry a country as well as the language, so simplified and traditional Chinese
     * texts can load from different bundle files.
     */
    public static final Locale CHINESE_SIMPLIFIED = Locale.SIMPLIFIED_CHINESE;
    public static final Locale CHINESE_TRADITIONAL = Locale.TRADITIONAL_CHINESE;
    public static final Locale CROATIAN = new Locale("hr");
    public static final Locale CZECH = new Locale("cs");
    public static final Locale DANISH = new Locale("da");
    public static final Locale DUTCH = new Locale("nl");
    public static final Locale ESTONIAN = new Locale("et");
    public static final Locale FINNISH = new Locale("fi");
    public static final Locale GREEK = new Locale("el");
    public static final Locale HEBREW = new Locale("he");
    public static final Locale HINDI = new Locale("hi");
    public static final Locale HUNGARIAN = new Locale("hu");
    public static final Locale INDONESIAN = new Locale("id");
    public static final Locale IRISH = new Locale("ga");
    public static final Locale JAPANESE = Locale.JAPANESE;
    public static final Locale KOREAN = Locale.KOREAN;
    public static final Locale LATVIAN = new Locale("lv");
    public static final Locale LITHUANIAN = new Locale("lt");
    public static final Locale MALTESE = new Locale("mt");
    public static final Locale PERSIAN = new Locale("fa");
    public static final Locale POLISH = new Locale("pl");
    public static final Locale PORTUGUESE = new Locale("pt");
    public static final Locale ROMANIAN = new Locale("ro");
    public static final Locale RUSSIAN = new Locale("ru");
    public static final Locale SERBIAN = new Locale("sr");
    public static final Locale SLOVAK = new Locale("sk");
    public static final Locale SLOVENIAN = new Locale("sl");
    public static final Locale SPANISH = new Locale("es");
    public static final Locale SWEDISH = new Locale("sv");
    public static final Locale THAI = new Locale("th");
    public static final Locale TURKISH = new Locale("tr");
    public static final Locale UKRAINIAN = new Locale("uk");
    public static final Locale URDU = new Locale("ur");
    public static final Locale VIETNAMESE = new Locale("vi");

    /**
     * Null until a load succeeds, and only read or written inside the synchronized getBundle.
     */
    private static ResourceBundle bundle;

    private Translation() {
    }

    /**
     * Synchronized so that threads making their first call at the same time load the bundle only
     * once. A failed load returns null and logs a warning again on each later call.
     */
    private static synchronized ResourceBundle getBundle() {
        if (bundle == null) {
            String tag = Preferences.userNodeForPackage(Translation.class).get(
                "locale", null);
            // An absent or blank preference falls back to the JVM default locale; otherwise the
            // value is parsed as a language tag, for example "pt-BR".
            Locale locale = StringUtils.isBlank(tag) ? Locale.getDefault()
                : Locale.forLanguageTag(tag);
            try {
                bundle = ResourceBundle.getBundle(BUNDLE, locale);
            } catch (MissingResourceException e) {
                LOG.warning("Translation bundle not found: " + e);
            }
        }
        return bundle;
    }

    /**
     * @return the text with the key, with "{0}", "{1}" ... replaced by the arguments. A
     *         missing key gives "- key -".
     */
    public static String get(String key, String... args) {
        ResourceBundle b = getBundle();
        String text;
        try {
            if (b == null) {
                // Thrown on purpose, so a missing bundle gives the same "- key -" result as a
                // missing key.
                throw new MissingResourceException(key, BUNDLE, key);
            }
            text = b.getString(key);
        } catch (MissingResourceException e) {
            LOG.warning("Translation with key '" + key + "' not found");
            return "- " + key + " -";
        }
        // A literal replace, not MessageFormat, so apostrophes need no quoting and every
        // occurrence of a placeholder is filled. For example, "{0} of {1}" with "3" and "5" gives
        // "3 of 5"; a null argument becomes the text "null".
        for (int i = 0; args != null && i < args.length; i++) {
            text = text.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return text;
    }
}
