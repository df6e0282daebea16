package de.prinonor.powerfolder.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class Base64Test {

    @Test
    void folderIdInUrlRoundTrips() {
        // Pages put folder ids into URLs with encode4URL; requests decode them with decodeString
        String folderId = "Zk?>~~x";
        String encoded = Base64.encode4URL(folderId);
        assertFalse(encoded.contains("+") || encoded.contains("/"), encoded);
        assertEquals(folderId, Base64.decodeString(encoded));
    }

    @Test
    void longValuesBreakLinesUnlessAsked() {
        byte[] data = new byte[100];
        assertEquals(2, Base64.encodeBytes(data).split("\n").length);
        assertEquals(1, Base64.encodeBytes(data, Base64.DONT_BREAK_LINES).split("\n").length);
    }
}
