package de.prinonor.powerfolder.server.archive2;

/**
 * Client platform a login came from; the login history stores its value.
 */
public enum ClientPlatform {
    DESKTOP("desktop"), IOS("ios"), ANDROID("android"), WEB("web"),
    WEBDAV("webdav"), FEDERATION("federation"), API("api");

    private final String value;

    ClientPlatform(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
