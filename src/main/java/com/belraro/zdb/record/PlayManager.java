package com.belraro.zdb.record;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays one recorded file at a time through a single reused MediaPlayer.
 */
public class PlayManager implements MediaPlayer.OnCompletionListener, IPlayControlListener
{
  private static volatile PlayManager playManager;
  private Context context;
  private String filePath;
  private boolean isPlaying;
  private MediaPlayer mediaPlayer;
  private IOnPlayChangeListener onPlayChangeListener;

  public PlayManager(Context context)
  {
    this.context = context;
    this.isPlaying = false;
  }

  /**
   * Double-checked lazy singleton; the context passed on the first call is kept for the life of
   * the instance.
   */
  public static PlayManager getInstance(Context context)
  {
    if (playManager == null)
    {
      synchronized (PlayManager.class)
      {
        if (playManager == null)
          playManager = new PlayManager(context);
      }
    }
    return playManager;
  }

  /**
   * Returns 0 unless a player exists and is currently playing.
   */
  public int getPlaybackDuration()
  {
    int duration = 0;
    if ((this.mediaPlayer != null) && (this.mediaPlayer.isPlaying()))
      duration = this.mediaPlayer.getDuration();
    return duration;
  }

  public MediaPlayer getMediaPlayer()
  {
    return this.mediaPlayer;
  }

  public boolean isPlaying()
  {
    return this.isPlaying;
  }

  /**
   * Throws if no file has been played yet, because filePath is still null.
   */
  public boolean isPlaying(String filePath)
  {
    return (this.isPlaying) && (this.filePath.equals(filePath));
  }

  public void onCompletion(MediaPlayer mediaPlayer)
  {
    onStop();
  }

  /**
   * The listener is told before the player is torn down; afterwards mediaPlayer is null, so
   * callers must check it before calling this.
   */
  private void onStop()
  {
    if (this.onPlayChangeListener != null)
      this.onPlayChangeListener.onPlayStop();
    this.mediaPlayer.stop();
    this.mediaPlayer.release();
    this.mediaPlayer = null;
    this.isPlaying = false;
  }

  public void playRecording(String filePath, boolean isUseSpeaker)
  {
    // A missing file is ignored silently, and any current playback keeps going.
    if (!new File(filePath).exists())
      return;
    if (this.mediaPlayer == null)
    {
      this.mediaPlayer = new MediaPlayer();
    }
    else
    {
      this.mediaPlayer.stop();
      this.mediaPlayer.reset();
    }
    // Stored before preparing, so isPlaying(String) compares against this path even if preparing
    // fails.
    this.filePath = filePath;
    AudioManager audioManager = (AudioManager)this.context.getSystemService("audio");
    // Speaker output uses normal mode with the speakerphone on; otherwise the in-call mode routes
    // audio to the earpiece.
    if (isUseSpeaker)
    {
      audioManager.setMode(0);
      audioManager.setSpeakerphoneOn(true);
      this.mediaPlayer.setAudioStreamType(2);
    }
    else
    {
      audioManager.setSpeakerphoneOn(false);
      audioManager.setMode(2);
      this.mediaPlayer.setAudioStreamType(0);
    }
    try
    {
      // The player is reset again so it is idle before setDataSource, whether it is new or was
      // stopped above.
      this.mediaPlayer.reset();
      FileInputStream inputStream = new FileInputStream(new File(filePath));
      this.mediaPlayer.setDataSource(inputStream.getFD());
      this.mediaPlayer.prepare();
      this.mediaPlayer.setOnCompletionListener(this);
      this.mediaPlayer.seekTo(0);
      this.mediaPlayer.start();
      this.isPlaying = true;
      if (this.onPlayChangeListener != null)
        this.onPlayChangeListener.onPlayStart();
    }
    catch (IOException e)
    {
      // On failure the player is released and isPlaying is left unchanged, and no listener
      // callback is fired.
      this.mediaPlayer.release();
      this.mediaPlayer = null;
    }
  }

  public void setOnPlayChangeListener(IOnPlayChangeListener onPlayChangeListener)
  {
    this.onPlayChangeListener = onPlayChangeListener;
  }

  public void stopPlayback()
  {
    if (this.mediaPlayer != null)
      onStop();
  }
}
