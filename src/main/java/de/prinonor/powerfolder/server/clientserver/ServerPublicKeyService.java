/*
 * Hands out the stored public key of any node from the crypto module's key manager;
 * getPublicKeyAllowed permits every caller.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.PublicKeyService;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.pro.crypto.CryptoModule;
import de.prinonor.powerfolder.util.Reject;

import java.security.PublicKey;

/**
 * Server-side public-key service to transfer keys of folder members.
 *
 */
public class ServerPublicKeyService extends AbstractServerService implements
    PublicKeyService
{

    public ServerPublicKeyService(Controller controller) {
        super(controller);
    }

    public boolean getPublicKeyAllowed(MemberInfo node) {
        return true;
    }

    @Override
    public PublicKey getPublicKey(MemberInfo node) {
        // A null node fails here, before the key manager is asked.
        Reject.ifNull(node, "Node is null");
        return CryptoModule.forController(
                getController()).getKeyManager().getPublicKey(node);
    }
}
