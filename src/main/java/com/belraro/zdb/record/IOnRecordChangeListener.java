package com.belraro.zdb.record;

/**
 * Receives recording progress from RecordManager on the thread that owns its handler.
 */
public abstract interface IOnRecordChangeListener
{
  public abstract void onTimeChanged(int seconds, String filePath);

  public abstract void onVolumnChanged(int volume);
}
