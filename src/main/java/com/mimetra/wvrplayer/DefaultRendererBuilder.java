/*
 * Builds the two track renderers for one open file and hands them back through the callback. One
 * framework sample source reads the byte range of the descriptor, and a MediaCodec video renderer
 * and a MilesAudioTrackRenderer both read from it. ExoplayerBuilder calls buildRenderers from
 * startExoplayer.
 */
package com.mimetra.wvrplayer;

import android.content.Context;
import android.media.MediaCodec;

import com.google.android.exoplayer.FrameworkSampleSource;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.MilesAudioTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;

import java.io.FileDescriptor;
import java.util.ArrayList;

class DefaultRendererBuilder implements ExoplayerBuilder.RendererBuilder
{
	private static final String TAG = "WVR_RendererBuilder";
	private final ExoplayerBuilder player;
	private final FileDescriptor fd;
	private final int id;
	private final long offset;
	private final long length;
	private final Context context;
	private MilesAudioTrackRenderer milesAudioRenderer;
    private final long c_player;

	public DefaultRendererBuilder(ExoplayerBuilder player, Context context, FileDescriptor fd, long offset, long length, int id, long c_player)
	{
		this.player = player;
		this.fd = fd;
        this.id = id;
        this.offset = offset;
		this.length = length;
		this.context = context;
        this.c_player = c_player;
	}

	@Override
	public void buildRenderers(ExoplayerBuilder.RendererBuilderCallback callback)
	{
        // Both renderers share this one source, which reads length bytes of fd starting at offset.
        FrameworkSampleSource sampleSource = new FrameworkSampleSource(fd, offset, length);

        ArrayList<TrackRenderer> renderers = new ArrayList<TrackRenderer>();

		// video
		MediaCodecVideoTrackRenderer videoRenderer;
		// Video events such as size changes go to player on its main-thread handler.
		videoRenderer = new MediaCodecVideoTrackRenderer(context, sampleSource,
				MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 0L,
				player.getMainHandler(), player, 50);

		// audio
		milesAudioRenderer = new MilesAudioTrackRenderer(sampleSource, id, c_player);
        // Video goes in first and audio second, so the list indexes match TYPE_VIDEO and
        // TYPE_AUDIO.
        renderers.add(videoRenderer);
		renderers.add(milesAudioRenderer);

		callback.onRenderers(renderers);
	}
}
