/*
 * Maps each kind of outgoing email to a Velocity template file name and renders it to a string. A
 * customized copy under the templates path is preferred over the default copy under the default
 * path. Rendering fills the context with version and tool entries and, when a controller is given,
 * the skin's URLs, branding and email styles. It then registers the XSS handler and merges the
 * template. Failures are logged and give null. restoreDefault copies a bundled default from the
 * classpath into a directory, overwriting a customized file.
 */
package de.prinonor.powerfolder.server.util;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.server.web.security.AntiXSSHandler;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

/**
 * Holds definitions of mail templates.
 */
public enum EmailTemplate {
    PASSWORD_RECOVER("password_recovery.vm"),
    FOLDER_INVITATION("folder_invitation.vm"),
    INVITATION_RESPONSE("invitation_response.vm"),
    FILE_LINK_INVITATION("file_link_invitation.vm"),
    TELL_FRIEND("tell_friend.vm"),
    REGISTATION("registration.vm"),
    ADD_EMAIL_ADDRESS("add_email_address.vm"),
    REGISTATION_FOLLOWUP1("registration_followup1.vm"),
    REGISTATION_FOLLOWUP2("registration_followup2.vm"),
    TRIAL_END("trial_end.vm"),
    OS_USAGE_WARNING("OS_usage_warning.vm"),
    OS_USAGE_EXCEEDED("OS_usage_exceeded.vm"),
    PRODUCTS_EXPIRATION_NEAR("products_expiration_near.vm"),
    PRODUCTS_EXPIRED("products_expired.vm"),
    PURCHASE_COMPLETED_INVOICE_KEY("purchase_competed_invoice_key.vm"),
    TRIAL_SERVER("trial_server.vm"),
    REPORT_FOLDER("report_folder.vm"),
    ALERT_ACCOUNT_OFFLINE("alert_account_offline.vm"),
    FREEFIBU_EDI("freefibu_edi.vm"),
    NOTIFY_ON_FILE_CONFLICT("notify_on_file_conflict.vm"),
    CLOUD_MALWARE_PROTECT_NOTIFICATION("cmp_notification.vm"),
    PREPARE_FILE_LINK("prepare_file_link_mail.vm"),
    ORGANIZATION_CHANGED("organization_changed.vm"),
    MERGE("merge.vm"),
    CHANGE_OWNERSHIP("change_ownership.vm"),
    SERVICE_MIGRATION("service_migration.vm"),
    CLOSE_ACCOUNT("close_account.vm"),
    FOLDER_JOIN_REQUEST("folder_join_request.vm"),
    FOLDER_JOIN_REQUEST_APPROVED("folder_join_request_approved.vm"),
    FOLDER_JOIN_REQUEST_DECLINED("folder_join_request_declined.vm"),
    OVERDUE_INVOICE_WARNING("overdue_invoice_warning.vm"),
    SHOP_ORDER_FAILED("shop_order_failed.vm"),
    INVOICE_PAID_ORGANIZATIONS_UNBLOCKED("invoice_paid_organizations_unblocked.vm"),
    CLOUD_USAGE_WARNING("cloud_usage_warning.vm"),
    CLOUD_USAGE_EXCEEDED("cloud_usage_exceeded.vm"),
    CLOUD_USAGE_EXCEEDED_MEMBER("cloud_usage_exceeded_member.vm"),
    INACTIVE_DEVICE_REMOVAL("inactive_device_removal.vm");

    private static final Logger LOG = Logger
            .getLogger(EmailTemplate.class.getName());

    /**
     * Neither path is final, so assigning either one changes where every later lookup and render
     * looks.
     */
    public static String DEFAULT_TEMPLATES_PATH = "emailtemplates/default";
    public static String TEMPLATES_PATH = "emailtemplates";
    /** The parts that the templates include; restored together with the templates. */
    public static final List<String> INCLUDE_TEMPLATES = List.of("include_header.vm",
        "include_footer.vm");

    private String templateFilename;

    EmailTemplate(String templateFilename) {
        Reject.ifBlank(templateFilename, "TemplateFilename is blank");
        this.templateFilename = templateFilename;
    }

    /** @return the full templates file name */
    public String getTemplateFilename() {
        return templateFilename;
    }

    /**
     * 
     * @param template
     *            The filename of the template to check.
     * @return true if the template file is available in Velocity.
     */
    public boolean templateExists(String template) {
        // Looks up the name relative to the templates path, e.g. "registration.vm" becomes
        // "emailtemplates/registration.vm". The name checked is the argument, not this constant's
        // own file.
        return Velocity.resourceExists(TEMPLATES_PATH + "/" + template);
    }

    /** @return true if a customized copy of this template overrides the default. */
    public boolean isCustomized() {
        return templateExists(templateFilename);
    }

    /**
     * Writes the default source of the template file into the directory, over a customized copy
     * of it. Nothing is written for a file without default.
     */
    public static void restoreDefault(Path dir, String filename) throws IOException {
        // Reads "emailtemplates/default/" plus the file name from the classpath;
        // try-with-resources closes the stream.
        try (InputStream in = EmailTemplate.class.getClassLoader()
            .getResourceAsStream(DEFAULT_TEMPLATES_PATH + "/" + filename))
        {
            // A file with no bundled default returns here, before any directory is created.
            if (in == null) {
                return;
            }
            // Creates the directory and any missing parents; an existing directory is left as is.
            Files.createDirectories(dir);
            // REPLACE_EXISTING overwrites a customized file of the same name instead of failing.
            Files.copy(in, dir.resolve(filename), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Renders this template without a controller. */
    public String render(VelocityContext context) {
        return render(null, context);
    }

    /**
     * Passes no skin account, so skin selection gets null.
     */
    public String render(Controller controller, VelocityContext context) {
        return render(controller, context, null);
    }

    /**
     * Renders this template with the controller and context for the given
     * account.
     */
    public String render(Controller controller, VelocityContext context,
                         Account skinAccount) {
        // Bootstrap default and custom params
        context.put("PowerFolderVersion", "20.2.103");
        context.put("vt", VelocityTools.getInstance());
        // Without a controller no skin, URL, branding or style entries are added, and the template
        // sees only the version, tools and the caller's own entries.
        if (controller != null) {
            SkinManager skinManager = new SkinManager(controller);
            String skin = skinManager.getSkin(skinAccount);
            skinManager.addDefaultURLs(context, skin);
            skinManager.addBrandingInfos(context, skin);
            skinManager.injectEmailStyles(context);
        }
        // render
        try (StringWriter writer = new StringWriter()) {
            String template;
            // A customized copy wins whenever Velocity can find it; otherwise the bundled default
            // path is used.
            if (templateExists(templateFilename)) {
                template = TEMPLATES_PATH + "/" + templateFilename;
                LOG.fine("Rendering customized email template '" + template
                        + "'");
            } else {
                template = DEFAULT_TEMPLATES_PATH + "/" + templateFilename;
                LOG.fine("Rendering default email template '" + template + "'");
            }
            // Registered just before merging, after all context entries are in place; the
            // controller may be null here.
            AntiXSSHandler.register(controller, context);
            // The template is read as UTF-8 and written into the in-memory writer.
            Velocity.mergeTemplate(template, "UTF-8", context, writer);
            return writer.getBuffer().toString();
        } catch (Exception e) {
            LOG.log(Level.SEVERE, "Unable to render email template "
                    + templateFilename + ": " + e.toString(), e);
        }
        // Reached only after an exception, so callers must handle a null result.
        return null;
    }
}
