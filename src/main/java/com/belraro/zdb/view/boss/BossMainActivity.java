/*
 * Main screen for the boss role after login, showing a side drawer of menu icons and hosting
 * BossMainFragmentNew in a frame. On setup it builds the drawer and action bar, then fires three
 * network requests whose successful replies refresh the local database with user config, staff and
 * shops. On every resume it sets a push tag to the company id and re-checks the stored credentials
 * with the server, logging out when the server reports an error. Drawer rows route by id to other
 * screens; settings comes back through onActivityResult, and the back key uses a two-press timer
 * before ending the process.
 */
package com.belraro.zdb.view.boss;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.boss.Staff;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.ShopListResp;
import com.belraro.zdb.net.response.UserConfigResp;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.PreferenceHelper;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.boss.activity.BossCWInfoActivity;
import com.belraro.zdb.view.boss.activity.BossShopInfoActivity;
import com.belraro.zdb.view.boss.activity.BossStaffActivity;
import com.belraro.zdb.view.boss.activity.BossStockInfoActivity;
import com.belraro.zdb.view.boss.fragment.BossMainFragmentNew;
import com.belraro.zdb.view.common.activity.LogoActivity;
import com.belraro.zdb.view.common.activity.PCLInfoActivity;
import com.belraro.zdb.view.common.activity.SettingActivity;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * 老板端，主页、顶层，代表登陆成功进入软件
 */
public class BossMainActivity extends BaseActivity {

    /**
     * Filled by the view injector from the layout and nulled again by its reset.
     */
    @InjectView(R.id.fragment)
    FrameLayout mFragment;
    @InjectView(R.id.userNameView)
    TextView mUserNameView;
    @InjectView(R.id.msgCountView)
    TextView mMsgCountView;
    @InjectView(R.id.msgBtn)
    LinearLayout mMsgBtn;
    @InjectView(R.id.drawer_menu_list)
    ListView mDrawerMenuList;
    @InjectView(R.id.main_drawer)
    DrawerLayout mMainDrawer;
    /**
     * Links the drawer to the action bar home button; created in initDrawer and read in
     * onOptionsItemSelected, so it must exist before any menu item is handled.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Time in ms of the back press that last showed the exit hint; it starts at 0, so the first
     * press always shows the hint.
     */
    private long mExitTime;

    @InjectView(R.id.userlin)
    LinearLayout lin_user;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_boss_main;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets a single push tag holding the company id, resent on each resume.
        Tag tag = new Tag();
        tag.setName(SDApp.getCompanyId());// 设置标签内容
        Tag[] tags = new Tag[1];
        tags[0] = tag;

        PushManager.getInstance().setTag(context, tags);
        checkUserIfOff();
    }

    /**
     * Resends the stored username, password and role; error -1 keeps the session and only logs the
     * message, while any other code shows the server message and logs out. A network failure is
     * only logged, so the user stays signed in.
     */
    private void checkUserIfOff() {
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


    @OnClick(R.id.userlin)
    public void clickUser() {
        showToast("暂不支持查看用户信息");
    }

    /**
     * The drawer setup reads the injected views, so it runs first; the fragment is then placed in
     * the frame, and the three refreshes only start requests whose results arrive later through
     * callbacks.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mMsgBtn.setVisibility(View.GONE);
        initDrawer();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, BossMainFragmentNew.newInstance()).commit();
        updateUserConfig();
        updateStaff();
        updateShopList();
    }

    /**
     * Parses the reply twice: first as BaseResp to read the error code, then, only when it is -1,
     * as UserConfigResp to store the config. Failures and other codes leave the stored config
     * unchanged.
     */
    protected void updateUserConfig() {
        NetApi.getUserConfig(context, SDApp.getUserId_2(), SDApp.getCompanyId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                L.d("userConfig->" + responseInfo.result);
                if (resp.getError() == -1) {
                    UserConfigResp configResp = JsonUtil.fromJson(responseInfo.result, UserConfigResp.class);
                    DBHelper.saveUserConfig(configResp.getUserConfig());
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


    private void updateStaff() {
        NetApi.getStaffList(context, SDApp.getCompanyId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Empty replies are skipped; the staff reply is read through GetError, and its
                // data list is saved only when error is -1.
                if (!TextUtils.isEmpty(responseInfo.result)) {
                    GetError error = JsonUtil.fromJson(responseInfo.result, GetError.class);
                    if (error.getError() == -1) {
                        ArrayList<Staff> staffs = error.getData();
                        DBHelper.saveStaffs(staffs);
                    }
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
     * With error -1 the shop table is replaced only when the list is non-empty, yet today's date
     * is stored as last_user_time even for an empty list; error 1 deletes all shops, and any other
     * code changes nothing.
     */
    private void updateShopList() {
        NetApi.getBossShopList(context, SDApp.getCompanyId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                L.d("获取店铺->" + responseInfo.result);
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (resp.getError() == -1) {
                    ShopListResp shopListResp = JsonUtil.fromJson(responseInfo.result, ShopListResp.class);
                    L.d(String.valueOf(shopListResp.getShopList()));
                    if (shopListResp.getShopList() != null && shopListResp.getShopList().size() > 0) {
                        DBHelper.changeAllShop(shopListResp.getShopList());
                    }

                    PreferenceHelper.put(context, "zdb.pre", "last_user_time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd"));
                } else if (resp.getError() == 1) {
                    DBHelper.delAllShop();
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
     * Set in initDrawer; null until initView has run.
     */
    public ActionBar actionBar;

    private void initDrawer() {
        mUserNameView.setText(SDApp.getUser_2().getName());
        // Makes the custom action bar view fill the bar, centered.
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        View mActionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_layout, null);
        // The two strings are the toggle's open and close descriptions.
        mDrawerToggle = new ActionBarDrawerToggle(this,
                mMainDrawer, R.string.main_drawer_show,
                R.string.main_drawer_hide);
        mMainDrawer.setDrawerListener(mDrawerToggle);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);

        // Elevation 0 removes the action bar's shadow.
        actionBar.setElevation(0);

        ImageView mImageView = new ImageView(this);
        mImageView.setImageResource(R.drawable.logo_small);
        actionBar.setCustomView(mActionBarView, lp);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.cpb_red1)));

        // Matches the home indicator to the drawer's current open or closed state.
        mDrawerToggle.syncState();
        initDrawerList();
    }

    /**
     * Drawer icons in row order; each index becomes the row's id, which clickMenu switches on, so
     * reordering this array changes which screen a row opens. The seven entries match cases 0 to
     * 6.
     */
    private static final int MenuResId[] = new int[]{
            R.drawable.boss_drawer_menu_0,
            R.drawable.boss_drawer_menu_1,
            R.drawable.boss_drawer_menu_2,
            R.drawable.boss_drawer_menu_3,
            R.drawable.boss_drawer_menu_4,
            R.drawable.drawer_menu_8,
            R.drawable.drawer_menu_exit,
    };

    private ArrayList<DrawerMenu> mDrawerDatas;

    /**
     * Ids are assigned from the array index, so a row's position and its menu id are the same
     * number.
     */
    private void initDrawerList() {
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

    /**
     * Request code for the settings screen; onActivityResult matches on it.
     */
    static final int REQUEST_CODE_LOGOUT = 1;

    private void clickMenu(int position) {
        Intent intent = new Intent();
        DrawerMenu menu = mDrawerDatas.get(position);
        switch (menu.getId()) {
            case 0://盘存录
                intent.setClass(context, PCLInfoActivity.class);
                // Both ids are passed as the String "-1", so the receiver must read them as
                // strings.
                intent.putExtra("shopId", "-1");
                intent.putExtra("staffId", "-1");
                startActivity(intent);
                break;
            case 1://业务员信息
                // Opens the staff screen only when the local database already holds staff for this
                // company; otherwise it starts a new staff download and asks the user to try
                // again.
                if (DBHelper.getStaffByCompanyId(SDApp.getCompanyId()).size() > 0) {
                    intent.setClass(context, BossStaffActivity.class);
                    startActivity(intent);
                } else {
                    updateStaff();
                    showToast("没有找到业务员请重试");
                }
                break;
            case 2://仓位
                intent.setClass(context, BossCWInfoActivity.class);
                startActivity(intent);
                break;
            case 3://库存信息
                intent.setClass(context, BossStockInfoActivity.class);
                // CLEAR_TOP removes activities above an existing stock screen in the task instead
                // of stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 4://门店信息
                intent.setClass(context, BossShopInfoActivity.class);
                startActivity(intent);
                break;
            case 5://设置
                intent.setClass(context, SettingActivity.class);
                // Started for a result so a RESULT_OK from settings can close this screen in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_LOGOUT);
                break;
            case 6://退出登陆
                ShowDialog(context);

                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation; only the positive button logs out, and both buttons dismiss the
     * dialog.
     */
    public void ShowDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage("确认退出登录吗？");

        builder.setTitle("提示");

        builder.setPositiveButton("确认",

                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        logOut();

                        dialog.dismiss();

                    }

                });

        builder.setNegativeButton("取消",

                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }

                });

        builder.create().show();

    }

    /**
     * Clears the session in SDApp, opens LogoActivity and finishes this screen so back cannot
     * return to it.
     */
    private void logOut() {
        SDApp.logOut();
        startActivity(new Intent(context, LogoActivity.class));
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home button taps to open or close the drawer; other items go to the
        // default handling.
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Finishes directly, without the two-press check that onKeyDown applies to the back key.
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from settings opens LogoActivity and finishes this screen; unlike logOut,
        // SDApp.logOut is not called here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOGOUT:
                    startActivity(new Intent(context, LogoActivity.class));
                    finish();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is intercepted; repeats from a held key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: a press at 10000 ms stores 10000 and shows the hint; a press at 11500 ms (1500 ms
     * later) finishes and ends the process, while one at 12500 ms (2500 ms later) shows the hint
     * again.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            showToast("再按一次退出智仓达");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }


    /**
     * Rows are inflated from item_drawer_menu and show only their menu's icon.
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
        public void onBindViewHolder(ViewHolder holder, View convertview,
                                     int position) {
            // Items are DrawerMenu objects from initDrawerList, so the cast holds for this
            // adapter's data.
            DrawerMenu menu = (DrawerMenu) getItem(position);
            holder.mImgView.setImageResource(menu.getResId());
        }

        /**
         * Its image view is filled by the ViewHolder view injector.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {


            @InjectView(R.id.imgView)
            ImageView mImgView;

            public ViewHolder(View view) {
                super(view);
            }
        }

    }

    /**
     * Shape of the staff list reply: an error code, a message and the staff list, read by JsonUtil
     * in updateStaff.
     */
    static class GetError {
        int error;
        String msg;

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public ArrayList<Staff> getData() {
            return data;
        }

        public void setData(ArrayList<Staff> data) {
            this.data = data;
        }

        ArrayList<Staff> data;
    }

    /**
     * One drawer row: id is its index in MenuResId and ResId is the icon drawable shown for it.
     */
    static class DrawerMenu {
        int ResId;
        int id;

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
