/*
 * Stand-in for ExoPlayer r1's format holder, which no registry serves.
 */
package com.google.android.exoplayer;

public final class MediaFormatHolder {
    public MediaFormat format;
}
