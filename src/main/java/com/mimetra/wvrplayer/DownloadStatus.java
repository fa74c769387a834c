package com.mimetra.wvrplayer;

// Exposes download status information (wvr id, percent, in-progress flag).
public interface DownloadStatus {
    
    /**
     * Each value has a setter and getter; the interface holds no rule tying id, percent and flag
     * together.
     */
    void SetDownloadWvrId(long wvrId);
    long GetDownloadingWvrId();

    void SetDownloadPercent(float downloadPercent);
    float GetDownloadPercent();
    
    void SetWvrIsDownloading(boolean isDownloading);
    boolean GetIsWvrDownloading();

}
