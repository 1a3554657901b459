package com.seldano.cutout;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

/** Makes a folder take no new files, as a full or read-only disk does: a plain file takes its place. */
public final class UnwritableFolder {
    private UnwritableFolder() {
    }

    public static void make(File dir) throws IOException {
        if (dir.exists()) {
            try (Stream<java.nio.file.Path> paths = Files.walk(dir.toPath())) {
                paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        assertTrue(dir.createNewFile());
    }
}
