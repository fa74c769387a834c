/*
 * Stand-in for ExoPlayer r1's DRM session manager type, which no registry serves; the project
 * only passes it on, as null.
 */
package com.google.android.exoplayer.drm;

/**
 * It is empty here, while ExoPlayer's interface declares session methods.
 */
public interface DrmSessionManager {
}
