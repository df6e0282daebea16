/*
 * Velocity reference-insertion handler that HTML-encodes string values as templates render them,
 * except for allowlisted references. attach registers a fresh handler on a context, and Velocity
 * then calls referenceInsert for each reference it renders. isUnescapedReference decides whether a
 * value passes through raw. Everything else goes through the OWASP encoder, with line breaks
 * restored in mail texts and logging whenever encoding changed a value.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.util.Reject;

import java.util.logging.Logger;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.event.EventCartridge;
import org.apache.velocity.app.event.ReferenceInsertionEventHandler;
import org.apache.velocity.context.Context;
import org.owasp.encoder.Encode;

/**
 * Escapes string reference values inserted into Velocity templates for XSS.
 * Except for references listed in UNESCAPED_REFERENCES.
 */
public class XssEscapeHandler implements ReferenceInsertionEventHandler {

    private static final Logger LOG = Logger.getLogger(XssEscapeHandler.class.getName());

    /**
     * References that are known safe (e.g. URL strings from server).
     */
    private static final String[] UNESCAPED_REFERENCES = {
            "baseURL",
            "loginURL",
            "logoURL",
            "idpSelect",
            "resetURL",
            "ooUrl",
            "ooBackendUrl",
            "openURL",
            "downloadURL",
            "actionUrl",
            "access_token",
            "orgName",
            "permission",
            "maximum_exceeded.exception_max_users_reached",
            "maximum_exceeded.exception_max_users_reached_with_size",
            "maximum_exceeded.exception_max_folders_reached",
            "provider_buy_url",
            "provider_url_contact",
            "provider_url_wiki",
            "provider_accessibility_report_problem_url",
            "web_login_url",
            "web_imprint_url",
            "web_privacy_policy_url",
            "web_download_client_url",
            "web_download_client_x64_msi_url",
            "web_mac_client_url",
            "web_linux_client_url",
            "web_linux_client_deb32_url",
            "web_linux_client_deb64_url",
            "web_linux_client_rpm32_url",
            "web_linux_client_rpm64_url",
            "web_android_client_url",
            "web_ios_client_url",
            "web_thunderbird_addon_url",
            "web_outlook_addin_url",
            "messageLogin",
            "messageRegister",
            "messageLoginPopup",
            "messageLoginResellerPopup",
            "uploadFormDescription",
            "tos",
            "inlineUrl",
            "klass",
            "usernameText",
            "$t.get(\"mail.folder_invitation.folderstable\", $folderstableURL)",
            "$t.get(\"mail.invitation.change_ownership.message\", $loginURL)",
            "customerLink",
            "invoiceLink",
            "emailStyles",
            "token1", "token2", "token3",
    };

    private XssEscapeHandler() {
    }

    /**
     * Each call builds a new cartridge holding a new handler and attaches it to the given context;
     * it returns true whenever it returns.
     */
    public static boolean attach(Controller controller, VelocityContext context) {
        Reject.ifNull(controller,"Controller");
        Reject.ifNull(context, "Context");
        final EventCartridge ec = new EventCartridge();
        ec.addEventHandler(new XssEscapeHandler());
        ec.attachToContext(context);
        return true;
    }

    /**
     * Each allowlisted name matches bare, as $name, $!name or ${name}; for example "orgName"
     * matches "$orgName" and "${orgName}" but not "$!{orgName}".
     */
    private static boolean isUnescapedReference(String reference) {
        if (reference == null) {
            return false;
        }
        // Any quiet reference starting with this prefix passes, whether or not it is in the list.
        if (reference.startsWith("$!provider_url_")) {
            return true;
        }
        for (String ref : UNESCAPED_REFERENCES) {
            if (ref.equals(reference)) {
                return true;
            }
            if (("$" + ref).equals(reference)) {
                return true;
            }
            if (("$!" + ref).equals(reference)) {
                return true;
            }
            if (("${" + ref + "}").equals(reference)) {
                return true;
            }
        }
        // Remaining $t.get( lookups pass only with no comma and no "$" after the leading "$t". So
        // $t.get("a.b") passes and $t.get("a.b", $x) is encoded; the two comma entries in the list
        // already matched in the loop above.
        if (reference.startsWith("$t.get(")) {
            // Allow static message lookup only (no comma or dynamic parts)
            return !reference.contains(",") && !reference.substring(2).contains("$");
        }
        return false;
    }

    /**
     * Checks run in order: a null value stays null, an allowlisted reference passes with any type,
     * non-String values are returned unchanged, and blank strings skip encoding.
     */
    @Override
    public Object referenceInsert(Context context, String reference, Object target) {
        if (target == null) {
            return null;
        }
        if (isUnescapedReference(reference)) {
            return target;
        }
        if (!(target instanceof String)) {
            return target;
        }
        if (((String) target).isBlank()) {
            return target;
        }
        // For example, "<b>Tom & Co</b>" becomes "&lt;b&gt;Tom &amp; Co&lt;/b&gt;".
        String result = Encode.forHtml((String) target);
        // Mail texts keep line breaks: "a<br>b" is encoded to "a&lt;br&gt;b" and then restored to
        // "a<br>b", while every other tag stays escaped.
        boolean isMail = reference.startsWith("$t.get(\"mail.");
        if (isMail) {
            result = result.replaceAll("&lt;br&gt;", "<br>");
        }
        if (reference.endsWith("originalURI") && !result.toLowerCase().startsWith("http")) {
            result = result.replaceAll("\\/", "/");
        }
        // Only values that encoding changed are logged. References containing "Password" are
        // masked, and mail texts log at FINE so that long bodies do not reach INFO.
        if (!result.equals(target)) {
            if (reference != null && reference.contains("Password")) {
                LOG.fine("XSS escaped: " + reference + "=***");

            } else if (isMail) {
                LOG.fine("XSS escaped: " + reference + "=" + result);
            } else {
                LOG.info("XSS escaped: " + reference + "=" + result);
            }
        }
        return result;
    }
}
