package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.MaintenanceFolder;
import de.prinonor.powerfolder.server.helpers.MailTemplate;
import de.prinonor.powerfolder.server.web.context.AccountContextBuilder;
import de.prinonor.powerfolder.server.web.security.XssEscapeHandler;
import de.prinonor.powerfolder.server.web.core.WebUrlBuilder;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.context.Context;

/**
 * Server-side helper for rendering email template previews.
 * Builds a VelocityContext from placeholder values derived from the template
 * source and from real account data.
 */
public class EmailPreviewHelper {

    private static final Logger LOG = Logger.getLogger(EmailPreviewHelper.class.getName());
    private final Controller controller;

    public EmailPreviewHelper(Controller controller) {
        this.controller = controller;
    }

    /**
     * Set of known framework/property tokens that should NOT be extracted as
     * user variables. Covers Velocity keywords and variables supplied by the
     * rendering context.
     */
    private static final Set<String> FRAMEWORK_VARS = new HashSet<>(Arrays.asList(
            "if", "else", "elseif", "end", "foreach", "set", "parse", "include",
            "macro", "define", "stop", "break", "velocityCount", "velocityHasNext",
            "t", "vt", "cspNonce", "baseURL", "serverURL", "title", "skinTitle",
            "logoURL", "emailStyles", "language",
            "web_color_secondary", "web_login_url", "web_download_client_url",
            "web_mac_client_url", "web_start_client_url",
            "provider_url_support", "provider_url_contact", "provider_url_wiki",
            "provider_url_quickstart", "provider_url_about",
            "renderer",
            "url", "text", "label", "linkText"
    ));

    // Matches $word, ${word}, or $!word — captures the variable name
    private static final Pattern VAR_PATTERN =
            Pattern.compile("\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)");

    // Matches #set($varName or #set(${varName) — definitions to exclude
    private static final Pattern SET_PATTERN =
            Pattern.compile("#set\\s*\\(\\s*\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)");

    // Matches #foreach($loopVar targets — loop vars to exclude
    private static final Pattern FOREACH_PATTERN =
            Pattern.compile("#foreach\\s*\\(\\s*\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)");

    // Matches #foreach(... in $variable — detects list variable usage (captures source var)
    private static final Pattern FOREACH_LIST_PATTERN =
            Pattern.compile("#foreach\\s*\\(\\s*\\$\\S+\\s+in\\s+\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)");

    // Matches #foreach($loopVar in - captures both loop var and source var
    private static final Pattern FOREACH_LOOP_VAR_PATTERN =
            Pattern.compile("#foreach\\s*\\(\\s*\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)\\s+in\\s+\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)");

    // Matches $variable.something — detects object property access
    private static final Pattern OBJECT_ACCESS_PATTERN =
            Pattern.compile("\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)\\.[a-zA-Z]");

    // Matches full property chains: $var.prop, $var.prop.sub, $var.prop.sub.deep, etc.
    // Handles both $!root.prop and ${root.prop} forms
    // Group 1 = root variable name, group 2 = full property chain (e.g. ".accountStats.importantFolders")
    private static final Pattern PROPERTY_CHAIN_PATTERN =
            Pattern.compile("\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)((\\.[a-zA-Z_][a-zA-Z0-9_]*(?:\\(\\))?)+)");

    /**
     * Renders a template preview for the given account from the template file.
     */
    public String renderTemplate(MailTemplate template, String language,
                                 Account account) {
        return renderTemplate(template, language, account, null);
    }

    /**
     * Renders a template preview for the given account.
     * If inlineTemplate is non-null, renders it directly as a Velocity string
     * instead of loading from file.
     */
    public String renderTemplate(MailTemplate template, String language,
                                 Account account, String inlineTemplate) {
        // Placeholder values derived from the template source
        Map<String, Object> fakeData = getDefaultData(template);

        VelocityContext realContext = new VelocityContext();
        realContext.put("t", Translator.findOrCreate(
                getMaintenanceFolder().getLocale(), language));
        realContext.put("baseURL", getBaseURL());

        // Populate fake data as fallback — real data will override via put()
        for (Map.Entry<String, Object> entry : fakeData.entrySet()) {
            realContext.put(entry.getKey(), entry.getValue());
        }

        // Populate real account data, which overwrites fake values
        populateRealContext(realContext, account);

        // Inject FakeRenderer for report templates
        if (template == MailTemplate.REPORT_FOLDER) {
            realContext.put("renderer", new FakeRenderer());
        }

        if (inlineTemplate == null) {
            return template.render(controller, realContext, account);
        } else {
            return renderInline(template, realContext, account, inlineTemplate);
        }
    }

    /**
     * Renders a template string inline via Velocity.evaluate().
     * Adds the Velocity tools and the account context before evaluating.
     */
    private String renderInline(MailTemplate template, VelocityContext context,
                                Account account, String templateValue) {
        // Make Velocity tools available
        context.put("vt", VelocityTools.getInstance());
        AccountContextBuilder acb = new AccountContextBuilder(controller);
        String language = acb.resolveSite(account);
        // addContext is called with the VelocityContext and again as a plain Context, plus once
        // without a language; the overloads may add different entries.
        acb.addContext(context, language);
        acb.addContext((Context) context, language);
        acb.addContext((Context) context);
        XssEscapeHandler.attach(controller, context);

        try (StringWriter writer = new StringWriter()) {
            Velocity.evaluate(context, writer, "EmailPreview-" + template.name(),
                    templateValue);
            return writer.getBuffer().toString();
        } catch (Exception e) {
            LOG.log(Level.WARNING, "Failed to render inline template "
                    + template.getFileName() + ": " + e, e);
            // A render failure is logged and yields null instead of an exception, so callers must
            // handle a null preview.
            return null;
        }
    }

    private MaintenanceFolder getMaintenanceFolder() {
        return DAOProvider.getInstance(controller).getMaintenanceFolder();
    }

    public String getBaseURL() {
        String adminURL = WebUrlBuilder.buildUrl(controller, "/");
        if (adminURL != null && adminURL.endsWith("/")) {
            adminURL = adminURL.substring(0, adminURL.length() - 1);
        }
        return adminURL;
    }

    /**
     * Populates the VelocityContext with real account data and overrides the
     * fake values already present in the context.
     */
    private void populateRealContext(VelocityContext realContext, Account account) {
        // Without an account the context keeps only the placeholders, so every variable shows as
        // "$name".
        if (account == null) {
            return;
        }

        String baseURL = getBaseURL();

        realContext.put("username", VelocityTools.escapeXSite(account.getUsername()));
        realContext.put("displayName", VelocityTools.escapeXSite(account.getDisplayName()));
        realContext.put("accountType", account.getOSSubscription().getDescription());

        long spaceAllowed = account.getOSSubscription().getStorageSize();
        if (spaceAllowed <= 0 || account.getOSSubscription().isUnlimited()) {
            // Zero, negative or unlimited storage is shown as 1 TiB (1024^4 bytes) so the derived
            // sizes stay meaningful.
            spaceAllowed = 1024L * 1024 * 1024 * 1024;
        }
        // Usage figures are invented from the quota: with 1 TiB allowed, used is 30% (about 307
        // GiB) and the archive 10% (about 102 GiB).
        long spaceUsed = (long) (spaceAllowed * 0.3);
        long archiveSize = (long) (spaceAllowed * 0.1);
        realContext.put("spaceAllowed", Format.formatBytesShort(spaceAllowed));
        realContext.put("spaceUsed", Format.formatBytesShort(spaceUsed));
        realContext.put("archiveSize", Format.formatBytesShort(archiveSize));
        realContext.put("daysLeft", account.getOSSubscription().getDaysLeft());
        realContext.put("daysSinceRegistration", account.getDaysSinceRegistration());

        String buyURL = ConfigurationEntry.PROVIDER_BUY_URL.getValue(controller);
        if (buyURL != null && buyURL.toLowerCase().startsWith("http")) {
            realContext.put("buyNowURL", buyURL);
            realContext.put("url_buynow", buyURL);
        } else if (buyURL != null) {
            // A buy URL that does not start with "http" (case-insensitive) is treated as a path
            // and sent through the login page as originalURI.
            String resolved = baseURL + "/login?originalURI=" + buyURL;
            realContext.put("buyNowURL", resolved);
            realContext.put("url_buynow", resolved);
        }

        realContext.put("loginURL", baseURL + "/login");
        realContext.put("folderName", "Example Folder");

        // Override fake invitor values with real data
        realContext.put("invitorName", account.getDisplayName());
        realContext.put("invitorUsername", account.getUsername());
    }

    /**
     * Builds a map of placeholder values scanned from the
     * template source. Each variable found in the template gets a
     * "$variableName" string so the preview shows which variable occupies
     * that position. For variables declared via
     * {@code #foreach(... in $listVar)} a single-element list containing a map
     * of property-path values (from {@code $variable.property.sub})
     * is provided.
     */
    private Map<String, Object> getDefaultData(MailTemplate template) {
        String source = readTemplateSource(template);
        // A template that cannot be read or is empty gives no placeholders, not an error.
        if (source == null || source.isEmpty()) {
            return new LinkedHashMap<>();
        }

        Set<String> variables = discoverVariables(source);
        Set<String> listVars = detectListVars(source);
        Set<String> objectVars = detectObjectVars(source);
        Map<String, String> loopVarToListVar = detectForeachLoopVars(source);

        Map<String, Object> data = new LinkedHashMap<>();
        for (String var : variables) {
            if (listVars.contains(var)) {
                // Build item map from property-path usage inside the foreach body
                String loopVar = loopVarToListVar.get(var);
                Map<String, Object> itemMap = buildStructure(loopVar, source);
                List<Object> singleItem = new ArrayList<>();
                // A list is faked with exactly one item, so a foreach body renders once; with no
                // property use on the loop variable the item is just the string "$list".
                singleItem.add(itemMap.isEmpty() ? "$" + var : itemMap);
                data.put(var, singleItem);
            } else if (objectVars.contains(var)) {
                // Build full nested structure from property-path usage
                data.put(var, buildStructure(var, source));
            } else {
                data.put(var, "$" + var);
            }
        }
        return data;
    }

    /**
     * Builds a nested Map from property-chain usage in the template.
     * E.g. for rootName "invitor" and chains ".name", ".address.country",
     * returns {name="$name", address={country="$country"}}.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> buildStructure(String rootName, String source) {
        Map<String, Object> root = new LinkedHashMap<>();
        if (rootName == null) {
            return root;
        }

        // Collects every property chain rooted at rootName, e.g. $invitor.name or $invitor.address.country
        Matcher m = PROPERTY_CHAIN_PATTERN.matcher(source);
        while (m.find()) {
            if (!m.group(1).equals(rootName)) {
                continue;
            }
            String chain = m.group(2);
            // chain is like ".name" or ".address.country"
            String[] segments = chain.substring(1).split("\\.");
            // Remove () from segments, like name() -> name
            for (int i = 0; i < segments.length; i++) {
                // Only "()" is stripped, so calls with arguments are cut by the pattern instead
                // and never reach here.
                segments[i] = segments[i].replace("()", "");
            }

            // Navigate/create the nested map
            Map<String, Object> current = root;
            for (int i = 0; i < segments.length; i++) {
                // A leaf keeps its first placeholder via putIfAbsent, but an intermediate segment
                // replaces an existing string leaf with a map; "$a.b" followed by "$a.b.c" gives
                // {b={c="$c"}}.
                if (i == segments.length - 1) {
                    // Leaf node — set placeholder string
                    current.putIfAbsent(segments[i], "$" + segments[i]);
                } else {
                    // Intermediate node — navigate or create sub-map
                    Object existing = current.get(segments[i]);
                    if (existing instanceof Map) {
                        current = (Map<String, Object>) existing;
                    } else {
                        Map<String, Object> sub = new LinkedHashMap<>();
                        current.put(segments[i], sub);
                        current = sub;
                    }
                }
            }
        }
        return root;
    }

    /**
     * Discovers all variable references in the Velocity source that are NOT
     * framework tokens. Excludes #set definitions and #foreach loop
     * variables (they are local, not user variables).
     */
    private Set<String> discoverVariables(String source) {
        Set<String> variables = new LinkedHashSet<>();

        // Find all $variable references
        Matcher varMatcher = VAR_PATTERN.matcher(source);
        while (varMatcher.find()) {
            // The pattern also picks up names from inside #set and #foreach, which are removed
            // below; set order keeps first-appearance order in the result.
            variables.add(varMatcher.group(1));
        }

        // Remove #set definitions — they are local variables
        Matcher setMatcher = SET_PATTERN.matcher(source);
        while (setMatcher.find()) {
            variables.remove(setMatcher.group(1));
        }

        // Remove #foreach loop variables — they are local iteration vars
        Matcher foreachMatcher = FOREACH_PATTERN.matcher(source);
        while (foreachMatcher.find()) {
            variables.remove(foreachMatcher.group(1));
        }

        // Remove known framework tokens
        variables.removeAll(FRAMEWORK_VARS);

        return variables;
    }

    /**
     * Detects which variables are used as list sources in
     * {@code #foreach(... in $listVar) }.
     */
    private Set<String> detectListVars(String source) {
        Set<String> listVars = new HashSet<>();
        Matcher m = FOREACH_LIST_PATTERN.matcher(source);
        while (m.find()) {
            listVars.add(m.group(1));
        }
        return listVars;
    }

    /**
     * Detects object variables that use property-chain access like
     * {@code $variable.something}.
     */
    private Set<String> detectObjectVars(String source) {
        Set<String> objectVars = new HashSet<>();
        Matcher m = OBJECT_ACCESS_PATTERN.matcher(source);
        while (m.find()) {
            String var = m.group(1);
            // A framework object such as $t.something is not rebuilt as a fake map.
            if (!FRAMEWORK_VARS.contains(var)) {
                objectVars.add(var);
            }
        }
        return objectVars;
    }

    /**
     * Maps foreach loop variables to their source list variables.
     * E.g. for {@code #foreach($device in $devices)} returns {devices → device}.
     */
    private Map<String, String> detectForeachLoopVars(String source) {
        Map<String, String> result = new LinkedHashMap<>();
        Matcher m = FOREACH_LOOP_VAR_PATTERN.matcher(source);
        while (m.find()) {
            // group(1) = loop var, group(2) = list var
            result.put(m.group(2), m.group(1));
        }
        return result;
    }

    /**
     * Reads the raw template source, trying the custom template directory
     * first, then the default one.
     */
    private String readTemplateSource(MailTemplate template) {
        String filename = template.getFileName();
        // The custom directory is tried first, so a customized template drives the placeholders; a
        // read error falls through to the default copy.
        for (String path : new String[]{
                MailTemplate.CUSTOM_TEMPLATE_DIR + "/" + filename,
                MailTemplate.DEFAULT_TEMPLATE_DIR + "/" + filename
        }) {
            if (Velocity.resourceExists(path)) {
                try (InputStream is = getClass().getClassLoader()
                        .getResourceAsStream(path)) {
                    if (is != null) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        int n;
                        while ((n = is.read(buf)) != -1) {
                            bos.write(buf, 0, n);
                        }
                        return bos.toString("UTF-8");
                    }
                } catch (IOException e) {
                    LOG.log(Level.WARNING, "Failed to read template: " + path, e);
                }
            }
        }
        return null;
    }

    /**
     * Provides sample output for report template methods so previews
     * show example content.
     */
    public static class FakeRenderer {
        public String name(Object templateItem, boolean inModal) {
            if (templateItem instanceof Map) {
                return (String) ((Map<?, ?>) templateItem).get("name");
            }
            return "Unknown";
        }

        public String problemsText(Object templateItem) {
            if (templateItem instanceof Map) {
                Object id = ((Map<?, ?>) templateItem).get("id");
                // Only these fixed sample ids produce text; all other items give null so the
                // preview shows both cases.
                if ("media-002".equals(id)) {
                    return "2 sync conflicts";
                }
            }
            return null;
        }

        public String downloads(Object templateItem) {
            if (templateItem instanceof Map) {
                Object id = ((Map<?, ?>) templateItem).get("id");
                if ("docs-001".equals(id)) {
                    return "5";
                }
            }
            return null;
        }
    }
}
