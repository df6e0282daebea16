/*
 * Turns a Member into short display strings for templates: last connect time, account name,
 * program version and the server its account is on. Each method returns a placeholder instead of
 * null when the data is missing.
 */
package de.prinonor.powerfolder.util;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;

public class MemberRenderer extends PFComponent {
    public MemberRenderer(Controller controller) {
        super(controller);
    }

    /**
     * The missing-time check comes first, so a connected member with no recorded connect time
     * still shows "n/a". Otherwise a connected member shows "now", and any other member shows its
     * formatted last connect time.
     */
    public String lastConnect(Member member) {
        if (member.getLastConnectTime() == null) {
            return "n/a";
        }
        if (member.isCompletelyConnected()) {
            return "now";
        }
        return VelocityTools.formatDate(member.getLastConnectTime());
    }

    public String account(Member member) {
        AccountInfo accountInfo = member.getAccountInfo();
        if (accountInfo != null) {
            return accountInfo.getDisplayName();
        }
        return "";
    }

    public String version(Member member) {
        Identity identity = member.getIdentity();
        if (identity != null) {
            return identity.getProgramVersion();
        }
        return "";
    }
    
    public String serverId(Member member) {
        AccountInfo accountInfo = member.getAccountInfo();
        if (accountInfo == null) {
            return "";
        }
        // Loads the stored Account by the member's account OID on every call. An empty string
        // results when the account info, the stored account or its server is absent.
        Account account = DAOProvider.getInstance(getController())
            .getAccountDAO().findByID(accountInfo.getOID());
        if (account != null && account.getServer() != null) {
            return account.getServer().getId();
        }
        return "";
    }

    public String serverName(Member member) {
        AccountInfo accountInfo = member.getAccountInfo();
        if (accountInfo == null) {
            return "";
        }
        // Same lookup as serverId, returning the server's name instead of its id.
        Account account = DAOProvider.getInstance(getController())
            .getAccountDAO().findByID(accountInfo.getOID());
        if (account != null && account.getServer() != null) {
            return account.getServer().getName();
        }
        return "";
    }
}
