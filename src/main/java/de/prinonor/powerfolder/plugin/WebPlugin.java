package de.prinonor.powerfolder.plugin;

import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;

/**
 * Extension of Plugin for plugins that contribute web components; the same Y instance is passed to
 * register and unregister.
 */
public interface WebPlugin extends Plugin {

    /**
     * Method called to register all web components of this plugin.
     *
     * @param mgr
     */
    void registerWebComponents(WebInterfaceJetty mgr);

    /**
     * Method called to unregister all web components of this plugin.
     *
     * @param mgr
     */
    void unregisterWebComponents(WebInterfaceJetty mgr);
}
