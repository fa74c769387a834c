/*
 * String helpers for trimming a base URL off a path and taking the last path segment.
 */
package com.mimetra.wvrplayer;

public class StringUtils {
    public static String getUrlPath(String url, String fullPath) {
        return fullPath.replace(url + '/', "");
    }

    /**
     * With no '/' in path, lastIndexOf gives -1 and the whole string is returned.
     */
    public static String getWvrFilename(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
