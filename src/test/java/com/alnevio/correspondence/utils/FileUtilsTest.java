/*
 * Pins the string rules of the FileUtils path helpers and the results of creating files and
 * folders inside a temporary folder.
 */
package com.alnevio.correspondence.utils;

import static com.alnevio.correspondence.utils.FileUtils.*;
import static org.junit.Assert.*;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void suffixAndParentPath() {
        // Only the text after the last dot of the last path segment counts: "x.tar.gz" gives "gz".
        assertEquals("gz", getFileExtension("/sd/a.b/x.tar.gz"));
        assertEquals("", getFileExtension("/sd/a.b/readme")); // the dot is in a folder name
        assertEquals("", getFileExtension("readme"));
        // A blank name comes back unchanged.
        assertEquals(" ", getFileExtension(" "));
        assertNull(getFileExtension(null));
        assertEquals("/sd/a.b", getParentPath("/sd/a.b/x.tar.gz"));
        // A path without a slash has an empty parent.
        assertEquals("", getParentPath("x.tar.gz"));
        assertNull(getParentPath(null));
    }

    @Test
    public void createFileAndMakeDirs() {
        String file = tmp.getRoot() + "/a/b/c.txt";
        // The missing parent folders a and b are created along the way.
        assertTrue(createFile(file));
        assertTrue(new File(file).isFile());
        assertFalse(createFile(file)); // already there
        assertFalse(createFile(" "));
        String dir = tmp.getRoot() + "/x/y";
        assertTrue(makeDirs(dir));
        assertTrue(new File(dir).isDirectory());
        // An existing folder still counts as success.
        assertTrue(makeDirs(dir));
        assertFalse(makeDirs(file)); // a file has that name
        assertFalse(makeDirs(""));
    }
}
