package com.belraro.zdb.record;

import android.media.MediaPlayer;

/**
 * Playback control surface implemented by PlayManager.
 */
public abstract interface IPlayControlListener
{
  public abstract MediaPlayer getMediaPlayer();

  public abstract int getPlaybackDuration();

  public abstract boolean isPlaying();

  public abstract void playRecording(String filePath, boolean isUseSpeaker);

  public abstract void stopPlayback();
}
