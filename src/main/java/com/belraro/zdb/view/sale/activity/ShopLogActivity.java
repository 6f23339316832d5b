/*
 * Shows one shop's notes in a paged pull-to-refresh list, where text notes open an edit screen and
 * voice notes play through PlayManager. initView marks the shop's log as read and saves it, builds
 * the adapter over mLogDatas, and triggers a refresh; the refresh listener sets page and calls
 * getLogDatas, which replaces or appends to mLogDatas. The header's add icon opens a popup for a
 * new text note or a recording, and a successful edit, add or upload refreshes the list again.
 */
package com.belraro.zdb.view.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belraro.zdb.IConst;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.bean.ShopLog;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.ZPFHttpClient;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.ShopLogResp;
import com.belraro.zdb.record.IOnPlayChangeListener;
import com.belraro.zdb.record.PlayManager;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.encryption.Md5Encryption;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshBase;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;

/**
 * 笔记/访店日志页面
 */

public class ShopLogActivity extends BaseActivity {

    /**
     * Request code used when opening ShopLogAddActivity, both to edit a text note and to add a new
     * one.
     */
    static final int REQUEST_CODE_LOG_EDIT = 1;
    Shop mShop;
    @InjectView(R.id.noteList)
    PullToRefreshListView mLogList;
    ArrayList<ShopLog> mLogDatas;
    LogAdatper2 mLogAdapter;
    /**
     * 1-based page number sent to the server; pull-down resets it to 1, pull-up advances it, and a
     * failed load steps it back.
     */
    int page = 1;
    PlayManager playManager;
    @InjectView(R.id.header)
    HeaderView headerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_log;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The launching Intent must carry a Parcelable "shop" extra; without it mShop is null and
        // the next line throws.
        mShop = getIntent().getParcelableExtra("shop");
        mShop.setLog(1);//未读变已读
        DBHelper.saveShop(mShop);
        // onPause calls playManager directly, so it must be assigned here.
        playManager = PlayManager.getInstance(context);
        initListView();

        headerView.getRightPic().setImageResource(R.drawable.shop_log_add);
        // 添加笔记，弹出popupWindow
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPopView();
            }
        });
    }

    private void initListView() {
        // The adapter holds this same list object, so changing mLogDatas and then calling
        // notifyDataSetChanged is how the list updates.
        mLogDatas = new ArrayList<ShopLog>();
        mLogAdapter = new LogAdatper2(context, mLogDatas);
        mLogList.getRefreshableView().setAdapter(mLogAdapter);
        mLogList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(int mode) {
                // Mode 1 (pull down) restarts at page 1 so getLogDatas replaces the list; mode 2
                // (pull up) requests the next page to append. Any other mode leaves page unchanged
                // and reloads it.
                switch (mode) {
                    case 1: // pull down
                        page = 1;
                        break;
                    case 2: // pull up
                        page++;
                        break;
                }
                getLogDatas();
            }
        });
        mLogList.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count header rows, so the header count is subtracted; e.g.
                // with one header, tapping the first note gives position 1 and index 0.
                ShopLog log = mLogDatas.get(position - mLogList.getRefreshableView().getHeaderViewsCount());
                // record 0 marks a text note; every other value is treated as a voice note.
                if (log.getRecord() == 0) { // 文字日志查看详情
                    Intent intent = new Intent(context, ShopLogAddActivity.class);
                    intent.putExtra("type", ShopLogAddActivity.LOG_EDIT);
                    intent.putExtra("log", log);
                    intent.putExtra("shop", mShop);
                    startActivityForResult(intent, REQUEST_CODE_LOG_EDIT);
                } else { // 录音播放
                    playLogVoice(view, log);
                }
            }
        });
        // getLogDatas is called only from the refresh listener, so the first page loads through
        // this refresh.
        mLogList.setRefreshing();
    }

    //播放录音笔记
    private void playLogVoice(View view, ShopLog log) {
        // The clicked row's voiceImg drawable is the animation that the play listener below starts
        // and stops.
        final ImageView img = (ImageView) view.findViewById(R.id.voiceImg);
        final AnimationDrawable anim = (AnimationDrawable) img.getDrawable();

        // Recordings are cached per user, under the record cache directory in a folder named by
        // the MD5 of the user id.
        String downloadFilePath = IConst.Cache.RECORD + Md5Encryption.getMD5(SDApp.getUserId_2());// 下载文件的存储路径
        if (log.getFile_path() == null)
            return;
        // The file name is the text after the last '/', e.g. a file_path of "a/b/c.amr" gives
        // "c.amr"; with no '/' the whole path is used.
        String fileName = log.getFile_path().substring(log.getFile_path().lastIndexOf("/") + 1);

        if (null == playManager) {
            playManager = PlayManager.getInstance(context);
        }

        if (!TextUtils.isEmpty(downloadFilePath + File.separator + fileName)) {
            // Only a different recording is stopped here; if this same file is playing it is left
            // for the toggle below.
            if (playManager.isPlaying() && !playManager.isPlaying(downloadFilePath + File.separator + fileName)) {
                playManager.stopPlayback();
                L.d("停止播放其他");
            }

            // The listener is replaced on every tap so the animation of the row just tapped
            // follows start and stop events.
            playManager.setOnPlayChangeListener(new IOnPlayChangeListener() {

                @Override
                public void onPlayStop() {
                    L.d("stop");
                    anim.stop();
                }

                @Override
                public void onPlayStart() {
                    L.d("start");
                    anim.start();
                }
            });

            // A cached file toggles: after the stop above, isPlaying is true only when this same
            // file is playing, so a second tap stops it and otherwise it plays.
            if (new File(downloadFilePath).exists() && new File(downloadFilePath + File.separator + fileName).exists()) {
                if (playManager.isPlaying())
                    playManager.stopPlayback();
                else {
                    playManager.playRecording(downloadFilePath + File.separator + fileName, true);
                }
            } else {
                if (log.getFile_path() != null) {
                    L.d("log.getFilePath()--" + log.getFile_path());
                    L.d("log.getFileName()--" + fileName);
                    // Without a cached copy, the file is downloaded from NetApi.BaseImgUrl plus
                    // file_path into the per-user folder and played once saved; a failure only
                    // shows the error message.
                    ZPFHttpClient.download(NetApi.BaseImgUrl + log.getFile_path(), downloadFilePath, fileName, new RequestCallBack<File>() {
                        @Override
                        public void onSuccess(ResponseInfo<File> responseInfo) {
                            L.d(responseInfo.result.getAbsolutePath());
                            playManager.playRecording(responseInfo.result.getAbsolutePath(), true);

                        }

                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onFailure(HttpException error) {
                            showToast(error.errorMsg);
                        }
                    });
                }
            }
        }
    }

    // 获取笔记列表
    private void getLogDatas() {
        // Requests one page of notes for the current user and shop, using the page value set by
        // the refresh listener.
        NetApi.getShopLog(context, SDApp.getUserId_2(), mShop.getId(), page, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                L.d(responseInfo.result);
                // The body is parsed first as BaseResp to read the status; only error == -1 is
                // handled as success, and only then is it parsed again as ShopLogResp for the
                // notes.
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == -1) {
                    ShopLogResp resp = JsonUtil.fromJson(responseInfo.result, ShopLogResp.class);
                    // Page 1 replaces the list so a pull-down drops stale notes; later pages
                    // append, e.g. page 2 adds its notes after those of page 1.
                    if (page == 1) {
                        mLogDatas.clear();
                        mLogDatas.addAll(resp.getShopLogDatas());
                        mLogAdapter.notifyDataSetChanged();
                    } else {
                        mLogDatas.addAll(resp.getShopLogDatas());
                        mLogAdapter.notifyDataSetChanged();
                    }
                    mLogAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, baseResp.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException error) {
                // Undoes the pull-up increment so the next pull-up asks for the same page again,
                // e.g. a failed page 3 leaves page at 2; page 1 is never lowered.
                if (page > 1)
                    page--;
                showToast(error.errorMsg);
            }

            @Override
            public void onFinish() {
                // Ends the list's refresh indicator once the request finishes.
                mLogList.onRefreshComplete();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from either the edit screen or the add screen triggers a list refresh so the
        // change shows.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_LOG_EDIT) {
            mLogList.setRefreshing();
        }
    }

    /**
     * Adapter over the activity's mLogDatas with two row types chosen by each note's record value:
     * 0 uses item_shop_note with ViewHolder, other values use item_shop_note2 with ViewHolder2.
     */
    class LogAdatper2 extends BaseAdapter {

        Context ctx;
        ArrayList<ShopLog> datas;

        public LogAdatper2(Context ctx, ArrayList<ShopLog> datas) {
            this.ctx = ctx;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change when notes are added or removed above a
            // row.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ShopLog shopLog = datas.get(position);

            ViewHolder holder = null;
            ViewHolder2 holder2 = null;

            // New rows are inflated by record type, and recycled rows reuse their tag; since
            // getItemViewType matches record, a recycled view carries the holder type for this
            // row.
            if (convertView == null) {

                if (shopLog.getRecord() == 0) {
                    convertView = LayoutInflater.from(ctx).inflate(R.layout.item_shop_note, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    convertView = LayoutInflater.from(ctx).inflate(R.layout.item_shop_note2, null);
                    holder2 = new ViewHolder2(convertView);
                    convertView.setTag(holder2);
                }
            } else {
                if (shopLog.getRecord() == 0)
                    holder = (ViewHolder) convertView.getTag();
                else
                    holder2 = (ViewHolder2) convertView.getTag();
            }

            // Text rows show both times, then the user name followed by ':' and the content on a
            // new line, plus the alarm icon only while the alarm time, in milliseconds, is still
            // in the future.
            if (holder != null && shopLog.getRecord() == 0) {

                holder.mTimeView.setText(shopLog.getTime1());
                holder.mTimeView2.setText(shopLog.getTime2());

                if (shopLog.getRecord() == 0) {
                    holder.mContentView.setText(shopLog.getUserName() + ":\n" + shopLog.getContent());
                    //闹钟
                    if (shopLog.getAlarm() > 0 && shopLog.getAlarm() > System.currentTimeMillis()) {
                        holder.mAlarmImg.setVisibility(View.VISIBLE);
                    } else {
                        holder.mAlarmImg.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // Voice rows are bound only when record is exactly 1; they show the times and the
                // user name, while playback is handled on click by playLogVoice.
                if (holder2 != null && shopLog.getRecord() == 1) {

                    holder2.mTimeView.setText(shopLog.getTime1());
                    holder2.mTimeView2.setText(shopLog.getTime2());
                    holder2.userName.setText(shopLog.getUserName() + ": ");
                    final AnimationDrawable drawable = (AnimationDrawable) holder2.mVoiceImg.getDrawable();
                    String downloadFilePath = IConst.Cache.RECORD + Md5Encryption.getMD5(SDApp.getUserId_2());// 下载文件的存储路径
                }
            }
            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.iv_icon)
            ImageView mIvIcon;
            @InjectView(R.id.timeView)
            TextView mTimeView;
            @InjectView(R.id.timeView2)
            TextView mTimeView2;
            @InjectView(R.id.contentView)
            TextView mContentView;
            @InjectView(R.id.alarmImg)
            ImageView mAlarmImg;

            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        class ViewHolder2 {
            @InjectView(R.id.iv_icon)
            ImageView mIvIcon;
            @InjectView(R.id.timeView)
            TextView mTimeView;
            @InjectView(R.id.timeView2)
            TextView mTimeView2;
            @InjectView(R.id.voiceImg)
            ImageView mVoiceImg;
            @InjectView(R.id.userName)
            TextView userName;

            public ViewHolder2(View view) {
                ButterKnife.inject(this, view);
            }

        }

        /**
         * getItemViewType returns record directly, so with getViewTypeCount of 2 every note's
         * record must be 0 or 1 for ListView's row recycling to work.
         */
        @Override
        public int getItemViewType(int position) {

            return datas.get(position).getRecord();
        }

        @Override
        public int getViewTypeCount() {

            return 2;
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        if (playManager.isPlaying())
            playManager.stopPlayback();
    }

    private void showAddPopView() {
        // A background drawable, here transparent, is set together with outside-touchable so that
        // a tap outside the popup can dismiss it.
        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        View view = getLayoutInflater().inflate(R.layout.pop_shop_log_add, null);
        view.findViewById(R.id.addTextLog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopLogAddActivity.class);
                intent.putExtra("type", ShopLogAddActivity.LOG_ADD);
                intent.putExtra("shop", mShop);
                // Same request code as editing, so a saved new note also triggers a refresh in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_LOG_EDIT);
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.addRecordLog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 录音
                AddRecordDialog dialog = new AddRecordDialog(context, new AddRecordDialog.OnRecordFinishListener() {
                    @Override
                    public void onRecordFinish(String path) {
                        // The sign-in request has no callback and is not awaited, so the upload
                        // below starts right away.
                        if (SDApp.getUser_2().getRole() != 21) {//角色不是21时先签到
                            NetApi.shopSignIn(context, SDApp.getCompanyId(), SDApp.getUserId_2(), mShop.getId(), null);
                        }
                        // Uploads the recording at path for this shop; on success the needref
                        // flags on both shop list screens are set and this list refreshes.
                        NetApi.addRecordLog(context, SDApp.getUserId_2(), mShop.getId(), path, new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                                if (baseResp.getError() == -1) {
                                    ShopListForPageActivity.needref = true;
                                    ShopListNewActivity.needref = true;
                                    mLogList.setRefreshing();
                                } else {
                                    Toast.makeText(context, baseResp.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(HttpException error) {
                                showToast(error.errorMsg);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    }
                });
                dialog.show();
            }
        });

        popupWindow.setContentView(view);
        // Measuring with 0,0 (UNSPECIFIED specs) gives the content's natural size, which then
        // becomes the popup's width and height.
        view.measure(0, 0);
        popupWindow.setWidth(view.getMeasuredWidth());
        popupWindow.setHeight(view.getMeasuredHeight());
        // Shown at the top-right of the window, 160 pixels down; the list serves only as the
        // anchor that supplies the window.
        popupWindow.showAtLocation(mLogList, Gravity.TOP | Gravity.RIGHT, 0, 160);
    }

}
