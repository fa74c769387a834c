/*
 * Downloads a WVR file from a local JDK HttpServer into wvr/clip.wvr on external storage. The
 * first test takes the full licensed path: the licence callback's allow starts a request through
 * SpiceManager, the file writer saves the body and updates the download status, and the saved path
 * reaches the media scanner. The other tests call WvrDownloadRequest directly on a chunked
 * response, and check that a full disk or a denied or failed licence check downloads nothing.
 */
package com.mimetra.wvrplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.google.android.vending.licensing.APKExpansionPolicy;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.octo.android.robospice.Jackson2GoogleHttpClientSpiceService;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class WvrDownloadTest {
    private static final byte[] CONTENT = "a licensed wvr video".getBytes();

    /**
     * Shared by all tests, on Robolectric's external storage.
     */
    private final File file = new File(Environment.getExternalStorageDirectory(), "wvr/clip.wvr");

    /** Serves CONTENT with a Content-Length, or chunked when length is 0. */
    private static HttpServer server(long length) throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.wvr", exchange -> {
            // For the JDK server, a length of 0 sends the body chunked with no Content-Length, and
            // a positive length sets the header.
            exchange.sendResponseHeaders(200, length);
            exchange.getResponseBody().write(CONTENT);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void allowedDownloadIsSavedAndScanned() throws Exception {
        HttpServer server = server(CONTENT.length);
        Application application = RuntimeEnvironment.getApplication();
        // Sets up the service and binds it in process, so SpiceManager.start reaches this instance
        // instead of a real Android service.
        Jackson2GoogleHttpClientSpiceService service = Robolectric.setupService(Jackson2GoogleHttpClientSpiceService.class);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, Jackson2GoogleHttpClientSpiceService.class), service.onBind(new Intent()));
        // The arguments are total, free and available blocks; 100 available blocks leave room for
        // the 20-byte CONTENT.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100);

        WemoModule module = new WemoModule();
        SpiceManager spiceManager = module.provideSpiceManager();
        spiceManager.start(application);
        WvrDownloadStatus status = new WvrDownloadStatus();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.wvr";
        new WvrDownloadLicenseCheckerCallback(new APKExpansionPolicy(url), new MediaScanningRequestListener(application),
                spiceManager, module.provideWvrFileWriterFactory().build(file, status)).allow(0);

        // Polls for up to 20 s, idling the main looper so callbacks posted there run, until the
        // scanner has a saved path.
        for (long end = System.currentTimeMillis() + 20000;
                ShadowMediaScannerConnection.getSavedPaths().isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        spiceManager.shouldStop();
        server.stop(0);

        assertEquals(Collections.singleton(file.toString()), ShadowMediaScannerConnection.getSavedPaths());
        assertArrayEquals(CONTENT, Files.readAllBytes(file.toPath()));
        // The full file arrived with a known length, so the status reaches 1.0.
        assertEquals(1.0f, status.GetDownloadPercent(), 0);
    }

    @Test
    public void responseWithoutContentLengthIsSaved() throws Exception {
        HttpServer server = server(0);
        WvrDownloadRequest request = new WvrDownloadRequest("http://127.0.0.1:" + server.getAddress().getPort()
                + "/clip.wvr", new WvrFileWriter.Factory().build(file, null));
        // Set by hand because no spice service supplies the factory here.
        request.setHttpRequestFactory(new NetHttpTransport().createRequestFactory());
        try {
            // The request returns the path it saved to.
            assertEquals(file.toString(), request.loadDataFromNetwork());
        } finally {
            server.stop(0);
        }
        assertArrayEquals(CONTENT, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void tooLittleRoomOrNoLicenceDownloadsNothing() {
        // With no free or available blocks, write returns null and creates no file.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 0, 0);
        WvrFileWriter writer = new WvrFileWriter.Factory().build(file, null);
        assertNull(writer.write(new ByteArrayInputStream(CONTENT), CONTENT.length));
        assertFalse(file.exists());

        int[] requests = {0};
        // Counts requests instead of running them.
        SpiceManager spiceManager = new SpiceManager(Jackson2GoogleHttpClientSpiceService.class) {
            @Override
            public <T> void execute(SpiceRequest<T> request, RequestListener<T> listener) {
                requests[0]++;
            }
        };
        WvrDownloadLicenseCheckerCallback callback = new WvrDownloadLicenseCheckerCallback(
                new APKExpansionPolicy("http://127.0.0.1/clip.wvr"), null, spiceManager, writer);
        callback.dontAllow(0);
        callback.applicationError(0);
        // Neither a denied licence nor an application error started a request.
        assertEquals(0, requests[0]);
    }
}
