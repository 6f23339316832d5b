/*
 * Runs a hold-to-record dialog. Pressing the record area starts an Mp3Recorder and a one-second
 * counter shown in mState. Releasing stops both and keeps the recorder's file path only if the
 * counter passed 1. The play button toggles playback of that path through the PlayManager, whose
 * callbacks swap the button icon. Confirm stops playback, hands the path to the listener and
 * dismisses the dialog; cancel stops playback and dismisses it.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.audiorecorder.Mp3Recorder;
import com.belraro.zdb.record.IOnPlayChangeListener;
import com.belraro.zdb.record.PlayManager;
import com.belraro.zdb.record.RecordManager;
import com.belraro.zdb.util.FileUtils;

import java.io.IOException;

public final class AddRecordDialog {

    AlertDialog dialog;

    View rootView;

    @InjectView(R.id.state)
    TextView mState;
    @InjectView(R.id.recordBtn)
    RelativeLayout mRecordBtn;
    @InjectView(R.id.playBtn)
    ImageButton mPlayBtn;

    public static interface OnRecordFinishListener {
        void onRecordFinish(String path);
    }

    Context context;
    OnRecordFinishListener listener;

    /**
     * The layout must be inflated and bound first, because initRecord and initPlay use the
     * injected mRecordBtn and mPlayBtn, which are null until then.
     */
    public AddRecordDialog(Context context, OnRecordFinishListener listener) {
        this.context = context;
        this.listener = listener;

        initView();
        initRecord();
        initPlay();
    }

    void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_shop_log_add_record, null);
        ButterKnife.inject(this, rootView);

        // Not cancelable, so the back key does not close it; in this class only clickCancel and a
        // successful save dismiss it.
        dialog = new AlertDialog.Builder(context).setView(rootView).setCancelable(false).create();
    }

    void initRecord() {
        mRecordBtn.setOnTouchListener(new VoiceTouchListen());
    }

    void initPlay() {
        playManager = PlayManager.getInstance(context);

        // The icon swap follows the manager's start and stop callbacks, not the click itself.
        playManager.setOnPlayChangeListener(new IOnPlayChangeListener() {
            @Override
            public void onPlayStart() {
                mPlayBtn.setImageResource(R.drawable.shop_log_record_stop);
            }

            @Override
            public void onPlayStop() {
                mPlayBtn.setImageResource(R.drawable.shop_log_record_play);
            }
        });
    }

    @OnClick(R.id.playBtn)
    public void clickPlay() {
        // Does nothing until an ACTION_UP has kept a recording long enough to set filePath.
        if (!TextUtils.isEmpty(filePath)) {
            if (playManager.isPlaying()) {
                playManager.stopPlayback();
            } else {
                playManager.playRecording(filePath, true);
            }
        }
    }

    @OnClick(R.id.sureBtn)
    public void clickSure() {
        // Playback is stopped before the file is handed off.
        if (playManager.isPlaying()) {
            playManager.stopPlayback();
        }

        save();
    }

    @OnClick(R.id.cancelBtn)
    public void clickCancel() {
        if (playManager.isPlaying()) {
            playManager.stopPlayback();
        }

        dialog.dismiss();
    }

    /**
     * Counts whole seconds since the press, reset to 0 on release or cancel.
     */
    private int recLen = 0;
    Handler handler = new Handler();
    /**
     * Reposts itself every second until removeCallbacks runs. The first tick lands one second
     * after ACTION_DOWN, so holding 2.5 s gives recLen 2.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen++;
            mState.setText("长度 : " + recLen + "秒");
            handler.postDelayed(this, 1000);
        }
    };
    private String newFile;
    final Mp3Recorder recorder = new Mp3Recorder();
    String filePath;
    PlayManager playManager;
    RecordManager recordManager;

    class VoiceTouchListen implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {

                    // Returning false from ACTION_DOWN declines the gesture, so this listener gets
                    // no MOVE or UP events for that touch.
                    if (!FileUtils.checkSDcard()) {
                        Toast.makeText(context, "发送语音需要sd卡支持！", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    v.setPressed(true);
                    // Posted before starting the recorder; removed again and the gesture declined
                    // if startRecording throws.
                    handler.postDelayed(runnable, 1000);
                    try {
                        recorder.startRecording();
                    } catch (IOException e) {
                        Log.d("MainActivity", "Start error");
                        handler.removeCallbacks(runnable);
                        v.setPressed(false);
                        return false;
                    }
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                }
                break;
                // The counter is stopped before the recorder, so the label keeps the final length.
                case MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    try {
                        handler.removeCallbacks(runnable);
                        try {
                            recorder.stopRecording();
                        } catch (IOException e) {
                            Log.d("MainActivity", "Stop error");
                        }
                        // A recording is kept only after at least two ticks. Holding 1.8 s leaves
                        // recLen at 1 and is rejected; holding 3.5 s gives 3 and is kept.
                        if (recLen > 1) {
                            filePath = recorder.getRecordFilePath();
                            mPlayBtn.setImageResource(R.drawable.shop_log_record_play);
                        } else {
                            Toast.makeText(context, "录音时间过短！", Toast.LENGTH_SHORT).show();
                            // A too-short take also drops the path of any earlier good recording,
                            // so play and confirm then do nothing.
                            filePath = null;
                        }
                        // start the next recording's length count from zero
                        recLen = 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // A cancelled gesture stops recording but leaves filePath unchanged, so any
                // earlier kept recording stays playable.
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    handler.removeCallbacks(runnable);
                    try {
                        recorder.stopRecording();
                    } catch (IOException e) {
                        Log.d("MainActivity", "Stop error");
                    }
                    recLen = 0;
                    break;
                default:
                    // Other actions are not consumed.
                    return false;
            }
            return true;
        }
    }

    /**
     * Dismisses only when a path exists and a listener was given; otherwise the dialog stays open
     * without feedback.
     */
    private void save() {
        if (!TextUtils.isEmpty(filePath)) {
            if (listener != null) {
                listener.onRecordFinish(filePath);
                dialog.dismiss();
            }
        }
    }

    public void show() {
        dialog.show();
    }
}
