package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;

/**
 * Remote service for organizations: trials, subscriptions and user limits.
 * <p>
 * Each method is called through the service registry and needs a companion
 * "&lt;method&gt;Allowed" with the same parameters on the implementation that authorizes the
 * call.
 */
public interface OrganizationService {

    Organization createTrial(String login, Account accountWantsTrial);

    Organization simplifiedCreate(String login);

    void cancelSubscription(String orgOID);

    void renewSubscription(String orgOID);

    void changeMaxUsers(String orgOID, int oldLimit, int newLimit);

    void changeSpaceAllowed(String orgOID, long oldStorage, long newStorage);
}
