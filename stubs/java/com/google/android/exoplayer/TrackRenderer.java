/*
 * Stand-in for ExoPlayer r1's renderer base, which no registry serves: the hooks the stand-in
 * player calls and the project's renderers override. It renders nothing.
 */
package com.google.android.exoplayer;

public abstract class TrackRenderer {
    protected void onEnabled(int track, long positionUs, boolean joining) throws ExoPlaybackException {
    }

    protected void onStarted() {
    }

    protected void onStopped() {
    }

    protected void onDisabled() throws ExoPlaybackException {
    }

    /**
     * These give fixed answers here, while ExoPlayer leaves isEnded and isReady abstract.
     */
    protected boolean isEnded() {
        return false;
    }

    protected boolean isReady() {
        return true;
    }

    protected void seekTo(long positionUs) throws ExoPlaybackException {
    }

    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
    }
}
