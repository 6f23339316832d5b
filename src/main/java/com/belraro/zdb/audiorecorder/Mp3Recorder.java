package com.belraro.zdb.audiorecorder;

import android.media.MediaRecorder;
import android.util.Log;

import com.belraro.zdb.IConst;

import java.io.File;
import java.io.IOException;

/**
 * 录音笔记的录音：用 MediaRecorder 录成 AAC（.m4a 文件），放在 IConst.Cache.RECORD 目录下，文件名为开始时间。
 * 麦克风不可用、录音启动失败或录得太短时，startRecording/stopRecording 抛 IOException，getRecordFilePath 返回 null。
 */
public class Mp3Recorder {

	private static final String TAG = "Mp3Recorder";

	private MediaRecorder recorder;
	private String recordingPath; // 正在录的文件
	private String recordFilePath; // 最近一次录好的文件

	public Mp3Recorder() {
	}

	/**
	 * 开始录音；已在录音时不做任何事。
	 */
	public void startRecording() throws IOException {
		if (recorder != null) {
			return;
		}
		recordFilePath = null;
		File dir = new File(IConst.Cache.RECORD);
		if (!dir.exists() && !dir.mkdirs()) {
			throw new IOException("cannot create " + dir);
		}
		File file = new File(dir, System.currentTimeMillis() + ".m4a");
		MediaRecorder r = new MediaRecorder();
		try {
			r.setAudioSource(MediaRecorder.AudioSource.MIC);
			r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			r.setAudioChannels(1);
			r.setAudioSamplingRate(16000);
			r.setAudioEncodingBitRate(32000);
			r.setOutputFile(file.getAbsolutePath());
			r.prepare();
			r.start();
		} catch (IOException | RuntimeException e) {
			// 麦克风被占用、没有录音权限等：放弃这次录音
			r.release();
			file.delete();
			throw new IOException("start recording failed", e);
		}
		recorder = r;
		recordingPath = file.getAbsolutePath();
	}

	/**
	 * 停止录音，录好的文件由 getRecordFilePath 取得；没有在录音时不做任何事。
	 */
	public void stopRecording() throws IOException {
		if (recorder == null) {
			return;
		}
		MediaRecorder r = recorder;
		String path = recordingPath;
		recorder = null;
		recordingPath = null;
		try {
			r.stop();
		} catch (RuntimeException e) {
			// 刚开始就停止时没有录到数据，stop 会抛异常，文件不可用
			Log.d(TAG, "stop failed", e);
			new File(path).delete();
			throw new IOException("stop recording failed", e);
		} finally {
			r.release();
		}
		recordFilePath = path;
	}

	/**
	 * 最近一次录好的文件路径，没有时为 null。
	 */
	public String getRecordFilePath() {
		return recordFilePath;
	}
}
