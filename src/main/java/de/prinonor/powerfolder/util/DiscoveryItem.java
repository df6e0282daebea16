package de.prinonor.powerfolder.util;

/**
 * One action of an application in the WOPI discovery document of an office server: the file
 * extension and action name (e.g. "docx" and "edit") with the URL that opens it.
 */
public class DiscoveryItem {

    private final String appName;
    private final String favIconUrl;
    private final String actionName;
    private final String actionExt;
    private final String actionUrlSrc;
    private final boolean isDefault;
    private final String requires;

    public DiscoveryItem(String appName, String favIconUrl, String actionName,
        String actionExt, String actionUrlSrc, boolean isDefault, String requires)
    {
        this.appName = appName;
        this.favIconUrl = favIconUrl;
        this.actionName = actionName;
        this.actionExt = actionExt;
        this.actionUrlSrc = actionUrlSrc;
        this.isDefault = isDefault;
        this.requires = requires;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionExt() {
        return actionExt;
    }

    public String getActionUrlSrc() {
        return actionUrlSrc;
    }
}
