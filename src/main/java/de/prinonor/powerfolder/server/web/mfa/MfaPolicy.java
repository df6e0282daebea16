package de.prinonor.powerfolder.server.web.mfa;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;

/**
 * The two-factor rules of the web login: whether an account has TOTP set up, and whether an admin
 * lacks it although {@code mfa.admin.required} demands it.
 */
public final class MfaPolicy {

    private MfaPolicy() {
    }

    public static boolean isTotpEnabled(Account account) {
        return account != null && account.hasTwoFactorAuthenticationToken();
    }

    public static boolean isRequiredButMissing(Controller controller, Account account) {
        return account != null && !isTotpEnabled(account)
            && ConfigurationServerEntry.MFA_ADMIN_REQUIRED.getValueBoolean(controller)
            && account.hasPermission(AdminPermission.INSTANCE);
    }
}
