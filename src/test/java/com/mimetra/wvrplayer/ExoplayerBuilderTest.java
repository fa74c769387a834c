package com.mimetra.wvrplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MilesAudioTrackRenderer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.SDLActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ExoplayerBuilderTest {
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
        assertEquals(previousId + 1, id);
        ExoplayerBuilder.start(id);
        assertEquals(ExoPlayer.STATE_READY, ExoplayerBuilder.getState(id));

        ExoplayerBuilder builder = ExoplayerBuilder.list.get(ExoplayerBuilder.list.size() - 1);
        ExoPlayer player = ReflectionHelpers.getField(builder, "player");
        Object videoRenderer = ReflectionHelpers.getField(builder, "videoRenderer");
        MilesAudioTrackRenderer audioRenderer = ReflectionHelpers.getField(builder, "audioRenderer");
        int audioId = ReflectionHelpers.getField(audioRenderer, "id");

        assertEquals(ExoPlayer.STATE_READY, ExoplayerBuilder.update(id));
        assertSame(builder.movieSurface, ReflectionHelpers.getField(videoRenderer, "surface"));
        builder.onFrameAvailable(builder.movieTexture);
        assertEquals(7, ExoplayerBuilder.update(id));
        assertEquals(ExoPlayer.STATE_READY, ExoplayerBuilder.update(id));

        ExoplayerBuilder.seek(id, 1.2345);
        assertEquals(1235000L, (long) ReflectionHelpers.getField(player, "positionUs"));
        builder.onPlayerStateChanged(true, ExoPlayer.STATE_ENDED);
        assertEquals(0L, (long) ReflectionHelpers.getField(player, "positionUs"));
        assertEquals(6, ExoplayerBuilder.update(id));
        assertEquals(ExoPlayer.STATE_READY, ExoplayerBuilder.update(id));

        ExoplayerBuilder.resume(id);
        assertEquals(PLAYING, audioRenderer.nativeAudioTrackStatus(audioId));
        ExoplayerBuilder.pause(id);
        assertEquals(STOPPED, audioRenderer.nativeAudioTrackStatus(audioId));

        ExoplayerBuilder.setAudioRendererState(id, 0);
        ExoplayerBuilder.setVideoRendererState(id, -1);
        assertArrayEquals(new boolean[] {false, false}, ReflectionHelpers.getField(player, "enabled"));
        assertEquals(ENDED, audioRenderer.nativeAudioTrackStatus(audioId));
        ExoplayerBuilder.setAudioRendererState(id, 0.5);
        ExoplayerBuilder.setVideoRendererState(id, 1);
        assertArrayEquals(new boolean[] {true, true}, ReflectionHelpers.getField(player, "enabled"));
        ExoplayerBuilder.activateVolume(id, 0.5f);

        ExoplayerBuilder.resume(id);
        ExoplayerBuilder.stop(id);
        ExoplayerBuilder.pause(id); // waits until the handler thread has run the stop
        assertEquals(ExoPlayer.STATE_IDLE, ExoplayerBuilder.getState(id));
        assertEquals(ExoPlayer.STATE_IDLE, player.getPlaybackState());
        assertEquals(ENDED, audioRenderer.nativeAudioTrackStatus(audioId));
        assertFalse(ExoplayerBuilder.list.contains(builder));
    }
}
