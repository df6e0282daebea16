package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.MaintenanceFolder;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.server.web.security.AntiXSSHandler;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
 * Helper for rendering email templates with sample data for admin preview and
 * testing. Provides realistic test data so the admin can see what the email
 * looks like when a real user receives it.
 */
public class EmailPreviewHelper {

    private static final Logger LOG = Logger
        .getLogger(EmailPreviewHelper.class.getName());

    private final Controller controller;
    /**
     * Matches $name, $!name, ${name} and $!{name}, capturing only the first identifier. For
     * "$!{user.name}" the capture is "user".
     */
    private final static Pattern VAR_PATTERN = Pattern
        .compile("\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)");
    private final static Pattern SET_PATTERN = Pattern
        .compile("#set\\s*\\(\\s*\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)");
    private final static Pattern FOREACH_PATTERN = Pattern
        .compile("#foreach\\s*\\(\\s*\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)");
    /**
     * Captures the collection in "#foreach($x in $xs)", here "xs". The loop variable may be any
     * non-space token.
     */
    private final static Pattern FOREACH_LIST_PATTERN = Pattern.compile(
        "#foreach\\s*\\(\\s*\\$\\S+\\s+in\\s+\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)");
    /**
     * Group 1 is the loop variable and group 2 is the collection. For "#foreach($f in $folders)"
     * they are "f" and "folders".
     */
    private final static Pattern FOREACH_LOOP_VAR_PATTERN = Pattern
        .compile("#foreach\\s*\\(\\s*\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)"
            + "\\s+in\\s+\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)");
    private final static Pattern OBJECT_ACCESS_PATTERN = Pattern
        .compile("\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)\\.[a-zA-Z]");
    /**
     * Group 2 is the whole dotted chain after the variable, with an optional "()" on each step.
     * For "$a.b().c" it is ".b().c".
     */
    private final static Pattern PROPERTY_CHAIN_PATTERN = Pattern
        .compile("\\$!?\\{?([a-zA-Z_][a-zA-Z0-9_]*)"
            + "((\\.[a-zA-Z_][a-zA-Z0-9_]*(?:\\(\\))?)+)");

    /**
     * These names are never turned into placeholders. Directive words like "if" match VAR_PATTERN
     * only when written with a $, and the rest are filled by the rendering setup or the preview
     * context.
     */
    private final static Set<String> FRAMEWORK_VARS = new HashSet<>(
        Arrays.asList("if", "else", "elseif", "end", "foreach", "set",
            "parse", "include", "macro", "define", "stop", "break",
            "velocityCount", "velocityHasNext", "t", "vt", "cspNonce",
            "baseURL", "serverURL", "title", "skinTitle", "logoURL",
            "emailStyles", "language", "web_color_secondary",
            "web_login_url", "web_download_client_url",
            "web_mac_client_url", "web_start_client_url",
            "provider_url_support", "provider_url_contact",
            "provider_url_wiki", "provider_url_quickstart",
            "provider_url_about", "renderer", "url", "text", "label",
            "linkText"));

    public EmailPreviewHelper(Controller controller) {
        this.controller = controller;
    }

    /**
     * Renders an email template using actual realistic data. Shows the real
     * email as the user would receive it.
     *
     * @param c
     *            the template enum value
     * @param language
     *            the language code (for translation lookup)
     * @param adminAccount
     *            the current admin account (for permissions and context)
     * @return the rendered HTML, or null if rendering fails
     */
    public String renderTemplate(EmailTemplate c, String language, Account adminAccount) {
        return renderTemplate(c, language, adminAccount, null);
    }

    /**
     * Renders an email template using actual realistic data or the passed
     * inline source (not necessarily saved on disk).
     *
     * @param c
     *            the template enum value
     * @param language
     *            the language code (for translation lookup)
     * @param adminAccount
     *            the current admin account (for permissions and context)
     * @param inlineSource
     *            the template source for unsaved changes
     * @return the rendered HTML, or null if rendering fails
     */
    public String renderTemplate(EmailTemplate c, String language,
        Account adminAccount, String inlineSource)
    {
        // Build test data from template variables
        Map<String, Object> testData = getDefaultData(c);

        VelocityContext context = new VelocityContext();
        context.put("t",
            Translator.findOrCreate(getMaintenanceFolder().getResourcesClassloaderloader(), language));
        context.put("baseURL", getBaseURL());

        // Put test data into context
        for (Map.Entry<String, Object> entry : testData.entrySet()) {
            context.put(entry.getKey(), entry.getValue());
        }

        // Populate real system data
        populateRealContext(context, adminAccount);

        if (c == EmailTemplate.REPORT_FOLDER) {
            context.put("renderer", new FakeRenderer());
        }

        if (inlineSource == null) {
            return c.render(controller, context, adminAccount);
        } else {
            return renderInline(c, context, adminAccount, inlineSource);
        }
    }

    /**
     * Renders the given inline template source using the account's language.
     *
     * @return the rendered HTML, or null if rendering fails
     */
    private String renderInline(EmailTemplate c, VelocityContext context, Account account,
                                String inlineSource)
    {
        // Inline source is refused exactly when the saved file with the same name would be
        // refused.
        if (VelocityTools.refusesToRender(c.getTemplateFilename())) {
            return null;
        }
        context.put("vt", VelocityTools.getInstance());

        var util = new SkinManager(controller);

        // The language comes from the account, not from the language argument of renderTemplate.
        // That argument only picks the translator placed under "t" earlier.
        String lang = util.getSkin(account);
        util.addDefaultURLs(context, lang);
        util.addBrandingInfos((Context) context, lang);
        util.injectEmailStyles((Context) context);
        AntiXSSHandler.register(controller, context);

        // Any exception during evaluation is logged and turned into null, so a broken edited
        // template never fails the caller with an exception.
        try (StringWriter w = new StringWriter()) {
            Velocity.evaluate(context, w, "EmailPreview-" + c.name(),
                              inlineSource);

            return w.getBuffer().toString();
        }
        catch (Exception e) {
            LOG.log(Level.WARNING,
                    "Failed to render inline template " + c.getTemplateFilename() + ": " + e, e);
            return null;
        }
    }

    private MaintenanceFolder getMaintenanceFolder() {
        return DAOProvider.getInstance(controller).getMaintenanceFolder();
    }

    /**
     * Gets the base URL for the current installation.
     */
    public String getBaseURL() {
        String url = WebInterfaceJetty.getURL(controller, "/");
        // Only one trailing slash is removed, so paths can be appended as baseURL + "/login". A
        // null URL is returned as it is, and later concatenation would then yield "null/login".
        if (url != null && url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * Populate context with real system data from the admin's account
     * and actual configuration values. This shows the admin what values
     * are available for use in templates.
     */
    private void populateRealContext(VelocityContext context,
        Account adminAccount)
    {
        // Without an admin account only the placeholder data and the translator are present.
        if (adminAccount == null) {
            return;
        }

        String baseURL = getBaseURL();

        // Account context (real admin data)
        context.put("username", adminAccount.getUsername());
        context.put("displayName", adminAccount.getDisplayName());
        context.put("accountType",
            adminAccount.getOSSubscription().getDescription());

        // Storage stats (sample values derived from the quota)
        long totalStorage = adminAccount.getOSSubscription().getStorageSize();
        // Quotas of zero or less, or unlimited subscriptions, show 1 TB, which is
        // 1,099,511,627,776 bytes. Used space is then 30% of that, about 307 GB, and the archive
        // is 10%, about 102 GB.
        if (totalStorage <= 0 || adminAccount.getOSSubscription().isUnlimited())
        {
            // Unlimited — show a realistic business-tier quota
            totalStorage = 1024L * 1024L * 1024L * 1024L; // 1 TB
        }
        long usedStorage = (long) (totalStorage * 0.30); // 30% used

        context.put("spaceAllowed", Format.formatBytesShort(totalStorage));
        context.put("spaceUsed", Format.formatBytesShort(usedStorage));

        long archiveUsed = (long) (totalStorage * 0.10);
        context.put("archiveSize", Format.formatBytesShort(archiveUsed));
        context.put("daysLeft",
            adminAccount.getOSSubscription().getDaysLeft());
        context.put("daysSinceRegistration",
            adminAccount.getDaysSinceRegistration());

        // Purchase and login URLs
        String buyURL = ConfigurationEntry.PROVIDER_BUY_URL.getValue(controller);
        if (buyURL != null && buyURL.toLowerCase().startsWith("http")) {
            // External purchase URL — use directly
            context.put("buyNowURL", buyURL);
            context.put("url_buynow", buyURL);
        } else if (buyURL != null) {
            // Internal login URL — prepend baseURL and add originalURI
            String fullBuyURL = baseURL
                + "/login?originalURI=" + buyURL;
            context.put("buyNowURL", fullBuyURL);
            context.put("url_buynow", fullBuyURL);
        }
        context.put("loginURL", baseURL + "/login");

        // Invitation preview context (join folder invitation)
        context.put("folderName", "Example Folder");
        context.put("invitorName", adminAccount.getDisplayName());
        context.put("invitorUsername", adminAccount.getUsername());
        context.put("recipientName", adminAccount.getDisplayName());
        context.put("senderName", adminAccount.getDisplayName());
        context.put("isToAgreeOnMembership", true);
        context.put("isOwnerInvitation", true);
        context.put("folderstableURL", baseURL + "/files");

        // Join request preview context (folder join request)
        context.put("requesterName", "Example User");
        context.put("requesterUsername", "user@example.com");
        context.put("requesterComment", "Please give me access to the "
            + "project documents.");
        context.put("hasRequesterComment", true);
        context.put("processURL", baseURL + "/files?joinRequestID=example123");

        // Join request outcome preview context
        context.put("folderAdminName", adminAccount.getDisplayName());
        context.put("folderAdminComment", "Please get in touch if you have "
            + "any questions.");
        context.put("hasFolderAdminComment", true);
        context.put("folderURL", baseURL + "/files");

        // Folder shared preview context
        context.put("targetName", adminAccount.getDisplayName());

        // File link download preview context
        context.put("filename", "Example Document.pdf");
        context.put("message", "Please have a look at this file.");
        context.put("downloadURL", baseURL + "/dl/example123");

        // User shares a folder preview context
        context.put("permission", "Read/Write");

        // User joined a folder preview context
        context.put("status", "accepted");

        // Account registered preview context
        context.put("email", adminAccount.getUsername());

        // Account unified preview context
        context.put("mergingAccount", "other-user@example.com");

        // Account verify e-mail preview context
        context.put("verify_link", baseURL + "/verify?token=example");

        // Folder conflict preview context
        context.put("fileName", "Report.docx");
        context.put("downloadLink", baseURL + "/dl/conflict123");

        // Reset password preview context
        context.put("resetURL", baseURL + "/reset?token=example");

        // User invitation preview context
        context.put("isUploadFolderMember", true);
        context.put("userName", adminAccount.getDisplayName());
        context.put("mailAddress", adminAccount.getUsername());
        context.put("uploadform", baseURL + "/uploadform");

        // Multiple files shared preview context
        context.put("files", new ArrayList<>(
            Arrays.asList("Document.pdf", "Photo.jpg", "Notes.txt")));
        context.put("fileLinks", new ArrayList<>(
            Arrays.asList(baseURL + "/dl/file1",
                baseURL + "/dl/file2", baseURL + "/dl/file3")));

        // Invalid payment / subscription canceled preview context
        context.put("products", new ArrayList<>(
            Arrays.asList("PowerFolder Business 50GB",
                "PowerFolder Addon 100GB")));

        // Registration preview context
        context.put("name", adminAccount.getDisplayName());
        // Provide account as FakeAccount — excludes getPasswordHash()
        // so initial-password.vm's #if($account.passwordHash) is false
        // and falls through to use the plaintext $password variable.
        context.put("account", new FakeAccount(adminAccount));
        context.put("inviteToken", "example-invite-token");
        context.put("target", adminAccount.getUsername());

        // Login/register e-mail preview context
        context.put("loginUsernameURL", baseURL + "/login?Username=" + VelocityTools.URLEncode(adminAccount.getUsername()));
        context.put("registerInviteURL",
            baseURL + "/register?Email=" + VelocityTools.URLEncode(adminAccount.getUsername())
                + "&inviteToken=" + VelocityTools.URLEncode("example-invite-token"));

        // Folders summary preview context (uses $folders list, $problems)
        context.put("folders", new ArrayList<>(Arrays.asList(
            new FakeFolder("docs-001", "Documents"),
            new FakeFolder("media-002", "Media Files"),
            new FakeFolder("backup-003", "Backups")
        )));
        // This is the problem count shown by the folders summary. FakeRenderer reports a problem
        // only for "media-002", which keeps this 1 consistent.
        context.put("problems", 1);

        // Recover syncing folders preview context
        context.put("daysOffline", 14);

        // Close account e-mail preview context
        context.put("closeAccountConfirmToken", "example-close-token");
        context.put("closeAccountURL",
            baseURL + "/register?Email=" + VelocityTools.URLEncode(adminAccount.getUsername())
                + "&closeAccountConfirmToken=" + VelocityTools.URLEncode("example-close-token"));

        // Upsell stats preview context
        Map<String, Object> org1 = new LinkedHashMap<>();
        org1.put("name", "Example Organization");
        List<Map<String, Object>> demoOrgs = new ArrayList<>();
        demoOrgs.add(org1);
        context.put("unblockedOrganizations", demoOrgs);
        context.put("portalUrl", baseURL + "/portal");

        // Notify reseller preview context
        context.put("resellerName", "Example Reseller GmbH");
        context.put("customerLink", baseURL + "/admin/customers/123");
        context.put("organizationName", "Example Organization");
        context.put("operation", "Create");
        context.put("items", new ArrayList<>(Arrays.asList(
            "PowerFolder Business License",
            "100 GB Storage Addon")));

        // Send invoice e-mail preview context
        // initial-password.vm outputs $password (only if $accountNew is true)
        context.put("invoiceLink", baseURL + "/invoice/INV-2026-001.pdf");
        context.put("accountNew", true);

        // Subscription webhook preview context (subscription-webhook-failed.vm)
        context.put("eventType", "invoice.payment_failed");
        context.put("eventId", "evt_example123");
        context.put("customerEmail", adminAccount.getUsername());
        context.put("subscriptionId", "sub_example456");
        context.put("exceptionType", "PaymentException");
        context.put("errorMessage", "Card declined");
        context.put("stackTrace", "com.example.PaymentException: Card declined\n"
            + "  at com.example.Shop.process(Shop.java:42)");

        // Unverified accounts removed preview context
        context.put("loginUrl", baseURL + "/login");

        // Confirm invitation preview context
        context.put("sender", adminAccount.getDisplayName());
        context.put("registerURL", baseURL + "/register");

        // Invalid payment reminder preview context
        context.put("provider_url_buy", baseURL + "/pricing");

        // Trial brand preview context
        context.put("password", "initial-password");

        // Lead preview context
        context.put("companyName", "Example Corp");
        context.put("contactName", adminAccount.getDisplayName());
        context.put("phone", "+49 211 12345678");
        context.put("position", "IT Administrator");
        context.put("installType", "On-Premises");
        context.put("installSize", "50 Users");
        context.put("comments", "Test installation for evaluation.");

        // Archived devices preview context (archived-devices.vm uses $removed, $deviceCount, $thresholdMonths)
        context.put("removed", false);
        context.put("deviceCount", 3);
        context.put("thresholdMonths", 6);

        // Archived devices preview context (archived-devices.vm uses $devices for listing)
        List<Map<String, Object>> fakeDevices = new ArrayList<>();
        Map<String, Object> device1 = new LinkedHashMap<>();
        device1.put("nick", "Old Laptop");
        // Computed in long arithmetic: 180 days is 15,552,000,000 ms, which would overflow int.
        device1.put("lastConnectTime", new Date(System.currentTimeMillis() - 180L * 24 * 60 * 60 * 1000));
        fakeDevices.add(device1);
        Map<String, Object> device2 = new LinkedHashMap<>();
        device2.put("nick", "Office PC");
        device2.put("lastConnectTime", new Date(System.currentTimeMillis() - 200L * 24 * 60 * 60 * 1000));
        fakeDevices.add(device2);
        context.put("devices", fakeDevices);

        // Infected files notification preview context
        // (infected-files.vm uses $findings, each with .first equiv
        // and .second equiv)
        List<Map<String, Object>> fakeFindings = new ArrayList<>();
        Map<String, Object> finding1 = new LinkedHashMap<>();

        // "first" — equivalent to FileInfo, template uses $f.folderInfo
        // and $f.filenameOnly
        Map<String, Object> fileInfo = new LinkedHashMap<>();
        Map<String, Object> folderInfo = new LinkedHashMap<>();
        folderInfo.put("name", "Shared Documents");
        fileInfo.put("folderInfo", folderInfo);
        fileInfo.put("filenameOnly", "invoice.exe");
        finding1.put("first", fileInfo);

        // "second" — equivalent to Match, template uses $m.name and
        // $m.description
        Map<String, Object> match = new LinkedHashMap<>();
        match.put("name", "Trojan.GenericKD");
        match.put("description", "This file has been identified as malware"
            + " and was quarantined.");
        finding1.put("second", match);

        fakeFindings.add(finding1);
        context.put("findings", fakeFindings);
    }

    /**
     * Builds realistic test/sample data for a template based on its
     * variable names and naming conventions. Produces:
     * <ul>
     * <li>List variables → list with one map structure based on sub-properties
     * <li>Object/component variables → map with object properties
     * <li>Simple string variables → "$varName" placeholder
     * </ul>
     * Variable names are extracted dynamically from the template source.
     */
    private Map<String, Object> getDefaultData(EmailTemplate c) {
        String source = readTemplateSource(c);
        if (source == null || source.isEmpty()) {
            return new LinkedHashMap<>();
        }

        Set<String> variables = discoverVariables(source);
        Set<String> listVars = detectListVars(source);
        Set<String> objectVars = detectObjectVars(source);
        Map<String, String> foreachLoopVars = detectForeachLoopVars(source);

        Map<String, Object> testData = new LinkedHashMap<>();

        // Each discovered name becomes one of three things. A #foreach collection becomes a
        // one-element list holding the loop variable's structure, or "$name" if the loop variable
        // has no property chains. An object becomes a nested map. Anything else becomes the
        // literal "$name".
        for (String var : variables) {
            if (listVars.contains(var)) {
                String loopVar = foreachLoopVars.get(var);
                Map<String, Object> structure = buildStructure(loopVar,
                    source);
                List<Object> samples = new ArrayList<>();
                samples.add(structure.isEmpty() ? "$" + var : (Object) structure);
                testData.put(var, samples);
            } else if (objectVars.contains(var)) {
                testData.put(var, buildStructure(var, source));
            } else {
                testData.put(var, "$" + var);
            }
        }

        return testData;
    }

    /**
     * Builds a nested placeholder map from dot-notation property chains
     * found in the template.
     */
    private Map<String, Object> buildStructure(String varName, String source) {
        Map<String, Object> root = new LinkedHashMap<>();
        if (varName == null) {
            return root;
        }

        Matcher m = PROPERTY_CHAIN_PATTERN.matcher(source);
        while (m.find()) {
            if (!m.group(1).equals(varName)) {
                continue;
            }
            // substring(1) drops the leading dot before splitting. For ".b().c" this gives ["b()",
            // "c"], and stripping the parentheses gives ["b", "c"].
            String chain = m.group(2).substring(1);
            String[] props = chain.split("\\.");
            // Strip () from property names
            for (int i = 0; i < props.length; i++) {
                props[i] = props[i].replace("()", "");
            }
            Map<String, Object> current = root;
            for (int i = 0; i < props.length; i++) {
                // putIfAbsent keeps an existing child map when "$a.b" appears after "$a.b.c", so
                // the deeper structure survives.
                if (i == props.length - 1) {
                    // Leaf value
                        current.putIfAbsent(props[i], "$" + props[i]);
                } else {
                    // Intermediate node
                    Object next = current.get(props[i]);
                    if (next instanceof Map) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> nextRoot = (Map<String, Object>) next;
                        current = nextRoot;
                    } else {
                        // A leaf placeholder string is replaced by a map when a longer chain
                        // through the same name shows up later. For "$a.b" followed by "$a.b.c", b
                        // turns from "$b" into {c: "$c"}.
                        Map<String, Object> child = new LinkedHashMap<>();
                        current.put(props[i], child);
                        current = child;
                    }
                }
            }
        }
        return root;
    }

    // ---- Variable discovery from template source ----

    /**
     * Scans the template source and extracts all variable names referenced
     * in $ expressions, excluding those defined by #set() assignments and
     * well-known Velocity framework/macro variables.
     */
    private Set<String> discoverVariables(String source) {
        Set<String> vars = new LinkedHashSet<>();
        Matcher m = VAR_PATTERN.matcher(source);
        while (m.find()) {
            vars.add(m.group(1));
        }
        // Remove variables defined via #set($var = ...)
        Matcher s = SET_PATTERN.matcher(source);
        while (s.find()) {
            vars.remove(s.group(1));
        }
        // Remove loop variables from #foreach($var ...)
        Matcher fe = FOREACH_PATTERN.matcher(source);
        while (fe.find()) {
            vars.remove(fe.group(1));
        }
        vars.removeAll(FRAMEWORK_VARS);
        return vars;
    }

    /**
     * Returns the set of variable names that appear as the collection
     * in a #foreach loop (i.e. list iterations).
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
     * Returns the set of variable names that are used with object member
     * access syntax (e.g. $account.getUsername() or $launcherInfo.Id1)
     * and are not in the global framework vars set.
     */
    private Set<String> detectObjectVars(String source) {
        Set<String> objectVars = new HashSet<>();
        Matcher m = OBJECT_ACCESS_PATTERN.matcher(source);
        while (m.find()) {
            String varName = m.group(1);
            if (!FRAMEWORK_VARS.contains(varName)) {
                objectVars.add(varName);
            }
        }
        return objectVars;
    }

    /**
     * Returns a map of collection variable names → loop variable names
     * from #foreach loops (e.g. {@code $xs} → {@code $x}).
     */
    private Map<String, String> detectForeachLoopVars(String source) {
        Map<String, String> loopVars = new LinkedHashMap<>();
        Matcher m = FOREACH_LOOP_VAR_PATTERN.matcher(source);
        while (m.find()) {
            // If a collection is looped over more than once, the last loop variable found wins.
            loopVars.put(m.group(2), m.group(1));
        }
        return loopVars;
    }

    /**
     * Reads the raw template source from the classloader.
     */
    private String readTemplateSource(EmailTemplate c) {
        String filename = c.getTemplateFilename();
        // The custom location is tried before the default one, and the first readable copy wins. Null means
        // neither location exists, which getDefaultData treats as a template with no variables.
        String[] paths = { EmailTemplate.TEMPLATES_PATH + "/" + filename,
                           EmailTemplate.DEFAULT_TEMPLATES_PATH + "/" + filename,
                         };
        for (String path : paths) {
            if (Velocity.resourceExists(path)) {
                try {
                    try (InputStream is = getClass()
                        .getClassLoader().getResourceAsStream(path)) {
                        // resourceExists checks Velocity's resource loaders, which need not be the
                        // same as this class loader, so the stream can still be missing.
                        if (is == null) {
                            continue;
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            baos.write(buf, 0, len);
                        }
                        return baos.toString("UTF-8");
                    }
                } catch (IOException e) {
                    LOG.log(Level.WARNING,
                        "Failed to read template: " + path, e);
                }
            }
        }
        return null;
    }

    // ---- Preview stand-in classes ----

    /**
     * Helper class to simulate FolderRenderer in Velocity templates.
     */
    public static class FakeRenderer {
        public String name(Object folderInfo, boolean shorten) {
            // This only recognises maps carrying a "name" key, such as FakeFolder.getInfo(). Any
            // other object yields "Unknown".
            if (folderInfo instanceof Map) {
                return (String) ((Map<?, ?>) folderInfo).get("name");
            }
            return "Unknown";
        }

        public String problemsText(Object folderInfo) {
            // "media-002" returns problem text and "docs-001" returns a download count. Every
            // other folder gives null for both, so conditional sections are shown both ways in one
            // preview.
            if (folderInfo instanceof Map && "media-002".equals(((Map<?, ?>) folderInfo).get("id"))) {
                return "2 sync conflicts";
            }
            return null;
        }

        public String downloads(Object folderInfo) {
            if (folderInfo instanceof Map && "docs-001".equals(((Map<?, ?>) folderInfo).get("id"))) {
                return "5";
            }
            return null;
        }
    }

    /**
     * Fake account for e-mail preview context. Excludes getPasswordHash()
     * so templates using $account.passwordHash fall through to plaintext.
     */
    @SuppressWarnings("unused")
    public static class FakeAccount {
        private final String username;
        private final String displayName;
        private final String firstname;
        private final String surname;
        private final String email;
        private final String language;

        private final String oid;
        private final String organizationOID;
        private final boolean authByDatabase;

        FakeAccount(Account account) {
            this.username = account.getUsername();
            this.displayName = account.getDisplayName();
            this.firstname = account.getFirstname();
            this.surname = account.getSurname();
            this.email = account.getEmail();
            this.language = account.getLanguage();
            this.oid = account.getOID();
            this.organizationOID = account.getOrganizationOID();
            this.authByDatabase = account.authByDatabase();
        }

        public String getOID() {
            return oid;
        }
        public String getOrganizationOID() {
            return organizationOID;
        }
        public String getUsername() {
            return username;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getSurname() {
            return surname;
        }

        public String getEmail() {
            return email;
        }

        public String getLanguage() {
            return language;
        }

        public boolean authByDatabase() {
            return authByDatabase;
        }
    }

    /**
     * Fake folder for e-mail preview context. Provides getInfo() and
     * getName() so Velocity #foreach($f in $folders) loops work.
     */
    public static class FakeFolder {
        public final String id;
        private final Map<String, Object> info;

        public FakeFolder(String id, String name) {
            this.id = id;
            this.info = new LinkedHashMap<>();
            info.put("id", id);
            info.put("name", name);
        }

        public Map<String, Object> getInfo() {
            return info;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return (String) info.get("name");
        }
    }
}
