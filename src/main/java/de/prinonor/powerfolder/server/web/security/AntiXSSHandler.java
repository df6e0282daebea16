/*
 * Escapes the values that Velocity inserts into templates so that strings come out as JavaScript-
 * and HTML-escaped text. register attaches a handler to a context only when the anti-XSS
 * configuration entry is on. Velocity then calls referenceInsert for each reference, which first
 * checks noEscaping's allow-list before escaping. Escaping runs JavaScript escaping first, undoes
 * the resulting unicode escapes, then HTML-escapes, with special handling for mail translations
 * and originalURI references.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.Translator;

import java.util.logging.Logger;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang3.text.translate.UnicodeUnescaper;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.event.EventCartridge;
import org.apache.velocity.app.event.ReferenceInsertionEventHandler;
import org.apache.velocity.context.Context;

public class AntiXSSHandler implements ReferenceInsertionEventHandler {
    private static final Logger LOG = Logger.getLogger(AntiXSSHandler.class.getName());
    
    /**
     * Prints a German translation after each escaping stage of referenceInsert, so the three-step
     * pipeline can be inspected by hand with a test account.
     */
    public static final void main(String... args) {
        Account account = AccountFactory.createNewAccountForTest();
        account.setLanguage("de");
        Translator translator = Translator.findOrCreate(null, AntiXSSHandler.class.getClassLoader(), account);
        final String value = translator.get("mail.registration.welcome.title", "user@mail.example", "PowerFolder");
        System.out.println(value);
        
        String escaped = StringEscapeUtils.escapeJavaScript(value);
        System.out.println(escaped);
        String corrected = new UnicodeUnescaper().translate(escaped);
        System.out.println(corrected);
        System.out.println(StringEscapeUtils.escapeHtml(corrected));
    }
    
    /**
     * Instances are created only through register.
     */
    private AntiXSSHandler() {
    } 
    
    /**
     * Returns false and attaches nothing when the configuration entry is off. Otherwise it wires a
     * fresh handler into the given context and returns true. This has to happen before the
     * template is merged, or its references are inserted unescaped.
     */
    public static boolean register(Controller controller, VelocityContext context) {
        Reject.ifNull(controller, "Controller");
        Reject.ifNull(context, "Context");
        if (!ConfigurationServerEntry.WEB_SECURITY_ANTIXSS_SYSTEM.getValueBoolean(controller)) {
            return false;
        }
        EventCartridge ec = new EventCartridge();
        ec.addEventHandler(new AntiXSSHandler());
        ec.attachToContext(context);
        return true;
    }

    /**
     * Reference names whose values are inserted unescaped. noEscaping accepts each entry in plain,
     * $, $! and ${} form, so baseURL also exempts "$baseURL", "$!baseURL" and "${baseURL}".
     */
    private static final String[] NO_ESCAPING_REFERENCES = {
        "baseURL",
        "logoURL",
        "idpSelect",
        "ooUrl",
        "ooBackendUrl",
        "openURL",
        "downloadURL",
        "actionUrl",
        "maximum_exceeded.exception_max_users_reached",
        "maximum_exceeded.exception_max_users_reached_with_size",
        "maximum_exceeded.exception_max_folders_reached",
        "provider_buy_url",
        "provider_url_contact",
        "provider_url_wiki",
        "provider_accessibility_report_problem_url",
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
        "messageLogin",
        "messageRegister",
        "messageLoginPopup",
        "uploadFormDescription",
        "tos",
        "klass",
        "usernameText",
        "$t.get(\"mail.folder_invitation.folderstable\", $folderstableURL)",
        "customerLink",
    };
   
    /**
     * A null reference is never exempt. Besides the list and the $!provider_url_ prefix, a $t.get(
     * call is exempt only when its arguments hold no comma and no further $.
     */
    private static boolean noEscaping(String reference) {
        if (reference == null) {
            return false;
        }

        if (reference.startsWith("$!provider_url_")) {
            // Provider URL references are not escaped
            return true;
        }

        for (String noEscapingReference : NO_ESCAPING_REFERENCES) {
            // Match plain, $, $! and ${} forms
            if (noEscapingReference.equals(reference)) {
                return true;
            }
            if (("$" + noEscapingReference).equals(reference)) {
                return true;
            }
            if (("$!" + noEscapingReference).equals(reference)) {
                return true;
            }
            if (("${" + noEscapingReference + "}").equals(reference)) {
                return true;
            }
        }

        if (reference.startsWith("$t.get(")) {
            // Handle: $t.get() without variable arguments
            boolean containsVariable = reference.contains(",")
                || reference.substring(2).contains("$");
            return !containsVariable;
        }
        return false;
    }

    @Override
    public Object referenceInsert(Context context, String reference, Object value) {
        if (value == null) {
            return null;
        }
        if (noEscaping(reference)) {
            return value;
        }
        if (!(value instanceof String)) {
            return value;
        }
        if (((String) value).isBlank()) {
            return value;
        }
        String escapedJS = StringEscapeUtils.escapeJavaScript((String) value);
        String escapedJSUnicodeFixed = new UnicodeUnescaper().translate(escapedJS);
        String escapedHTMLandJS = StringEscapeUtils.escapeHtml(escapedJSUnicodeFixed);
        
        boolean mailTranslation = reference.startsWith("$t.get(\"mail.");
        if (mailTranslation) {
            // Keep line breaks in mail translations
            escapedHTMLandJS = escapedHTMLandJS.replaceAll("&lt;br&gt;", "<br>");
        } 
        
        boolean originalURI = reference.endsWith("originalURI");
        if (originalURI) {
            if (!escapedHTMLandJS.toLowerCase().startsWith("http")) {
                escapedHTMLandJS = escapedHTMLandJS.replace("\\/", "/");
            }
        }
        
        // Logs only when escaping changed the value, at fine level for mail translations and at
        // info otherwise.
        if (!escapedHTMLandJS.equals(value)) {
            if (mailTranslation) {
                LOG.fine("XSS escaped: " 
                    + reference + "=" + escapedHTMLandJS);
            } else {
                LOG.info("XSS escaped: " 
                    + reference + "=" + escapedHTMLandJS);
            }
        }
        
        return escapedHTMLandJS;
    }
}
