/*
 * Checks the two AIR extensions' context caching and function tables. Each extension hands out one
 * shared context whatever id is passed, until its own dispose clears it. Each context maps the
 * function names the host calls to its function objects.
 */
package com.peldevik.ane;

import static org.junit.Assert.*;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.peldevik.func.*;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirExtensionTest {
    @Before
    public void reset() {
        // The cached contexts are static, so they are cleared before each test; otherwise a
        // context left by an earlier test would be returned and the identity checks would fail.
        AndroidAneExtension.context = null;
        AndroidAneCpExtension.context = null;
    }

    @Test
    public void oneContextPerExtensionUntilDispose() {
        FREExtension social = new AndroidAneExtension(), cp = new AndroidAneCpExtension();
        social.initialize();
        cp.initialize();
        FREContext s = social.createContext("social"), c = cp.createContext("cp");
        // A different id, and null below, still return the cached context.
        assertSame(s, social.createContext("other"));
        assertSame(c, cp.createContext(null));
        assertNotSame(s, c);

        Map<String, ?> f = s.getFunctions();
        assertEquals(new HashSet<>(Arrays.asList("Init", "UploadScore", "OpenSocial")), f.keySet());
        assertTrue(f.get("Init") instanceof InitFunction);
        assertTrue(f.get("UploadScore") instanceof UploadScoreFunction);
        assertTrue(f.get("OpenSocial") instanceof OpenSocialFunction);
        f = c.getFunctions();
        assertEquals(1, f.size());
        assertTrue(f.get("ShowCp") instanceof ShowCpFunc);

        social.dispose();
        FREContext s2 = social.createContext("social");
        assertNotSame(s, s2);
        assertTrue(s2 instanceof AndroidAneContext);
        // Disposing one extension must not clear the other's cached context, and this is checked
        // both ways.
        assertSame(c, cp.createContext("cp"));
        cp.dispose();
        assertNotSame(c, cp.createContext("cp"));
        assertSame(s2, social.createContext("social"));
    }
}
