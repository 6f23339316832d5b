package com.belraro.zdb.record;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records AMR audio and reports the volume level and elapsed seconds through a main-looper style
 * handler.
 */
public class RecordManager implements IRecordControlListener
{
  public static int MAX_RECORD_TIME;
  public static int MIN_RECORD_TIME;
  private static volatile RecordManager recordManager;
  private AudioRecord audioRecorder;
  private ExecutorService executorService;
  private File file;
  private String fileName;
  private String filePath;
  private AtomicBoolean isRecording = new AtomicBoolean(false);
  private MediaRecorder mediaRecorder;
  private IOnRecordChangeListener onRecordChangeListener;
  private long startTime;
  final Handler updateHandler;

  static
  {
    // Limits in seconds; only the minimum is enforced below.
    MIN_RECORD_TIME = 1;
    MAX_RECORD_TIME = 60;
  }

  private RecordManager()
  {
    // The handler binds to the looper of the thread that first calls getInstance.
    this.updateHandler = new Handler(new UpdateTimeHandler());
    init();
  }

  public static RecordManager getInstance()
  {
    if (recordManager == null)
    {
      synchronized (RecordManager.class)
      {
        if (recordManager == null)
          recordManager = new RecordManager();
      }
    }
    return recordManager;
  }

  public static String getMD5(String content)
  {
    String hashString;
    try
    {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      digest.update(content.getBytes());
      hashString = getHashString(digest);
    }
    catch (NoSuchAlgorithmException e)
    {
      e.printStackTrace();
      hashString = null;
    }
    return hashString;
  }

  /**
   * Writes two lowercase hex digits per digest byte, so an MD5 gives 32 characters.
   */
  private static String getHashString(MessageDigest digest)
  {
    StringBuilder builder = new StringBuilder();
    for (byte b : digest.digest())
    {
      // The mask keeps only the high nibble, so sign extension of negative bytes has no effect.
      builder.append(Integer.toHexString(0xF & b >> 4));
      builder.append(Integer.toHexString(b & 0xF));
    }
    return builder.toString();
  }

  public void cancelRecording()
  {
    if (this.mediaRecorder != null)
    {
      // Level 0 resets the listener's volume display before the recorder is torn down.
      Message levelMsg = new Message();
      levelMsg.what = 9;
      levelMsg.arg1 = 0;
      this.updateHandler.sendMessage(levelMsg);
      this.mediaRecorder.stop();
      this.mediaRecorder.release();
      this.mediaRecorder = null;
      this.isRecording.set(false);
      // A cancelled recording leaves no file behind.
      if ((this.file != null) && (this.file.exists()) && (!this.file.isDirectory()))
        this.file.delete();
    }
  }

  public MediaRecorder getMediaRecorder()
  {
    return this.mediaRecorder;
  }

  public String getRecordFileName()
  {
    return System.currentTimeMillis() + ".amr";
  }

  /**
   * Files are grouped in one subfolder per tag, named by the tag's MD5; fileName must be set
   * before this is called.
   */
  public String getRecordFilePath(String folder, String tag)
  {
    String str = getMD5(tag);
    File tagFolder = new File(folder + File.separator + str);
    if (!tagFolder.exists())
      tagFolder.mkdirs();
    File source = new File(folder + File.separator + str + File.separator + this.fileName);
    try
    {
      if (!source.exists())
        source.createNewFile();
    }
    catch (IOException e)
    {
      // the path is returned even if the file could not be created
    }
    return source.getAbsolutePath();
  }

  public void init()
  {
    this.executorService = Executors.newCachedThreadPool();
  }

  public boolean isRecording()
  {
    return this.isRecording.get();
  }

  public void setOnRecordChangeListener(IOnRecordChangeListener paramOnRecordChangeListener)
  {
    this.onRecordChangeListener = paramOnRecordChangeListener;
  }

  public void startRecording(String folder, String tag)
  {
    // Format 3 and encoder 1 give AMR narrowband, mono, 12.2 kbps, to match the .amr name.
    if (this.mediaRecorder == null)
    {
      this.mediaRecorder = new MediaRecorder();
      this.mediaRecorder.setAudioSource(1);
      this.mediaRecorder.setOutputFormat(3);
      this.mediaRecorder.setAudioEncoder(1);
      this.mediaRecorder.setAudioChannels(1);
      this.mediaRecorder.setAudioEncodingBitRate(12200);
    }
    else
    {
      this.mediaRecorder.stop();
      this.mediaRecorder.reset();
    }
    // Uses the current time in milliseconds, so two starts within the same millisecond reuse the
    // same name.
    this.fileName = getRecordFileName();
    this.filePath = getRecordFilePath(folder, tag);
    this.file = new File(this.filePath);
    this.mediaRecorder.setOutputFile(this.file.getAbsolutePath());
    try
    {
      this.mediaRecorder.prepare();
      this.mediaRecorder.start();
      this.isRecording.set(true);
      this.startTime = new Date().getTime();
      // Sampling starts only after isRecording is true, otherwise the loop would exit at once.
      this.executorService.execute(new AmplitudeRunnable());
    }
    catch (IllegalStateException e)
    {
      Log.i("voice", "IllegalStateException thrown while trying to record a greeting");
      this.isRecording.set(false);
      this.mediaRecorder.release();
      this.mediaRecorder = null;
    }
    catch (IOException e)
    {
      Log.i("voice", "IOException thrown while trying to record a greeting");
      this.isRecording.set(false);
      this.mediaRecorder.release();
      this.mediaRecorder = null;
    }
  }

  public int stopRecording()
  {
    int state = 0;
    if (this.mediaRecorder != null)
    {
      Message levelMsg = new Message();
      levelMsg.what = 9;
      levelMsg.arg1 = 0;
      this.updateHandler.sendMessage(levelMsg);
      // Cleared before stop() so the sampling thread leaves its loop.
      this.isRecording.set(false);
      this.mediaRecorder.stop();
      this.mediaRecorder.release();
      this.mediaRecorder = null;
      // Whole seconds, truncated: 1900 ms gives 1, and 900 ms gives 0, which deletes the file.
      state = (int)(new Date().getTime() - this.startTime) / 1000;
      // recordings shorter than the minimum are discarded
      if (state < MIN_RECORD_TIME)
      {
        File recordFile = new File(this.filePath);
        if (recordFile.exists())
          recordFile.delete();
      }
    }
    return state;
  }

  final class AmplitudeRunnable
    implements Runnable
  {
    private AmplitudeRunnable()
    {
    }

    /**
     * Samples every 100 ms while recording and posts a level and a tick count.
     */
    public final void run()
    {
      int tick = 0;
      while (RecordManager.this.isRecording.get())
      {
        int level = RecordManager.this.mediaRecorder.getMaxAmplitude();
        // Scales the amplitude (0..32767) to 0..4; the value reported is level + 1, so it runs
        // from 1 to 5.
        level = level * 5 / 32768;
        if (level > 5)
          level = 4;
        Message levelMsg = new Message();
        levelMsg.what = 9;
        levelMsg.arg1 = (level + 1);
        Message updateMsg = new Message();
        updateMsg.what = 10;
        updateMsg.arg1 = tick;
        RecordManager.this.updateHandler.sendMessage(levelMsg);
        RecordManager.this.updateHandler.sendMessage(updateMsg);
        try
        {
          Thread.sleep(100L);
          tick++;
        }
        catch (InterruptedException e)
        {
          Thread.currentThread().interrupt();
          break;
        }
      }
    }
  }

  final class UpdateTimeHandler
    implements Handler.Callback
  {
    UpdateTimeHandler()
    {
    }

    /**
     * Message 9 carries a volume level and message 10 carries a tick count; any other code is
     * reported as unhandled.
     */
    public final boolean handleMessage(Message message)
    {
      boolean handled = true;
      if (message.what == 9)
      {
        int level = message.arg1;
        if (RecordManager.this.onRecordChangeListener != null)
          RecordManager.this.onRecordChangeListener.onVolumnChanged(level);
      }
      if (message.what == 10)
      {
        int lostTime = message.arg1;
        // ticks are 100 ms apart, so report once per second
        if ((RecordManager.this.onRecordChangeListener != null) && (lostTime % 10 == 0))
          RecordManager.this.onRecordChangeListener.onTimeChanged(lostTime / 10, RecordManager.this.filePath);
      }
      else
      {
        handled = false;
      }
      return handled;
    }
  }
}
