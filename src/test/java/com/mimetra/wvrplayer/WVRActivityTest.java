/*
 * Builds WVRActivity with Robolectric and checks that it hands off to SDLActivity at once, turning
 * its boolean magicMirror extra into the int 1 or 0, and then finishes. It also checks that
 * SetTestWVRFileName copes with a WVR folder path that is a plain file.
 */
package com.mimetra.wvrplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.SDLActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WVRActivityTest {

    private static void assertStartsSdl(boolean magicMirror, int mirrorExtra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WVRActivity.class)
                .putExtra("wevrVideoLocalFilepath", "/sdcard/clip.wvr")
                .putExtra("magicMirror", magicMirror);
        // create alone is enough for the hand-off and the finish.
        WVRActivity activity = Robolectric.buildActivity(WVRActivity.class, intent).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SDLActivity.class.getName(), started.getComponent().getClassName());
        // The default is -1, so a missing extra fails both cases.
        assertEquals(mirrorExtra, started.getIntExtra("magicMirror", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startsSdlActivityWithMirrorFlagAndFinishes() {
        assertStartsSdl(true, 1);
        assertStartsSdl(false, 0);
    }

    @Test
    public void wvrFolderThatCannotBeListedIsSkipped() throws Exception {
        WVRActivity activity = Robolectric.buildActivity(WVRActivity.class).create().get();
        File notAFolder = new File(Environment.getExternalStorageDirectory(), WVRActivity.nativeGetLocalWVRDirectory());
        assertTrue(notAFolder.createNewFile()); // exists, but listFiles gives null
        // Passes if this returns without throwing.
        activity.SetTestWVRFileName();
    }
}
