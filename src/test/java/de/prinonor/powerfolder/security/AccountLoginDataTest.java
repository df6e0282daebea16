package de.prinonor.powerfolder.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;

import de.prinonor.powerfolder.light.AccountInfo;

/**
 * Login data rules: salted passwords, token secrets and their expiry, and the validity of the
 * online storage subscription.
 */
class AccountLoginDataTest {

    @Test
    void passwordIsStoredSaltedAndChecked() {
        Account a = new Account();
        a.setPasswordSalted("s3cret!");
        Account b = new Account();
        b.setPasswordSalted("s3cret!");

        assertFalse(a.getPassword().contains("s3cret!"));
        assertNotEquals(a.getPassword(), b.getPassword(), "each hash has its own salt");
        assertTrue(a.passwordMatches("s3cret!".toCharArray()));
        assertFalse(a.passwordMatches("s3cret".toCharArray()));
        assertTrue(a.authByDatabase());
    }

    @Test
    void tokenSecretValidatesOnlyWhileValid() {
        Token token = Token.newAccessToken(60_000L, new AccountInfo("oid-1", "alice"));
        String secret = token.generateSecret();

        assertEquals(token.getId(), Token.extractId(secret));
        assertFalse(Token.isExpired(secret));
        assertTrue(token.validate(secret));
        assertFalse(token.validate(secret + "x"));
        assertFalse(Token.newAccessToken(60_000L, null).validate(secret));

        token.revoke();
        assertFalse(token.validate(secret));

        Token old = Token.newAccessToken(-1_000L, new AccountInfo("oid-1", "alice"));
        String oldSecret = old.generateSecret();
        assertTrue(Token.isExpired(oldSecret));
        assertFalse(old.validate(oldSecret));
        assertNull(Token.extractId("not a token"));
    }

    @Test
    void subscriptionIsValidBetweenItsDatesAndUnblocked() {
        OnlineStorageSubscription os = new OnlineStorageSubscription();
        os.setStorageSizeGB(5);
        assertEquals(5L * 1024 * 1024 * 1024, os.getStorageSize());
        assertTrue(os.isValid());

        os.setValidTill(new Date(System.currentTimeMillis() - 1000));
        assertTrue(os.isExpired());
        assertFalse(os.isValid());

        os.setValidTill(new Date(System.currentTimeMillis() + 86_400_000L * 3 - 3_600_000L));
        os.setValidFrom(new Date(System.currentTimeMillis() + 86_400_000L));
        assertFalse(os.isValid(), "not yet begun");
        os.setValidFrom(null);
        assertTrue(os.isValid());
        assertEquals(2, os.getDaysLeft());

        os.setDisabledUsageDate(new Date());
        assertFalse(os.isValid());

        Calendar march = Calendar.getInstance();
        march.clear();
        march.set(2024, Calendar.MARCH, 10);
        os.setValidFrom(march.getTime());
        os.setValidTill(null);
        assertTrue(os.isServicedInMonth(3, 2024));
        assertFalse(os.isServicedInMonth(2, 2024));
    }
}
