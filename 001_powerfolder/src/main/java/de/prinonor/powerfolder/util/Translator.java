/*
 * Picks a language for a web request or account and hands out one cached Translator per two-letter
 * code, each wrapping a ResourceBundle of translation files read through UTF8Control. Callers go
 * through the synchronized findOrCreate methods, which run getLanguage to choose a code and then
 * look up or build the Translator in a shared static table. Instance methods read from the bundle:
 * get returns plain text or fills numbered {0}, {1} placeholders, getNested expands {key}
 * references to other keys, and the getForJS variants pass the result through
 * VelocityTools.escapeApostrophe. The get methods return "- key -" for missing keys instead of
 * throwing.
 */
package de.prinonor.powerfolder.util;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.support.ControllerLookup;
import de.prinonor.powerfolder.server.web.security.CurrentAccount;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

/**
 * An unsynchronized Translator. The findOrCreate methods need to be
 * synchronized. Nested SingleKey support
 *
 */
public class Translator {

    private static final Logger LOGGER = Logger.getLogger(Translator.class
        .getName());

    private final static String _package = "web-resources.translations.Translator";

    /** Used if the primary bundle cannot be found. */
    private final static String _default_package = "web-resources.translations.#Translator";

    private ResourceBundle _bundle;

    /**
     * Created lazily by the private findOrCreate and keyed by the two-letter code from
     * getLanguage, so each code gets one Translator whichever class loader asks for it later.
     */
    private static Hashtable<String, Translator> _translators;
    private static final Locale[] LANGUAGES = new Locale[] { Translation.ARABIC,
        Translation.BULGARIAN, Translation.CZECH, Translation.DANISH,
        Locale.GERMAN, Translation.GREEK, Locale.ENGLISH,
        Translation.SPANISH, Translation.FINNISH, Locale.FRENCH,
        Translation.LATVIAN, Translation.LITHUANIAN, Translation.HUNGARIAN,
        Locale.ITALIAN, Translation.DUTCH, new Locale("nb"),
        Translation.POLISH, Translation.PORTUGUESE, Translation.ROMANIAN,
        Translation.RUSSIAN, Translation.SLOVAK, Translation.SWEDISH,
        Translation.TURKISH };
    /**
     * Language codes of LANGUAGES, e.g. Locale.GERMAN gives "de"; isSupported matches against this
     * list.
     */
    private static final List<String> LANGUAGES_LIST = Arrays.stream(LANGUAGES)
        .map(l -> l.getLanguage()).collect(Collectors.toList());

    /**
     * Loads the bundle for the code. If the primary bundle family is missing, the default family
     * is tried with the same locale. If that also fails, the outer catch loads the default family
     * for the JVM default locale, without UTF8Control.
     */
    private Translator(String language, ClassLoader classLoader) {
        try {
            // English maps to the empty language, so the lookup asks for the root locale rather
            // than "en".
            if (language.equals("en")) {
                language = "";
            }

            LOGGER.fine("Check language '" + language + "'");

            // A code such as "pt-BR" splits into language and country; a plain "de" yields a
            // language-only locale.
            String[] languageToks = language.split("-");
            Locale locale;
            if (languageToks.length > 1) {
                locale = new Locale(languageToks[0], languageToks[1]);
            } else {
                locale = new Locale(languageToks[0]);
            }

            try {
                _bundle = ResourceBundle.getBundle(_package, locale,
                    classLoader, new UTF8Control());
            } catch(MissingResourceException e) {
                _bundle = ResourceBundle.getBundle(_default_package, locale,
                    classLoader, new UTF8Control());
            }

            LOGGER.fine("Created translator for '" + language + "' (locale: requested '" + locale + "', got '" + _bundle.getLocale() + "')");
        }
        catch (MissingResourceException e) {
            LOGGER.warning("Fallback. " + e);
            _bundle = ResourceBundle.getBundle(_default_package, Locale
                .getDefault(), classLoader);
        }
    }

    /**
     * With no request and no account, getLanguage returns this code when it is not blank and "en"
     * otherwise, cut to two characters.
     */
    public static synchronized Translator findOrCreate(ClassLoader classLoader,
        String language)
    {
        return findOrCreate(null, classLoader, null, language);
    }

    /**
     * No explicit code is passed, so once the account and request give nothing, the choice falls
     * to the server's configured default and then "en".
     */
    public static synchronized Translator findOrCreate(
        HttpServletRequest request, ClassLoader classLoader, Account account)
    {
        return findOrCreate(request, classLoader, account,
            (String) null);
    }

    public static String getLanguage(HttpServletRequest req) {
        return getLanguage(req, CurrentAccount.get());
    }

    public static String getLanguage(HttpServletRequest req, Account account)
    {
        return getLanguage(req, account, null);
    }

    //// private

    private static String getLanguage(HttpServletRequest req, Account account,
        String language)
    {
        // Takes the first non-blank of: account language, the lang request parameter, the first
        // Accept-Language entry, the language argument, the server's DEFAULT_LANGUAGE, then "en".
        // The result is cut to two characters.
        String currentLanguage = null;
        String getLanguage = null;
        String acceptLanguage = null;
        String configuredUserLanguage = null;

        if (null != account) {
            currentLanguage = account.getLanguage();
        }

        // Request values are read only when the account has no language, so an account setting
        // always wins over the request.
        boolean isLoggedOut = StringUtils.isBlank(currentLanguage);
        Controller controller;
        if (isLoggedOut && req != null) {
            getLanguage = req.getParameter("lang");
            acceptLanguage = req.getHeader("Accept-Language");
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("Accept-language `" + acceptLanguage + "'");
            }
            if (null != acceptLanguage) {
                // Example: "de-DE,de;q=0.9,en;q=0.8" keeps "de-DE" from the first entry, and the
                // part before the hyphen gives "de".
                acceptLanguage = (acceptLanguage.split(","))[0];
                if (acceptLanguage != null && acceptLanguage.contains("-")) {
                    acceptLanguage = acceptLanguage.substring(0,
                        acceptLanguage.indexOf("-"));
                }
            }
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("User `" + currentLanguage + "', Get `" + getLanguage
                    + "', Accept-Language `" + acceptLanguage + "'");
            }

            // The server default comes from the controller found for this request; without a
            // controller it stays null.
            if (ControllerLookup.getController(req) != null) {
                controller = ControllerLookup.getController(req);
                configuredUserLanguage = ConfigurationServerEntry.DEFAULT_LANGUAGE
                    .getValue(controller);
            }
        }

        String newLanguage = null;
        if (StringUtils.isNotBlank(currentLanguage)) {
            newLanguage = currentLanguage;
        } else if (StringUtils.isNotBlank(getLanguage)) {
            newLanguage = getLanguage;
        } else if (StringUtils.isNotBlank(acceptLanguage)) {
            newLanguage = acceptLanguage;
        }
        // The explicit language argument ranks below the request values but above the configured
        // default.
        if (StringUtils.isBlank(newLanguage)) {
            if (StringUtils.isNotBlank(language)) {
                newLanguage = language;
            } else if (StringUtils.isNotBlank(configuredUserLanguage)) {
                newLanguage = configuredUserLanguage;
            } else {
                newLanguage = "en";
            }
        }
        // Keeps codes in line with the two-letter cache keys; e.g. "de_CH" or "en;q=0.8" become
        // "de" and "en".
        if (newLanguage.length() > 2) {
            newLanguage = newLanguage.substring(0, 2);
        }
        return newLanguage;
    }

    private static synchronized Translator findOrCreate(
        HttpServletRequest request, ClassLoader classLoader, Account account,
        String language)
    {
        // Runs under the class lock, so the table is created once and two threads asking for the
        // same new code don't each build a Translator.
        if (null == _translators) {
            _translators = new Hashtable<>();
        }
        language = getLanguage(request, account, language);
        Translator translator = _translators.get(language);
        if (null == translator) {
            // The class loader is used only for this first construction; later calls for the same
            // code reuse the cached bundle.
            translator = new Translator(language, classLoader);
            _translators.put(language, translator);
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer("Find or create '" + language + "': " + translator);
        }
        return translator;
    }

    public Locale getLocale() {
        return _bundle.getLocale();
    }

    /**
     * True if the bundle or one of its parents has the key; a missing key is reported by the
     * exception caught here.
     */
    public boolean has(String translationKey) {
        try {
            return _bundle.getString(translationKey) != null;
        } catch(MissingResourceException e) {
            return false;
        }
    }

    public String get(String translationKey) {

        try {
            return _bundle.getString(translationKey);
        } catch (MissingResourceException e) {
            LOGGER.warning("Translation with id '" + translationKey
                + "' not found");
            // A missing key such as "login.title" comes back as "- login.title -" instead of an
            // exception.
            return "- " + translationKey + " -";
        }
    }

    /**
     * Expands {key} references recursively: each {...} is looked up through getNested, so a
     * referenced value may hold references too. Example: "Open {app.name}" with app.name = "X"
     * becomes "Open X". The MissingResourceException for the top-level key is not caught here.
     */
    public String getNested(final String translationKey) {

        int keyStart = -1;
        String translation = _bundle.getString(translationKey);
        for (int i = 0; i < translation.length(); i++) {
            switch(translation.charAt(i)) {
            case '{':
                // A later '{' replaces the earlier start, so only the innermost brace pair before
                // a '}' is read as a key.
                keyStart = i;
                break;
            case '}':
                if (0 <= keyStart) {
                    String nestedKey = translation.substring(keyStart + 1, i);
                    try {
                        String nestedValue = getNested(nestedKey);
                        translation =
                            translation.substring(0, keyStart) +
                                nestedValue +
                                translation.substring(i + 1,
                                    translation.length());
                        // Resumes the scan right after the inserted text.
                        i = keyStart + nestedValue.length() - 1;
                    } catch (MissingResourceException e) {
                        // Unknown nested keys, such as numbered placeholders like {0}, are logged
                        // and left in the text, and the scan goes on after their '}'.
                        LOGGER.warning("Nested error key `" + nestedKey + "'");
                    }
                    keyStart = -1;
                }
                break;
            default:
            }
        }

        return translation;
    }

    public String get(String translationKey, Object o) {
        // Arguments become strings through String.valueOf, so null prints as "null".
        return get(translationKey, new String[] { String.valueOf(o) });
    }

    public String get(String translationKey, Object o0, Object o1) {
        return get(translationKey, new String[] { String.valueOf(o0),
            String.valueOf(o1) });
    }

    public String get(String translationKey, Object o0, Object o1, Object o2) {
        return get(translationKey, new String[] { String.valueOf(o0),
            String.valueOf(o1), String.valueOf(o2) });
    }

    /**
     * Replaces every {0} with the first value, {1} with the second, and so on. Example: "{0} of
     * {1} files" with "3", "10" gives "3 of 10 files". Extra values without a placeholder change
     * nothing, and placeholders without a value stay as written.
     */
    public String get(String translationKey, String... replacements) {

        try {
            int i = 0;
            int l = 0;
            String translation = _bundle.getString(translationKey);
            for (String value : replacements) {
                String search = "{" + (i++) + "}";
                int index;
                int from = 0;
                // Searching resumes after each inserted value, so a replacement is not scanned
                // again.
                while (0 <= (index = translation.indexOf(search, from))) {
                    translation =
                        translation.substring(0, index) + value
                            + translation.substring(index + search.length(), translation.length());
                    from = index + String.valueOf(value).length();
                }
            }
            return translation;
        } catch (MissingResourceException e) {
            LOGGER.warning("Translation with id '" + translationKey
                + "' not found");
            return "- " + translationKey + " -";
        }
    }

    public String getForJS(String translationKey) {
        return VelocityTools.escapeApostrophe(get(translationKey));
    }

    public String getForJS(String translationKey, String... replacements) {
        return VelocityTools.escapeApostrophe(get(translationKey, replacements));
    }

    public static Locale[] getLanguages() {
        return LANGUAGES;
    }

    public static List<String> getLanguagesList() {
        return LANGUAGES_LIST;
    }

    /**
     * Null counts as supported. Other input is lower-cased and trimmed before matching the
     * two-letter list, so " DE " passes but "de-DE" does not.
     */
    public static boolean isSupported(String language) {
        if (language == null) {
            return true;
        }
        return LANGUAGES_LIST.contains(language.toLowerCase().trim());
    }

    @Override
    public String toString() {
        return "Translator [" + _bundle.getLocale() + "]";
    }
}
