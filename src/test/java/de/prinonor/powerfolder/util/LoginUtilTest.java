package de.prinonor.powerfolder.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LoginUtilTest {

    @Test
    void saltedHashMatchesOnlyItsSecret() {
        String hash = LoginUtil.hashAndSalt("apple tree river".toCharArray());
        assertTrue(LoginUtil.matches("apple tree river".toCharArray(), hash));
        assertFalse(LoginUtil.matches("apple tree rivers".toCharArray(), hash));
        assertNotEquals(hash, LoginUtil.hashAndSalt("apple tree river".toCharArray()));
        assertFalse(LoginUtil.matches("x".toCharArray(), "not a hash"));
    }

    @Test
    void storedPasswordIsNoPlainTextAndReadsBack() {
        char[] password = "s3cret-Ä".toCharArray();
        String stored = LoginUtil.obfuscate(password);
        assertFalse(stored.contains("s3cret"));
        assertArrayEquals(password, LoginUtil.deobfuscate(stored));
    }

    @Test
    void passwordPolicy() {
        assertTrue(LoginUtil.satisfiesUnixPolicy("Winter2026"));
        assertFalse(LoginUtil.satisfiesUnixPolicy("winter2026"));
        assertFalse(LoginUtil.satisfiesUnixPolicy("Wi2026"));
        assertFalse(LoginUtil.satisfiesUnixPolicy("Winter 2026"));
    }
}
