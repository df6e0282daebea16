package de.prinonor.powerfolder.server.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.geoip.GeoIpStandIn;

/**
 * Geo lookup of a login address through the geo-IP stand-in (geoip.url points at it).
 */
class GeoIpLookupJobTest {

    private static GeoIpStandIn geoService;

    @BeforeAll
    static void startService() throws Exception {
        geoService = GeoIpStandIn.start(0).add("198.51.100.0/24", "DE", "Germany", "Berlin");
        System.setProperty("geoip.url", "http://127.0.0.1:" + geoService.getPort() + "/json/");
    }

    @AfterAll
    static void stopService() {
        geoService.stop();
    }

    @Test
    void publicAddressIsLocatedAndPrivateOrUnknownOnesAreNot() {
        GeoIpLookup lookup = new GeoIpLookup("198.51.100.7");
        assertTrue(lookup.query());
        assertEquals("DE", lookup.getCountryCode());
        assertEquals("Berlin", lookup.getCity());

        // Private addresses are never sent to the service.
        assertFalse(new GeoIpLookup("192.168.1.20").query());
        // An address the service does not know is a failed query, not a location.
        GeoIpLookup unknown = new GeoIpLookup("203.0.113.9");
        assertFalse(unknown.query());
        assertNull(unknown.getCountryCode());
    }
}
