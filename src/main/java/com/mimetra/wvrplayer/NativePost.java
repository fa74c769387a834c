/*
 * Plain holder for one video post, filled by a single constructor call that takes all fifteen
 * values in declaration order. Arrays of posts, or single posts, are handed to native code through
 * NativeRedirectorImpl and WVRActivity. Every field is public and mutable.
 */
package com.mimetra.wvrplayer;

/**
 * Interim data structure to store incoming wevr video post
 * members that are not needed for playback are ignored
 * members present may not be used in the future
 */
public class NativePost {
    /**
     * Local posts built by WVRActivity get negative ids that count down from -1.
     */
    public long id;
    public String title;
    public String wvrUrl;
    /**
     * Size in bytes: File.length for local files, the asset descriptor's length for files packed
     * in the APK.
     */
    public long wvrFileSize;
    public String preWVRUrl;
    public boolean isFeatured;
    public String featuredWVRUrl;
    public String featuredMaskUrl;
    public String transparencyUrl;
    /**
     * Byte offset where the video data starts inside the file at wvrUrl; 0 for standalone files,
     * the asset start offset when wvrUrl is the APK path.
     */
    public int file_offset;
    public String creator;
    public String text;
    public boolean viewingType;
    public float price;
    public float msrp;

    public NativePost(
        long id,
        String title,
        String wvrUrl,
        long wvrFileSize,
        String preWVRUrl,
        boolean isFeatured,
        String featuredWVRUrl,
        String featuredMaskUrl,
        String transparencyUrl,
        int file_offset,
        String creator,
        String text,
        boolean viewingType,
        float price,
        float msrp
    ) {
        this.id = id;
        this.title = title;
        this.wvrUrl = wvrUrl;
        this.wvrFileSize = wvrFileSize;
        this.preWVRUrl = preWVRUrl;
        this.isFeatured = isFeatured;
        this.featuredWVRUrl = featuredWVRUrl;
        this.featuredMaskUrl = featuredMaskUrl;
        this.transparencyUrl = transparencyUrl;
        this.file_offset = file_offset;
        this.creator = creator;
        this.text = text;
        this.viewingType = viewingType;
        this.price = price;
        this.msrp = msrp;
    }
}
