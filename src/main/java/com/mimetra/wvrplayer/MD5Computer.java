package com.mimetra.wvrplayer;

import android.util.Log;

import com.google.common.io.Closeables;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * Computes a digest of a whole file with the injected MessageDigest, which is reused for each
 * call.
 */
public class MD5Computer {
    private MessageDigest messageDigest;

    public MD5Computer(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    /**
     * Returns an empty array when the file is missing or a read fails, after a failed read with
     * the MessageDigest reset; otherwise it returns the digest, which also resets it. The file is
     * closed either way.
     */
    public byte[] getMd5(File file) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException fnfe) {
            Log.wtf("MD5Computer", "trying to getMd5 of nonexistant file");
            return new byte[0];
        }

        byte[] buf = new byte[8192];

        try {
            int count = 0;
            // Stops at end of stream, which read reports as -1; every chunk read is fed to the
            // digest.
            while( (count = fileInputStream.read(buf)) > 0 ) {
                messageDigest.update(buf, 0, count);
            }
        } catch (IOException ioex) {
            Log.wtf("MD5Computer", "trying to getMd5 of unreadable file");
            messageDigest.reset();
            return new byte[0];
        } finally {
            Closeables.closeQuietly(fileInputStream);
        }

        return messageDigest.digest();
    }
}
