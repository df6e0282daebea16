/*
 * Serializes objects with the standard ObjectOutputStream and reads them back through
 * LookAheadObjectInputStream. A list of a String and a Long comes back equal, while a list holding
 * a javax.management.ObjectName is refused with InvalidClassException.
 */
package de.prinonor.powerfolder.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

class LookAheadObjectInputStreamTest {

    @Test
    void dataClassesAreReadAttackClassesRefused() throws Exception {
        List<Object> data = new ArrayList<>();
        data.add("folder");
        data.add(42L);
        assertEquals(data, read(serialize(data)));

        List<Object> attack = new ArrayList<>();
        attack.add(new ObjectName("a:type=b"));
        assertThrows(InvalidClassException.class, () -> read(serialize(attack)));
    }

    /**
     * Reads one object and closes the stream whether reading succeeds or throws.
     */
    private static Object read(byte[] bytes) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new LookAheadObjectInputStream(
            new ByteArrayInputStream(bytes)))
        {
            return in.readObject();
        }
    }

    /**
     * The stream is closed before toByteArray, so all of its buffered bytes are in the array.
     */
    private static byte[] serialize(Object o) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(o);
        }
        return bytes.toByteArray();
    }
}
