/*
 * Checks WemoModule's Dagger 1 bindings and some helpers: which services an including module can
 * inject and how they are scoped, MD5 of a file, Wi-Fi reporting, URL and file name cutting, and
 * Galaxy S5 model checks.
 */
package com.mimetra.wvrplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.octo.android.robospice.SpiceManager;

import dagger.Module;
import dagger.ObjectGraph;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;

import javax.inject.Inject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class WemoModuleTest {

    /**
     * Dagger fills these fields; a graph can inject only classes named in a module's injects list.
     */
    static class Player {
        @Inject SpiceManager spiceManager;
        @Inject NativeRedirector nativeRedirector;
        @Inject WvrFileWriter.Factory fileWriterFactory;
        @Inject MD5Computer md5Computer;
        @Inject Utils utils;
        @Inject NetworkConnectionBuilder networkConnectionBuilder;
    }

    /**
     * Including WemoModule makes its provider methods serve graphs built from this module.
     */
    @Module(includes = WemoModule.class, injects = Player.class)
    static class PlayerModule {
    }

    @Test
    public void includingModuleInjectsThePlayerServices() {
        ObjectGraph graph = ObjectGraph.create(new PlayerModule());
        // Two separate injections show scope: a binding that gives the same object twice is a
        // singleton, and one that gives two objects is made anew each time.
        Player first = graph.inject(new Player());
        Player second = graph.inject(new Player());

        assertNotNull(first.spiceManager);
        assertTrue(first.nativeRedirector instanceof NativeRedirectorImpl);
        assertNotNull(first.fileWriterFactory);
        assertNotNull(first.utils);
        assertSame(first.networkConnectionBuilder, second.networkConnectionBuilder);
        assertNotSame(first.md5Computer, second.md5Computer);
    }

    @Test
    public void md5OfKnownBytesAndOfAMissingFile() throws Exception {
        File file = File.createTempFile("md5", ".wvr");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("abc".getBytes());
        }
        // The provider method is called directly, without a graph.
        MD5Computer md5 = new WemoModule().provideMD5Computer();
        // The MD5 of "abc" is a standard test vector; BigInteger(1, ...) reads the bytes as
        // positive, and %032x keeps leading zeros to 32 hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", String.format("%032x", new BigInteger(1, md5.getMd5(file))));
        // On Linux, /proc/self/fd lists this process's open descriptors as links, so resolving
        // each one shows whether the file is still open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(file.getCanonicalPath(), fd.getCanonicalPath()); // the file was closed
        }
        // A missing file gives an empty array rather than null or an exception.
        assertArrayEquals(new byte[0], md5.getMd5(new File(file.getPath() + ".missing")));
    }

    @Test
    public void networkConnectionReportsWifiAsAndroidDoes() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkConnectionBuilder builder = new NetworkConnectionBuilder();
        for (boolean connected : new boolean[] {true, false}) {
            // The arguments are state, type, subtype 0, available and connected; the Wi-Fi entry
            // flips between connected and disconnected.
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                    connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, connected));
            assertEquals(connected, builder.getNetworkConnection(activity).isWifiConnected());
        }
    }

    @Test
    public void stringUtilsCutUrlsAndNames() {
        // The base URL and the slash after it are cut off.
        assertEquals("videos/clip.wvr", StringUtils.getUrlPath("http://127.0.0.1/wvr", "http://127.0.0.1/wvr/videos/clip.wvr"));
        // The directory part is dropped, and a bare name comes back unchanged.
        assertEquals("clip.wvr", StringUtils.getWvrFilename("/sdcard/wvr/clip.wvr"));
        assertEquals("clip.wvr", StringUtils.getWvrFilename("clip.wvr"));
    }

    @Test
    public void galaxyS5ModelsMatchExactly() {
        ShadowBuild.setModel("SM-G900F");
        assertTrue(Utils.isGalaxyS5());
        assertTrue(Utils.isGalaxyS5_NeedsCardboardViewFix());
        // Matching is case-sensitive.
        ShadowBuild.setModel("sm-g900f");
        assertFalse(Utils.isGalaxyS5());
        ShadowBuild.setModel("SM-G906S");
        assertTrue(Utils.isGalaxyS5());
        // SM-G906S counts as an S5 but not as one that needs the Cardboard view fix.
        assertFalse(Utils.isGalaxyS5_NeedsCardboardViewFix());
    }
}
