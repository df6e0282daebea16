package de.prinonor.powerfolder.server.web.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * The second login factor against the SHA-1 test vectors of RFC 6238 (last six digits).
 */
class TwoFactorAuthenticationHelperTest {

    /** Base32 of the ASCII secret "12345678901234567890". */
    private static final String SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";

    @Test
    void codesOfRfc6238() {
        assertEquals("287082", TwoFactorAuthenticationHelper.getTOTPCode(SECRET, 59_000L));
        assertEquals("081804", TwoFactorAuthenticationHelper.getTOTPCode(SECRET, 1_111_111_109_000L));
        assertEquals("050471", TwoFactorAuthenticationHelper.getTOTPCode(SECRET, 1_111_111_111_000L));
        assertEquals("005924", TwoFactorAuthenticationHelper.getTOTPCode(SECRET.toLowerCase(), 1_234_567_890_000L));
    }

    @Test
    void noCodeWithoutUsableSecret() {
        assertNull(TwoFactorAuthenticationHelper.getTOTPCode(null));
        assertNull(TwoFactorAuthenticationHelper.getTOTPCode("not base32!"));
    }
}
