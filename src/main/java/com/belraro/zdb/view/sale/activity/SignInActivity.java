/*
 * Drives a photo-plus-location sign-in. The screen shows the current date and time and a sign
 * count fetched from the server. The user takes a photo with the system camera and gets a location
 * fix, and submit sends both through NetApi.signIn. The camera result is shrunk on a background
 * AsyncTask into picPath, replacing any earlier photo, and loaded into the preview. picPath and
 * tempPath survive activity recreation through the saved-instance bundle.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.IConst;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.core.AsyncTask;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.map.AMapLocationUtil;
import com.belraro.zdb.map.LocationInfo;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.CameraUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.TimeUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SignInActivity extends BaseActivity {

    /**
     * Passed to the camera and matched in onActivityResult; results with any other code are
     * ignored.
     */
    public static final int REQUEST_CODE_OPEN_CAMERA = 1;

    @InjectView(R.id.signPic)
    ImageView mSignPic;
    @InjectView(R.id.signAddr)
    TextView mSignAddr;
    @InjectView(R.id.submitBtn)
    Button submitBtn;
    @InjectView(R.id.timeView1)
    TextView mTimeView1;
    @InjectView(R.id.timeView2)
    TextView mTimeView2;
    @InjectView(R.id.countView)
    TextView mCountView;

    private AMapLocationUtil locationUtil;
    /**
     * Downsized photo that is previewed and uploaded; clickSubmitBtn requires it to be non-empty
     * and the file to exist.
     */
    private String picPath;
    /**
     * Where the camera writes the full-size photo, kept so onActivityResult can shrink it after
     * the camera returns.
     */
    private String tempPath;

    /**
     * Set only by a non-null location result, together with longitude and latitude; while it is
     * empty, submit starts a new location request instead of sending.
     */
    private String address;
    private double longitude;
    private double latitude;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The activity can be recreated while the camera app is in front; without the restored
        // tempPath the captured photo could not be found afterward.
        if (savedInstanceState != null) {
            picPath = savedInstanceState.getString("picPath");
            tempPath = savedInstanceState.getString("tempPath");
        }

        locationUtil = new AMapLocationUtil(context, new AMapLocationUtil.LocationInfoListener() {
            @Override
            public void onReciveLocationInfo(LocationInfo locationInfo) {
                if (locationInfo != null) {
                    address = locationInfo.getAddress();
                    mSignAddr.setText(address);
                    longitude = locationInfo.getLongitude();
                    latitude = locationInfo.getLatitude();
                } else {
                    mSignAddr.setText("定位失败!点击重试");
                }
            }
        });
        initTimeView();
        getSignCount();
    }

    private void getSignCount() {
        NetApi.getSignCount(context, SDApp.getUserId_2(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The server's msg text is shown as the count as-is; failure and onFinish do
                // nothing, so the view keeps whatever it showed before.
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                mCountView.setText(baseResp.getMsg());
            }

            @Override
            public void onFailure(HttpException error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    private void initTimeView() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is zero-based, hence the +1: a March date yields 2 and prints 3.
        mTimeView1.setText(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + " " + getWeek(c.get(Calendar.DAY_OF_WEEK)));
        // Both views are set once and do not tick while the screen stays open; the time is
        // 24-hour, e.g. 14:05.
        mTimeView2.setText(TimeUtils.getTime(System.currentTimeMillis(), new SimpleDateFormat("HH:mm")));
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values 1 to 7, Sunday first, to weekday names; any other value
     * returns null.
     */
    private String getWeek(int i) {
        String week = null;
        switch (i) {
            case 1:
                week = "星期日";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
        }
        return week;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("picPath", picPath);
        outState.putString("tempPath", tempPath);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.signPic)
    public void clickPicBtn(View v) {
        // picPath changes only when onActivityResult sees RESULT_OK, so a cancelled capture keeps
        // the previous photo.
        tempPath = CameraUtil.openSystemCamera(this, IConst.Cache.CAMERA, REQUEST_CODE_OPEN_CAMERA);
    }

    @OnClick(R.id.gpsBtn)
    public void clickGpsBtn(View v) {
        locationUtil.start();
    }

    @OnClick(R.id.submitBtn)
    public void clickSubmitBtn(View v) {
        // A non-empty path is not enough on its own; the file must still be on disk.
        if (!TextUtils.isEmpty(picPath) && new File(picPath).exists()) {
            // Without an address the tap only starts a fix; the location callback does not submit,
            // so the user must tap again once the address appears.
            if (TextUtils.isEmpty(address)) {
                Toast.makeText(context, "正在定位，请稍等", Toast.LENGTH_SHORT).show();
                mSignAddr.setText("正在获取地址信息...");
                locationUtil.start();
            } else {
                submit();
            }
        } else {
            Toast.makeText(context, "签到必须照相", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The button is disabled and relabelled while the request runs; onFinish restores it
     * after either outcome.
     */
    private void submit() {
        submitBtn.setEnabled(false);
        submitBtn.setText("签到中...");

        NetApi.signIn(context, SDApp.getUserId_2(), address, longitude, latitude, picPath, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp b = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                // An error code of -1 marks success, so the message is toasted and the screen
                // closes; any other code only shows the message and leaves the screen open for
                // another try.
                if (b.getError()==-1){
                    Toast.makeText(context,b.getMsg(),Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    showToast(b.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                submitBtn.setFocusable(true);
                submitBtn.setText("签到");
            }

            @Override
            public void onFinish() {
                submitBtn.setEnabled(true);
                submitBtn.setText("签到");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The home/up button closes the screen; super still runs for every item.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled captures and other request codes are ignored, so picPath keeps its old value.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_OPEN_CAMERA) {
                AsyncTask task = new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object... params) {

                        // The previous downsized photo is deleted before its path is replaced, so
                        // retakes don't pile up files.
                        if (!TextUtils.isEmpty(picPath)) {
                            new File(picPath).delete();
                        }

                        // The full-size capture is scaled against the screen width and height, and
                        // the returned path becomes the picPath used by submit.
                        picPath = CameraUtil.getSmallImage(tempPath,
                                SizeUtil.getSceenWidth(context),
                                SizeUtil.getSceenHeight(context));

                        // Picasso's into must run on the main thread, so the load is posted back
                        // to it. skipMemoryCache stops a bitmap cached from an earlier load being
                        // reused, and sign_img is shown if loading fails.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Picasso.with(context).load(new File(picPath)).error(R.drawable.sign_img).skipMemoryCache().into(mSignPic);

                            }
                        });

                        return null;
                    }
                };
                task.execute();
            }
        }
    }
}
