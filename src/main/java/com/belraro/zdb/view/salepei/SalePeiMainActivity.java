/*
 * Main screen: on creation it refreshes the shop list and user config from the server, sends the
 * SERVICE_START broadcast, builds a navigation drawer and home fragment, and takes one location
 * fix. Server replies are first parsed as BaseResp, where error -1 means success, and only then as
 * the specific response type. Drawer rows come from MenuResId, and each row's index doubles as the
 * id that clickMenu switches on. Every resume sends the company id as a push tag and re-checks
 * whether the account is still open, logging out if not.
 */
package com.belraro.zdb.view.salepei;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.ViewGroup;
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
import com.belraro.zdb.net.response.ShopListResp;
import com.belraro.zdb.net.response.UserConfigResp;
import com.belraro.zdb.util.AlarmUtil;
import com.belraro.zdb.util.AppUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.PreferenceHelper;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.common.activity.LogoActivity;
import com.belraro.zdb.view.common.activity.SettingActivity;
import com.belraro.zdb.view.sale.activity.SheqianActivity;
import com.belraro.zdb.view.salepei.activity.MyStoctActivity;
import com.belraro.zdb.view.salepei.activity.SaleTodayPeiActivity;
import com.belraro.zdb.view.salepei.fragment.SalePeiHomeFragment;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * SALE业务主界面
 */
public class SalePeiMainActivity extends BaseActivity {

    /**
     * Request code for SettingActivity; a RESULT_OK reply carrying it sends the user back to
     * LogoActivity.
     */
    static final int REQUEST_CODE_LOGOUT = 1;

    /**
     * Drawer icons in display order. The array index becomes the DrawerMenu id, so reordering here
     * changes which screen each row opens in clickMenu (index 2 opens MyStoctActivity, index 4 the
     * logout dialog).
     */
    private static final int MenuResId[] = {R.drawable.drawer_menu_000,
            R.drawable.drawer_menu_2,
            R.drawable.drawer_menu_4,
            R.drawable.drawer_menu_8,
            R.drawable.drawer_menu_exit
    };
    public ActionBar actionBar;
    @InjectView(R.id.drawer_menu_list)
    ListView mDrawerMenuList;
    /**
     * Built by initDrawerList. clickMenu reads an item by the clicked list position, so it must
     * stay in the same order as the adapter's data.
     */
    private ArrayList<DrawerMenu> mDrawerDatas;
    private ActionBarDrawerToggle mDrawerToggle;
    @InjectView(R.id.main_drawer)
    DrawerLayout mDrawerLayout;
    /**
     * Time of the last BACK press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    @InjectView(R.id.userNameView)
    TextView mUserNameView;
    @InjectView(R.id.drawer_sign_btn)
    ImageButton mSignBtn;
    @InjectView(R.id.msgBtn)
    LinearLayout mMsgBtn;

    /**
     * Created in initView, and stopped both after the first fix and in onDestroy.
     */
    private AMapLocationUtil netLocationUtil;


    @Override
    public void onResume() {
        super.onResume();

        // Passes a one-element tag array holding the company id to the push SDK on every resume.
        Tag tag = new Tag();
        tag.setName(SDApp.getCompanyId());
        Tag[] tagParam = new Tag[1];
        tagParam[0] = tag;
        PushManager.getInstance().setTag(context, tagParam);

        // 检查当前用户是否被关闭
        checkUserIfOff();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_salepei;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The update check, shop list request and config request all return at once and call back
        // later, so the drawer and fragment below are built without waiting for them.
        UmengUpdateAgent.update(this);
        //初始化的时候检查当前用户是否有更新商店列表
        updateShopList();
        updateUserConfig();
        sendBroadcast(new Intent("com.belraro.zdb.action.SERVICE_START"));
        initDrawer();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_map, SalePeiHomeFragment.newInstance()).commit();
        netLocationUtil = new AMapLocationUtil(this, netLocationListener);
        // The listener stops this util after the first reported location, so only one fix is taken
        // per creation.
        netLocationUtil.start();
    }

    AMapLocationUtil.LocationListener netLocationListener = new AMapLocationUtil.LocationListener() {
        @Override
        public void onReciveLocation (AMapLocation aMapLocation) {
            refreshFinish(aMapLocation);
            netLocationUtil.stop();
        }
    };


    /**
     * A null or failed location leaves the last saved position untouched.
     */
    private void refreshFinish (AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // Stores the fix as the JSON of a LatLng under last_location in the zdb.pre
            // preferences, replacing the previous value.
            PreferenceHelper.put(this, "zdb.pre", "last_location", JsonUtil.toJson(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
        }
    }


    /**
     * Needs the injected fields bound first, or these calls fail on null. It fills in the user
     * name, sets the drawer toggle as the DrawerLayout listener, replaces the action bar title
     * with a custom green view, hides the sign and message buttons, then builds the menu list.
     */
    private void initDrawer() {
        mUserNameView.setText(SDApp.getUser_2().getName());
        ActionBar.LayoutParams lp2 = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        View mActionBarView = LayoutInflater.from(SalePeiMainActivity.this).inflate(R.layout.actionbar_layout, null);
        // ActionBarDrawerToggle ties together the the proper interactions
        // between the sliding drawer and the action bar app icon
        mDrawerToggle = new ActionBarDrawerToggle(this,
                mDrawerLayout,
                R.string.main_drawer_show,
                R.string.main_drawer_hide);
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // 设置ActionBar的View
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setElevation(0f);
        actionBar.setCustomView(mActionBarView, lp2);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.cpb_green1)));

        // Runs after the listener is set, so the home icon matches the drawer's current open or
        // closed state.
        mDrawerToggle.syncState();
        mSignBtn.setVisibility(View.GONE);
        mMsgBtn.setVisibility(View.GONE);

        initDrawerList();
    }


    /**
     * 检测当前用户是否被关闭，被关闭则退出登录
     */
    private void checkUserIfOff() {
        // Re-sends the stored username, password and role. An error of -1 means the account is
        // still active, and only the message is logged; any other value shows the server message
        // and logs out. A network failure is only logged, and the user stays signed in.
        NetApi.check(context, SDApp.getUser_2().getUsername(), SDApp.getUser_2().getPassword(), SDApp.getUser_2().getRole(), new RequestCallBack<String>() {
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

    private void updateShopList() {
        // Acts only on error -1. A non-empty shop list replaces all stored shops, while an empty
        // or missing list keeps them, but today's date in yyyy-MM-dd is saved as last_user_time
        // either way. Failures leave both untouched.
        NetApi.getShopListPei(context, SDApp.getUserId_2(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp res = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (res != null && res.getError() == -1) {
                    ShopListResp resp = JsonUtil.fromJson(responseInfo.result, ShopListResp.class);
                    if (resp.getShopList() != null && resp.getShopList().size() > 0) {
                        DBHelper.changeAllShop(resp.getShopList());
                    }
                    PreferenceHelper.put(context, "zdb.pre", "last_user_time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd"));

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

    /**
     * On error -1, saves the returned config tagged with the current user id, broadcasts
     * SERVICE_GPS, then resets the repeating alarm that carries that same intent.
     */
    protected void updateUserConfig() {
        NetApi.getSaleHomePeiData(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                BaseResp res = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                L.d("userConfig->" + responseInfo.result);
                if (res != null && res.getError() == -1) {

                    UserConfigResp resp = JsonUtil.fromJson(responseInfo.result, UserConfigResp.class);

                    L.d("间隔------" + resp.getUserConfig().getUploadRate());

                    resp.getUserConfig().setUserId(SDApp.getUserId_2());
                    DBHelper.saveUserConfig(resp.getUserConfig());
                    //检查是否有开启服务
                    L.d("main检查开启服务-->");
                    Intent intent = new Intent("com.belraro.zdb.action.SERVICE_GPS");
                    sendBroadcast(intent);
                    User user = SDApp.getUser_2();
                    //检查闹钟
                    if (AlarmUtil.alarmIsSet(AlarmUtil.BROADCAST, SalePeiMainActivity.this.context,
                            intent)) {
                        AlarmUtil.cannelAlarm(AlarmUtil.BROADCAST, SalePeiMainActivity.this.context,
                                intent);
                    }

                    //启动闹钟
                    if (user != null) {
                        // The interval is the upload rate string parsed as an int and multiplied
                        // by 60; for example a rate of "5" gives 300. The start argument is 0. No
                        // alarm is set when no user is stored.
                        AlarmUtil.setRepeatAlarm(AlarmUtil.BROADCAST, SalePeiMainActivity.this.context,
                                intent, 0, Integer.parseInt(resp.getUserConfig().getUploadRate())*60);
                    }
                    L.d("main间隔时间："+ Integer.parseInt(resp.getUserConfig().getUploadRate())*60);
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

    private void initDrawerList() {
        // Creates one DrawerMenu per icon, with its id equal to its index; for example
        // drawer_menu_exit gets id 4.
        mDrawerDatas = new ArrayList<>();
        for (int i = 0; i < MenuResId.length; i++) {
            DrawerMenu d = new DrawerMenu();
            d.setId(i);
            d.setResId(MenuResId[i]);
            mDrawerDatas.add(d);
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


    /**
     * Maps a clicked position to its menu's id. 0 opens SaleTodayPeiActivity, 1 opens
     * SheqianActivity with type 3, 2 and 3 open the stock and settings screens, and 4 asks to
     * confirm logout. Only settings is started for a result, so that it can end this screen.
     */
    private void clickMenu(int position) {
        Intent intent = new Intent();
        DrawerMenu menu = mDrawerDatas.get(position);
        switch (menu.getId()) {

            case 0:
                intent.setClass(context, SaleTodayPeiActivity.class);
                startActivity(intent);
                break;
            case 1:
                intent.setClass(context, SheqianActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case 2://我的存货
                intent.setClass(context, MyStoctActivity.class);
                startActivity(intent);
                break;
            case 3://系统设置
                intent.setClass(context, SettingActivity.class);
                startActivityForResult(intent, REQUEST_CODE_LOGOUT);
                break;
            case 4://退出登录
                ShowDialog(context);
                break;
        }
    }

    /**
     * 退出登录确认对话框
     *
     * @param context
     */
    public void ShowDialog(Context context) {
        // The positive button logs out and dismisses; the negative button only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认退出登录吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logOut();//退出登录
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Calls SDApp.logOut, opens LogoActivity and finishes this screen. Used by the confirm dialog
     * and when the account check fails.
     */
    private void logOut() {
        SDApp.logOut();
        Intent intent = new Intent(context, LogoActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle takes the home icon tap to open or close the drawer; other items fall through
        // to the superclass.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for REQUEST_CODE_LOGOUT leads to LogoActivity; other results and codes
        // go only to the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOGOUT:
                    Intent intent = new Intent(context, LogoActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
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
        // Stops location again in case no fix arrived before destruction.
        netLocationUtil.stop();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = true;
        // Handles only the first BACK key-down, returning true without calling super; held-down
        // repeats and other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

    //退出应用程序
    public void exit() {
        // Double-press exit. A press more than 2000 ms after the last toasted press shows the
        // toast and records the time; a press within 2000 ms finishes and ends the process. For
        // example, presses at 10000 and 11500 exit, while presses at 10000 and 12500 only show the
        // toast twice.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            showToast("再按一次退出智仓达");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }


    /**
     * One drawer row: id picks the action in clickMenu, and ResId is the icon shown by
     * DrawerAdapter.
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
     * Binds each DrawerMenu to an item_drawer_menu row; only the icon is set.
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
            // Items are cast to DrawerMenu, so the list passed to the constructor must hold only
            // DrawerMenu objects.
            DrawerMenu menu = (DrawerMenu) getItem(position);
            holder.mImgView.setImageResource(menu.getResId());
        }

        /**
         * Holds the row's icon view; mImgView is set by this holder's inject method.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.imgView)
            ImageView mImgView;

            public ViewHolder(View view) {
                super(view);
            }
        }


    }
}
