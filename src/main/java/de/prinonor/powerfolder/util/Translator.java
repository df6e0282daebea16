package de.prinonor.powerfolder.util;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.security.SessionFilter;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

/**
 * This class provides access to the Translation system of powerFolder the
 * normal flow of operations is to bringing the language fitting bundle into
 * memory and making it accessible to you.
 *
 * It is managed internal.
 *
 */
public class Translator {

    private static final Logger LOGGER = Logger.getLogger(Translator.class
            .getName());
    private static final String _package = "web-resources.translations.Translator";
    private static final String _default_package = "web-resources.translations.#Translator";

    private ResourceBundle _bundle;
    /**
     * Caches one Translator per language string; created lazily and only touched inside
     * synchronized methods.
     */
    private static Hashtable<String, Translator> _translators;
    private static volatile String _defaultLanguage = Locale.getDefault()
            .getLanguage();

    private static final Locale[] LANGUAGES = {Translation.ARABIC,
            Translation.BULGARIAN,
            Translation.CHINESE_SIMPLIFIED,
            Translation.CHINESE_TRADITIONAL,
            Translation.CROATIAN,
            Translation.CZECH,
            Translation.DANISH,
            Translation.DUTCH,
            Locale.ENGLISH,
            Translation.ESTONIAN,
            Translation.FINNISH,
            Locale.FRENCH,
            Locale.GERMAN,
            Translation.GREEK,
            Translation.HEBREW,
            Translation.HINDI,
            Translation.HUNGARIAN,
            Translation.INDONESIAN,
            Translation.IRISH,
            Locale.ITALIAN,
            Translation.JAPANESE,
            Translation.KOREAN,
            Translation.LATVIAN,
            Translation.LITHUANIAN,
            Translation.MALTESE,
            new Locale("nb"),
            Translation.PERSIAN,
            Translation.POLISH,
            Translation.PORTUGUESE,
            Translation.ROMANIAN,
            Translation.RUSSIAN,
            Translation.SERBIAN,
            Translation.SLOVAK,
            Translation.SLOVENIAN,
            Translation.SPANISH,
            Translation.SWEDISH,
            Translation.THAI,
            Translation.TURKISH,
            Translation.UKRAINIAN,
            Translation.URDU,
            Translation.VIETNAMESE};
    private static final List<Locale> LANGUAGES_LIST = Arrays.asList(LANGUAGES);

    private Translator(String lang, ClassLoader cl) {
        super();
        try {
            // English maps to the base bundle, which holds the English texts.
            if(lang.equals("en"))
                lang = "";
            LOGGER.fine("Check language '" + lang + "'");
            // A tag like "pt-BR" or "pt_BR" becomes language "pt" and country "BR"; anything past
            // the second part is ignored.
            String[] s = lang.split("[-_]");
            Locale locale;
            if (s.length > 1) {
                locale = new Locale(s[0], s[1]);
            } else {
                locale = new Locale(s[0]);
            }
            try {
                _bundle = ResourceBundle.getBundle(_package,
                    locale, cl, new UTF8Control());
            }catch (MissingResourceException ae) {
                // The main bundle family is missing for this locale, so the default family is
                // tried with the same locale.
                _bundle = ResourceBundle.getBundle(_default_package,
                    locale, cl, new UTF8Control());
            }
            LOGGER.fine("Created translator for '" + lang
                + "' (locale: requested '" + locale + "'"
                + ", got '" + _bundle.getLocale() + "'" + ")");
        } catch (MissingResourceException ae) {
            LOGGER.warning("Fallback. " + ae);
            // Last resort: default family with the JVM locale and without UTF8Control.
            _bundle = ResourceBundle.getBundle(_default_package,
                    Locale.getDefault(), cl);
        }
    }

    /**
     *
     * @param cl
     * @param lang
     * @return language fitting Translator
     */
    public synchronized static Translator findOrCreate(ClassLoader cl,
            String lang) {
        return findOrCreate(null, cl, null, lang);
    }

    /**
     *
     * @param request
     * @param cl
     * @param user
     * @return language fitting Translator, or Translator according to the user
     */
    public synchronized static Translator findOrCreate(HttpServletRequest request,
            ClassLoader cl, Account user) {
        return findOrCreate(request, cl, user, null);
    }

    public static String getLanguage(HttpServletRequest request) {
        return getLanguage(request, AuthSupport.getCurrentAccount());
    }

    public static String getLanguage(HttpServletRequest request,
                                     Account user) {
        return getLanguage(request, user, null);
    }

    private static String getLanguage(HttpServletRequest request,
                                      Account user, String defaultLang) {
        String userLang = null;
        String requestLang = null;
        String accRequestLang = null;
        String defaultLangServer = null;


        if (null != user) {
            userLang = user.getLanguage();
        }

        /*
         * Language priority: Account language > LANG parameter > Accept-Language header
         * > Given default language > Default server language > Default language
         */
        if (StringUtils.isBlank(userLang) && request != null) {
            requestLang = request.getParameter("lang");
            accRequestLang = request.getHeader("Accept-Language");
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("Accept-language `" + accRequestLang + "'");
            }

            if (null != accRequestLang) {
                // Only the first Accept-Language entry is used and its region dropped, e.g.
                // "de-DE,en;q=0.8" gives "de"; any ";q=" weight on that entry is kept.
                accRequestLang = accRequestLang.split(",")[0];
                if (accRequestLang != null && accRequestLang.contains("-")) {
                    accRequestLang = accRequestLang.substring(0, accRequestLang.indexOf("-"));
                }
            }

            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("User `" + userLang + "', Get `" + requestLang + "', Accept-Language `" + accRequestLang + "'");
            }

            // The server default is only available when the request carries a controller.
            if(SessionFilter.getController(request) != null) {
                Controller c = SessionFilter.getController(request);
                defaultLangServer = ConfigurationServerEntry.DEFAULT_LANGUAGE.getValue(c);
            }
        }
        String lang = null;
        if (StringUtils.isNotBlank(userLang)) {
            lang = userLang;
        } else if (StringUtils.isNotBlank(requestLang)) {
            lang = requestLang;
        } else if (StringUtils.isNotBlank(accRequestLang)) {
            lang = accRequestLang;
        }

        if (StringUtils.isBlank(lang)) {
            if (StringUtils.isNotBlank(defaultLang)) {
                lang = defaultLang;
            } else if (StringUtils.isNotBlank(defaultLangServer)) {
                lang = defaultLangServer;
            } else {
                lang = defaultLanguage();
            }
        }
        // Unsupported tags longer than two characters are cut to the language code, e.g. "fr-CA"
        // becomes "fr"; supported ones such as "pt-BR" stay whole.
        if(lang.length() > 2 && !isSupported(lang)) {
            lang = lang.substring(0, 2);
        }
        return lang;
    }

    /**
     *
     * @param request
     * @param cl
     * @param user
     * @param defaultLang
     * @return language fitting Translator, or Translator according to the user,
     * or defaultLanguage Translator
     */
    private synchronized static Translator findOrCreate(HttpServletRequest request,
            ClassLoader cl, Account user, String defaultLang) {
        if (null == _translators) {
            _translators = new Hashtable<String, Translator>();
        }

        String lang = getLanguage(request, user, defaultLang);
        // The cache key is the resolved language string, so "de" and "DE" create separate
        // translators.
        Translator t = _translators.get(lang);
        if (null == t) {
            t = new Translator(lang, cl);
            _translators.put(lang, t);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer("Find or create '" + lang + "': " + t);
        }
        return t;
    }

    public Locale getLocale() {
        return _bundle.getLocale();
    }

    public boolean has(String id) {
        try {
            // Checks whether the key exists in the bundle or its parent bundles.
            return _bundle.getString(id) != null;
        }catch (MissingResourceException e) {
            return false;
        }
    }

    /**
     *
     * @param id
     * @return translation with key id
     */
    public String get(String id) {
        return get(id, new String[0]);
    }

    /**
     *
     * @param id
     * @return get nested translation with key id
     */
    public String getNested(String id){
        int ofs = -1;
        // Unlike get, a missing top-level key throws MissingResourceException to the caller.
        String trans = _bundle.getString(id);
        for (int i = 0; i < trans.length(); i++) {
            switch (trans.charAt(i)) {
                // Only the last '{' before a '}' counts, so the innermost "{key}" is replaced,
                // recursively and with its own nested keys expanded.
                case '{':
                    ofs = i;
                    break;
                case '}':
                    if(0 <= ofs) {
                        String nestedID = trans.substring(ofs + 1, i);
                        try {
                            String nestedTrans = getNested(nestedID);
                            trans = trans.substring(0, ofs) + nestedTrans
                                + trans.substring(i + 1, trans.length());
                            // Resumes the scan right after the inserted translation.
                            i = ofs + nestedTrans.length() - 1;
                        } catch (MissingResourceException e) {
                            // On a missing nested key the "{key}" text stays in the result.
                            LOGGER.warning("Nested error key `" + nestedID + "'");
                        }
                        ofs = -1;
                    }
                    break;
            }
        }
        return trans;
    }

    /**
     *
     * @param id
     * @param param0
     * @return translation with key id, and replace parameters
     */
    public String get(String id, Object param0) {
        return get(id, new String[] {String.valueOf(param0)});
    }

    /**
     *
     * @param id
     * @param param0
     * @param param1
     * @return translation with key id, and replace parameters
     */
    public String get(String id, Object param0, Object param1) {
        return get(id, new String[] {String.valueOf(param0), String.valueOf(param1)});
    }

    /**
     *
     * @param id
     * @param param0
     * @param param1
     * @param param2
     * @return translation with key id, and replace parameters
     */
    public String get(String id, Object param0, Object param1, Object param2) {
        return get(id, new String[] {String.valueOf(param0), String.valueOf(param1), String.valueOf(param2)});
    }

    /**
     *
     * @param id
     * @param params
     * @return translation with key id, and replace parameters
     */
    public String get(String id, String... params) {
        try {
            int cnt = 0;
            int ofs = 0;
            String trans = _bundle.getString(id);
            // A placeholder without an argument is left out, with the space before it.
            trans = Pattern.compile(" ?\\{(\\d)\\}").matcher(trans)
                .replaceAll(m -> m.group(1).charAt(0) - '0' < params.length ? "$0" : "");
            for (String p : params) {
                String key = "{" + (cnt++) + "}";
                // Every occurrence of "{n}" is replaced, searching on after each inserted value.
                // The fixed width of 3 only matches single-digit placeholders, so at most ten
                // parameters {0} to {9} work.
                for (ofs = 0; 0 <= (ofs = trans.indexOf(key, ofs)); ofs += String.valueOf(p).length()) {
                    trans = trans.substring(0, ofs) + p
                        + trans.substring(ofs + 3, trans.length());
                }
            }
            return trans;
        } catch (MissingResourceException e) {
            LOGGER.warning("Translation with id '" + id + "' not found");
            return "- " + id + " -";
        }
    }

    /**
     *
     * @param id
     * @return Translation corresponding js syntax
     */
    public String getForJS(String id) {
        return VelocityTools.escapeApostrophe(get(id));
    }

    /**
     *
     * @param id
     * @param params
     * @return Translation corresponding js syntax
     */
    public String getForJS(String id, String... params) {
        return VelocityTools.escapeApostrophe(get(id, params));
    }

    public static Locale[] getLanguages() {
        return LANGUAGES;
    }

    public static List<String> getLanguagesList() {
        // Returns BCP 47 tags, e.g. "nb" or "zh-CN", in the same order as LANGUAGES.
        return LANGUAGES_LIST.stream().map(Locale::toLanguageTag).collect(Collectors.toList());
    }

    public static void setDefaultLanguage(String defaultLanguage) {
        // Blank values are ignored, so the previous default stays in place.
        if (StringUtils.isNotBlank(defaultLanguage)) {
            _defaultLanguage = defaultLanguage;
        }
    }

    /**
     * Falls back to English if the default language is blank or not supported.
     */
    public static String defaultLanguage() {
        // Language set?
        String lang = _defaultLanguage;
        if (StringUtils.isBlank(lang)) {
            return "en";
        }

        String language = lang.trim().toLowerCase();
        return isSupported(language) ? language : "en";
    }

    public static boolean isSupported(String lang) {
        if (lang == null) {
            // A null language counts as supported.
            return true;
        }
        // Underscores are turned into hyphens so "pt_BR" matches the tag "pt-BR"; comparison
        // ignores case.
        lang = lang.trim().replace("_", "-");
        final String tag = lang;
        return LANGUAGES_LIST.stream().anyMatch(l -> l.toLanguageTag().equalsIgnoreCase(tag));
    }

    @Override
    public String toString() {
        return "Translator [" + _bundle.getLocale() + "]";
    }
}
