package com.belraro.zdb.record;

import android.media.MediaRecorder;

/**
 * Recording control surface implemented by RecordManager.
 */
public abstract interface IRecordControlListener
{
  public abstract void cancelRecording();

  public abstract MediaRecorder getMediaRecorder();

  public abstract String getRecordFilePath(String folder, String tag);

  public abstract boolean isRecording();

  public abstract void startRecording(String folder, String tag);

  public abstract int stopRecording();
}
