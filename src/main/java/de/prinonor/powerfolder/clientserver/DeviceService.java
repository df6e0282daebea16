package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.security.Account;

/**
 * Remote service for the devices of accounts.
 * <p>
 * Each method is called through the service registry and needs a companion
 * "&lt;method&gt;Allowed" with the same parameters on the implementation that authorizes the
 * call.
 */
public interface DeviceService {

    void deleteDeviceWithCompanions(Member node, Account account);

    void deleteDevice(Member node, Account account);
}
