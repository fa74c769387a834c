/*
 * Stand-in for ExoPlayer r1's playback error, which no registry serves.
 */
package com.google.android.exoplayer;

/**
 * Only a no-argument constructor; the real class takes a message, a cause or both.
 */
public class ExoPlaybackException extends Exception {
}
