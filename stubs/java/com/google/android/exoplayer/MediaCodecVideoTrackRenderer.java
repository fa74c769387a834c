/*
 * Stand-in for ExoPlayer r1's video renderer, which no registry serves. It keeps the surface sent
 * with MSG_SET_SURFACE and decodes nothing.
 */
package com.google.android.exoplayer;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;
import android.view.Surface;

import com.google.android.exoplayer.util.MimeTypes;

import java.nio.ByteBuffer;

public class MediaCodecVideoTrackRenderer extends MediaCodecTrackRenderer {

    public interface EventListener extends MediaCodecTrackRenderer.EventListener {
        void onDroppedFrames(int count, long elapsed);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onDrawnToSurface(Surface surface);
    }

    public static final int MSG_SET_SURFACE = 1;

    private Surface surface;

    public MediaCodecVideoTrackRenderer(Context context, SampleSource source, int videoScalingMode,
            long allowedJoiningTimeMs, Handler eventHandler, EventListener eventListener,
            int maxDroppedFrameCountToNotify) {
        // Context, scaling mode, joining time and dropped-frame limit go unused here.
        super(source, null, true, eventHandler, eventListener);
    }

    @Override
    protected boolean handlesTrack(MediaFormat mediaFormat) {
        // Only the MIME prefix is checked; ExoPlayer's renderer also asks MediaCodecUtil for a
        // decoder of the type.
        return MimeTypes.isVideo(mediaFormat.mimeType);
    }

    @Override
    protected boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodec codec,
            ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int bufferIndex, boolean shouldSkip) {
        codec.releaseOutputBuffer(bufferIndex, !shouldSkip && surface != null);
        return true;
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
        if (messageType == MSG_SET_SURFACE) {
            surface = (Surface) message;
        } else {
            super.handleMessage(messageType, message);
        }
    }
}
