package de.prinonor.powerfolder.util;

/**
 * Social networks with their links to share a URL.
 */
public enum SocialNetwork {
    FACEBOOK("https://www.facebook.com/sharer/sharer.php?u=$url"),
    TWITTER("https://twitter.com/intent/tweet?url=$url&text=$name"),
    LINKEDIN("https://www.linkedin.com/shareArticle?mini=true&url=$url&title=$name"),
    YAMMER("https://www.yammer.com/messages/new?status=$name%20$url");

    private final String template;

    SocialNetwork(String template) {
        this.template = template;
    }

    /**
     * @return the link that shares the URL under the name on this network
     */
    public String shareLink(String url, String name) {
        return template.replace("$url", Util.encodeForURL(url == null ? "" : url))
            .replace("$name", Util.encodeForURL(name == null ? "" : name));
    }
}
