package de.prinonor.powerfolder.server.archive2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads browser, operating system and kind of device from the User-Agent header of a request, and
 * the browser brand from the Sec-CH-UA client hints header where the browser sends one.
 */
public class UserAgentParser {

    private static final Pattern HINT_BRAND = Pattern.compile("\"([^\"]+)\"\\s*;\\s*v=\"(\\d+)");

    private static final String[][] BROWSERS = {
        {"Edge", "Edg(?:e|A|iOS)?/(\\d+)"},
        {"Opera", "(?:OPR|Opera)/(\\d+)"},
        {"Firefox", "(?:Firefox|FxiOS)/(\\d+)"},
        {"Chrome", "(?:Chrome|CriOS)/(\\d+)"},
        {"Safari", "Version/(\\d+).*Safari/"},
        {"Internet Explorer", "(?:MSIE |Trident/.*rv:)(\\d+)"}};

    private UserAgentParser() {
    }

    /**
     * @param clientHints
     *            value of the Sec-CH-UA header, may be null.
     * @param userAgent
     *            value of the User-Agent header, may be null.
     */
    public static ParsedAgent parse(String clientHints, String userAgent) {
        String ua = userAgent != null ? userAgent : "";
        return new ParsedAgent(browserOf(clientHints, ua), osOf(ua), deviceTypeOf(ua));
    }

    private static String browserOf(String clientHints, String ua) {
        if (clientHints != null) {
            Matcher m = HINT_BRAND.matcher(clientHints);
            while (m.find()) {
                String brand = m.group(1);
                // Skip the placeholder brands ("Not?A_Brand") and the engine
                if (!brand.startsWith("Not") && !brand.equals("Chromium")) {
                    return brand + " " + m.group(2);
                }
            }
        }
        for (String[] browser : BROWSERS) {
            Matcher m = Pattern.compile(browser[1]).matcher(ua);
            if (m.find()) {
                return browser[0] + " " + m.group(1);
            }
        }
        return null;
    }

    private static String osOf(String ua) {
        if (ua.contains("iPhone") || ua.contains("iPad") || ua.contains("iPod")) {
            return "iOS";
        } else if (ua.contains("Android")) {
            return "Android";
        } else if (ua.contains("Windows")) {
            return "Windows";
        } else if (ua.contains("CrOS")) {
            return "ChromeOS";
        } else if (ua.contains("Mac OS X") || ua.contains("Macintosh")) {
            return "macOS";
        } else if (ua.contains("Linux")) {
            return "Linux";
        }
        return null;
    }

    private static DeviceType deviceTypeOf(String ua) {
        if (ua.contains("iPad") || ua.contains("Tablet")
            || ua.contains("Android") && !ua.contains("Mobile"))
        {
            return DeviceType.TABLET;
        } else if (ua.contains("Mobi") || ua.contains("iPhone") || ua.contains("iPod")) {
            return DeviceType.MOBILE;
        }
        return DeviceType.DESKTOP;
    }

    public static class ParsedAgent {
        private final String version;
        private final String os;
        private final DeviceType deviceType;

        ParsedAgent(String version, String os, DeviceType deviceType) {
            this.version = version;
            this.os = os;
            this.deviceType = deviceType;
        }

        /**
         * @return browser name and major version, e.g. "Firefox 128", null if unknown.
         */
        public String getVersion() {
            return version;
        }

        public String getOs() {
            return os;
        }

        public DeviceType getDeviceType() {
            return deviceType;
        }
    }
}
