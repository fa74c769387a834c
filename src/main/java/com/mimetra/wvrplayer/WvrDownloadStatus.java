/*
 * Mutable record of one download's progress fraction, id and active flag. It starts at 0, -1 and
 * false. WvrFileWriter updates the fraction as it copies; the id and flag change only through
 * their setters.
 */
package com.mimetra.wvrplayer;

public class WvrDownloadStatus implements DownloadStatus
{
    /**
     * A fraction rather than a percentage: WvrFileWriter sets it to bytes copied divided by
     * content length, for example 0.5 at halfway.
     */
    private float downloadPercent;
    private long wvrId;
    private boolean downloadingStatus;

    public WvrDownloadStatus() {
        downloadPercent = 0.0f;
        // -1 is the starting id, before any download id is set.
        wvrId = -1;
        downloadingStatus = false;
    }

    public float GetDownloadPercent() { return downloadPercent; }

    public long GetDownloadingWvrId() { return wvrId; }

    public boolean GetIsWvrDownloading() { return downloadingStatus; }

    public void SetDownloadPercent(float p) { downloadPercent = p; }
    public void SetDownloadWvrId(long uniqueId) { wvrId = uniqueId; }
    public void SetWvrIsDownloading(boolean state) { downloadingStatus = state; }
}
