/*
 * Renders Member state into short display strings: last connect time, account display name,
 * program version, and the id and name of the server the member's account belongs to. Missing data
 * yields an empty string, except in lastConnect, which yields "n/a". serverId and serverName each
 * load the Account from the account DAO by the member's account OID.
 */
package de.prinonor.powerfolder.util;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;

/**
 * Utility for rendering {@link Member} Members into less specific values used
 * for UI like widgets.
 * 
 */
public class MemberRenderer extends PFComponent {

    public MemberRenderer(Controller controller) {
        super(controller);
    }

    /**
     * The missing-time check runs first, so a member without a last connect time shows "n/a" even
     * if currently connected. Otherwise a complete connection shows "now", and anything else shows
     * the formatted time.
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
        Identity id = member.getIdentity();
        return id != null ? id.getProgramVersion() : "";
    }

    /**
     * Empty when the member has no account info, the DAO finds no account for its OID, or the
     * account has no server.
     */
    public String serverId(Member member) {
        AccountInfo accInfo = member.getAccountInfo();
        if (accInfo == null) {
            return "";
        }
        Account acc = DAOProvider.getInstance(getController())
            .getAccountDAO().findByID(accInfo.getOID());
        if (acc != null && acc.getServer() != null) {
            return acc.getServer().getId();
        }
        return "";
    }

    /**
     * Same lookup as serverId but returns the server name; each call queries the DAO again.
     */
    public String serverName(Member member) {
        AccountInfo accInfo = member.getAccountInfo();
        if (accInfo == null) {
            return "";
        }
        Account acc = DAOProvider.getInstance(getController())
            .getAccountDAO().findByID(accInfo.getOID());
        if (acc != null && acc.getServer() != null) {
            return acc.getServer().getName();
        }
        return "";
    }
}
