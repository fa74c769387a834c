/*
 * Stand-in for ExoPlayer r1's player, which no registry serves. It decodes nothing and has no
 * clock: prepare enables the renderers and goes to READY, setPlayWhenReady starts or stops the
 * enabled renderers, seekTo hands the position to them in microseconds, sendMessage delivers to
 * the target at once, and stop/release stop and disable the renderers and go back to IDLE.
 */
package com.google.android.exoplayer;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ExoPlayer {
    int STATE_IDLE = 1;
    int STATE_READY = 4;
    int STATE_ENDED = 5;

    interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayWhenReadyCommitted();

        void onPlayerError(ExoPlaybackException error);
    }

    final class Factory {
        private Factory() {
        }

        /**
         * The three arguments are ignored here, while ExoPlayer's factory sizes the player by
         * rendererCount and runs renderers on its own playback thread; every call on this class
         * runs on the caller's thread.
         */
        public static ExoPlayer newInstance(int rendererCount, int minBufferMs, int minRebufferMs) {
            return new Player();
        }

        private static final class Player implements ExoPlayer {
            private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
            private TrackRenderer[] renderers = new TrackRenderer[0];
            private boolean[] enabled = new boolean[0];
            private boolean playWhenReady;
            private int state = STATE_IDLE;
            private long positionUs;

            @Override
            public void addListener(Listener listener) {
                listeners.add(listener);
            }

            @Override
            public void prepare(TrackRenderer... renderers) {
                this.renderers = renderers;
                enabled = new boolean[renderers.length];
                for (int i = 0; i < renderers.length; i++) {
                    setRendererEnabled(i, true);
                }
                setState(STATE_READY);
            }

            @Override
            public void setRendererEnabled(int index, boolean enable) {
                if (enabled[index] == enable) {
                    return;
                }
                TrackRenderer renderer = renderers[index];
                try {
                    if (enable) {
                        renderer.onEnabled(0, positionUs, false);
                        if (playWhenReady) {
                            renderer.onStarted();
                        }
                    } else {
                        if (playWhenReady) {
                            renderer.onStopped();
                        }
                        renderer.onDisabled();
                    }
                    enabled[index] = enable;
                } catch (ExoPlaybackException e) {
                    onError(e);
                }
            }

            @Override
            public void setPlayWhenReady(boolean playWhenReady) {
                if (this.playWhenReady == playWhenReady) {
                    return;
                }
                this.playWhenReady = playWhenReady;
                for (int i = 0; i < renderers.length; i++) {
                    if (enabled[i]) {
                        if (playWhenReady) {
                            renderers[i].onStarted();
                        } else {
                            renderers[i].onStopped();
                        }
                    }
                }
            }

            @Override
            public void seekTo(long positionMs) {
                positionUs = positionMs * 1000;
                try {
                    for (int i = 0; i < renderers.length; i++) {
                        if (enabled[i]) {
                            renderers[i].seekTo(positionUs);
                        }
                    }
                } catch (ExoPlaybackException e) {
                    onError(e);
                }
            }

            @Override
            public void sendMessage(TrackRenderer target, int messageType, Object message) {
                try {
                    target.handleMessage(messageType, message);
                } catch (ExoPlaybackException e) {
                    onError(e);
                }
            }

            @Override
            public int getPlaybackState() {
                return state;
            }

            @Override
            public void stop() {
                for (int i = 0; i < renderers.length; i++) {
                    setRendererEnabled(i, false);
                }
                setState(STATE_IDLE);
            }

            /**
             * Release here only stops, while ExoPlayer's release also ends its playback thread.
             */
            @Override
            public void release() {
                stop();
            }

            /**
             * Listeners hear each change at once on the calling thread, unlike ExoPlayer, which
             * posts listener callbacks to the thread that created the player.
             */
            private void setState(int state) {
                this.state = state;
                for (Listener listener : listeners) {
                    listener.onPlayerStateChanged(playWhenReady, state);
                }
            }

            private void onError(ExoPlaybackException e) {
                for (Listener listener : listeners) {
                    listener.onPlayerError(e);
                }
            }
        }
    }

    void addListener(Listener listener);

    void prepare(TrackRenderer... renderers);

    void setRendererEnabled(int index, boolean enabled);

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(long positionMs);

    void sendMessage(TrackRenderer target, int messageType, Object message);

    int getPlaybackState();

    void stop();

    void release();
}
