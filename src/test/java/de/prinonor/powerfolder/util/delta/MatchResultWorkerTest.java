package de.prinonor.powerfolder.util.delta;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MatchResultWorkerTest {

    private static final int PART = 64;

    @Test
    void partsAreFoundAfterBytesWereInsertedBefore(@TempDir Path dir) throws Exception {
        byte[] original = new byte[PART * 4];
        new Random(7).nextBytes(original);
        FilePartsRecord record = recordOf(original);

        // Three bytes inserted at the start shift every part by three
        byte[] changed = new byte[original.length + 3];
        System.arraycopy(original, 0, changed, 3, original.length);
        Path file = dir.resolve("changed.bin");
        Files.write(file, changed);

        List<Double> progress = new ArrayList<>();
        List<MatchInfo> matches = new MatchResultWorker(record, file, progress::add, null).call();

        assertEquals(4, matches.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(3 + i * PART, matches.get(i).getMatchedPosition());
            assertEquals(record.getInfos()[i].getChecksum(),
                matches.get(i).getMatchedPart().getChecksum());
        }
        assertEquals(4, progress.size());
    }

    @Test
    void rollingChecksumEqualsChecksumOfTheWindow() {
        byte[] data = new byte[300];
        new Random(1).nextBytes(data);
        RollingAdler32 rolling = new RollingAdler32(PART);
        rolling.update(data, 0, 200);
        RollingAdler32 fresh = new RollingAdler32(PART);
        fresh.update(data, 200 - PART, PART);
        assertEquals(fresh.getValue(), rolling.getValue());
    }

    private static FilePartsRecord recordOf(byte[] data) throws Exception {
        PartInfo[] infos = new PartInfo[data.length / PART];
        for (int i = 0; i < infos.length; i++) {
            RollingAdler32 sum = new RollingAdler32(PART);
            sum.update(data, i * PART, PART);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(data, i * PART, PART);
            infos[i] = new PartInfo(sum.getValue(), sha.digest());
        }
        return new FilePartsRecord(infos, PART);
    }
}
