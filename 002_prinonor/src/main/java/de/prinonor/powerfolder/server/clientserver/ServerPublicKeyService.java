/*
 * Returns the public key of any device from the controller's crypto module key manager.
 * getPublicKeyAllowed returns true for every node, so there is no access restriction. A null node
 * is rejected before the lookup.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.PublicKeyService;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.pro.crypto.CryptoModule;
import de.prinonor.powerfolder.util.Reject;

import java.security.PublicKey;

/**
 * Used to retrieve public keys of devices.
 */
public class ServerPublicKeyService extends AbstractServerService
    implements PublicKeyService
{
    public ServerPublicKeyService(Controller controller) {
        super(controller);
    }

    public boolean getPublicKeyAllowed(MemberInfo node) {
        // Anyone can read public keys.
        return true;
    }

    @Override
    public PublicKey getPublicKey(MemberInfo node) {
        Reject.ifNull(node, "Node is null");
        // The crypto module and key manager are fetched on each call rather than kept in a field.
        return CryptoModule.forController(getController())
            .getKeyManager().getPublicKey(node);
    }
}
