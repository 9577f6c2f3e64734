/*
 * Exercises ZipUtils on real files in a JUnit temporary folder. zipFiles packs a list of files
 * into one archive, and unZipFiles extracts it into a folder given as a path string ending in the
 * separator. An entry whose name climbs out of that folder must not be written outside it.
 */
package com.netease.android.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void zipThenUnzipRestoresBothFiles() throws Exception {
        File a = tmp.newFile("a.txt");
        File b = tmp.newFile("b.log");
        Files.write(a.toPath(), "first".getBytes());
        // The second file holds raw bytes rather than text, so the round trip is checked byte for
        // byte.
        Files.write(b.toPath(), new byte[]{1, 2, 3, 4});
        File zip = new File(tmp.getRoot(), "out.zip");
        ZipUtils.zipFiles(Arrays.asList(a, b), zip);

        File dest = tmp.newFolder("dest");
        ZipUtils.unZipFiles(zip, dest.getPath() + File.separator);
        assertArrayEquals("first".getBytes(), Files.readAllBytes(new File(dest, "a.txt").toPath()));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(new File(dest, "b.log").toPath()));
    }

    @Test
    public void unzipRefusesAnEntryThatLeavesTheFolder() throws Exception {
        File zip = new File(tmp.getRoot(), "evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Resolved against the inner folder, this name points at the temporary root, one level
            // above the destination.
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.write("x".getBytes());
            out.closeEntry();
        }
        File dest = tmp.newFolder("inner");
        ZipUtils.unZipFiles(zip, dest.getPath() + File.separator);
        // unZipFiles has to return without throwing, since the test expects no exception; it
        // passes only if nothing appeared at the resolved location.
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
    }
}
