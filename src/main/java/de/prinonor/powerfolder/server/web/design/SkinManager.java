/*
 * Decides which skin name applies and puts that skin's settings into Velocity contexts.
 * getSkin(request, account) tries the skin cookie first, then getSkin(account), which tries the
 * organization skin and then the server skin. A skin's files are read through the context class
 * loader under SKINS_PATH, and a skin counts as existing only if its Default.config is found.
 * addDefaultURLs and addBrandingInfos fill a Context with URLs, the title and colors; each value
 * missing from the skin falls back to the server configuration. The only state is the controller,
 * so every call reads the configuration and the resources again.
 */
package de.prinonor.powerfolder.server.web.design;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Properties;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.context.Context;

/**
 * Chooses the skin of the web interface and of the mails: the skin cookie set at login, else the
 * skin of the account's organization (if organization branding is on), else the server skin
 * {@link ConfigurationServerEntry#WEBINTERFACE_SKIN}. A skin is the directory
 * {@code web-resources/skins/<skin>/} with its {@code Default.config} (title and colors) and the
 * files that {@link SkinServlet} serves under {@code /skin/}.
 */
public class SkinManager {

    private static final Logger LOG = Logger.getLogger(SkinManager.class.getName());

    public static final String SKINS_PATH = "web-resources/skins/";
    /**
     * The same name is also the request parameter that SkinFilter reads.
     */
    public static final String SKIN_COOKIE = "skin";
    private static final String DEFAULT_CONFIG = "Default.config";
    private static final String TITLE_KEY = "title";
    private static final String EMAIL_CSS = "email.css";

    private final Controller controller;

    public SkinManager(Controller controller) {
        this.controller = controller;
    }

    public String getServerSkin() {
        String skin = ConfigurationServerEntry.WEBINTERFACE_SKIN.getValue(controller);
        // A blank or unset configured value falls back to the entry's default value.
        return StringUtils.isBlank(skin)
            ? ConfigurationServerEntry.WEBINTERFACE_SKIN.getDefaultValue() : skin;
    }

    /**
     * @return the skin of the organization of the account, or null if it has none.
     */
    public String getOrganizationSkin(Account account) {
        // When this returns null early, the organization DAO is not queried.
        if (account == null || StringUtils.isBlank(account.getOrganizationOID())
            || !ConfigurationServerEntry.WEB_ORGANIZATION_BRANDING_ENABLED.getValueBoolean(controller))
        {
            return null;
        }
        Organization org = DAOProvider.getInstance(controller).getOrganizationDAO()
            .findByID(account.getOrganizationOID());
        // An organization skin whose Default.config is not on the classpath is ignored, so the
        // caller falls back to the server skin.
        if (org == null || StringUtils.isBlank(org.getSkin()) || !skinExists(org.getSkin())) {
            return null;
        }
        return org.getSkin();
    }

    /**
     * @return the skin for mails and pages of this account (null = no account: server skin).
     */
    public String getSkin(Account account) {
        String skin = getOrganizationSkin(account);
        return skin != null ? skin : getServerSkin();
    }

    /**
     * @return the skin chosen by the skin cookie of the request, else the skin of the account.
     */
    public String getSkin(HttpServletRequest request, Account account) {
        if (request != null && request.getCookies() != null) {
            for (Cookie cookie : request.getCookies()) {
                // The first cookie with a valid name and an existing skin wins; invalid or unknown
                // names are skipped, and if none match, the account decides.
                if (SKIN_COOKIE.equals(cookie.getName())
                    && isValidSkinName(cookie.getValue()) && skinExists(cookie.getValue()))
                {
                    return cookie.getValue();
                }
            }
        }
        return getSkin(account);
    }

    public void setSkinCookie(HttpServletResponse response, String skin) {
        // A name that fails the pattern check is dropped without a cookie or an error.
        if (!isValidSkinName(skin)) {
            return;
        }
        Cookie cookie = new Cookie(SKIN_COOKIE, skin);
        cookie.setPath("/");
        // Path "/" sends the cookie with every page; HttpOnly hides it from page scripts.
        cookie.setHttpOnly(true);
        response.addCookie(cookie);
    }

    public String getTitle(String skin) {
        // For an invalid name or a missing file, loadSkinConfig gives empty properties, so the
        // title comes from WEB_TITLE.
        String title = loadSkinConfig(skin).getProperty(TITLE_KEY);
        return StringUtils.isNotBlank(title) ? title
            : ConfigurationServerEntry.WEB_TITLE.getValue(controller);
    }

    /**
     * @return the settings in the Default.config of the skin. Empty if the skin has none.
     */
    public Properties loadSkinConfig(String skin) {
        Properties p = new Properties();
        // The pattern admits no slash or dot, so the resource path always stays one directory
        // level under SKINS_PATH.
        if (!isValidSkinName(skin)) {
            return p;
        }
        try (InputStream in = getClassLoader().getResourceAsStream(
            SKINS_PATH + skin + "/" + DEFAULT_CONFIG))
        {
            if (in != null) {
                p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            LOG.warning("Unable to read config of skin " + skin + ": " + e);
        }
        return p;
    }

    /**
     * @return the names of the skins that have a Default.config.
     */
    public TreeSet<String> getAvailableSkins() {
        TreeSet<String> skins = new TreeSet<>();
        try {
            // Every classpath root holding the skins directory is visited, for example a directory
            // and a jar; the TreeSet merges duplicate names and sorts them.
            Enumeration<URL> urls = getClassLoader().getResources(SKINS_PATH);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    try (DirectoryStream<Path> dirs = Files.newDirectoryStream(Paths.get(url.toURI()))) {
                        for (Path dir : dirs) {
                            if (Files.exists(dir.resolve(DEFAULT_CONFIG))) {
                                skins.add(dir.getFileName().toString());
                            }
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements();) {
                        String name = en.nextElement().getName();
                        if (name.startsWith(SKINS_PATH) && name.endsWith("/" + DEFAULT_CONFIG)) {
                            String rest = name.substring(SKINS_PATH.length());
                            // Keeps only Default.config files directly inside a skin directory.
                            // "blue/Default.config" has length 19 and its first slash at 4
                            // (19-14-1), so "blue" is added; "blue/sub/Default.config" has its
                            // first slash at 4, not at 8, so it is skipped.
                            if (rest.indexOf('/') == rest.length() - DEFAULT_CONFIG.length() - 1) {
                                skins.add(rest.substring(0, rest.indexOf('/')));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the listing early, but the skins found so far are kept.
            LOG.log(Level.WARNING, "Unable to list skins: " + e, e);
        }
        // The server skin is always listed, even without a Default.config, so SkinFilter always
        // accepts it.
        skins.add(getServerSkin());
        return skins;
    }

    /**
     * Puts the URLs of the web interface and of the skin files.
     */
    public void addDefaultURLs(Context context, String skin) {
        String base = getBaseURL();
        context.put("webURL", base);
        context.put("loginURL", base + "/login");
        context.put("skin", skin);
        context.put("skinURL", base + "/skin");
        context.put("cssURL", base + "/css");
        context.put("logoURL", base + "/skin/logo.png");
        context.put("faviconURL", base + "/favicon.ico");
    }

    public void addDefaultURLs(Context context, Account account) {
        addDefaultURLs(context, getSkin(account));
    }

    public void addDefaultURLs(Context context) {
        addDefaultURLs(context, getServerSkin());
    }

    /**
     * Puts the title and the colors of the skin.
     */
    public void addBrandingInfos(Context context, String skin) {
        // Each color is looked up in this config separately; getTitle reads the Default.config a
        // second time.
        Properties config = loadSkinConfig(skin);
        context.put("brandingTitle", getTitle(skin));
        context.put("colorPrimary", color(config, ConfigurationServerEntry.WEB_COLOR_PRIMARY));
        context.put("colorSecondary", color(config, ConfigurationServerEntry.WEB_COLOR_SECONDARY));
        context.put("colorBackground", color(config, ConfigurationServerEntry.WEB_COLOR_BACKGROUND));
        context.put("colorBorder", color(config, ConfigurationServerEntry.WEB_COLOR_BORDER));
        context.put("colorText", color(config, ConfigurationServerEntry.WEB_COLOR_TEXT));
    }

    /**
     * Puts the CSS of the server skin's email.css as "emailStyles" ("" if the skin has none).
     */
    public void injectEmailStyles(Context context) {
        // The server skin is used here, not the account's skin; without an email.css,
        // "emailStyles" is the empty string.
        String css = "";
        try (InputStream in = getClassLoader().getResourceAsStream(
            SKINS_PATH + getServerSkin() + "/" + EMAIL_CSS))
        {
            if (in != null) {
                css = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            LOG.warning("Unable to read email styles: " + e);
        }
        context.put("emailStyles", css);
    }

    private String color(Properties config, ConfigurationServerEntry entry) {
        String value = config.getProperty(entry.getConfigKey());
        // A key that is blank or missing in Default.config falls back to the server's configured
        // value for that color alone.
        return StringUtils.isNotBlank(value) ? value : entry.getValue(controller);
    }

    private String getBaseURL() {
        String base = ConfigurationServerEntry.WEB_BASE_URL.getValue(controller);
        if (StringUtils.isBlank(base)) {
            base = "http://localhost:"
                + ConfigurationServerEntry.WEBINTERFACE_PORT.getValueInt(controller);
        }
        // Only one trailing slash is removed.
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    private boolean skinExists(String skin) {
        // Existence uses the same test as getAvailableSkins: the skin's Default.config must be
        // found.
        return getClassLoader().getResource(SKINS_PATH + skin + "/" + DEFAULT_CONFIG) != null;
    }

    private static boolean isValidSkinName(String skin) {
        // String.matches requires the whole name to match, so one other character rejects it.
        return StringUtils.isNotBlank(skin) && skin.matches("[A-Za-z0-9_\\-]+");
    }

    private ClassLoader getClassLoader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // The thread's context class loader is preferred, and this class's loader is used when the
        // thread has none.
        return cl != null ? cl : SkinManager.class.getClassLoader();
    }
}
