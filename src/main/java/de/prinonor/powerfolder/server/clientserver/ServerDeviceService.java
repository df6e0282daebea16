/*
 * Deletes client devices on the server. After a permission check it shuts the node down and
 * removes its session, license keys, device entry on the account, tokens and public key. For an
 * iOS host app, companion nodes whose IDs are derived from the host's ID are removed as well. Both
 * Allowed methods return false for every input.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.clientserver.DeviceService;
import de.prinonor.powerfolder.domain.Session;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.pro.crypto.CryptoModule;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;

import java.util.Collection;

/**
 * Device service on server-side.
 *
 */
public class ServerDeviceService extends AbstractServerService implements
        DeviceService {

    public ServerDeviceService(Controller controller) {
        super(controller);
    }

    public boolean deleteDeviceWithCompanionsAllowed(Member node,
            Account account) {
        return false;
    }

    @Override
    public void deleteDeviceWithCompanions(Member node, Account account) {
        checkDeletePermission(node, account);
        removeDeviceAndData(node, account);

        if (node.getInfo().isIOSHostApp()) {
            // Also remove the companion devices of the iOS host app, if they
            // exist.
            deleteCompanionNode(node, "_HA", "_SE", account);
            deleteCompanionNode(node, "_HA", "_FP", account);
        }
    }

    private void deleteCompanionNode(Member node, String oldPart,
            String newPart, Account account)
    {
        // Companion IDs swap the marker in the host's ID, e.g. abc_HA becomes abc_SE or abc_FP;
        // replace changes every occurrence, and companions the node manager does not know are
        // skipped.
        String nodeId = node.getId().replace(oldPart, newPart);
        Member companionNode = getController().getNodeManager().getNode(nodeId);
        if (companionNode != null) {
            removeDeviceAndData(companionNode, account);
        }
    }

    public boolean deleteDeviceAllowed(Member node, Account account) {
        return false;
    }

    @Override
    public void deleteDevice(Member node, Account account) {
        checkDeletePermission(node, account);
        removeDeviceAndData(node, account);
    }

    /**
     * Throws java.lang.SecurityException unless the caller has admin permission, is the account
     * the node is logged in with, or lists the node among its devices; a null account is always
     * refused.
     */
    void checkDeletePermission(Member node, Account account) {
        if (account == null) {
            throw new SecurityException("Permission denied");
        }

        if (account.hasPermission(AdminPermission.INSTANCE)) {
            // Go ahead.
            return;
        }

        AccountInfo oAccountInfo = node.getAccountInfo();
        if (oAccountInfo != null && account.getOID() != null
                && account.getOID().equals(oAccountInfo.getOID()))
        {
            return;
        }

        if (account.getDevices().contains(node.getInfo())) {
            return;
        }

        throw new SecurityException("Permission denied for "
                + account.getUsername());
    }

    /**
     * Cleanup targets the account the device is logged in with when that account still exists in
     * the DAO, and otherwise the caller's account, so an admin deleting another user's device
     * updates the owner's record.
     */
    private void removeDeviceAndData(Member node, Account account) {
        node.shutdown();

        // Clean related data
        AccountInfo oAccountInfo = node.getAccountInfo();
        Account otherAccount = null;
        if (oAccountInfo != null) {
            otherAccount = getDAOProvider().getAccountDAO().findByID(
                oAccountInfo.getOID());
        }
        // Delete device
        getDAOProvider().getSessionDAO().deleteMember(node.getInfo());
        // Besides removing the member, deletes any session stored under the node's ID.
        Session session = getDAOProvider().getSessionDAO().findByID(
            node.getId());
        if (session != null) {
            getDAOProvider().getSessionDAO().delete(session);
        }
        Account targetAccount = otherAccount != null ? otherAccount : account;
        // The account is stored here only when license keys were actually removed.
        if (targetAccount != null &&
                new LicenseKeyStore(getController()).removeDeviceLicenseKeys(targetAccount, node.getInfo())) {
            getDAOProvider().getAccountDAO().store(
                    targetAccount);
        }
        // A second store follows if the device was still listed on the account.
        if (targetAccount != null
                && targetAccount.getDevices().contains(node.getInfo()))
        {
            targetAccount.removeDevice(node.getInfo());
            getDAOProvider().getAccountDAO().store(
                    targetAccount);
        }

        if (targetAccount != null) {
            // Every token issued to this account for this node is deleted and logged.
            Collection<Token> tks = getDAOProvider()
                    .getTokenDAO().findByAccountAndNode(targetAccount.getOID(),
                            node.getId());
            for (Token t : tks) {
                getDAOProvider()
                        .getTokenDAO()
                        .delete(t);
                logInfo("Deleted token for device "
                    + t.getNodeInfo().getNick() + '/' + t.getNodeInfo().getId());
            }
        }
        CryptoModule.forController(
                getController()).getKeyManager().removeKey(node.getInfo());
        node.shutdown();
    }
}
