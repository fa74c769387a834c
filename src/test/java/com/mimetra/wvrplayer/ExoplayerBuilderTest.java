/*
 * Acts as the native player, calling ExoplayerBuilder's static entry points with the int id that
 * create returns. The first test follows one player from create to stop. ExoplayerBuilder keeps
 * static state (an id counter, a list of live builders and a handler thread that runs stop) that
 * outlives a test, so assertions read the counter and list against their values before each call.
 * The second test checks that an unopenable file adds no builder and that a create made while the
 * handler thread is busy keeps a stop queued before it.
 */
package com.mimetra.wvrplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.Handler;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MilesAudioTrackRenderer;
import com.google.common.util.concurrent.Uninterruptibles;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.SDLActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ExoplayerBuilderTest {
    /**
     * Native audio track statuses as nativeAudioTrackStatus reports them.
     */
    private static final int PLAYING = 4;
    private static final int STOPPED = 8;
    private static final int ENDED = 2;

    /** Plays the native player's part: the JNI calls it makes on ExoplayerBuilder's statics. */
    @Test
    public void nativePlayerDrivesOnePlaybackCycle() throws Exception {
        System.loadLibrary("wvrplayer");
        Robolectric.buildActivity(SDLActivity.class).create();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.wvr");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }

        int previousId = ExoplayerBuilder.id;
        int id = ExoplayerBuilder.create(file.getPath(), 0, (int) file.length(), 3, 42L);
        // Each create call raises the id by one.
        assertEquals(previousId + 1, id);
        assertEquals(ExoPlayer.STATE_IDLE, ExoplayerBuilder.getState(id)); // created, not started
        ExoplayerBuilder.start(id);
        // start prepares the player, and ExoPlayer's prepare as shown moves to READY at once.
        assertEquals(ExoPlayer.STATE_READY, ExoplayerBuilder.getState(id));

        // The newest builder is the last in the list.
        ExoplayerBuilder builder = ExoplayerBuilder.list.get(ExoplayerBuilder.list.size() - 1);
        ExoPlayer player = ReflectionHelpers.getField(builder, "player");
        Object videoRenderer = ReflectionHelpers.getField(builder, "videoRenderer");
        MilesAudioTrackRenderer audioRenderer = ReflectionHelpers.getField(builder, "audioRenderer");
        int audioId = ReflectionHelpers.getField(audioRenderer, "id");

        assertEquals(ExoPlayer.STATE_READY, ExoplayerBuilder.update(id));
        assertSame(builder.movieSurface, ReflectionHelpers.getField(videoRenderer, "surface"));
        builder.onFrameAvailable(builder.movieTexture);
        // A new frame makes update return 7 once; the next update is back to READY, so the flag is
        // cleared when it is read.
        assertEquals(7, ExoplayerBuilder.update(id));
        assertEquals(ExoPlayer.STATE_READY, ExoplayerBuilder.update(id));

        ExoplayerBuilder.seek(id, 1.2345);
        // seek takes seconds: 1.2345 s is 1234.5 ms, rounded to 1235 ms, which the player holds as
        // 1,235,000 µs.
        assertEquals(1235000L, (long) ReflectionHelpers.getField(player, "positionUs"));
        builder.onPlayerStateChanged(true, ExoPlayer.STATE_ENDED);
        assertEquals(0L, (long) ReflectionHelpers.getField(player, "positionUs"));
        // Reaching STATE_ENDED seeks back to 0 and makes the next update return 6 once.
        assertEquals(6, ExoplayerBuilder.update(id));
        assertEquals(ExoPlayer.STATE_READY, ExoplayerBuilder.update(id));

        ExoplayerBuilder.resume(id);
        assertEquals(PLAYING, audioRenderer.nativeAudioTrackStatus(audioId));
        ExoplayerBuilder.pause(id);
        assertEquals(STOPPED, audioRenderer.nativeAudioTrackStatus(audioId));

        ExoplayerBuilder.setAudioRendererState(id, 0);
        // Zero and negative values disable a renderer and positive ones enable it; disabling audio
        // leaves its native track ENDED.
        ExoplayerBuilder.setVideoRendererState(id, -1);
        assertArrayEquals(new boolean[] {false, false}, ReflectionHelpers.getField(player, "enabled"));
        assertEquals(ENDED, audioRenderer.nativeAudioTrackStatus(audioId));
        ExoplayerBuilder.setAudioRendererState(id, 0.5);
        ExoplayerBuilder.setVideoRendererState(id, 1);
        assertArrayEquals(new boolean[] {true, true}, ReflectionHelpers.getField(player, "enabled"));
        // Only checks that setting a volume does not throw.
        ExoplayerBuilder.activateVolume(id, 0.5f);

        ExoplayerBuilder.resume(id);
        // stop runs on the handler thread, not on this one.
        ExoplayerBuilder.stop(id);
        ExoplayerBuilder.pause(id); // waits until the handler thread has run the stop
        assertEquals(ExoPlayer.STATE_IDLE, ExoplayerBuilder.getState(id));
        assertEquals(ExoPlayer.STATE_IDLE, player.getPlaybackState());
        assertEquals(ENDED, audioRenderer.nativeAudioTrackStatus(audioId));
        // The stopped builder is gone from the list, its native track has ended and its player is
        // back in IDLE.
        assertFalse(ExoplayerBuilder.list.contains(builder));
    }

    @Test
    public void unopenableFileAndSecondCreateLeaveOtherCallsWorking() throws Exception {
        System.loadLibrary("wvrplayer");
        Robolectric.buildActivity(SDLActivity.class).create();
        int players = ExoplayerBuilder.list.size();
        // An unopenable path still returns an id but adds no builder.
        int missing = ExoplayerBuilder.create("/no/such/clip.wvr", 0, 64, 3, 42L);
        assertEquals(players, ExoplayerBuilder.list.size());
        ExoplayerBuilder.start(missing); // ignored, as for an unknown id
        assertEquals(ExoPlayer.STATE_IDLE, ExoplayerBuilder.getState(missing));

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "first.wvr");
        file.createNewFile();
        // An empty file with length 0 is enough for a builder to be listed.
        int first = ExoplayerBuilder.create(file.getPath(), 0, 0, 3, 42L);
        ExoplayerBuilder firstBuilder = ExoplayerBuilder.list.get(ExoplayerBuilder.list.size() - 1);
        CountDownLatch busy = new CountDownLatch(1);
        Handler handler = ReflectionHelpers.getStaticField(ExoplayerBuilder.class, "exoplayerThreadHandler");
        // Holds the static handler thread on a latch so that the stop below waits behind it.
        handler.post(() -> Uninterruptibles.awaitUninterruptibly(busy));
        ExoplayerBuilder.stop(first); // queued behind the busy handler thread
        Thread second = new Thread(() -> ExoplayerBuilder.create(file.getPath(), 0, 0, 4, 43L));
        second.start();
        second.join(500); // time for a create that would quit the busy thread and drop the stop
        // Released only after the second create has had its time, so the queued stop runs after
        // that create.
        busy.countDown();
        second.join();
        assertFalse(ExoplayerBuilder.list.contains(firstBuilder));
    }
}
