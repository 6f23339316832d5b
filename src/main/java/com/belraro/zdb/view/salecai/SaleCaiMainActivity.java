/*
 * Main screen that hosts SaleCaiHomeFragment, a side drawer with two icon entries and an
 * action-bar logo. initView checks for app updates, sends a start broadcast, builds the drawer and
 * then loads the home fragment. On every resume it tags push messages with the company id and asks
 * the server whether the stored login still holds, logging out if it does not. Drawer entries map
 * by their id to settings or logout. When the settings screen returns RESULT_OK, the activity also
 * goes back to LogoActivity.
 */
package com.belraro.zdb.view.salecai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.ShopListResp;
import com.belraro.zdb.util.AppUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.PreferenceHelper;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.common.activity.LogoActivity;
import com.belraro.zdb.view.common.activity.SettingActivity;
import com.belraro.zdb.view.salecai.fragment.SaleCaiHomeFragment;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class SaleCaiMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the settings screen; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    static final int REQUEST_CODE_LOGOUT = 1;
    /**
     * Icon for each drawer entry. The index becomes the entry's id, and clickMenu treats id 0 as
     * settings and id 1 as logout, so reordering changes which action each icon runs.
     */
    private static final int[] MenuResId = {
            R.drawable.drawer_menu_8,
            R.drawable.drawer_menu_exit
    };
    private ArrayList<DrawerMenu> mDrawerDatas;
    @InjectView(R.id.drawer_menu_list)
    ListView mDrawerMenuList;
    @InjectView(R.id.main_drawer)
    DrawerLayout mDrawerLayout;
    public ActionBar actionBar;
    private ActionBarDrawerToggle mDrawerToggle;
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
    @InjectView(R.id.goldBtn)
    LinearLayout mGoldBtn;

    /**
     * Runs on each resume, so the push tag and the login check repeat every time the activity
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Exactly one tag, named after the company id, is set for this device.
        Tag mt = new Tag();
        mt.setName(SDApp.getCompanyId());
        Tag[] tags = new Tag[1];
        tags[0] = mt;
        PushManager.getInstance().setTag(context, tags);

        checkUserIfOff();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_sale;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        UmengUpdateAgent.update(this);
        Intent intent = new Intent("com.belraro.zdb.action.SERVICE_START");
        sendBroadcast(intent);

        initDrawer();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_map,SaleCaiHomeFragment.newInstance()).commit();
    }


    /**
     * Sends the stored username, password and role to the server. Error -1 means the login still
     * holds and only logs the message; any other code, for example 0, shows the message and logs
     * out. A network failure only logs, so the user stays signed in.
     */
    private void checkUserIfOff() {
        NetApi.check(context, SDApp.getUser_2().getUsername(), SDApp.getUser_2().getPassword(), SDApp.getUser_2().getRole(), new RequestCallBack<String>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(HttpException error) {
                L.d(error.errorMsg);
            }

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
        });
    }

    /**
     * Fetches the shop list for the current user. On error -1 it replaces all stored shops, but
     * only when the list is non-empty. In either case it records today's date as yyyy-MM-dd under
     * last_user_time. Failures change nothing.
     */
    private void updateShopList() {
        NetApi.getShopListPei(context, SDApp.getUserId_2(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (resp != null && resp.getError() == -1) {
                    // The same body is parsed twice: first as BaseResp for the status, then as
                    // ShopListResp for the shops.
                    ShopListResp shopListResp = JsonUtil.fromJson(responseInfo.result, ShopListResp.class);
                    if (shopListResp.getShopList() != null && shopListResp.getShopList().size() > 0) {
                        DBHelper.changeAllShop(shopListResp.getShopList());
                    }
                    PreferenceHelper.put(context, "zdb.pre", "last_user_time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd"));
                }
            }

            @Override
            public void onFailure(HttpException error) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initDrawerList() {


        // Rebuilt from MenuResId on each call, giving entry i the id i and the icon MenuResId[i],
        // so there are two entries.
        mDrawerDatas = new ArrayList<DrawerMenu>();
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
     * Dispatches on the entry's id rather than its position; the two agree because initDrawerList
     * sets each id to its index.
     */
    private void clickMenu(int position) {
        Intent intent = new Intent();
        DrawerMenu menu = mDrawerDatas.get(position);

        switch (menu.getId()) {
            case 0:
                intent.setClass(context, SettingActivity.class);
                // Started for a result so that onActivityResult can go to LogoActivity when
                // settings returns RESULT_OK.
                startActivityForResult(intent, REQUEST_CODE_LOGOUT);
                break;
            case 1:
                logOut();
                break;
            default:
                break;
        }
    }

    /**
     * Calls SDApp.logOut, opens LogoActivity and finishes this activity so that it is not left
     * under the logo screen.
     */
    private void logOut() {
        SDApp.logOut();
        startActivity(new Intent(context, LogoActivity.class));
        finish();
    }

    private void initDrawer() {
        // ORs in the underline flag so the paint's other flags stay set.
        mGoldView.getPaint().setFlags(mGoldView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        mUserNameView.setText("");
        mSignBtn.setOnClickListener(this);
        // Both buttons are hidden, although click listeners are still attached to them.
        mMsgBtn.setVisibility(View.GONE);
        mSignBtn.setVisibility(View.GONE);
        // ActionBarDrawerToggle ties together the the proper interactions
        // between the sliding drawer and the action bar app icon
        mDrawerToggle = new ActionBarDrawerToggle(
                this,                  /* host Activity */
                mDrawerLayout,         /* DrawerLayout object */
                R.string.main_drawer_show,  /* "open drawer" description for accessibility */
                R.string.main_drawer_hide  /* "close drawer" description for accessibility */
        );
        // Lets the toggle follow the drawer as it slides, opens and closes.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setElevation(0); //去掉阴影
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.logo_small);
        actionBar.setCustomView(logo);
        // Runs after the action bar is configured so the home indicator matches the drawer's
        // current state.
        mDrawerToggle.syncState();

        mMsgBtn.setOnClickListener(this);

        initDrawerList();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Listener for mSignBtn and mMsgBtn; it takes no action for either.
     */
    @Override
    public void onClick(View v) {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result or request code only falls through to super.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOGOUT) {
                startActivity(new Intent(context, LogoActivity.class));
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action, so back does not finish this activity; AppUtil.goHome
        // is called instead.
        AppUtil.goHome(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class DrawerAdapter extends BaseListAdapter<DrawerAdapter.ViewHolder> {

        public DrawerAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_drawer_menu;
        }

        @Override
        public DrawerAdapter.ViewHolder onCreatViewHolder(View view) {
            return new DrawerAdapter.ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(DrawerAdapter.ViewHolder holder, View convertview, int position) {
            // The row shows only the entry's icon; its id is not displayed.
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


    /**
     * One drawer entry: id chooses the action in clickMenu, and ResId is the icon drawable.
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
