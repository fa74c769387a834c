package com.google.android.exoplayer;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Handler;
import android.util.Log;

import com.google.android.exoplayer.drm.DrmSessionManager;
import com.google.android.exoplayer.util.MimeTypes;

import java.nio.ByteBuffer;

/**
 * A {@link TrackRenderer} for audio that hands decoded output to the native Miles audio layer.
 */
@TargetApi(16)
public class MilesAudioTrackRenderer extends MediaCodecTrackRenderer {

    public static final String TAG = "MilesAudioTrackRenderer";

  /**
   * Status values are distinct powers of two, so they can be tested as bit flags.
   */
  private final int AUDIOTRACKRENDERER_SAMPLE_STATUS_FREE = 1;
  private final int AUDIOTRACKRENDERER_SAMPLE_STATUS_ENDED = 2;
  private final int AUDIOTRACKRENDERER_SAMPLE_STATUS_PLAYING =4;
  private final int AUDIOTRACKRENDERER_SAMPLE_STATUS_STOPPED=8;


  public static final int MSG_SET_VOLUME = 1;
  public static final int MSG_PAUSE_AUDIO = 2;
  public static final int MSG_RESUME_AUDIO = 3;
  public static final int MSG_STOP_AUDIO = 7;

  private  int id;


  public native boolean nativeHasEnoughDataToPlay(int id);
  public native void nativeResumeAudio(int id);
  public native void nativeStopAudio(int id);
  public native void nativePauseAudio(int id);
  public native int nativeAudioTrackStatus(int id);
  public native void nativePlay(int id);
  public native int nativeInitMiles(long cPlayer, int channelCount, int sampleRate);
  public native boolean nativeUpdateQueueMiles(int id,Object buffer, int size);
  public native void nativeUpdateVolume(int id, float volume);


  /**
   * Creates a new instance.
   *
   * @param source The upstream source of media samples.
   * @param exoId the player's id; not used, the id is assigned by the native layer
   * @param cPlayer cpp data passed as a long
   */
  public MilesAudioTrackRenderer(SampleSource source,int exoId,long cPlayer) {
    this(source,exoId,cPlayer, null, true);
  }

  /**
   * Creates a new instance.
   *
   * @param source The upstream source of media samples.
   * @param exoId the player's id; not used, the id is assigned by the native layer
   * @param cPlayer cpp data passed as a long
   * @param drmSessionManager For use with encrypted media. May be null if support for encrypted
   *     media is not required.
   * @param playClearSamplesWithoutKeys Encrypted media may contain clear (un-encrypted) regions.
   *     For example a media file may start with a short clear region so as to allow playback to
   *     begin in parallel with key acquisision. This parameter specifies whether the renderer is
   *     permitted to play clear regions of encrypted media files before {@code drmSessionManager}
   *     has obtained the keys necessary to decrypt encrypted regions of the media.
   */
  public MilesAudioTrackRenderer(SampleSource source,int exoId, long cPlayer,
                                 DrmSessionManager drmSessionManager,
                                 boolean playClearSamplesWithoutKeys) {
    this(source, exoId,cPlayer, drmSessionManager, playClearSamplesWithoutKeys, null, null);
  }

  /**
   * @param source The upstream source of media samples.
   * @param exoId the player's id; not used, the id is assigned by the native layer
   * @param cPlayer cpp data passed as a long
   * @param drmSessionManager For use with encrypted media. May be null if support for encrypted
   *     media is not required.
   * @param playClearSamplesWithoutKeys Encrypted media may contain clear (un-encrypted) regions.
   *     For example a media file may start with a short clear region so as to allow playback to
   *     begin in parallel with key acquisision. This parameter specifies whether the renderer is
   *     permitted to play clear regions of encrypted media files before {@code drmSessionManager}
   *     has obtained the keys necessary to decrypt encrypted regions of the media.
   * @param eventHandler A handler to use when delivering events to {@code EventListener}. May be
   *     null if delivery of events is not required.
   * @param eventListener A listener of events. May be null if delivery of events is not required.
   */
  public MilesAudioTrackRenderer(SampleSource source,int exoId, final long cPlayer,
                                 DrmSessionManager drmSessionManager, boolean playClearSamplesWithoutKeys,
                                 Handler eventHandler, EventListener eventListener) {
    super(source, drmSessionManager, playClearSamplesWithoutKeys, eventHandler, eventListener);


    SampleSource.SampleSourceReader sourceSampleReader = null;

    //Read each track's format and initialise Miles for the audio track
    try{
      sourceSampleReader = source.register();

      // Spins without sleeping until the reader reports prepared, so the constructor blocks its
      // thread for as long as preparation takes.
      while (!sourceSampleReader.prepare(0)) {
        // Keep trying.
      }

      // Every track is probed briefly at position 0 only to learn its format, then disabled again
      // so the renderer's own enable starts from a clean state.
      for(int trk = 0;trk< sourceSampleReader.getTrackCount(); trk++ ){
        sourceSampleReader.enable(trk, 0);

        MediaFormatHolder formatHolder = new MediaFormatHolder();
        SampleHolder sampleHolder = new SampleHolder(SampleHolder.BUFFER_REPLACEMENT_MODE_DISABLED);
        long currentTimeUs = 0;

        // A single read is made per track, so only a result that delivers the format on the first
        // call leads to initialisation.
        int result = sourceSampleReader.readData(trk,currentTimeUs,formatHolder,sampleHolder,false);

        if (result == SampleSource.FORMAT_READ) {
          Log.d(TAG, TAG + "() read the format: " + formatHolder.format.toString());

          // A track with neither width nor height is treated as audio. If several tracks match,
          // each call overwrites id and the last one wins.
          if( ( formatHolder.format.width == MediaFormat.NO_VALUE) && (formatHolder.format.height == MediaFormat.NO_VALUE) ) {
            id = nativeInitMiles(cPlayer, formatHolder.format.channelCount, formatHolder.format.sampleRate);
            Log.d(TAG, "Miles Init Complete Id: " + id + " returned");
          }
        }

        sourceSampleReader.disable(trk);
      }
    }
    catch (Exception e)
    {
      // Any failure during probing is only logged. The id then keeps its default of 0, and every
      // later native call is made with that value.
      Log.d(TAG,TAG+"() exception caught: ", e);
    }
    finally
    {
      // The probe's own reader is given back, so the source can release once its renderers do.
      if (sourceSampleReader != null) {
        sourceSampleReader.release();
      }
    }


  }

  @Override
  protected boolean handlesTrack(MediaFormat mediaFormat)
      throws MediaCodecUtil.DecoderQueryException {
    Log.d(TAG, "handlesTrack" + " Id: " + id);

    String mimeType = mediaFormat.mimeType;
    // Accepts any audio MIME type that has a decoder, and also the unknown-audio type without a
    // decoder lookup.
    return MimeTypes.isAudio(mimeType)
        && (MimeTypes.AUDIO_UNKNOWN.equals(mimeType)
        || MediaCodecUtil.getDecoderInfo(mimeType, false) != null);
  }

  @Override
  protected void onEnabled(int track, long positionUs, boolean joining)  throws ExoPlaybackException {
    Log.d(TAG,"onEnabled" + " Id: " + id);

    super.onEnabled(track, positionUs, joining);
    // Seeks right after the base enable so playback starts from the requested position.
    seekTo(positionUs);
  }


  @Override
  protected void onStarted() {
    Log.d(TAG,"onStarted" + " Id: " + id);

    super.onStarted();
    // The base renderer is started before native playback begins.
    nativePlay(id);
  }

  @Override
  protected void onStopped() {
    Log.d(TAG,"onStopped" + " Id: " + id);
    nativeAudioTrackStatus(id);

    // Native audio is paused before the base renderer stops, so the native side does not keep
    // playing while no output is being fed.
    nativePauseAudio(id);
    super.onStopped();
  }

  @Override
  protected boolean isEnded() {
    return super.isEnded();
  }

  @Override
  protected boolean isReady() {
    return super.isReady();
  }

  @Override
  protected void onDisabled() throws ExoPlaybackException {
    // Native audio is stopped before the base teardown runs.
    nativeStopAudio(id);
    super.onDisabled();
    Log.d(TAG,"onDisabled"+ " Id: "+ id);
  }

  @Override
  protected void seekTo(long timeUs)  throws ExoPlaybackException {

    super.seekTo(timeUs);
  }

  @Override
  protected boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs,
                                        MediaCodec codec, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo,
                                        int bufferIndex, boolean shouldSkip)  throws ExoPlaybackException {
    // Skipped buffers are released without being passed to the native layer.
    if (shouldSkip) {
      codec.releaseOutputBuffer(bufferIndex, false);
      codecCounters.skippedOutputBufferCount++;
      return true;
    } else {

      // The native call reports whether it took the buffer. Only then is the buffer released and
      // counted.
      boolean shouldDel = nativeUpdateQueueMiles(id, buffer, bufferInfo.size);

      if(shouldDel) {
        codec.releaseOutputBuffer(bufferIndex, false);
        codecCounters.renderedOutputBufferCount++;
      }

      // Returning false leaves the buffer held, so the base renderer offers the same buffer again
      // on a later call.
      return shouldDel;
    }
  }

  @Override
  public void handleMessage(int messageType, Object message)  throws ExoPlaybackException {
    if (messageType == MSG_SET_VOLUME) {
      // The message must be a Float; any other type throws ClassCastException.
      nativeUpdateVolume(id, (Float) message);
    } else if (messageType == MSG_STOP_AUDIO) {
      nativeStopAudio(id);
    } else if (messageType == MSG_PAUSE_AUDIO) {
      nativePauseAudio(id);
    } else if (messageType == MSG_RESUME_AUDIO) {
      nativeResumeAudio(id);
   } else {
      // Message types not listed here are handed to the base renderer.
      super.handleMessage(messageType, message);
    }
  }


}
