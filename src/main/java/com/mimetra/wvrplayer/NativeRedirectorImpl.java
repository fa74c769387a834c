package com.mimetra.wvrplayer;

/**
 * Forwards each call unchanged to the static native method of the same purpose.
 */
public class NativeRedirectorImpl implements NativeRedirector {
    @Override
    public void addWVRFileData(NativePost[] posts) {
        nativeAddWVRFileData(posts);
    }

    @Override
    public void updateWVRFileData(NativePost post) {
        nativeUpdateWVRFileData(post);
    }

    @Override
    public void setFile(String filePath, int offset) {
        nativeSetFile(filePath, offset);
    }

    /**
     * Native stub for setting incoming local or ad hoc post param
     * @param posts array of posts with only minimalist information
     */
    public static native void nativeAddWVRFileData(NativePost[] posts);

    /**
     * Native stub for updating incoming post param
     * @param post incoming full set of post
     */
    public static native void nativeUpdateWVRFileData(NativePost post);

    /**
     * Native stub for setting a file as the "current file"
     * @param filePath string; full path to WVR file
     * @param offset int; start of video data within filePath
     */
    public static native void nativeSetFile(String filePath, int offset);
}
