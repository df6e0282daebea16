package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.light.MemberInfo;

import java.security.PublicKey;

/**
 * Remote service for the public keys of nodes.
 * <p>
 * Each method is called through the service registry and needs a companion
 * "&lt;method&gt;Allowed" with the same parameters on the implementation that authorizes the
 * call.
 */
public interface PublicKeyService {

    PublicKey getPublicKey(MemberInfo node);
}
