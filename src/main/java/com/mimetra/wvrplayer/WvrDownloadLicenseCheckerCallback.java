/*
 * License-check callback. When the check allows access, it fetches the first expansion-file URL
 * from the APK expansion policy and queues a RoboSpice download of it, which writes the file
 * through the given WvrFileWriter and reports to the given listener. A denied license or an
 * application error does nothing.
 */
package com.mimetra.wvrplayer;

import com.google.android.vending.licensing.APKExpansionPolicy;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.common.annotations.VisibleForTesting;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.request.listener.RequestListener;

public class WvrDownloadLicenseCheckerCallback implements LicenseCheckerCallback {

    @VisibleForTesting
    public final APKExpansionPolicy policy;
    @VisibleForTesting
    public final RequestListener listener;
    @VisibleForTesting
    public final WvrFileWriter fileWriter;
    /**
     * Queues the download request when a license check succeeds.
     */
    private SpiceManager spiceManager;

    public WvrDownloadLicenseCheckerCallback(
            APKExpansionPolicy policy,
            RequestListener listener,
            SpiceManager spiceManager,
            WvrFileWriter fileWriter) {
        this.policy = policy;
        this.listener = listener;
        this.spiceManager = spiceManager;
        this.fileWriter = fileWriter;
    }

    @Override
    public void allow(int i) {
        // Index 0 selects the main expansion file in the licensing library's APK expansion policy.
        String url = policy.getExpansionURL(0);

        // The request runs on the SpiceManager's service; the listener then receives either the
        // saved path or the failure.
        spiceManager.execute(new WvrDownloadRequest(url, fileWriter), listener);
    }

    @Override
    public void dontAllow(int i) {

    }

    @Override
    public void applicationError(int i) {

    }
}
