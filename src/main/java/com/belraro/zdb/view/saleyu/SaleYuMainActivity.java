/*
 * Runs a main screen made of a drawer of four image rows beside a home fragment, plus a one-shot
 * location fix. On creation it broadcasts a service-start action, builds the drawer and action
 * bar, swaps in the home fragment and starts location; the first fix is saved to preferences and
 * the locator is stopped. Each resume re-tags the push client with the company id and asks the
 * server whether the account may stay signed in, logging out if not. Drawer taps route by menu id
 * to other screens or a logout dialog, and a RESULT_OK from settings also returns to LogoActivity.
 */
package com.belraro.zdb.view.saleyu;

import android.app.Activity;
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
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.map.AMapLocationUtil;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.AppUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.PreferenceHelper;
import com.belraro.zdb.view.common.activity.LogoActivity;
import com.belraro.zdb.view.common.activity.SettingActivity;
import com.belraro.zdb.view.common.activity.UpdateCashActivity;
import com.belraro.zdb.view.saleyu.activity.SaleTodayYuActivity;
import com.belraro.zdb.view.saleyu.fragment.SaleYuHomeFragment;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

import java.util.ArrayList;
import java.util.List;

public class SaleYuMainActivity extends BaseActivity {
    /**
     * 侧滑栏菜单资源
     */
    private static final int MenuResId[] = new int[]{R.drawable.drawer_menu_00, R.drawable.drawer_menu_8, R.drawable.drawmenu_sp,
            R.drawable.drawer_menu_exit};
    /**
     * Request code for the settings screen; a RESULT_OK under it opens LogoActivity and finishes
     * this activity.
     */
    static final int REQUEST_CODE_LOGOUT = 1;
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
    @InjectView(R.id.msgBtn)
    LinearLayout mMsgBtn;
    public ActionBar actionBar;
    private ArrayList<DrawerMenu> mDrawerDatas;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Created and started in initView, stopped after the first location callback and again in
     * onDestroy.
     */
    private AMapLocationUtil netLocationUtil;

    /**
     * 定位回调
     */
    AMapLocationUtil.LocationListener netLocationListener = new AMapLocationUtil.LocationListener() {
        @Override
        public void onReciveLocation(AMapLocation aMapLocation) {
            // stop is called after the first callback whether or not the location was null.
            refreshFinish(aMapLocation);
            netLocationUtil.stop();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the push tag follows the company id of the current user; the
        // array holds just this one tag.
        Tag tag = new Tag();
        tag.setName(SDApp.getCompanyId());
        Tag tags[] = new Tag[]{tag};
        PushManager.getInstance().setTag(context, tags);
        checkUserIfOff();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_sale;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent serviceIntent = new Intent("com.belraro.zdb.action.SERVICE_START");
        sendBroadcast(serviceIntent);
        initDrawer();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_map, SaleYuHomeFragment.newInstance()).commit();
        netLocationUtil = new AMapLocationUtil(this, netLocationListener);
        netLocationUtil.start();
    }

    /**
     * 检测用户是否被下架
     */
    private void checkUserIfOff() {
        // Sends the stored user's name, password and role; onFailure only logs, so a network error
        // leaves the user signed in.
        NetApi.check(context, SDApp.getUser_2().getUsername(), SDApp.getUser_2().getPassword(), SDApp.getUser_2().getRole(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                // An error code of -1 keeps the session and only logs the message; any other code,
                // such as 0 or 1, shows the server message and calls logOut, which closes this
                // screen.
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
     * 定位回调方法，保存最后一次定位的坐标
     */
    private void refreshFinish(AMapLocation mBDLocation) {
        // A null location saves nothing and keeps the previous last_location value in the zdb.pre
        // preferences; otherwise latitude and longitude are stored as a LatLng serialized to JSON.
        if (mBDLocation != null) {
            PreferenceHelper.put(this, "zdb.pre", "last_location", JsonUtil.toJson(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude())));
        }
    }

    /**
     * 侧拉菜单列表
     */
    private void initDrawerList() {
        // Each menu's id is its index in MenuResId, so list position, id and the cases in
        // clickMenu line up; reordering MenuResId changes which screen a row opens.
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

    private void clickMenu(int position) {
        Intent intent = new Intent();
        // The position indexes mDrawerDatas directly, so with four entries it runs from 0 to 3.
        // Tapping the last row gives position 3, id 3, and opens the logout dialog.
        DrawerMenu menu = mDrawerDatas.get(position);
        switch (menu.getId()) {
            case 0: //我的业绩
                intent.setClass(context, SaleTodayYuActivity.class);
                startActivity(intent);
                break;
            case 1: //设置
                intent.setClass(context, SettingActivity.class);
                // Started for a result so onActivityResult can react to a logout made inside
                // settings.
                startActivityForResult(intent, REQUEST_CODE_LOGOUT);
                break;
            case 2:
                intent.setClass(context, UpdateCashActivity.class);
                // Passes role and type both as 2, plus the current user under the key user.
                intent.putExtra("role", 2);
                intent.putExtra("type", 2);
                intent.putExtra("user", SDApp.getUser_2());
                startActivity(intent);
                break;
            case 3: //注销
                ShowDialog(context);
                break;

        }
    }

    /**
     * Only the confirm button logs out; both buttons dismiss the dialog.
     */
    public void ShowDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认退出登录吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                logOut();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 注销
     */
    private void logOut() {
        // Clears the session through SDApp before opening LogoActivity, and finish removes this
        // screen from the back stack.
        SDApp.logOut();
        startActivity(new Intent(context, LogoActivity.class));
        finish();
    }

    /**
     * 初始化侧边栏信息
     */
    private void initDrawer() {
        // OR-ing the underline flag into the existing paint flags adds the underline without
        // dropping flags already set.
        mGoldView.getPaint().setFlags(mGoldView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mUserNameView.setText(SDApp.getUser_2().getName());
        mSignBtn.setVisibility(View.GONE);
        mMsgBtn.setVisibility(View.GONE);
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        View mActionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_layout, null);
        // Registered as the drawer listener so the home icon follows the drawer opening and
        // closing; syncState, called after the action bar is set up, matches the icon to the
        // drawer's current state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.main_drawer_show, R.string.main_drawer_hide);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setElevation(0);
        ImageView mImageView = new ImageView(this);
        mImageView.setImageResource(R.drawable.logo_small);
        // The inflated actionbar_layout fills the bar, matching parent both ways and centred, in
        // place of the hidden title.
        actionBar.setCustomView(mActionBarView, lp);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.cpb_blue)));
        mDrawerToggle.syncState();
        initDrawerList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button tap to open or close the drawer; any other item
        // falls through to the superclass.
        return mDrawerToggle.onOptionsItemSelected(item)
                || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other result codes and request codes are ignored here; the superclass is called in every
        // case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOGOUT: {
                    startActivity(new Intent(context, LogoActivity.class));
                    finish();
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // For role 12 the user is sent on through AppUtil.goHome and this activity is not finished
        // here; for any other role all stored shops are deleted from the database before
        // finishing.
        if (SDApp.getUser_2().getRole() == 12) {
            AppUtil.goHome(this);
        } else {
            DBHelper.delAllShop();
            finish();
        }
    }

    /**
     * 侧滑栏Adapter
     */
    class DrawerAdapter extends BaseListAdapter<DrawerAdapter.ViewHolder> {

        /**
         * datas must hold DrawerMenu objects, since onBindViewHolder casts each item to that type.
         */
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
            DrawerMenu menu = (DrawerMenu) getItem(position);
            // Only the image varies per row; the menu id is read by clickMenu, not here.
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

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before initView has created the locator.
        if (netLocationUtil != null) {
            netLocationUtil.stop();
        }
        super.onDestroy();
    }

    /**
     * Pairs a menu id with the drawable shown for it; initDrawerList sets both fields.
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
}
