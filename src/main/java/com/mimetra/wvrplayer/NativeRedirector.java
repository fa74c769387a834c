/*
 * Interface over the native calls that receive post data and the current file, bound to
 * NativeRedirectorImpl by WemoModule.
 */
package com.mimetra.wvrplayer;

public interface NativeRedirector {
    void addWVRFileData(NativePost[] posts);
    void updateWVRFileData(NativePost post);
    void setFile(String filePath, int offset);
}
