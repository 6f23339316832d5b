package com.belraro.zdb.record;

/**
 * Callbacks fired by PlayManager when playback begins and when it ends or is stopped.
 */
public abstract interface IOnPlayChangeListener
{
  public abstract void onPlayStart();

  public abstract void onPlayStop();
}
