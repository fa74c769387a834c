/*
 * RoboSpice request that issues a GET through the Google HTTP client and streams the response body
 * into a WvrFileWriter. The request's result is the saved file path the writer returns. equals and
 * hashCode both depend only on the URL and the writer.
 */
package com.mimetra.wvrplayer;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.common.base.MoreObjects;
import com.octo.android.robospice.request.googlehttpclient.GoogleHttpClientSpiceRequest;

import java.io.InputStream;
import java.net.URI;

public class WvrDownloadRequest extends GoogleHttpClientSpiceRequest<String>{

    /**
     * Holds the full download URL, not only a path.
     */
    private String path;
    private WvrFileWriter wvrFileWriter;

    public WvrDownloadRequest(String url, WvrFileWriter wvrFileWriter) {
        super(String.class);
        this.path = url;
        this.wvrFileWriter = wvrFileWriter;
    }

    @Override
    public String loadDataFromNetwork() throws Exception {

        // URI.create throws IllegalArgumentException for a malformed URL, which makes the request
        // fail before any network call.
        HttpRequest request =
                getHttpRequestFactory().buildGetRequest(new GenericUrl(URI.create(path)));
        // By default the Google HTTP client throws HttpResponseException for a non-success status,
        // so only successful responses reach the writer.
        HttpResponse response = request.execute();
        InputStream inputStream = response.getContent();

        // writes the response to the file and returns its path, or null on failure; an unknown
        // length is handed on as -1
        return wvrFileWriter.write(inputStream, MoreObjects.firstNonNull(response.getHeaders().getContentLength(), -1L));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WvrDownloadRequest that = (WvrDownloadRequest) o;

        // Two requests are equal when both the path and the writer match, with two nulls counting
        // as a match.
        if (path != null ? !path.equals(that.path) : that.path != null) return false;
        if (wvrFileWriter != null ? !wvrFileWriter.equals(that.wvrFileWriter) : that.wvrFileWriter != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = path != null ? path.hashCode() : 0;
        // Combines the two fields with the usual multiplier of 31, so equal requests always have
        // equal hash codes.
        result = 31 * result + (wvrFileWriter != null ? wvrFileWriter.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WvrDownloadRequest{" +
                "path='" + path + '\'' +
                ", wvrFileWriter=" + wvrFileWriter +
                '}';
    }
}
