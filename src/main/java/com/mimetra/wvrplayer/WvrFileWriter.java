/*
 * Writes a download stream to one target file; instances come from the nested Factory. write
 * checks that external storage has at least contentLength bytes free and creates the parent
 * directories. It then copies the stream in 4 KB chunks, publishing progress to the static percent
 * field and to the DownloadStatus when one is set. It returns the file path, or null when space is
 * short or an IOException occurs.
 */
package com.mimetra.wvrplayer;

import android.os.Environment;
import android.os.StatFs;

import com.google.common.base.Preconditions;
import com.google.common.io.Closeables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WvrFileWriter {
    public static final int BUFFER_SIZE = 1024 * 4;
    public static final int PROGRESS_NOTIFICATION_ID = 17;
    /**
     * Static, so every writer shares and overwrites this one progress value.
     */
    public static float percent = 0.0f;
    /**
     * May be null; progress is then published only through percent.
     */
    DownloadStatus ds;

    private File fileToWrite;

    private WvrFileWriter(
            File fileToWrite,
            DownloadStatus ds) {
        this.fileToWrite = fileToWrite;
        this.ds = ds;
    }

    public String write(
            InputStream inputStream,
            long contentLength){
        String savedPath = null;
        // Required space information.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Free bytes are the block size times the available block count, for example 4096 × 250000
        // = 1,024,000,000.
        long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();

        // An unknown length arrives as -1, so this check always passes and the copy goes ahead
        // without knowing the size.
        if (bytesAvailable >= contentLength) {
            try {
                // The mkdirs result is ignored. If the directory cannot be made, the
                // FileOutputStream constructor throws and write returns null.
                fileToWrite.getParentFile().mkdirs();
                // On an IOException the streams are closed and null is returned.
                try (FileOutputStream outputStream = new FileOutputStream(fileToWrite)) {
                    copy(inputStream, outputStream, contentLength);
                }

                inputStream.close();
                // The path is set only after the copy and both closes succeed, so a non-null
                // result means the whole stream was written.
                savedPath = fileToWrite.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Reached on every normal return, including the short-space and IOException cases; a
        // second close of a stream that is already closed has no effect under the Closeable
        // contract.
        Closeables.closeQuietly(inputStream);
        return savedPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WvrFileWriter that = (WvrFileWriter) o;

        // Equality depends only on the target file; the DownloadStatus is not compared.
        if (fileToWrite != null ? !fileToWrite.equals(that.fileToWrite) : that.fileToWrite != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return fileToWrite != null ? fileToWrite.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "WvrFileWriter{" +
                "fileToWrite=" + fileToWrite +
                '}';
    }

    public String getFilePath(){
        return fileToWrite.getAbsolutePath();
    }

    private void copy(InputStream inputStream,
                      FileOutputStream outputStream,
                      long contentLength)
                      throws IOException {
        Preconditions.checkNotNull(inputStream);
        Preconditions.checkNotNull(outputStream);
        long total = 0;

        byte[] buffer = new byte[BUFFER_SIZE];
        int len = 0;
        while (true) {
            // Progress is set before each read. On the final pass, which reads -1, it is already
            // 1.0 when total equals contentLength; at 8192 of 16384 bytes it is 0.5. With a length
            // of -1 the value is 0 or negative.
            percent = (float) total / contentLength;
            if (ds != null) {
                ds.SetDownloadPercent(percent);
            }
            if ((len = inputStream.read(buffer)) == -1) break;
            total += len;
            outputStream.write(buffer, 0, len);
        }
    }

    /**
     * Lets WemoModule provide a factory so that each writer gets its target file and status at
     * build time.
     */
    public static class Factory {
        public WvrFileWriter build(File fileToWrite, DownloadStatus ds) {
            return new WvrFileWriter(fileToWrite, ds);
        }
    }
}
