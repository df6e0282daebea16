package de.prinonor.powerfolder.server.web.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.clientserver.ServerAccountService;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.VelocityContext;

/**
 * Servlet handling password recovery requests.
 */
public class PasswordRecoverServlet extends AbstractPFServlet {

    public PasswordRecoverServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void service(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // The parameter name is case-sensitive: "Username" with a capital U.
        String username = request.getParameter("Username");

        if (StringUtils.isBlank(username)) {
            redirectToLogin(response, null,
                t(request, "msg.unable_password_email_username_empty"));
            return;
        }
        // Lower-casing and trimming make input that differs only by case or surrounding spaces
        // find the same account as plain lowercase input.
        Account account = getDAOProvider().getAccountDAO().findByUsername(
            username.toLowerCase().trim());

        if (account == null) {
            // hideLogin is true here, as on successful recovery.
            redirectToLogin(response, null, t(request,
                "msg.unable_password_recover_account_inactive"), true);
            return;
        }

        // Activation is checked before the external authentication checks, so an unactivated
        // account always gets the welcome email, whatever its authentication method.
        if (account.getActivationDate() == null) {
            sendWelcomeEmail(account);
            // The same message as a successful reset is shown.
            redirectToLogin(response, account,
                t(request, "msg.password_recover", username));
            return;
        }

        // LDAP?
        if (account.authByLDAP()) {
            redirectToLogin(response, account,
                t(request, "msg.unable_password_recover_ldap", username));
            return;
        }

        // Shibboleth
        if (account.authByShibboleth()) {
            redirectToLogin(response, account,
                t(request, "msg.unable_password_recover_shibboleth", username));
            return;
        }

        // Radius
        if (account.authByRADIUS()) {
            redirectToLogin(response, account,
                t(request, "msg.unable_password_recover_radius", username));
            return;
        }

        // OK, start recovery process
        if (sendPasswordResetEmail(request, account)) {
            redirectToLogin(response, account,
                t(request, "msg.password_recover", username), true);
        } else {
            redirectToLogin(response, account,
                t(request, "msg.unable_password_recover_error"));
        }
    }

    private void sendWelcomeEmail(final Account account) {
        // The task runs through the IO provider so the request does not wait for mail delivery;
        // the account service is looked up at run time and nothing is sent if none is registered.
        Runnable sendMailTask = () -> {
            ServerAccountService sas = (ServerAccountService) ServiceRegistry
                .getService(getController(), AccountService.class);
            if (sas != null) {
                sas.sendRegistrationEmail(account, true);
            }
        };
        getController().getIOProvider().startIO(sendMailTask);
    }

    private boolean sendPasswordResetEmail(HttpServletRequest request,
        Account account)
    {
        VelocityContext c = new VelocityContext();
        skinManager.addDefaultURLs(c, skinManager.getSkin(account));
        String url = generateRecoveryURL(getController(), account);
        c.put("resetURL", url);
        c.put("account", account);
        // The translator is built with the maintenance folder's resource class loader and the
        // account, and is used for both the template and the subject.
        ClassLoader cl = DAOProvider.getInstance(getController())
            .getMaintenanceFolder().getResourcesClassloaderloader();
        Translator t = Translator.findOrCreate(request, cl, account);

        c.put("t", t);
        c.put("language", account.getLanguage());
        // The display name is escaped before it goes into the template.
        c.put("targetName", VelocityTools.escapeXSite(account.getDisplayName()));

        String bodyText = EmailTemplate.PASSWORD_RECOVER.render(
            getController(), c, account);
        // A template that fails to render gives false, which leads to the error message.
        if (bodyText == null) {
            return false;

        }
        String toEmail = EmailUtil.getInstance(getController())
            .retrieveEmail(account);
        // Falls back to the administrator address when the account has none.
        if (toEmail == null) {
            toEmail = EmailUtil.getInstance(getController()).getAdminEmail();
        }
        return EmailUtil.getInstance(getController()).sendMessage(toEmail,
            t.get("mail.subject.password_recovery"), bodyText);
    }

    public static String generateRecoveryURL(Controller controller, Account account)
    {
        String url = WebInterfaceJetty.getURL(controller, "/changepassword");
        String token1 = LoginUtil.obfuscate(Util.toCharArray(account
            .getUsername()));
        String token2 = LoginUtil.obfuscate(Util.toCharArray(String
            .valueOf(System.currentTimeMillis())));
        String token3 = LoginUtil.obfuscate(Util.toCharArray(account
            .getPassword()));
        url += "?token1=" + VelocityTools.URLEncode(token1) + "&token2="
            + VelocityTools.URLEncode(token2);
        if (token3 != null) {
            url += "&token3=" + VelocityTools.URLEncode(token3);
        }
        return url;
    }

    private void redirectToLogin(HttpServletResponse response, Account account,
        String message) throws IOException
    {
        redirectToLogin(response, account, message, false);
    }

    private void redirectToLogin(HttpServletResponse response, Account account,
        String message, boolean hideLogin) throws IOException
    {
        // Error, username and hideLogin are appended only when the message is non-blank; without a
        // message the plain login URL is used.
        String redirect = WebInterfaceJetty.getLoginURL(getController());
        if (StringUtils.isNotBlank(message)) {
            redirect += "?error=" + HTTPUtils.encodeMessage(message);
            if (account != null) {
                redirect += "&Username="
                    + VelocityTools.URLEncode(account.getUsername());
            }
            if (hideLogin) {
                redirect += "&hideLogin=true";
            }
        }
        logFine("Redirecting to login page. Message: " + message);
        response.sendRedirect(redirect);
    }
}
