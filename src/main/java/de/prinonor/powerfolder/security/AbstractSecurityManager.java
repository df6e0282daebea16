package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.light.MemberInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of security managers: a component of the controller that keeps, per node, the results of
 * permission checks until the node's account state changes.
 */
public abstract class AbstractSecurityManager extends PFComponent implements SecurityManager {

    private final Map<MemberInfo, Map<Permission, Boolean>> permissionCache =
        new ConcurrentHashMap<>();

    protected AbstractSecurityManager(Controller controller) {
        super(controller);
    }

    /**
     * @return the cached result of a permission check of the node, null if not cached.
     */
    protected Boolean getCachedPermission(MemberInfo node, Permission permission) {
        Map<Permission, Boolean> cache = permissionCache.get(node);
        return cache != null ? cache.get(permission) : null;
    }

    protected void cachePermission(MemberInfo node, Permission permission, boolean result) {
        permissionCache.computeIfAbsent(node, n -> new ConcurrentHashMap<>())
            .put(permission, result);
    }

    /**
     * Forgets the permission check results of the node.
     */
    protected void clearPermissionCache(Member node) {
        permissionCache.remove(node.getInfo());
    }

    /**
     * Forgets all permission check results.
     */
    protected void clearPermissionCache() {
        permissionCache.clear();
    }
}
