package com.alralor.plugins.wevr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.mimetra.wvrplayer.WVRActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import timeinc.si.swimsuit.MainActivityTest;

@RunWith(RobolectricTestRunner.class)
public class WeVRTest {
    private CordovaWebView appView;
    private Context context;

    @Before
    public void launch() {
        // Relaunched before each test, so every test gets its own web view.
        appView = MainActivityTest.launch();
        context = RuntimeEnvironment.getApplication();
    }

    /** Calls the plugin as the page's cordova.exec does, through Cordova's bridge. */
    private Intent exec(String action, Object... args) {
        // "WeVR1" is the callback id; the arguments go as a JSON array string, so a Boolean
        // arrives as JSON true or false.
        appView.getPluginManager().exec("WeVR", action, "WeVR1", new JSONArray(Arrays.asList(args)).toString());
        // Robolectric removes the intent it returns and gives null when nothing was started, so
        // each call sees only what its own action started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static File video(File dir) throws IOException {
        dir.mkdirs();
        File file = new File(dir, "clip.wvr");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes, so the file exists and is not empty.
            out.write(new byte[] {1, 2, 3});
        }
        return file;
    }

    @Test
    public void playsFileAndCdvfileUrlsInWvrActivity() throws IOException {
        File file = video(context.getCacheDir());
        Intent started = exec("wevr", "file://" + file.getPath(), true);
        assertEquals(WVRActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(file.getPath(), started.getStringExtra("wevrVideoLocalFilepath"));
        assertTrue(started.getBooleanExtra("magicMirror", false));

        File persistent = video(new File(context.getFilesDir(), "files"));
        started = exec("wevr", "cdvfile://localhost/persistent/clip.wvr");
        assertEquals(persistent.getPath(), started.getStringExtra("wevrVideoLocalFilepath"));
    }

    @Test
    public void missingFileOrOtherActionShowsToastAndStartsNothing() {
        File missing = new File(context.getCacheDir(), "missing.wvr");
        assertNull(exec("wevr", "file://" + missing.getPath(), false));
        assertEquals("WeVR file not found: " + missing.getPath(), ShadowToast.getTextOfLatestToast());

        // The action is sent as "Rewind" but the toast text says "rewind", so the plugin must
        // report it lower-cased.
        assertNull(exec("Rewind", "file://" + missing.getPath()));
        assertEquals("WeVR action=rewind not supported", ShadowToast.getTextOfLatestToast());
    }
}
