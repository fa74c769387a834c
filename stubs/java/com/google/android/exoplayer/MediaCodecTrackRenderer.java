/*
 * Stand-in for ExoPlayer r1's MediaCodec renderer base, which no registry serves. It keeps the
 * codec counters and declares what the project's renderers implement; it decodes nothing.
 */
package com.google.android.exoplayer;

import android.media.MediaCodec;
import android.os.Handler;

import com.google.android.exoplayer.drm.DrmSessionManager;

import java.nio.ByteBuffer;

public abstract class MediaCodecTrackRenderer extends TrackRenderer {

    public interface EventListener {
        void onDecoderInitializationError(DecoderInitializationException e);

        void onCryptoError(MediaCodec.CryptoException e);

        void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs);
    }

    public static class DecoderInitializationException extends Exception {
    }

    public final CodecCounters codecCounters = new CodecCounters();

    /**
     * Every argument is dropped here, so no source is read and no listener is called, unlike
     * ExoPlayer's renderer, which keeps and uses them.
     */
    public MediaCodecTrackRenderer(SampleSource source, DrmSessionManager drmSessionManager,
            boolean playClearSamplesWithoutKeys, Handler eventHandler, EventListener eventListener) {
    }

    protected abstract boolean handlesTrack(MediaFormat mediaFormat)
            throws MediaCodecUtil.DecoderQueryException;

    protected abstract boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs,
            MediaCodec codec, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int bufferIndex,
            boolean shouldSkip) throws ExoPlaybackException;
}
