package de.prinonor.powerfolder.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class SimpleCacheTest {

    @Test
    void entryExpires() throws InterruptedException {
        SimpleCache<String, String> cache = new SimpleCache<>(50, TimeUnit.MILLISECONDS);
        cache.put("a", "1");
        assertEquals("1", cache.getValidEntry("a"));
        Thread.sleep(80);
        assertNull(cache.getValidEntry("a"));
    }

    @Test
    void tokensOfAPrefixAreInvalidated() {
        SimpleCache<String, String> cache = new SimpleCache<>(1, TimeUnit.MINUTES, 10);
        cache.put("token1:a", "x");
        cache.put("token2:b", "y");
        cache.invalidateKey(k -> k.startsWith("token1"));
        assertNull(cache.getValidEntry("token1:a"));
        assertEquals("y", cache.getValidEntry("token2:b"));
    }
}
