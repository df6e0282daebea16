/*
 * Deletes devices and their server-side records when an account asks for it. deleteDevice and
 * deleteDeviceWithCompanions both pass checkDeletePermission first and then run cleanUpDevice.
 * cleanUpDevice shuts the device down and clears its session, its tokens and its entry in the
 * account's device list. For a device that reports an iOS host app, companion devices are found by
 * rewriting its ID and are cleaned up the same way when the node manager knows them. Both
 * ...Allowed methods return false.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.clientserver.DeviceService;
import de.prinonor.powerfolder.domain.Session;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.pro.F.B;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.L.N;

/**
 * Server side DeviceService.
 */
public class ServerDeviceService extends AbstractServerService
    implements DeviceService
{
    public ServerDeviceService(Controller controller) {
        super(controller);
    }

    public boolean deleteDeviceWithCompanionsAllowed(Member device, Account acc) {
        return false;
    }

    @Override
    public void deleteDeviceWithCompanions(Member device, Account acc) {
        checkDeletePermission(device, acc);
        cleanUpDevice(device, acc);
        if (device.getInfo().isIOSHostApp()) {
            // Companion IDs are made by replacing "_HA" in the host ID, so "X_HA" gives "X_SE" and
            // "X_FP". Companions are cleaned up without going through checkDeletePermission.
            deleteCompanion(device, "_HA", "_SE", acc);
            deleteCompanion(device, "_HA", "_FP", acc);
        }
    }

    private void deleteCompanion(Member device, String check, String replace,
        Account acc)
    {
        // String.replace swaps every occurrence of check; if the ID contains none, the companion
        // ID is the device ID itself.
        String companionId = device.getId().replace(check, replace);
        Member companion = getController().getNodeManager().getNode(
            companionId);
        // A companion ID the node manager does not know is skipped without any log message.
        if (companion != null) {
            cleanUpDevice(companion, acc);
        }
    }

    public boolean deleteDeviceAllowed(Member device, Account acc) {
        return false;
    }

    @Override
    public void deleteDevice(Member device, Account acc) {
        checkDeletePermission(device, acc);
        cleanUpDevice(device, acc);
    }

    /**
     * Allows deletion, tested in this order, by an admin, by the account whose OID matches the
     * device's account info, or by an account whose device list contains the device. A null
     * account, or any other account, gets a SecurityException.
     */
    void checkDeletePermission(Member device, Account acc) {
        if (acc == null) {
            throw new SecurityException("Permission denied");
        }
        if (acc.hasPermission(AdminPermission.INSTANCE)) {
            return;
        }
        AccountInfo deviceUserInfo = device.getAccountInfo();
        // The null check on the account's OID keeps equals from being called on null.
        if (deviceUserInfo != null && acc.getOID() != null
            && acc.getOID().equals(deviceUserInfo.getOID()))
        {
            return;
        }
        // Allowed for original connected user
        if (acc.getDevices().contains(device.getInfo())) {
            return;
        }

        throw new SecurityException("Permission denied for "
            + acc.getUsername());
    }

    private void cleanUpDevice(Member device, Account acc) {
        device.shutdown();
        AccountInfo deviceUserInfo = device.getAccountInfo();
        // When the device carries account info, the device's own account is looked up by OID;
        // otherwise the caller's account is used below.
        Account deviceUser = null;
        if (deviceUserInfo != null) {
            deviceUser = getDAOProvider().т()
                .¢(deviceUserInfo.getOID());
        }
        getDAOProvider().і()
            .C(device.getInfo());
        // The session is found by device ID and deleted only if one exists.
        Session session = getDAOProvider().і().¢(device.getId());
        if (session != null) {
            getDAOProvider().і().delete(session);
        }

        // Determine user to clean up
        Account userAcc = deviceUser != null ? deviceUser : acc;
        // The account is stored here only when this call returns true.
        if (userAcc != null
            && new N(
                getController()).A(userAcc, device.getInfo()))
        {
            getDAOProvider().т().store(userAcc);
        }

        // Remove from the account's device list
        if (userAcc != null && userAcc.getDevices().contains(device.getInfo())) {
            userAcc.removeDevice(device.getInfo());
            getDAOProvider().т().store(userAcc);
        }

        // Delete all tokens of this user for the device
        if (userAcc != null) {
            // Deletes each token that matches both the account OID and the device ID, and logs the
            // nick and ID from each token's node info.
            for (Token t : getDAOProvider().ь()
                .C(userAcc.getOID(), device.getId()))
            {
                getDAOProvider().ь().delete(t);
                logInfo("Deleted token for device "
                    + t.getNodeInfo().getNick() + "/" + t.getNodeInfo().getId());
            }
        }

        B.K(
                getController()).Ø().H(device.getInfo());
        // The device is shut down again once all its records have been removed.
        device.shutdown();
    }
}
