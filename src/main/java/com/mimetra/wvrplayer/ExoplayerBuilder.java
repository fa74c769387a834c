/*
 * Drives video players that each read a byte range of a file, decode video into a GL texture
 * through a SurfaceTexture and play audio through a MilesAudioTrackRenderer. Callers use the
 * static methods with an integer id. Most of them post a message to one shared handler thread and
 * block on the message object until it is notified, while update and getState run on the caller's
 * thread. The handler thread's FromThread methods find the builder in the static copy-on-write
 * list and call its instance methods. The calls must come in this order: create, then start, then
 * resume, pause, seek and renderer or volume changes, and finally stop, which also removes the
 * builder from the list. The caller polls update, which pushes size changes to native code,
 * latches new frames into the texture and reports loops and playback state.
 */
package com.mimetra.wvrplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.MilesAudioTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.common.io.Closeables;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.libsdl.app.SDLActivity;

public class ExoplayerBuilder implements ExoPlayer.Listener, SurfaceTexture.OnFrameAvailableListener, MediaCodecVideoTrackRenderer.EventListener 
{
    private static final String TAG = "WVR_ExoplayerBuilder";

    /**
     * Passed to ExoPlayer.Factory.newInstance and must equal the number of renderers that
     * DefaultRendererBuilder supplies.
     */
    public static final int RENDERER_COUNT = 2;
    /**
     * TYPE_VIDEO and TYPE_AUDIO serve both as indexes into the renderer list and as renderer
     * indexes for setRendererEnabled, because prepare receives video and then audio in that order.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;

    private final String fileName;
    private final long offset;
    private final long length;
    private final long c_player;
    private final int exoID;
    /**
     * Stays null if opening the file failed; createExoplayer sets it and startExoplayer uses it.
     */
    private RendererBuilder builder;
    private ExoPlayer player;
    /**
     * Identifies the pending build; onRenderers ignores any callback that is not this one and
     * clears it after use.
     */
    private RendererBuilderCallback callback;
    /**
     * Becomes true once the video surface has reached the renderer; until then updateExoplayer
     * retries on each call.
     */
    private boolean surfacesSet = false;

    private TrackRenderer videoRenderer;
    private TrackRenderer audioRenderer;
    private Handler mainHandler;
    private Context context;

    /**
     * Shared by all players, so the messages posted for every id run in order on one thread.
     */
    private static ExoplayerThreadHandler exoplayerThreadHandler;

    SurfaceTexture movieTexture = null;
    Surface movieSurface = null;

    /**
     * Holds the last id handed out, starting at 0, so the first id is 1; create increments it and
     * createFromThread reads it to number the new builder.
     */
    static int id = 0;
    /**
     * Copy-on-write so that update and getState can iterate on the caller's thread while the
     * handler thread adds or removes builders.
     */
    static List<ExoplayerBuilder> list = new CopyOnWriteArrayList<ExoplayerBuilder>();

    FileInputStream wvrStream = null;
    FileDescriptor fd = null;
    /**
     * GL texture name for the SurfaceTexture; it is set after createExoplayer and read in
     * onRenderers, so create must finish before start.
     */
    int gpuTextureId;
    int currentVideoWidth = 0;
    int currentVideoHeight = 0;
    int currentVideoType;
    int previousVideoWidth = 0;
    int previousVideoHeight = 0;
    /**
     * Counts frames reported by onFrameAvailable that updateExoplayer has not yet latched; each
     * update call consumes one.
     */
    private int frameAvailableToUpdate = 0;
    /**
     * Set when playback ends and is rewound, and cleared by the next update that reports it.
     */
    private boolean haveLooped = false;
    private static HandlerThread handlerThread = null;

    public ExoplayerBuilder(String fileName, long offset, long length, long cplayer, int exoID) {
        // The context comes from SDLActivity, so an SDL activity must exist before a player is
        // built.
        this.context = SDLActivity.getContext();
        this.fileName = fileName;
        this.offset = offset;
        this.length = length;
        this.c_player = cplayer;
        this.exoID = exoID;
        // Main-looper handler on which the video renderer delivers its events.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    static public void initialize()
    {
        WemoLog.d(TAG, "WARNING - EXOPLAYER initialize");
        // Forgets every registered builder without stopping it and without resetting id, so new
        // ids keep counting upward.
        list.clear();
    }

    /**
     * Reuses the running handler thread, so messages still queued for players created earlier
     * run in order; only a thread that has ended is replaced.
     */
    static int create(String filename, int offset, int length, int glId, long c_player)
    {
        if(handlerThread != null && !handlerThread.isAlive())
        {
            handlerThread.quit();
            handlerThread = null;
        }

        if(handlerThread == null)
        {
            handlerThread = new HandlerThread("ExoplayerHandlerThread");
            handlerThread.start();
            exoplayerThreadHandler = new ExoplayerThreadHandler(handlerThread.getLooper());
        }

        // Incremented on the caller's thread before the message is posted; because the caller then
        // waits, createFromThread numbers the builder with this same value. For example, two
        // creates return 1 and then 2.
        id++;

        Message msg = exoplayerThreadHandler.obtainMessage();
        Bundle data = new Bundle();

        data.putString("filename", filename);
        data.putInt("offset", offset);
        data.putInt("length", length);
        data.putInt("glId", glId);
        data.putLong("c_player", c_player);

        msg.setData(data);

        msg.what = ExoplayerThreadHandler.EXO_HANDLER_THREAD_CREATE;

        // The send happens inside the lock on msg, so a notify made while holding that same lock
        // cannot run before wait releases it. An interrupt is only printed, and the method returns
        // anyway.
        synchronized(msg)
        {
            exoplayerThreadHandler.sendMessage(msg);

            try
            {
                msg.wait();
            }
            catch(InterruptedException ex)
            {
                ex.printStackTrace();
            }
        }
        // Returns the static id rather than a value from the handler thread, so a failed open
        // still yields an id that later lookups will not find.
        return id;
    }

    static int createFromThread(String filename, int offset, int length, int glId, long c_player)
    {
        Log.v(TAG, "exoplayer create() INITIALIZE");
        Log.v(TAG, String.format("exoplayer create() id: %d", id));
        ExoplayerBuilder exo_builder = new ExoplayerBuilder(filename, offset, length, c_player, id);
        list.add(exo_builder);
        // gpuTextureId is assigned after createExoplayer; it is only needed in onRenderers, which
        // runs during start.
        exo_builder.createExoplayer();
        exo_builder.gpuTextureId = glId;
        return id;
    }

    static void start(int exo_id)
    {
        Message msg = exoplayerThreadHandler.obtainMessage();
        msg.what = ExoplayerThreadHandler.EXO_HANDLER_THREAD_START;
        msg.arg1 = exo_id;

        synchronized(msg)
        {
            exoplayerThreadHandler.sendMessage(msg);
            try
            {
                msg.wait();
            }
            catch(InterruptedException ex)
            {
                ex.printStackTrace();
            }
        }
    }

    static void startFromThread(int exo_id)
    {
        WemoLog.d(TAG, String.format("START id %d", exo_id));
        // Linear scan in which the first builder with a matching id wins; an unknown id does
        // nothing.
        for(ExoplayerBuilder exo_builder : list)
        {
            if(exo_builder.exoID == exo_id)
            {
                exo_builder.startExoplayer();
                break;
            }
        }
    }

    static void resume(int exo_id)
    {
        Message msg = exoplayerThreadHandler.obtainMessage();
        msg.what = ExoplayerThreadHandler.EXO_HANDLER_THREAD_RESUME;
        msg.arg1 = exo_id;

        synchronized(msg)
        {
            exoplayerThreadHandler.sendMessage(msg);
            try
            {
                msg.wait();
            }
            catch(InterruptedException ex)
            {
                ex.printStackTrace();
            }
        }
    }

    static void resumeFromThread(int exo_id)
    {
        WemoLog.d(TAG, String.format("RESUME id %d", exo_id));
        for(ExoplayerBuilder exo_builder : list)
        {
            if(exo_builder.exoID == exo_id)
            {
                exo_builder.resumeExoplayer();
                break;
            }
        }
    }

    /**
     * Reads the list while the handler thread may change it, so the list is copy-on-write and
     * the player, frame, size and loop fields are guarded by the instance lock.
     */
    static int update(int exo_id)
    {
        // Runs on the caller's thread, not on the handler thread.
        return updateFromThread(exo_id);
    }

    static int updateFromThread(int exo_id)
    {
        int state = ExoPlayer.STATE_IDLE;
        for(ExoplayerBuilder exo_builder : list)
        {
            if(exo_builder.exoID == exo_id)
            {
                state = exo_builder.updateExoplayer();
                break;
            }
        }
        return state;
    }

    static void pause(int exo_id)
    {
        Message msg = exoplayerThreadHandler.obtainMessage();
        msg.what = ExoplayerThreadHandler.EXO_HANDLER_THREAD_PAUSE;
        msg.arg1 = exo_id;

        synchronized(msg)
        {
            exoplayerThreadHandler.sendMessage(msg);
            try
            {
                msg.wait();
            }
            catch(InterruptedException ex)
            {
                ex.printStackTrace();
            }
        }
    }

    static void pauseFromThread(int exo_id)
    {
        WemoLog.d(TAG, String.format("PAUSE id %d", exo_id));
        for(ExoplayerBuilder exo_builder : list)
        {
            if(exo_builder.exoID == exo_id)
            {
                exo_builder.pauseExoplayer();
                break;
            }
        }
    }

    static void stop(int exo_id)
    {
        Message msg = exoplayerThreadHandler.obtainMessage();
        msg.what = ExoplayerThreadHandler.EXO_HANDLER_THREAD_STOP;
        msg.arg1 = exo_id;

        // Unlike the other commands, stop does not wait, so the caller may return before the
        // player is released.
        exoplayerThreadHandler.sendMessage(msg);
    }

    static void stopFromThread(int exo_id)
    {
        WemoLog.d(TAG, String.format("STOP id %d", exo_id));
        for(ExoplayerBuilder exo_builder : list)
        {
            if(exo_builder.exoID == exo_id)
            {
                exo_builder.stopExoplayer();
                // Removing during iteration is allowed because the copy-on-write iterator walks a
                // snapshot.
                list.remove(exo_builder);
                break;
            }
        }
    }

    static void seek(int exo_id, double t)
    {
        Message msg = exoplayerThreadHandler.obtainMessage();
        Bundle data = new Bundle();

        data.putInt("exo_id", exo_id);
        data.putDouble("time", t);

        msg.setData(data);
        msg.what = ExoplayerThreadHandler.EXO_HANDLER_THREAD_SEEK;

        synchronized(msg)
        {
            exoplayerThreadHandler.sendMessage(msg);
            try
            {
                msg.wait();
            }
            catch(InterruptedException ex)
            {
                ex.printStackTrace();
            }
       }
    }

    static void seekFromThread(int exo_id, double t)
    {
        WemoLog.d(TAG,  String.format("SEEK id %d", exo_id));
        for (ExoplayerBuilder exo_builder : list)
        {
            if (exo_builder.exoID == exo_id)
            {
                exo_builder.seekExoplayer(t);
                break;
            }
        }
    }

    static void setAudioRendererState(int exo_id, double s)
    {
        Message msg = exoplayerThreadHandler.obtainMessage();
        Bundle data = new Bundle();

        data.putInt("exo_id", exo_id);
        data.putDouble("s", s);

        msg.setData(data);
        msg.what = ExoplayerThreadHandler.EXO_HANDLER_THREAD_SETAUDIORENDERERSTATE;

        synchronized(msg)
        {
            exoplayerThreadHandler.sendMessage(msg);
            try
            {
                msg.wait();
            }
            catch(InterruptedException ex)
            {
                ex.printStackTrace();
            }
        }
    }

    static void setAudioRendererStateFromThread(int exo_id, double s)
    {
        WemoLog.d(TAG, "Set Audio Renderer State for ID: " + exo_id + " = " + s);
        for (ExoplayerBuilder exo_builder : list)
        {
            if (exo_builder.exoID == exo_id)
            {
                exo_builder.setPlayerRendererStateExoplayer(TYPE_AUDIO, s);
                break;
            }
        }
    }


    static void setVideoRendererState(int exo_id, double s)
    {
        Message msg = exoplayerThreadHandler.obtainMessage();
        Bundle data = new Bundle();

        data.putInt("exo_id", exo_id);
        data.putDouble("s", s);

        msg.setData(data);
        msg.what = ExoplayerThreadHandler.EXO_HANDLER_THREAD_SETVIDEORENDERERSTATE;

        synchronized(msg)
        {
            exoplayerThreadHandler.sendMessage(msg);
            try
            {
                msg.wait();
            }
            catch(InterruptedException ex)
            {
                ex.printStackTrace();
            }
        }
    }

    static void setVideoRendererStateFromThread(int exo_id, double s)
    {
        WemoLog.d(TAG, "Set Video Renderer State for ID: " + exo_id+ " = " + s);
        for (ExoplayerBuilder exo_builder : list)
        {
            if (exo_builder.exoID == exo_id)
            {
                exo_builder.setPlayerRendererStateExoplayer(TYPE_VIDEO, s);
                break;
            }
        }
    }

    static void activateVolume(int exo_id, float v)
    {
        Message msg = exoplayerThreadHandler.obtainMessage();
        Bundle data = new Bundle();

        data.putInt("exo_id", exo_id);
        data.putFloat("v", v);

        msg.setData(data);
        msg.what = ExoplayerThreadHandler.EXO_HANDLER_THREAD_ACTIVATEVOLUME;

        synchronized(msg)
        {
            exoplayerThreadHandler.sendMessage(msg);
            try
            {
                msg.wait();
            }
            catch(InterruptedException ex)
            {
                ex.printStackTrace();
            }
        }
    }

    static void activateVolumeFromThread(int exo_id, float v)
    {
        WemoLog.d(TAG, "Activating Volume for exoID: " + exo_id + " Vol: " + v);
        for (ExoplayerBuilder exo_builder : list)
        {
            if (exo_builder.exoID == exo_id)
            {
                exo_builder.activateVolume(v);
                break;
            }
        }
    }

    /**
     * Returns STATE_IDLE for an unknown id and for a player that was not started yet.
     */
    static int getState(int exo_id)
    {
        int state = ExoPlayer.STATE_IDLE;

        for (ExoplayerBuilder exo_builder : list)
        {
            if (exo_builder.exoID == exo_id)
            {
                ExoPlayer player = exo_builder.player; // read once: stop may clear it meanwhile
                if (player != null)
                    state = player.getPlaybackState();
                break;
            }
        }
        return state;
    }
    /**
     * On open failure the builder leaves the list, so later calls with its id are ignored.
     */
    public void createExoplayer()
    {
        WemoLog.d(TAG, "create Exoplayer");

        try
        {
            // The stream stays open for the player's lifetime because the renderers read through
            // its descriptor; stopExoplayer closes it.
            wvrStream = new FileInputStream(fileName);
            fd = wvrStream.getFD();
        }
        catch (IOException e)
        {
            Log.e(TAG, "mediaPlayer setup failed  "+e.toString());
            list.remove(this);
            return;
        }

        // Only builds the renderer builder; no ExoPlayer exists until startExoplayer.
        builder = getRendererBuilder(fd);
    }

    public void startExoplayer()
    {
        WemoLog.d(TAG, "start Exoplayer");

        // Creates two renderers with 100 ms minimum buffer and rebuffer durations.
        player = ExoPlayer.Factory.newInstance(RENDERER_COUNT, 100, 100);
        player.addListener(this);

        callback = new RendererBuilderCallback();
        // DefaultRendererBuilder calls back synchronously, so onRenderers has prepared the player
        // before this returns. Playback only begins once resume sets playWhenReady.
        builder.buildRenderers(callback);
    }

    public void resumeExoplayer()
    {
        WemoLog.d(TAG, "resume Exoplayer");

        player.setPlayWhenReady(true);
    }

    public void seekExoplayer(double t)
    {
        WemoLog.d(TAG, "seek Exoplayer " + t);

        // Converts seconds to milliseconds, rounding to the nearest value; for example, t = 2.0004
        // seeks to 2000 ms.
        player.seekTo(Math.round(1000 * t));
    }

    public void setPlayerRendererStateExoplayer(int r, double s)
    {
        // Any positive s enables renderer r; zero, negative values and NaN disable it, since NaN >
        // 0 is false.
        if(s > 0)
        {
            player.setRendererEnabled(r, true);
        }
        else
        {
            player.setRendererEnabled(r, false);
        }
    }

    public void activateVolume(float v)
    {
        WemoLog.d(TAG, "Activating Volume to " + v);
        //Volume changes are sent to the renderer using messages.
        player.sendMessage(audioRenderer, MilesAudioTrackRenderer.MSG_SET_VOLUME, v);
    }

    public int updateExoplayer()
    {
        int state = ExoPlayer.STATE_IDLE;
        // Status code returned when a frame has been latched into the texture.
        int NATIVEPLAYER_STATE_GOT_IMAGE = 7;

        // Retried on every poll until the surface reaches the video renderer, which covers a
        // surface that was not yet valid when onRenderers ran.
        if(surfacesSet == false)
            surfacesSet = setPlayerSurfaces();

        synchronized (this)
        {
            if (player != null) {
                // A new size from onVideoSizeChanged is pushed to native code and then stored as
                // the previous size, so later polls skip the call.
                if (currentVideoWidth != 0 && currentVideoHeight != 0 &&
                        previousVideoWidth != currentVideoWidth || previousVideoHeight != currentVideoHeight) {
                    WemoLog.d(TAG, String.format("setting video size %d, %d", currentVideoWidth, currentVideoHeight));
                    nativeSetVideoSize(c_player, currentVideoWidth, currentVideoHeight);
                    previousVideoWidth = currentVideoWidth;
                    previousVideoHeight = currentVideoHeight;
                }

                // At most one frame is latched per call; with two pending frames, the next two
                // calls both return the image code before the playback state is reported again.
                if (frameAvailableToUpdate > 0 && movieTexture != null && movieSurface != null) {
                    movieTexture.updateTexImage();
                    frameAvailableToUpdate--;
                    return NATIVEPLAYER_STATE_GOT_IMAGE;
                }
                // A loop flagged by onPlayerStateChanged is reported once, ahead of the playback
                // state.
                if (haveLooped)
                {
                    haveLooped = false;
                    return 6;
                }

                // Reached only when neither a frame nor a loop is pending.
                state = player.getPlaybackState();
            }
            return state;
        }
    }

    public void pauseExoplayer()
    {
        WemoLog.d(TAG, "pauseExoplayer");

        player.setPlayWhenReady(false);
    }

    public synchronized void stopExoplayer() {
        WemoLog.d(TAG, "stopExoplayer");
        if (player != null) {
            WemoLog.d(TAG, "STOPPED: " + exoID);
            // A second stop finds player null and only closes the stream again.
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            player = null;
        }
        // Closes the stream that the sample source read from, after the player has been released.
        Closeables.closeQuietly(wvrStream);
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs) {
    }

    @Override
    public synchronized void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch(playbackState)
        {
            case(ExoPlayer.STATE_ENDED):
                // Rewinds at the end so the media loops, and flags the loop so the next update
                // reports it.
                player.seekTo(0);
                haveLooped = true;
                break;
        }


    }

    @Override
    public void onPlayWhenReadyCommitted() {
        WemoLog.d(TAG, "onPlayWhenReadyCommitted");

    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        WemoLog.e(TAG, String.format("onPlayerError: %s", e.toString()));
        onError(e);

    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture)
    {
        synchronized (this)
        {
            // Runs on whatever thread the SurfaceTexture delivers on, so the counter is changed
            // under the same lock that updateExoplayer reads it with.
            frameAvailableToUpdate++;
        }
    }

    @Override
    public void onDrawnToSurface(Surface surface) {
        WemoLog.v(TAG, "onDrawnToSurface " );

    }

    @Override
    public void onCryptoError(MediaCodec.CryptoException e) {
    }

    @Override
    public void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e) {
        WemoLog.e(TAG, "onDecoderInitializationError");


    }

    /**
     * Written under the lock that updateExoplayer holds while reading.
     */
    @Override
    public synchronized void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio)
    {
        Log.d(TAG, String.format("onVideoSizeChanged: %dx%d", width, height));
        currentVideoWidth = width;
        currentVideoHeight = height;
        currentVideoType = 0;
    }

    @Override
    public void onDroppedFrames(int count, long elapsed) {

        WemoLog.d(TAG, "Dropped frames: " + count);

    }



    public RendererBuilder getRendererBuilder(FileDescriptor fd) {
        // Creates one renderer builder per file, with this builder as the video listener and its
        // id and c_player passed on for the audio renderer.
        return new DefaultRendererBuilder(this, context, fd, offset, length, exoID, c_player);
    }

    private void onRenderers(RendererBuilderCallback callback, ArrayList<TrackRenderer> renderers) {
        Log.v(TAG, "onRenderers 1");
        // Ignores a callback from an earlier start, since startExoplayer replaces callback;
        // clearing it afterwards turns a repeated delivery into a no-op.
        if (this.callback == callback)
        {
            Log.v(TAG, "onRenderers 2");
            this.callback = null;
            videoRenderer = renderers.get(TYPE_VIDEO);
            audioRenderer = renderers.get(TYPE_AUDIO);

            //Video texture setup
            movieTexture = new SurfaceTexture(gpuTextureId);
            // The SurfaceTexture wraps gpuTextureId, and its frame callbacks feed
            // frameAvailableToUpdate; the Surface made from it becomes the decoder output.
            movieTexture.setOnFrameAvailableListener(this);
            movieSurface = new Surface(movieTexture);

            // If the surface is not valid yet, surfacesSet stays false and updateExoplayer
            // retries.
            player.prepare(videoRenderer, audioRenderer);
            surfacesSet = setPlayerSurfaces();

        }
    }
    private boolean setPlayerSurfaces() {

        // Returns false without sending when the renderer or surface is missing or the surface is
        // not valid, so the caller can retry later.
        boolean success = false;

        WemoLog.d(TAG, String.format("setPlayerSurfaces() %s", this.toString()));
        if (videoRenderer == null) {
            WemoLog.w(TAG, "setPlayerSurfaces() - videRenderer is null");
        }
        else if (movieSurface == null) {
            WemoLog.w(TAG, "setPlayerSurfaces() - movieSurface is null");
        } else if (movieSurface.isValid() == false) {
            WemoLog.w(TAG, "setPlayerSurfaces() - movieSurface.isValid() is false");
        } else {
            //ExoPlayer sets up the GLES texture for us - we're just setting the output surface.
            player.sendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, movieSurface);
            success = true;
        }
        return success;

    }

    private void onRenderersError(Exception e) {
        Log.e(TAG, "onRenderersError 2", e);
        onError(e);
    }

    /**
     * Errors are only logged and the player is not stopped, so update keeps reporting its playback
     * state.
     */
    private void onError(Exception e) {
        Log.e(TAG, "Playback failed", e);

    }
    /**
     * Passes the new video size for c_player to native code.
     */
    public native int nativeSetVideoSize(long cPlayer, int width, int height);

    public interface RendererBuilder {
        void buildRenderers(ExoplayerBuilder.RendererBuilderCallback callback);


    }

    /**
     * An inner class bound to its builder; each start creates a new one, so onRenderers can tell
     * whether a delivery is current.
     */
    public final class RendererBuilderCallback {
        public void onRenderers(ArrayList<TrackRenderer> renderers) {
            ExoplayerBuilder.this.onRenderers(this, renderers);
        }

        public void onRenderersError(Exception e) {
            Log.e(TAG, "onRenderersError 1", e);

            ExoplayerBuilder.this.onRenderersError(e);
        }
    }

}
