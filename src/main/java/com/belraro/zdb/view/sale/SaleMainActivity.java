/*
 * Main screen for the sale role: a navigation drawer whose icon rows open sales, stock, settings,
 * offline-map and logout actions, a home fragment in the main area, and a one-shot network
 * location fix saved to preferences. Each resume tags the push client with the company id, asks
 * the server whether the stored credentials are still valid, and reloads the user config, which
 * reschedules a repeating alarm that broadcasts the GPS service action. Drawer items carry their
 * array index as id, and clickMenu dispatches on that id. The back key needs a second press within
 * two seconds to end the process.
 */
package com.belraro.zdb.view.sale;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.User;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.map.AMapLocationUtil;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.UserConfigResp;
import com.belraro.zdb.util.AlarmUtil;
import com.belraro.zdb.util.AppUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.PreferenceHelper;
import com.belraro.zdb.view.common.activity.LogoActivity;
import com.belraro.zdb.view.common.activity.SettingActivity;
import com.belraro.zdb.view.common.activity.UpdateCashActivity;
import com.belraro.zdb.view.sale.activity.DownOfflineMapDialog;
import com.belraro.zdb.view.sale.activity.MyStoctActivity;
import com.belraro.zdb.view.sale.activity.SaleTodayActivity;
import com.belraro.zdb.view.sale.activity.SheqianActivity;
import com.belraro.zdb.view.sale.activity.SignInActivity;
import com.belraro.zdb.view.sale.fragment.SaleHomeFragment;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

import java.util.ArrayList;
import java.util.List;

public class SaleMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    /**
     * Drawer icons in display order; each index becomes the DrawerMenu id that clickMenu switches
     * on, so reordering this array changes which action each icon opens.
     */
    private static final int[] MenuResId = {
            R.drawable.drawer_menu_sale, R.drawable.drawer_menu_2, R.drawable.drawer_menu_4,
            R.drawable.drawer_menu_map, R.drawable.drawer_menu_8,
            R.drawable.drawmenu_sp, R.drawable.drawer_menu_exit
    };
    @InjectView(R.id.drawer_menu_list)
    ListView mDrawerMenuList;
    @InjectView(R.id.main_drawer)
    DrawerLayout mDrawerLayout;
    @InjectView(R.id.drawer_sign_btn)
    ImageButton mSignBtn;

    @InjectView(R.id.userNameView)
    TextView mUserNameView;
    @InjectView(R.id.goldView)
    TextView mGoldView;
    @InjectView(R.id.msgCountView)
    TextView mMsgCountView;

    DownOfflineMapDialog downOfflineMapDialog;
    private ActionBarDrawerToggle mDrawerToggle;
    public ActionBar actionBar;
    @InjectView(R.id.msgBtn)
    LinearLayout mMsgBtn;
    private AMapLocationUtil netLocationUtil;
    /**
     * Settings is started with this code, and onActivityResult treats RESULT_OK for it as a
     * logout.
     */
    static final int REQUEST_CODE_LOGOUT = 1;                       //请求注销码

    @Override
      public void onResume() {
        super.onResume();
        // The push tag is reset with the current company id on every resume, before the login
        // check and the config reload run.
        Tag tag = new Tag();
        tag.setName(SDApp.getCompanyId());
        Tag[] tags = new Tag[]{tag};
        PushManager.getInstance().setTag(context, tags);
        checkUserIfOff();
        updateUserConfig();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_sale;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        mMsgBtn.setVisibility(View.GONE);
        sendBroadcast(new Intent("com.belraro.zdb.action.SERVICE_START"));

        initDrawer();

        // replace swaps out any fragment already in the fragment_map container, so only one home
        // fragment is shown there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_map, SaleHomeFragment.newInstance()).commit();
        // netLocationListener is a field initialiser, so it already exists when passed here; it
        // stops this util after the first callback.
        netLocationUtil = new AMapLocationUtil(this, netLocationListener);
        netLocationUtil.start();

    }
//异地登录
    private void checkUserIfOff() {
        // Sends the stored username, password and role. An error of -1 is read as still valid and
        // only logged; any other value shows the server message and logs out. A network failure is
        // only logged and keeps the session.
        NetApi.check(context, SDApp.getUser_2().getUsername(), SDApp.getUser_2().getPassword(),
                SDApp.getUser_2().getRole(), new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                        BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                        if (baseResp.getError() == -1) {
                            L.d(baseResp.getMsg());
                        } else {
                            showToast(baseResp.getMsg());
                            logOut();
                        }
                    }

                    @Override
                    public void onFinish() {


                    }

                    @Override
                    public void onFailure(HttpException error) {
                        L.d(error.errorMsg);


                    }
                });
    }

    /**
     * Takes one fix and stops: after the first callback the util is stopped, so later updates are
     * not received until a new util is started.
     */
    AMapLocationUtil.LocationListener netLocationListener = new AMapLocationUtil.LocationListener() {
        @Override
        public void onReciveLocation(AMapLocation aMapLocation) {
            SaleMainActivity.this.refreshFinish(aMapLocation);
            netLocationUtil.stop();
        }
    };

    /**
     * A null or failed location is ignored and the earlier saved value is kept.
     */
    private void refreshFinish(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // Stored as a JSON LatLng under "last_location" in the "zdb.pre" preferences,
            // overwriting the previous fix.
            PreferenceHelper.put(this, "zdb.pre", "last_location", JsonUtil.toJson(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
        }
    }

    /**
     * Fetches the config for the current user and company; on error -1 it saves the config to the
     * database and preferences, then starts the GPS service and reschedules its alarm. Other error
     * values show the server message; network failures are ignored.
     */
    protected void updateUserConfig() {
        NetApi.getUserConfig(context, SDApp.getUserId_2(), SDApp.getCompanyId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                L.d("userConfig->" + responseInfo.result);
                if (resp.getError() == -1) {
                    UserConfigResp configResp = JsonUtil.fromJson(responseInfo.result, UserConfigResp.class);
                    L.d("间隔------" + configResp.getUserConfig().getUploadRate());
                    DBHelper.saveUserConfig(configResp.getUserConfig());
                    // The upload rate is stored as returned, under "last_upload".
                    PreferenceHelper.put(context, "zdb.pre", "last_upload", configResp.getUserConfig().getUploadRate());
                    L.d("main检查开启服务-->");
                    //开启定位服务
                    Intent intent = new Intent("com.belraro.zdb.action.SERVICE_GPS");
                    sendBroadcast(intent);
                    User user = SDApp.getUser_2();
                    // Any existing alarm for the same intent is cancelled first, so repeated
                    // resumes leave a single schedule rather than stacking alarms.
                    if (AlarmUtil.alarmIsSet(AlarmUtil.BROADCAST, context, intent)) {
                        AlarmUtil.cannelAlarm(AlarmUtil.BROADCAST, context, intent);
                    }
                    if (user != null) {
                        // The repeat period is the upload rate times 60, e.g. a rate of "5" gives
                        // 300. A rate that is not a decimal integer makes parseInt throw here.
                        AlarmUtil.setRepeatAlarm(AlarmUtil.BROADCAST, context, intent, 0, Integer.parseInt(configResp.getUserConfig().getUploadRate()) * 60);
                    }
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(HttpException error) {
            }
        });
    }

    private ArrayList<DrawerMenu> mDrawerDatas;

    private void initDrawerList() {
        // Rebuilds the drawer data from MenuResId; id i is paired with icon MenuResId[i].
        mDrawerDatas = new ArrayList<>();
        for (int i = 0; i < MenuResId.length; i++) {
            DrawerMenu menu = new DrawerMenu();
            menu.setId(i);
            menu.setResId(MenuResId[i]);
            mDrawerDatas.add(menu);
        }


        DrawerAdapter mDrawerAdapter = new DrawerAdapter(context, mDrawerDatas);
        mDrawerMenuList.setAdapter(mDrawerAdapter);

        mDrawerMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                clickMenu(position);
            }
        });
    }

    /* 点击事件 */
    private void clickMenu(int position) {
        Intent intent = new Intent();

        // The list is built from MenuResId in order, so the menu id here equals position; e.g.
        // position 3 opens the offline-map dialog.
        DrawerMenu menu = mDrawerDatas.get(position);
        switch (menu.getId()) {
            case 0://销售
                intent.setClass(context, SaleTodayActivity.class);
                // Each screen is told which mode to use through the "type" extra: 1 here, 3 for
                // case 1, 2 for case 5.
                intent.putExtra("type", 1);
                startActivity(intent);

                break;
            case 3://离线地图
                downOfflineMapDialog = new DownOfflineMapDialog(context);
                downOfflineMapDialog.showdialog();

                break;

            case 1:
                intent.setClass(context, SheqianActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;

            case 5:
                intent.setClass(context, UpdateCashActivity.class);
                intent.putExtra("role", 1);
                intent.putExtra("type", 2);
                intent.putExtra("user", SDApp.getUser_2());
                startActivity(intent);
                break;
            case 2://我的库存
                intent.setClass(context, MyStoctActivity.class);
                startActivity(intent);
                break;

            case 4:
                intent.setClass(context, SettingActivity.class);
                // Started for a result so that a logout from settings also closes this screen, via
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_LOGOUT);
                break;
            case 6://退出登录

                // The logout only happens after the user confirms in the dialog.
                ShowDialog(context);
                break;
        }
    }


    /**
     * Builds a confirm dialog; the positive button calls logOut, and both buttons dismiss the
     * dialog.
     */
    public void ShowDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认退出登录吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                logOut();

                dialog.dismiss();

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Clears the app session first, then finishes this screen and opens the login screen, so the
     * main screen is not left under it.
     */
    public void logOut() {

        SDApp.logOut();
        finish();
        startActivity(new Intent(context, LogoActivity.class));


    }

    /**
     * One drawer row: id is the index in MenuResId that clickMenu switches on, and ResId is the
     * icon drawable shown.
     */
    static class DrawerMenu {
        int id;
        int ResId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getResId() {
            return ResId;
        }

        public void setResId(int resId) {
            ResId = resId;
        }
    }

    /**
     * Row layout and holder for the drawer list; the list items must be DrawerMenu objects,
     * because binding casts each item.
     */
    class DrawerAdapter extends BaseListAdapter<DrawerAdapter.ViewHolder> {
        public DrawerAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_drawer_menu;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {

            // Each row shows only the icon; the cast fails if the list holds anything other than a
            // DrawerMenu.
            DrawerMenu menu = (DrawerMenu) getItem(position);
            holder.mImgView.setImageResource(menu.getResId());
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.imgView)
            ImageView mImgView;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    private void initDrawer() {
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the paint's existing flags and adds the underline.
        mGoldView.getPaint().setFlags(mGoldView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线

        // The name is set only when both the user and the name are non-null; otherwise the view
        // keeps its layout text.
        if (SDApp.getUser_2() != null && SDApp.getUser_2().getName() != null) {
            mUserNameView.setText( SDApp.getUser_2().getName());
        }

        mSignBtn.setOnClickListener(this);
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        View mActionBarView = LayoutInflater.from(this)
                .inflate(R.layout.actionbar_layout, null);

        // The toggle listens to the drawer so the action-bar home icon follows its open and closed
        // state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.string.main_drawer_show, R.string.main_drawer_hide);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        actionBar.setDisplayShowCustomEnabled(true);


        actionBar.setElevation(0);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.logo_small);

        // MATCH_PARENT with CENTER makes the inflated custom view fill the action bar.
        actionBar.setCustomView(mActionBarView, lp);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.cpb_blue1)));

        // Syncs the indicator with the drawer's current state after the toggle is attached.
        mDrawerToggle.syncState();

        mMsgBtn.setOnClickListener(this);

        initDrawerList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.drawer_sign_btn:
                startActivity(new Intent(context, SignInActivity.class));

                break;

        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button to open or close the drawer; other items fall
        // through to the base class.
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for the settings request returns to the login screen; any other result
        // leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_LOGOUT) {

            startActivity(new Intent(context, LogoActivity.class));
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {
        // Sends the app to the home screen instead of finishing this activity.
        AppUtil.goHome(this);
    }
    @Override
    protected void onDestroy() {
        // Stops the location util in case no fix arrived before the screen was destroyed.
        if (netLocationUtil != null) {
            netLocationUtil.stop();
        }
        super.onDestroy();



    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held key counts as one press, so holding back cannot trigger
        // the second-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // E.g. a press at 10000 ms with mExitTime 0 shows the hint and stores 10000; a press at
        // 11500 is 1500 ms later, not over 2000, so the app exits. A press at 12500 would show the
        // hint again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            showToast("再按一次退出智仓达");
            mExitTime = System.currentTimeMillis();
        } else {

            finish();
            // finish is followed by System.exit(0), which ends the whole process rather than just
            // this activity.
            System.exit(0);
        }
    }
}
