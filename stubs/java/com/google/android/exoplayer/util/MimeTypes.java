/*
 * Stand-in for ExoPlayer r1's MIME type helpers, which no registry serves.
 */
package com.google.android.exoplayer.util;

public final class MimeTypes {
    public static final String AUDIO_UNKNOWN = "audio/x-unknown";

    private MimeTypes() {
    }

    public static boolean isAudio(String mimeType) {
        return mimeType.startsWith("audio/");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType.startsWith("video/");
    }
}
