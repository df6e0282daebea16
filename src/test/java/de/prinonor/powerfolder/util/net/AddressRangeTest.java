package de.prinonor.powerfolder.util.net;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.text.ParseException;

import org.junit.jupiter.api.Test;

class AddressRangeTest {

    @Test
    void formsOfRanges() throws Exception {
        InetAddress a = InetAddress.getByName("192.168.10.20");
        assertTrue(AddressRange.parseRange("192.168.0.0/16").contains(a));
        assertFalse(AddressRange.parseRange("192.168.11.0/24").contains(a));
        assertTrue(AddressRange.parseRange("192.168.10.1-192.168.10.20").contains(a));
        assertFalse(AddressRange.parseRange("192.168.10.21-192.168.10.30").contains(a));
        assertTrue(AddressRange.parseRange("192.168.*.*").contains(a));
        assertTrue(AddressRange.parseRange("192.168.10.20").contains(a));
        assertFalse(AddressRange.parseRange("192.168.10.20").contains(
            InetAddress.getByName("::1")));
    }

    @Test
    void hostNamesAndBadRangesAreRefused() {
        assertThrows(ParseException.class, () -> AddressRange.parseRange("example.com"));
        assertThrows(ParseException.class, () -> AddressRange.parseRange("10.0.0.9-10.0.0.1"));
        assertThrows(ParseException.class, () -> AddressRange.parseRange("10.0.0.0/33"));
    }
}
