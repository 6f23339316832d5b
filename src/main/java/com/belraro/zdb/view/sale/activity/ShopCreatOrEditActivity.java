/*
 * Runs the form for creating a new shop record or editing an existing one. `initView` picks the
 * mode from the intent or the saved state and fills the form in edit mode. It loads type choices
 * from four `SDApp` groups and district choices from the server. The submit and save buttons lead
 * to `checkShopInfo`, which validates the fields and copies them into `mShop`, then calls
 * `applyShopInfo`. That method sends the shop through `NetApi.editShop` and hands it back to the
 * caller as the activity result. Map position and camera photo arrive through `onActivityResult`
 * and are written into `mShop`, the state every step shares. A separate path (`checkShopRepeat`,
 * `showRepeatShop`, `selectShop`) lists server shops within 1000 m and lets the user take an
 * existing shop instead of saving.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.belraro.zdb.IConst;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.KeyValue;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.bean.ShopDis;
import com.belraro.zdb.core.AsyncTask;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.ShopListResp;
import com.belraro.zdb.net.response.UserConfigResp;
import com.belraro.zdb.util.CameraUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.TimeUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopCreatOrEditActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * JSON target for the edit-picture response; only headpic is read, a relative path that gets
     * appended to NetApi.BaseImgUrl.
     */
    static class PicUrl{
        private String headpic;

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getHeadpic() {
            return headpic;
        }
    }

    /**
     * Mode values passed in the "type" extra and kept in the saved state; when the extra is absent
     * the activity opens in create mode.
     */
    public static final int TYPE_CREAT = 1;
    public static final int TYPE_EDIT = 2;
    /**
     * Request codes that tell the two onActivityResult branches apart, so they must stay distinct
     * from each other.
     */
    static final int REQUEST_CODE_OPEN_CAMERA = 1;
    static final int REQUEST_CODE_SELECT_POS = 2;

    @InjectView(R.id.shopNameView) EditText mShopNameView;
    @InjectView(R.id.shopBossView) EditText mShopBossView;
    @InjectView(R.id.shopTelView) EditText mShopTelView;
    @InjectView(R.id.shopTelView2) EditText mShopTelView2;
    @InjectView(R.id.shopAreaView) EditText mShopAreaView;
    @InjectView(R.id.shopAddrView) EditText mShopAddrView;
    @InjectView(R.id.qqView) EditText mQQView;
    @InjectView(R.id.weixinView) EditText mWeixinView;
    @InjectView(R.id.emailView) EditText mEmailView;
    @InjectView(R.id.selectPositionBtn) ImageButton mSelectPositionBtn;
    @InjectView(R.id.shopPicBtn) ImageButton mShopPicBtn;
    @InjectView(R.id.submitBtn) Button mSubmitBtn;
    @InjectView(R.id.disSpinner) Spinner mDisSpinner;
    @InjectView(R.id.typeSpinner) Spinner mTypeSpinner;
    @InjectView(R.id.saveBtn) Button mSaveBtn;
    @InjectView(R.id.delBtn) Button mDelBtn;
    /**
     * Container for the save and delete buttons, shown only in edit mode, where the single submit
     * button is hidden.
     */
    @InjectView(R.id.EditTypeCtr) LinearLayout mEditTypeCtr;

    /**
     * Shop being built or edited; form text, spinner choices, map position and photo path are all
     * written into this object, which is parcelled into the saved state and returned in the result
     * intent.
     */
    private Shop mShop;
    /**
     * Decides the title, which buttons show, which progress dialog and toast the save uses, and
     * whether the duplicate-name check runs.
     */
    int type;
    RepeatAdapter repeatAdapter;
    ProgressDialog progressDialog;
    /**
     * Relative server path of the shop picture loaded in edit mode.
     */
    String imgurl;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_creat_or_edit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", TYPE_CREAT);
        // On restore, mShop and the mode come from the bundle, and initViewData is not called on
        // this path.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type",TYPE_CREAT);
            mShop = savedInstanceState.getParcelable("shop");
            if (type == TYPE_EDIT) {
                mSubmitBtn.setVisibility(View.GONE);
                mEditTypeCtr.setVisibility(View.VISIBLE);
            }
        }else{
            if (type == TYPE_EDIT) {
                mSubmitBtn.setVisibility(View.GONE);
                mEditTypeCtr.setVisibility(View.VISIBLE);
                // In edit mode the caller's parcelled shop is the starting data, and initViewData
                // then pushes it into the form and fetches its server picture.
                mShop = getIntent().getParcelableExtra("shop");
                initViewData();
            }else{
                mShop = new Shop();
                // A new shop gets its id on the client, built from the current time with the
                // pattern yyyyMMddHHmmssSS.
                mShop.setId(TimeUtils.getCurrentTimeInString("yyyyMMddHHmmssSS"));
            }
        }
        // initActionBar needs type already set; updateUserConfig returns at once, and the district
        // spinner is filled only when its response arrives.
        initActionBar();
        updateUserConfig();
        // The shop types are the four groups the shop lists filter by.
        ArrayList<KeyValue> types = SDApp.getSHOP_SHANGCHAO();
        // The order of these addAll calls is the order the entries appear in the type spinner.
        types.addAll(SDApp.getSHOP_CANYIN());
        types.addAll(SDApp.getSHOP_XIFEN());
        types.addAll(SDApp.getSHOP_ERPI());
        mTypeSpinner.setAdapter(new ArrayAdapter<KeyValue>(context, android.R.layout.simple_spinner_item, types));
        // Preselects the entry whose name equals mShop's typeName; if several match the last one
        // wins, and if none match the spinner keeps its first entry.
        for (int i = 0; i < mTypeSpinner.getCount(); i++) {
            KeyValue kv = (KeyValue) mTypeSpinner.getItemAtPosition(i);
            if (mShop.getTypeName() != null && mShop.getTypeName().equals(kv.getName())) {
                mTypeSpinner.setSelection(i);
            }
        }
        mSelectPositionBtn.setOnClickListener(this);
        mShopPicBtn.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
        mDelBtn.setOnClickListener(this);
        initProgress();
        // Fires on every text change, so any edit that leaves the trimmed number at exactly 11
        // characters calls queryCust again.
        mShopTelView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tel = mShopTelView.getText().toString().trim();
                if(tel.length() ==11 ){
                    queryCust(tel);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    private void queryCust(String tel) {
        //暂无实现
    }

    /**
     * Fetches the user's configuration, stores it locally through DBHelper and builds the district
     * spinner from it; until this succeeds the spinner is empty, and checkShopInfo refuses to
     * save.
     */
    protected void updateUserConfig() {
        NetApi.getUserConfig(context, SDApp.getUserId_2(),
                SDApp.getCompanyId(),
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The body is parsed twice: first as BaseResp to read the error code,
                        // where -1 means success as in the other callbacks here, then as
                        // UserConfigResp for the payload.
                        BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                        L.d("userConfig->" + responseInfo.result);
                        if(resp != null){
                            if(resp.getError() == -1){
                                UserConfigResp configResp = JsonUtil.fromJson(responseInfo.result, UserConfigResp.class);
                                DBHelper.saveUserConfig(configResp.getUserConfig());
                                // The districts configured for the user on the server are the district choices.
                                mDisSpinner.setAdapter(new ArrayAdapter<ShopDis>(context, android.R.layout.simple_spinner_item, configResp.getUserConfig().getShopDis()));
                                // Preselects the district by name, the same way the type spinner
                                // is matched in initView.
                                for (int i = 0; i < mDisSpinner.getCount(); i++) {
                                    ShopDis dis = (ShopDis) mDisSpinner.getItemAtPosition(i);
                                    if (mShop.getDisName() != null && mShop.getDisName().equals(dis.getName())) {
                                        mDisSpinner.setSelection(i);
                                    }
                                }
                            }
                        }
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

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // The title is chosen purely by type, so any value other than TYPE_CREAT gets the edit
        // title.
        String title = type == TYPE_CREAT ? "新增店铺" : "编辑店铺";
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        // An empty ColorDrawable as the icon leaves no visible logo beside the back arrow.
        actionBar.setIcon(new ColorDrawable());
        actionBar.setElevation(0);
    }

    /**
     * Copies mShop's text fields into the form; the picture comes from the server and only in edit
     * mode.
     */
    protected void initViewData() {
        mShopNameView.setText(mShop.getName());
        mShopBossView.setText(mShop.getBoss());
        mShopTelView.setText(mShop.getTel());
        mShopTelView2.setText(mShop.getTel2());
        mShopAreaView.setText(mShop.getArea());
        mShopAddrView.setText(mShop.getAddress());
        mQQView.setText(mShop.getQq());
        mWeixinView.setText(mShop.getWeixin()) ;
        mEmailView.setText(mShop.getEmail());

        if(type == TYPE_EDIT){
            NetApi.geteditShoppic(context, mShop.getId(), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    PicUrl picurl=JsonUtil.fromJson(responseInfo.result
                            , PicUrl.class);
                    // The picture is shown only when headpic is non-empty; skipMemoryCache makes
                    // Picasso fetch it again instead of serving an older copy held in memory.
                    imgurl=picurl.getHeadpic();
                    if(!TextUtils.isEmpty(imgurl)){
                        L.d("showpic=====" + NetApi.BaseImgUrl + imgurl);
                        Picasso.with(context).load(NetApi.BaseImgUrl + imgurl)
                                .skipMemoryCache().into(mShopPicBtn);

                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                    hideLoading();

                }
            });
        }
        // The local picture path is only logged here, not displayed.
        if(!TextUtils.isEmpty(mShop.getPicture())){
            L.d("img->" + mShop.getPicture());
        }
    }

    /**
     * Keeping type and mShop lets a recreated activity, for example after rotation, restore the
     * mode and the shop data; mShop must therefore stay Parcelable.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("type",type);
        outState.putParcelable("shop",mShop);
        super.onSaveInstanceState(outState);
    }

    /**
     * Submit and save share checkShopInfo; type alone then decides whether applyShopInfo creates
     * or edits. The delete button has no branch here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectPositionBtn:
                Intent intent = new Intent(context,ShopSelectPositionActivity.class);
                // A latitude of 0 is read as "no position yet", so the picker opens without a
                // start point; otherwise it receives the current point as LatLng JSON plus the
                // address.
                if(mShop.getLatitude() != 0){
                    intent.putExtra("pos", JsonUtil.toJson(new LatLng(mShop.getLatitude(), mShop.getLongitude())));
                    intent.putExtra("addr", mShop.getAddress());
                }
                startActivityForResult(intent,REQUEST_CODE_SELECT_POS);
                break;
            case R.id.shopPicBtn:
                // The camera helper returns the file path the photo will be written to; it is
                // stored in mShop right away because onActivityResult reads the path back from
                // mShop.
                String img = CameraUtil.openSystemCamera(this, IConst.Cache.CAMERA, REQUEST_CODE_OPEN_CAMERA);
                mShop.setPicture(img);
                break;
            case R.id.submitBtn:
                checkShopInfo();
                break;
            case R.id.saveBtn:
                checkShopInfo();
                break;
        }
    }


    /**
     * Keeps only candidates less than 1000 m in straight-line distance from mShop's point; for
     * example one at 850 m is listed and one at 1200 m is dropped. With none left, the shop is
     * saved directly.
     */
    private void showRepeatShop(ArrayList<Shop> shops) {
        ArrayList<Shop> tempShops = new ArrayList<>();
        for (Shop shop : shops) {
            float distance = AMapUtils.calculateLineDistance(new LatLng(shop.getLatitude(),shop.getLongitude()),
                    new LatLng(mShop.getLatitude(),mShop.getLongitude()));
            if(distance < 1000){
                tempShops.add(shop);
            }
        }
        if(tempShops.size() > 0){
            LinearLayout repeatView = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_shop_new_repeat, null);
            ListView repeatList = ((ListView) repeatView.findViewById(R.id.repeatList));
            repeatAdapter = new RepeatAdapter(context,tempShops);
            repeatList.setAdapter(repeatAdapter);
            // Not cancelable, so the dialog closes only through continue, close, or taking a shop
            // from the detail dialog.
            final AlertDialog dialog = new AlertDialog.Builder(context).setView(repeatView).setCancelable(false).create();
            repeatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Shop shop = (Shop) parent.getItemAtPosition(position);
                    // The list dialog is passed along so that taking a shop in the detail dialog
                    // can close both.
                    showShopDetailInfoDialog(dialog,shop);
                }
            });
            repeatView.findViewById(R.id.continueBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyShopInfo();
                    dialog.dismiss();
                }
            });
            repeatView.findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else{
            applyShopInfo();
        }

    }

    /**
     * Shows one candidate's details; save takes that existing shop through selectShop and closes
     * both dialogs, while cancel returns to the list.
     */
    private void showShopDetailInfoDialog(final AlertDialog lastDialog, final Shop shop) {
        LinearLayout detailView = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_shop_new_detail, null);
        ((TextView) detailView.findViewById(R.id.nameView)).setText(shop.getName());
        ((TextView) detailView.findViewById(R.id.bossView)).setText("店主：" + shop.getBoss());
        ((TextView) detailView.findViewById(R.id.addrView)).setText("地址：" + shop.getAddress());
        ((TextView) detailView.findViewById(R.id.telView)).setText("电话：" + shop.getTel());
        ((TextView) detailView.findViewById(R.id.areaView)).setText("面积：" + shop.getArea() + "m²");
        ((TextView) detailView.findViewById(R.id.typeView)).setText("类型：" + shop.getTypeName());
        ((TextView) detailView.findViewById(R.id.disView)).setText("区域：" + shop.getDisName());
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(detailView).setCancelable(false).create();
        detailView.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        detailView.findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectShop(shop);
                dialog.dismiss();
                lastDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks the server for shops of this company that match mShop; a non-empty list goes to the
     * distance filter and an empty one goes straight to saving. Any other error code, or a failed
     * request, leaves the screen unchanged.
     */
    private void checkShopRepeat() {
        NetApi.checkShopRepeat(context, SDApp.getCompanyId(), mShop, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == -1) {
                    ShopListResp shopListResp = JsonUtil.fromJson(responseInfo.result,ShopListResp.class);
                    ArrayList<Shop> shops = shopListResp.getShopList();
                    if(shops != null && shops.size() > 0){
                        showRepeatShop(shops);
                    }else{
                        applyShopInfo();
                    }

                }
            }

            @Override
            public void onLoading(long current, long total, String averageSpeed, String restTime, boolean isUploading) {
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
     * Assigns an existing shop to the current user through shopAllot, caches it with DBHelper and
     * returns that shop, not mShop, as the result before finishing.
     */
    private void selectShop(final com.belraro.zdb.bean.Shop shop) {
        NetApi.shopAllot(context, SDApp.getCompanyId(), SDApp.getUserId_2(), shop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DBHelper.saveShop(shop);
                setResult(RESULT_OK,getIntent().putExtra("shop", shop));
                finish();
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
     * Built once and reused by showLoading and hideLoading; setCanceledOnTouchOutside(false) keeps
     * a tap outside from hiding it while the request runs.
     */
    protected void initProgress() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在创建店铺...");
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Skips showing while the activity is finishing or destroyed, since a dialog cannot be shown
     * on a dead window; isDestroyed exists only from API 17 (JELLY_BEAN_MR1), hence the version
     * check.
     */
    public void showLoading() {
        if(this == null || this.isFinishing()){
            return ;
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
            progressDialog.show();
        }else{
            if(!isDestroyed()){
                progressDialog.show();
            }
        }
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }
    /**
     * Both modes call the same editShop request and pass type along with mShop. Edit mode caches
     * the shop locally on success; create mode stamps a sign date instead. Both set the company id
     * and return the shop in the result intent.
     */
    private void applyShopInfo() {
        if(type == TYPE_EDIT){
            NetApi.editShop(context, SDApp.getUserId_2(), mShop, type, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    hideLoading();
                    BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (resp.getError() == -1) {
                        mShop.setCompanyId(SDApp.getCompanyId());
                        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                        DBHelper.saveShop(mShop);
                        setResult(RESULT_OK, getIntent().putExtra("shop", mShop));

                        finish();
                    }else{
                        showToast(resp.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    // onFinish undoes the disabling and "…中" labels set by checkShopInfo or
                    // ShowDialog, so the user can retry after an error response.
                    mSubmitBtn.setEnabled(true);
                    mSubmitBtn.setText("提交");
                    mSaveBtn.setText("保存");
                    mSaveBtn.setEnabled(true);
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                    hideLoading();
                }
            });

        }else{
            // Only the create path shows the progress dialog before sending.
            showLoading();
            NetApi.editShop(context, SDApp.getUserId_2(), mShop, type, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    hideLoading();
                    BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (resp.getError() == -1) {
                        mShop.setCompanyId(SDApp.getCompanyId());
                        Toast.makeText(context, "店铺添加成功", Toast.LENGTH_SHORT).show();
                        // The sign date is set on the client after the server accepts the shop, in
                        // yyyy-MM-dd form, so the returned shop carries it.
                        mShop.setSignTime(TimeUtils.getCurrentTimeInString("yyyy-MM-dd"));
                        setResult(RESULT_OK, getIntent().putExtra("shop", mShop));
                        finish();
                    }else{
                        showToast(resp.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    mSubmitBtn.setEnabled(true);
                    mSubmitBtn.setText("提交");
                    mSaveBtn.setText("保存");
                    mSaveBtn.setEnabled(true);
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                    hideLoading();
                }
            });

        }
    }

    /**
     * Saving needs a selected district, which is null while the config has not loaded or when the
     * server lists no districts.
     */
    private void checkShopInfo() {
        if(mDisSpinner.getSelectedItem() == null){
            Toast.makeText(context,"请先到后台配置店铺区域",Toast.LENGTH_SHORT).show();
            return;
        }
        // checkNotNull both validates and copies the text fields, so the spinner choices are
        // copied only after the form has passed.
        if(checkNotNull()){
            mShop.setDisId(((ShopDis) mDisSpinner.getSelectedItem()).getId());
            mShop.setDisName(((ShopDis) mDisSpinner.getSelectedItem()).getName());
            mShop.setTypeId(((KeyValue) mTypeSpinner.getSelectedItem()).getId());
            mShop.setTypeName(((KeyValue) mTypeSpinner.getSelectedItem()).getName());
        if(type == TYPE_CREAT){
            // Only new shops get the local duplicate-name check; a match asks for confirmation and
            // does not block.
            if(checkShopName()){
                ShowDialog();
            }else{
                // Both buttons are disabled before sending so a second tap cannot start another
                // request while one is running.
                mSubmitBtn.setEnabled(false);
                mSubmitBtn.setText("提交中...");
                mSaveBtn.setText("保存中...");
                mSaveBtn.setEnabled(false);
                applyShopInfo();
            }

        }else{
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setText("提交中...");
            mSaveBtn.setText("保存中...");
            mSaveBtn.setEnabled(false);
            applyShopInfo();
        }
        }
    }

    /**
     * Returns true when any locally cached shop of this company has exactly the typed name; the
     * comparison is case-sensitive and the input is not trimmed.
     */
    private boolean checkShopName() {
        boolean isok = false;
        ArrayList<Shop> list = DBHelper.getShopList(SDApp.getCompanyId());
        for(Shop shop : list){
            if(shop.getName().equals(mShopNameView.getText().toString())){
                isok = true;
                break;
            }
        }
        return isok;
    }

    /**
     * Confirm follows the same steps as the no-duplicate path; cancel only closes the dialog,
     * leaving the buttons enabled.
     */
    private void ShowDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("店铺名称已存在，是否继续建店？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mSubmitBtn.setEnabled(false);
                mSubmitBtn.setText("提交中...");
                mSaveBtn.setText("保存中...");
                mSaveBtn.setEnabled(false);
                applyShopInfo();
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
     * Checks fields in a fixed order and toasts only the first failure, returning false without
     * touching mShop. Only when every check passes are the text fields copied into mShop,
     * including the unchecked second phone, QQ, WeChat and email.
     */
    private boolean checkNotNull() {
        boolean isnotNull = false;
        if (TextUtils.isEmpty(mShopNameView.getText().toString())) {
            Toast.makeText(context, "店铺名称不能为空!!!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mShopBossView.getText().toString())) {
            Toast.makeText(context, "店主姓名不能为空!!!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mShopTelView.getText().toString())) {
            Toast.makeText(context, "联系电话不能为空!!!", Toast.LENGTH_SHORT).show();
        } else if (!(mShopTelView.getText().toString().trim().length() >= 11 && mShopTelView.getText().toString().trim().length() <= 12)) {
            Toast.makeText(context, "请正确输入电话号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mShopAreaView.getText().toString())) {
            Toast.makeText(context, "营业面积不能为空!!!", Toast.LENGTH_SHORT).show();
        } else if (mShop.getLongitude() == 0) {
            Toast.makeText(context, "请先点击'选择店铺位置'定位店铺经纬度!!!", Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(mShopAddrView.getText().toString())){
            Toast.makeText(context, "店铺地址不能为空!!!", Toast.LENGTH_SHORT).show();
        }else{
            mShop.setName(mShopNameView.getText().toString());
            mShop.setBoss(mShopBossView.getText().toString());
            mShop.setTel(mShopTelView.getText().toString());
            mShop.setTel2(mShopTelView2.getText().toString());
            mShop.setArea(mShopAreaView.getText().toString());
            mShop.setAddress(mShopAddrView.getText().toString());
            mShop.setQq(mQQView.getText().toString());
            mShop.setWeixin(mWeixinView.getText().toString());
            mShop.setEmail(mEmailView.getText().toString());

        isnotNull = true;
        }
        return isnotNull;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult gives the caller the default RESULT_CANCELED unless a save
        // already set a result.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or picker, leave mShop as it
        // was.
        if(resultCode == RESULT_OK){
            if(requestCode == REQUEST_CODE_OPEN_CAMERA){
                AsyncTask task = new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        // The photo is scaled down to fit 1080 by 1920 off the main thread;
                        // Picasso must then load the file on the UI thread, hence runOnUiThread.
                        CameraUtil.getSmallImage(mShop.getPicture(),1080,1920);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Picasso.with(context).load(new File(mShop.getPicture())).skipMemoryCache().into(mShopPicBtn);
                            }
                        });
                        return null;
                    }
                };
                task.execute();
            }else if(requestCode == REQUEST_CODE_SELECT_POS){
                // The picker returns its point as LatLng JSON, the same form onClick sends it; the
                // address goes into both mShop and the address field.
                LatLng latLng = JsonUtil.fromJson(data.getStringExtra("pos"), LatLng.class);
                mShop.setLatitude(latLng.latitude);
                mShop.setLongitude(latLng.longitude);
                mShop.setAddress(data.getStringExtra("addr"));
                mShopAddrView.setText(data.getStringExtra("addr"));
                mShop.setProvince(data.getStringExtra("province"));
                mShop.setCity(data.getStringExtra("city"));
                mShop.setDistrict(data.getStringExtra("district"));
            }
        }
    }

    /**
     * Adapter for the nearby-duplicate list; each row shows a candidate's name and address, read
     * from the base class's datas list.
     */
    class RepeatAdapter extends BaseListAdapter<RepeatAdapter.ViewHolder>{

        public RepeatAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_dialog_shop_new_repeat;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            Shop shop = (Shop) datas.get(position);
            holder.mNameView.setText(shop.getName());
            holder.mAddrView.setText(shop.getAddress());
        }

        class ViewHolder extends BaseListAdapter.ViewHolder{
            @InjectView(R.id.nameView) TextView mNameView;
            @InjectView(R.id.addrView) TextView mAddrView;
            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
