package de.prinonor.powerfolder.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.jupiter.api.Test;

class Base58Test {

    @Test
    void folderIdOfMd5RoundTrips() throws Exception {
        // Folder ids are Base58 of an MD5 digest, which may start with zero bytes
        byte[] digest = MessageDigest.getInstance("MD5").digest(
            "Documents".getBytes(StandardCharsets.UTF_8));
        digest[0] = 0;
        digest[1] = 0;
        String id = Base58.encode(digest);
        assertEquals('1', id.charAt(0));
        assertEquals('1', id.charAt(1));
        assertArrayEquals(digest, Base58.decode(id));
    }

    @Test
    void knownValue() {
        assertEquals("2NEpo7TZRRrLZSi2U", Base58.encode("Hello World!"
            .getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    void characterOutsideAlphabetIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> Base58.decode("abc0"));
    }
}
