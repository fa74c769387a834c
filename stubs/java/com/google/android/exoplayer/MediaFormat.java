/*
 * Stand-in for ExoPlayer r1's track format, which no registry serves: the fields the project
 * reads.
 */
package com.google.android.exoplayer;

public class MediaFormat {
    public static final int NO_VALUE = -1;

    public final String mimeType;
    public final int width;
    public final int height;
    public final int channelCount;
    public final int sampleRate;

    public MediaFormat(String mimeType, int width, int height, int channelCount, int sampleRate) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }
}
