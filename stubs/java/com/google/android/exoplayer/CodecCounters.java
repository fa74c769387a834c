/*
 * Stand-in for ExoPlayer r1's codec counters, which no registry serves.
 */
package com.google.android.exoplayer;

/**
 * Keeps only two of the real counters.
 */
public final class CodecCounters {
    public int skippedOutputBufferCount;
    public int renderedOutputBufferCount;
}
