/*
 * Tests MilesAudioTrackRenderer against the loaded wvrplayer native library. It feeds the renderer
 * a SampleSource whose readers report fixed formats and count their releases, and it overrides
 * nativeUpdateQueueMiles to count offered buffers while taking none. The checks cover when
 * construction sets up a native audio track (a non-zero id), how handleMessage turns audio
 * messages into native status changes, and what processOutputBuffer does with a kept or a skipped
 * buffer.
 */
package com.google.android.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MilesAudioTrackRendererTest {
    /**
     * VIDEO has a size but no channel count or sample rate; AUDIO has the reverse, and the
     * renderer is expected to tell them apart.
     */
    private static final MediaFormat VIDEO = new MediaFormat("video/avc", 1920, 1080, MediaFormat.NO_VALUE, MediaFormat.NO_VALUE);
    private static final MediaFormat AUDIO = new MediaFormat("audio/mp4a-latm", MediaFormat.NO_VALUE, MediaFormat.NO_VALUE, 2, 44100);

    /**
     * JUnit makes a new test instance for each test, so this counter and queued start at zero
     * every time.
     */
    private int released;

    /** A source whose tracks answer every read with their format, counting released readers. */
    private SampleSource source(final MediaFormat... formats) {
        return () -> new SampleSource.SampleSourceReader() {
            public boolean prepare(long positionUs) { return true; }
            public int getTrackCount() { return formats.length; }
            public void enable(int track, long positionUs) { }
            public int readData(int track, long positionUs, MediaFormatHolder formatHolder,
                    SampleHolder sampleHolder, boolean onlyReadDiscontinuity) {
                // Every read, at any position, reports the track's format.
                formatHolder.format = formats[track];
                return SampleSource.FORMAT_READ;
            }
            public void disable(int track) { }
            public void release() { released++; }
        };
    }

    private int queued;

    /** A renderer whose native queue counts the buffers offered to it and takes none. */
    private MilesAudioTrackRenderer renderer(MediaFormat... formats) {
        return new MilesAudioTrackRenderer(source(formats), 0, 42L) {
            @Override
            public boolean nativeUpdateQueueMiles(int id, Object buffer, int size) {
                queued++;
                // Returning false tells the renderer the native queue took nothing.
                return false;
            }
        };
    }

    private static int id(MilesAudioTrackRenderer renderer) {
        // Read by reflection; the tests treat 0 as meaning no native audio track was set up.
        return ReflectionHelpers.getField(renderer, "id");
    }

    @Before
    public void loadNativePlayer() {
        System.loadLibrary("wvrplayer");
    }

    @Test
    public void onlyATrackWithoutSizeSetsUpNativeAudio() {
        // A video-only source gives no native track; the audio one gives a track whose status
        // reads 1.
        assertEquals(0, id(renderer(VIDEO)));
        MilesAudioTrackRenderer renderer = renderer(VIDEO, AUDIO);
        assertNotEquals(0, id(renderer));
        assertEquals(1, renderer.nativeAudioTrackStatus(id(renderer)));
        assertEquals(2, released); // each probe gives its reader back
    }

    @Test
    public void audioMessagesGoToNativeAndOthersToTheBase() throws ExoPlaybackException {
        MilesAudioTrackRenderer renderer = renderer(AUDIO);
        int id = id(renderer);
        renderer.handleMessage(MilesAudioTrackRenderer.MSG_RESUME_AUDIO, null);
        // These status numbers match PLAYING 4, STOPPED 8 and ENDED 2 in ExoplayerBuilderTest.
        assertEquals(4, renderer.nativeAudioTrackStatus(id));
        renderer.handleMessage(MilesAudioTrackRenderer.MSG_PAUSE_AUDIO, null);
        assertEquals(8, renderer.nativeAudioTrackStatus(id));
        renderer.handleMessage(MilesAudioTrackRenderer.MSG_STOP_AUDIO, null);
        assertEquals(2, renderer.nativeAudioTrackStatus(id));
        renderer.handleMessage(MilesAudioTrackRenderer.MSG_SET_VOLUME, 0.5f);
        // A volume and an unknown type 99 with a non-float payload must pass without throwing and
        // leave the status at 2.
        renderer.handleMessage(99, "not a volume");
        assertEquals(2, renderer.nativeAudioTrackStatus(id));
    }

    @Test
    public void outputBuffersAreReleasedOnlyWhenSkippedOrTaken() throws Exception {
        MilesAudioTrackRenderer renderer = renderer(AUDIO);
        MediaCodec codec = MediaCodec.createDecoderByType("audio/mp4a-latm");
        android.media.MediaFormat format = android.media.MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        codec.configure(format, null, null, 0);
        codec.start();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // A real decoder under Robolectric, fed 16 zero bytes so that one output buffer can be
        // dequeued.
        int index = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(index).put(new byte[16]);
        codec.queueInputBuffer(index, 0, 16, 0, 0);
        do {
            index = codec.dequeueOutputBuffer(info, 0);
        } while (index < 0); // the output format change comes first
        ByteBuffer buffer = codec.getOutputBuffer(index);

        // With no skip and no codec, the buffer is offered once to the native queue, which refuses
        // it, so false comes back and nothing counts as rendered.
        assertFalse(renderer.processOutputBuffer(0, 0, null, buffer, info, index, false));
        assertEquals(1, queued);
        assertEquals(0, renderer.codecCounters.renderedOutputBufferCount);

        // When skipped, the buffer is not offered again, the skip is counted and true comes back;
        // the real codec and index are passed because the buffer goes back to it.
        assertTrue(renderer.processOutputBuffer(0, 0, codec, buffer, info, index, true));
        assertEquals(1, queued);
        assertEquals(1, renderer.codecCounters.skippedOutputBufferCount);
    }
}
