/*
 * Stand-in for ExoPlayer r1's sample source, which no registry serves: the reader calls the
 * project makes and r1's read results.
 */
package com.google.android.exoplayer;

import java.io.IOException;

public interface SampleSource {
    int NOTHING_READ = -2;
    int FORMAT_READ = -4;

    SampleSourceReader register();

    interface SampleSourceReader {
        boolean prepare(long positionUs) throws IOException;

        int getTrackCount();

        void enable(int track, long positionUs);

        int readData(int track, long positionUs, MediaFormatHolder formatHolder,
                SampleHolder sampleHolder, boolean onlyReadDiscontinuity);

        void disable(int track);

        void release();
    }
}
