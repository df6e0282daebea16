package de.prinonor.powerfolder.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PathUtilsTest {

    @Test
    void pathThatLeavesItsRootIsRefused() {
        assertEquals("a/b/d", PathUtils.normalizePath("a/./b//c/../d"));
        assertNull(PathUtils.normalizePath("a/../../etc/passwd"));
        assertNull(PathUtils.normalizePath("..\\x"));
    }

    @Test
    void systemSubDirIsFoundInEveryElement() {
        assertTrue(PathUtils.isInSystemSubDir("docs/.powerfolder/archive"));
        assertTrue(PathUtils.isInSystemSubDir("docs\\.PowerFolder"));
        assertFalse(PathUtils.isInSystemSubDir("docs/x.PowerFolder"));
    }

    @Test
    void existingDirectoryGetsANewName(@TempDir Path base) throws IOException {
        Path first = PathUtils.createEmptyDirectory(base, "Folder");
        Files.createFile(first.resolve("file.txt"));
        Path second = PathUtils.createEmptyDirectory(base, "Folder");
        assertEquals(base.resolve("Folder (1)"), second);
        assertTrue(PathUtils.isEmptyDir(second));
        assertFalse(PathUtils.isEmptyDir(first));
    }

    @Test
    void treeIsMovedAndSourceRemoved(@TempDir Path base) throws IOException {
        Path source = base.resolve("src");
        Files.createDirectories(source.resolve("sub"));
        Files.write(source.resolve("sub/a.txt"), new byte[10]);
        Path target = base.resolve("dst");
        PathUtils.recursiveMoveVisitor(source, target);
        assertFalse(Files.exists(source));
        assertEquals(10, PathUtils.calculateDirectorySizeAndCount(target)[0]);
        assertEquals(1, PathUtils.calculateDirectorySizeAndCount(target)[1]);
    }
}
