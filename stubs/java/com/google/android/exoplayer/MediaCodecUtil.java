/*
 * Stand-in for ExoPlayer r1's codec lookup, which no registry serves: it asks
 * android.media.MediaCodecList for a decoder of the type.
 */
package com.google.android.exoplayer;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class MediaCodecUtil {
    public static class DecoderQueryException extends Exception {
    }

    private MediaCodecUtil() {
    }

    /**
     * The secure argument is ignored here, unlike in ExoPlayer.
     */
    public static MediaCodecInfo getDecoderInfo(String mimeType, boolean secure) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mimeType)) {
                        return info;
                    }
                }
            }
        }
        return null;
    }
}
