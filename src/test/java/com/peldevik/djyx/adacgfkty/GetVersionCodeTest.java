/*
 * Runs the version tool's main method and checks that it prints only the version string to
 * standard output.
 */
package com.peldevik.djyx.adacgfkty;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class GetVersionCodeTest {
    @Test
    public void mainPrintsVersion() throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            GetVersionCode.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        assertEquals("1.1.1", out.toString("UTF-8").trim());
    }
}
