/*
 * Stand-in for ExoPlayer r1's sample holder, which no registry serves; it holds no data, since
 * the stand-in source reads no samples.
 */
package com.google.android.exoplayer;

public final class SampleHolder {
    public static final int BUFFER_REPLACEMENT_MODE_DISABLED = 0;

    /**
     * The mode is ignored here, unlike in ExoPlayer.
     */
    public SampleHolder(int bufferReplacementMode) {
    }
}
