/*
 * Listens for a RoboSpice request whose result is a saved file path, and on success asks the
 * Android media scanner to index that file; failures are ignored.
 */
package com.mimetra.wvrplayer;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

// put the name of the saved wvr file into the media scan database
public class MediaScanningRequestListener implements RequestListener<String> {
    private Context context;

    MediaScanningRequestListener(Context context) {
        this.context = context;
    }

    @Override
    public void onRequestFailure(SpiceException e) {
    }

    @Override
    public void onRequestSuccess(String savedPath) {
        // Passing null MIME types lets the scanner infer the type from the file extension, and the
        // null callback means no completion is reported.
        MediaScannerConnection.scanFile(context, new String[]{savedPath}, null, null);
    }
}
