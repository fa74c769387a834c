/*
 * Dispatches messages posted to this handler's Looper to the matching static ExoplayerBuilder
 * task, so each player operation runs on that Looper's thread. The message's what code selects the
 * task. Create, seek, renderer-state and volume read their arguments from the message's Bundle.
 * Start, resume, pause and stop take a single int from arg1. After the task returns, the handler
 * notifies on the Message object, so a sender blocked in wait on that same Message resumes once
 * the work is done.
 */
package com.mimetra.wvrplayer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A thread handler class for handling messages sent to exoplayer via jni (c and c++)
 *      and running the matching ExoplayerBuilder task on this handler's thread.
 */

final class ExoplayerThreadHandler extends Handler
{
    /**
     * Values of Message.what that handleMessage recognises; any other value is logged as an error
     * and otherwise ignored.
     */
    public static final int EXO_HANDLER_THREAD_CREATE   = 1;
    public static final int EXO_HANDLER_THREAD_START    = 2;
    public static final int EXO_HANDLER_THREAD_RESUME   = 3;
    public static final int EXO_HANDLER_THREAD_PAUSE    = 5;
    public static final int EXO_HANDLER_THREAD_STOP     = 6;
    public static final int EXO_HANDLER_THREAD_SEEK     = 7;
    public static final int EXO_HANDLER_THREAD_SETAUDIORENDERERSTATE    = 8;
    public static final int EXO_HANDLER_THREAD_SETVIDEORENDERERSTATE    = 9;
    public static final int EXO_HANDLER_THREAD_ACTIVATEVOLUME  = 10;

    private static final String TAG = "WVR_ExoplayerBuilder";

    public ExoplayerThreadHandler(Looper looper) {
        super(looper);
    }
    @Override
    public void handleMessage(Message m) {
        // Holding the message's monitor is required for the notify at the end; calling notify
        // without it throws IllegalMonitorStateException.
        synchronized (m) {
            switch (m.what) {
                case EXO_HANDLER_THREAD_CREATE:
                    // A key missing from the Bundle yields its default: null for filename and 0
                    // for the int and long values.
                    Bundle params = m.getData();

                    String filename = params.getString("filename");
                    int offset = params.getInt("offset");
                    int length = params.getInt("length");
                    int glId =  params.getInt("glId");
                    long c_player = params.getLong("c_player");

                    ExoplayerBuilder.createFromThread(filename, offset, length, glId, c_player);
                    break;
                case EXO_HANDLER_THREAD_START:
                    // For start, resume, pause and stop, arg1 is the only argument handed to the
                    // task.
                    ExoplayerBuilder.startFromThread(m.arg1);
                    break;
                case EXO_HANDLER_THREAD_RESUME:
                    ExoplayerBuilder.resumeFromThread(m.arg1);
                    break;
                case EXO_HANDLER_THREAD_PAUSE:
                    ExoplayerBuilder.pauseFromThread(m.arg1);
                    break;
                case EXO_HANDLER_THREAD_STOP:
                    ExoplayerBuilder.stopFromThread(m.arg1);
                    break;
                case EXO_HANDLER_THREAD_SEEK:
                    // The seek time is read as a double under the key "time", next to the int
                    // "exo_id".
                    Bundle seekParams = m.getData();

                    int exo_id = seekParams.getInt("exo_id");
                    double time_seek = seekParams.getDouble("time");
                    ExoplayerBuilder.seekFromThread(exo_id, time_seek);
                    break;
                case EXO_HANDLER_THREAD_SETAUDIORENDERERSTATE:
                    Bundle audioRendererStateParams = m.getData();
                    int audio_exo_id = audioRendererStateParams.getInt("exo_id");
                    // Both renderer-state messages carry the state as a double under the key "s".
                    double audio_state = audioRendererStateParams.getDouble("s");
                    ExoplayerBuilder.setAudioRendererStateFromThread(audio_exo_id, audio_state);
                    break;
                case EXO_HANDLER_THREAD_SETVIDEORENDERERSTATE:
                    Bundle videoRendererStateParams = m.getData();
                    int video_exo_id = videoRendererStateParams.getInt("exo_id");
                    double video_state = videoRendererStateParams.getDouble("s");
                    ExoplayerBuilder.setVideoRendererStateFromThread(video_exo_id, video_state);
                    break;
                case EXO_HANDLER_THREAD_ACTIVATEVOLUME:
                    Bundle volumeParams = m.getData();
                    int volume_exo_id = volumeParams.getInt("exo_id");
                    // Unlike the other Bundle values, the volume is read as a float under the key
                    // "v".
                    float v = volumeParams.getFloat("v");
                    ExoplayerBuilder.activateVolumeFromThread(volume_exo_id, v);
                    break;
                default:
                    // An unknown code falls through to the notify below, so a waiting sender is
                    // still released.
                    WemoLog.e(TAG, String.format("Ignoring incoming exoplayer message: %d", m.what));
            }

            // Wakes one thread waiting on this Message after the selected task has finished.
            m.notify();
        }
    }
}
