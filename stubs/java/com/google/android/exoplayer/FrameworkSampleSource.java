/*
 * Stand-in for ExoPlayer r1's FrameworkSampleSource, which no registry serves. It reads the
 * track formats of a file descriptor's range through android.media.MediaExtractor and answers
 * readData on an enabled track with that format once; it reads no samples.
 */
package com.google.android.exoplayer;

import android.media.MediaExtractor;

import java.io.FileDescriptor;
import java.io.IOException;

public final class FrameworkSampleSource implements SampleSource, SampleSource.SampleSourceReader {
    private final FileDescriptor fileDescriptor;
    private final long fileDescriptorOffset;
    private final long fileDescriptorLength;
    private MediaFormat[] trackFormats;
    private boolean[] pendingFormat;

    public FrameworkSampleSource(FileDescriptor fileDescriptor, long fileDescriptorOffset,
            long fileDescriptorLength) {
        this.fileDescriptor = fileDescriptor;
        this.fileDescriptorOffset = fileDescriptorOffset;
        this.fileDescriptorLength = fileDescriptorLength;
    }

    @Override
    public SampleSourceReader register() {
        return this;
    }

    @Override
    public boolean prepare(long positionUs) throws IOException {
        if (trackFormats == null) {
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(fileDescriptor, fileDescriptorOffset, fileDescriptorLength);
            trackFormats = new MediaFormat[extractor.getTrackCount()];
            for (int i = 0; i < trackFormats.length; i++) {
                android.media.MediaFormat format = extractor.getTrackFormat(i);
                trackFormats[i] = new MediaFormat(format.getString(android.media.MediaFormat.KEY_MIME),
                        getInteger(format, android.media.MediaFormat.KEY_WIDTH),
                        getInteger(format, android.media.MediaFormat.KEY_HEIGHT),
                        getInteger(format, android.media.MediaFormat.KEY_CHANNEL_COUNT),
                        getInteger(format, android.media.MediaFormat.KEY_SAMPLE_RATE));
            }
            pendingFormat = new boolean[trackFormats.length];
            extractor.release();
        }
        return true;
    }

    @Override
    public int getTrackCount() {
        return trackFormats.length;
    }

    @Override
    public void enable(int track, long positionUs) {
        pendingFormat[track] = true;
    }

    @Override
    public int readData(int track, long positionUs, MediaFormatHolder formatHolder,
            SampleHolder sampleHolder, boolean onlyReadDiscontinuity) {
        // Every argument but track and formatHolder is ignored here, and after the one format the
        // answer stays NOTHING_READ; ExoPlayer's own source goes on to fill sampleHolder with
        // samples and ends with END_OF_STREAM.
        if (!pendingFormat[track]) {
            return NOTHING_READ;
        }
        pendingFormat[track] = false;
        formatHolder.format = trackFormats[track];
        return FORMAT_READ;
    }

    @Override
    public void disable(int track) {
        pendingFormat[track] = false;
    }

    @Override
    public void release() {
        // Nothing is held open: prepare releases its extractor once the formats are read.
    }

    private static int getInteger(android.media.MediaFormat format, String key) {
        return format.containsKey(key) ? format.getInteger(key) : MediaFormat.NO_VALUE;
    }
}
