/*
 * Shows one shop's owner, phone and address from the Shop passed in the launching intent, then
 * loads its latest sales figures, last-visit time and picture from the server each time the screen
 * resumes. The header's right icon opens a map when the shop has a latitude, or a position editor
 * whose result updates the shop's coordinates and address. Tapping the picture takes a camera
 * photo into a file on external storage, sends it to a crop screen, and uploads the cropped file.
 * mShop is read in initView and shared by every handler and callback. Leaving by back or close
 * always returns RESULT_OK.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.bean.ShopMenu;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.BaseRespString;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.IntentUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.sale.activity.CropImageActivity;
import com.belraro.zdb.view.sale.activity.GoodsSaleYuActivity;
import com.belraro.zdb.view.sale.activity.UpdataShopPosActivity;
import com.belraro.zdb.view.sale.fragment.ShopInMapActivity;
import com.belraro.zdb.view.widget.HeaderView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ShopDetailYuActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.shopBossView)
    TextView mShopBossView;
    @InjectView(R.id.shopTelView)
    TextView mShopTelView;
    @InjectView(R.id.shopAddrView)
    TextView mShopAddrView;
    @InjectView(R.id.shopTimeView)
    TextView mShopTimeView;

    @InjectView(R.id.shopXSStateView)
    LinearLayout mShopXSStateView;

    @InjectView(R.id.shopXSDayView)
    TextView mShopXSDayView;
    @InjectView(R.id.shopXSMonthView)
    TextView mShopXSMonthView;

    boolean isloding;

    @InjectView(R.id.iv_shoppic)
    ImageView iv_shoppic;
    /**
     * Camera output target, built in initView from the external storage root and mFileName;
     * doTakePhoto writes to it and onActivityResult reads its path to start cropping.
     */
    private File mCurrentPhotoFile;
    /**
     * Latest server snapshot from getLastShopData, replaced on every successful refresh and null
     * until the first one.
     */
    private LastInfo lastInfo;
    /**
     * Request codes for camera capture and crop; they must stay distinct from
     * REQUEST_CODE_EDIT_SHOP and REQUEST_CODE_POS_SHOP because onActivityResult picks its branch
     * by request code.
     */
    private static final int CAMERA_WITH_DATA = 3023;

    /**
     * Set from the current time in milliseconds and kept across recreation, so every photo taken
     * while this screen lives overwrites the same file.
     */
    private String mFileName = System.currentTimeMillis() + ".jpg";
    private static final int CAMERA_CROP_DATA = 3022;
    /**
     * Path of the cropped image returned by CropImageActivity; upDatePic uploads this file and
     * saveToLocal writes to it.
     */
    private String path = "";
    static final int REQUEST_CODE_EDIT_SHOP = 1;//编辑
    static final int REQUEST_CODE_POS_SHOP = 2;//修改坐标

    /**
     * Shop being shown; it must arrive as the "shop" parcelable extra because initView uses it at
     * once, and an edit result can replace it.
     */
    private Shop mShop;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_detailyu;
    }

    @Override
    public void onResume() {
        super.onResume();
        getLastShopData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoFileName", mFileName);
    }

    @Override
    protected void initView(Bundle bundle) {
        isloding = false;
        // Fixes the camera output file before any capture can start, so doTakePhoto and
        // onActivityResult both use the same File.
        if (bundle != null) {
            mFileName = bundle.getString("photoFileName", mFileName);
        }
        mCurrentPhotoFile = new File(Environment.getExternalStorageDirectory(), mFileName);
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setTextColor(getResources().getColor(R.color.cpb_blue));
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerView.getLeftImageView().setImageResource(R.drawable.azzdy_10);
        headerView.getRightPic().setImageResource(R.drawable.dingwei);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A latitude of exactly 0 counts as no position: the map opens only when a
                // latitude is set, otherwise the position editor opens for a result under
                // REQUEST_CODE_POS_SHOP.
                if (mShop.getLatitude() != 0d && !StringUtils.isEmpty(mShop.getLatitude() + "")) {
                    Intent intent = new Intent(context, ShopInMapActivity.class);
                    intent.putExtra("shop", mShop);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, UpdataShopPosActivity.class);
                    intent.putExtra("shopId", mShop.getId());
                    intent.putExtra("shop", mShop);
                    startActivityForResult(intent, REQUEST_CODE_POS_SHOP);
                }
            }
        });
        // Must come before initShopInfo and getLastShopData, which both read mShop; the listeners
        // above only read it later, when tapped.
        mShop = getIntent().getParcelableExtra("shop");
        headerView.getMidTextView().setText(mShop.getName());
        initShopInfo();
        getLastShopData();
    }

    @OnClick(R.id.iv_shoppic)
    public void shoppic() {
        doPickPhotoAction();
    }

    private void doPickPhotoAction() {
        // The camera is started only when external storage is mounted, because the photo is
        // written to a file there.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            doTakePhoto(); // 用户点击了从照相机获取
        } else {
            showToast("没有可用的存储卡");
        }
    }

    protected void doTakePhoto() {
        try {
            // EXTRA_OUTPUT makes the camera app write the full image to mCurrentPhotoFile; the
            // result arrives under CAMERA_WITH_DATA, and the catch shows a toast when no app can
            // take the intent.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            startActivityForResult(intent, CAMERA_WITH_DATA);
        } catch (Exception e) {
            showToast("未找到系统相机程序");

        }
    }

    /**
     * Fills the static text fields from mShop and does nothing when it is null; runs at start and
     * again after an edit result replaces mShop.
     */
    private void initShopInfo() {
        if (mShop != null) {
            mShopBossView.setText(mShop.getBoss());
            final String tel = mShop.getTel();
            mShopTelView.setText(tel);
            mShopAddrView.setText(mShop.getAddress());

        }
    }

    @OnClick(R.id.iv_addorder)
    public void addorder() {
        // Users with role 23 go to GoodsSaleYuActivity with type 4; everyone else goes to
        // GoodsSureYuActivity with type 1, and both get the current shop.
        if (SDApp.getUser_2().getRole() == 23) {
            Intent i = new Intent(context, GoodsSaleYuActivity.class);
            i.putExtra("shop", mShop);
            i.putExtra("type", 4);
            startActivity(i);
        }else {
            Intent i = new Intent(context, GoodsSureYuActivity.class);
            i.putExtra("shop", mShop);
            i.putExtra("type", 1);
            startActivity(i);
        }
    }

    /**
     * Fetches the shop's latest data by id and, on success, fills the day and month totals, the
     * last-visit time and the picture, also copying ct_id and the picture path into mShop.
     */
    private void getLastShopData() {
        NetApi.getShopLastInfoYu(context, mShop.getId(), new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LastInfoResp lastInfoResp = JsonUtil.fromJson(responseInfo.result, LastInfoResp.class);
                // Only an error value of "-1" is read as data to show; any other value shows the
                // server message as a toast.
                if ("-1".equals(lastInfoResp.getError())) {
                    lastInfo = lastInfoResp.getInfo();
                    if (lastInfo != null) {
                        // Amounts arrive as strings and are parsed to double before formatting
                        // with the app-wide SDApp.df.
                        mShopXSDayView.setText(SDApp.df.format(Double.parseDouble(lastInfo.getLastmoney())));
                        mShopXSMonthView.setText(SDApp.df.format(Double.parseDouble(lastInfo.getLastMonthTotal())));
                        mShopTimeView.setText("上次拜访:" + lastInfo.getLastMonthTime());
                        // Copied into mShop so intents built from it later, such as those in
                        // addorder, carry the refreshed ct_id and picture.
                        mShop.setCt_id(lastInfo.getCt_id());
                        mShop.setPicture(lastInfo.getPicture());
                        if (!TextUtils.isEmpty(mShop.getPicture())) {
                            try {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(mShop.getPicture(), options);
                                // The picture value is a relative path joined to
                                // NetApi.BaseImgUrl; Picasso scales the image to fit inside 120x90
                                // without cropping.
                                Picasso.with(context)
                                        .load(NetApi.BaseImgUrl + mShop.getPicture())
                                        .resize(120, 90)
                                        .centerInside()
                                        .into(iv_shoppic);
                            } catch (Exception e) {
                                iv_shoppic.setImageResource(R.drawable.placeholderimg);
                            }
                        } else {
                            // An empty picture value shows the placeholder instead.
                            iv_shoppic.setImageResource(R.drawable.placeholderimg);
                        }

                    }

                } else {
                    showToast(lastInfoResp.getMsg());
                }
            }

            // Network failures are ignored, leaving whatever was shown last.
            @Override
            public void onFailure(HttpException error) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * JSON model of the data object in the last-info response; head_pic_thumb maps to picture and
     * lasttime to lastMonthTime, while the other fields use their own names as keys.
     */
    static class LastInfo {
        @SerializedName("head_pic_thumb")
        String picture;
        String ct_id;
        //上次拜访时间
        @SerializedName("lasttime")
        String lastMonthTime;
        //上次销售量
        String lastmoney;
        //当月销量
        String lastMonthTotal;
        //欠款
        String qiankuan;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getCt_id() {
            return ct_id;
        }

        public void setCt_id(String ct_id) {
            this.ct_id = ct_id;
        }

        public String getLastMonthTime() {
            return lastMonthTime;
        }

        public void setLastMonthTime(String lastMonthTime) {
            this.lastMonthTime = lastMonthTime;
        }

        public String getLastmoney() {
            return lastmoney;
        }

        public void setLastmoney(String lastmoney) {
            this.lastmoney = lastmoney;
        }

        public String getLastMonthTotal() {
            return lastMonthTotal;
        }

        public void setLastMonthTotal(String lastMonthTotal) {
            this.lastMonthTotal = lastMonthTotal;
        }

        public String getQiankuan() {
            return qiankuan;
        }

        public void setQiankuan(String qiankuan) {
            this.qiankuan = qiankuan;
        }
    }

    /**
     * The error code and message come from BaseRespString, and the payload is read from the data
     * key.
     */
    static class LastInfoResp extends BaseRespString {
        @SerializedName("data")
        LastInfo info;

        public LastInfo getInfo() {
            return info;
        }

        public void setInfo(LastInfo info) {
            this.info = info;
        }
    }

    /**
     * Dials the shop's phone number when the phone text is tapped.
     */
    @OnClick(R.id.shopTelView)
    public void calltel() {
        IntentUtil.showCall(context, mShop.getTel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK, so cancelled edit, camera, crop or position screens leave the
        // state as it was.
        if (resultCode == Activity.RESULT_OK) {
            // An edit result without a shop extra means the shop is gone, so the screen shows a
            // toast and closes with RESULT_OK.
            if (requestCode == REQUEST_CODE_EDIT_SHOP) {//编辑客户
                if (data != null && data.hasExtra("shop")) {
                    mShop = data.getParcelableExtra("shop");
                    initShopInfo();
                } else {
                    Toast.makeText(context, "店铺已被删除", Toast.LENGTH_SHORT).show();
                    close();
                }
            } else if (requestCode == CAMERA_WITH_DATA) {
                // Passes the captured file's path on to CropImageActivity; the crop result comes
                // back under CAMERA_CROP_DATA.
                String currentFilePath = mCurrentPhotoFile.getPath();
                if (!StringUtils.isEmpty(currentFilePath)) {
                    Intent intent = new Intent(this, CropImageActivity.class);
                    intent.putExtra("PATH", currentFilePath);
                    startActivityForResult(intent, CAMERA_CROP_DATA);
                }
            } else if (requestCode == CAMERA_CROP_DATA) {//剪切后返回
                // The cropped file's path replaces path and is uploaded straight away.
                path = data.getStringExtra("PATH");
                upDatePic();
            } else if (requestCode == REQUEST_CODE_POS_SHOP && data != null) {
                // Coordinates come back as strings and are parsed into mShop, so the next header
                // tap opens the map instead of the editor.
                mShop.setLongitude(Double.parseDouble(data.getStringExtra("longitude")));
                mShop.setLatitude(Double.parseDouble(data.getStringExtra("latitude")));
                mShopAddrView.setText(data.getStringExtra("address"));
            }
        }
    }

    /**
     * Writes bmp as JPEG at quality 75 to path and returns that path, or null if opening, writing
     * or closing the file fails.
     */
    public String saveToLocal(Bitmap bmp) {
        try {
            FileOutputStream fos = new FileOutputStream(path);
            bmp.compress(Bitmap.CompressFormat.JPEG, 75, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return path;
    }

    /**
     * Uploads the file at path as the shop picture and shows the progress bar until the request
     * finishes; the server message is shown in both outcomes.
     */
    private void upDatePic() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.updateShopPicYu(context, mShop.getId(), path, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == -1) {
                    showToast(baseResp.getMsg());
                } else {
                    showToast(baseResp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // Shows the error text from the request library and hides the progress bar.
                showToast(error.errorMsg);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        // Always reports RESULT_OK to the caller, both on back and after a deleted-shop result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * List adapter that shows each ShopMenu item's image in an item_shop_detail_menu row.
     */
    class MenuAdapter extends BaseListAdapter<MenuAdapter.ViewHolder> {


        public MenuAdapter(Context context, List data) {
            super(context, data);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_shop_detail_menu;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // Items are cast to ShopMenu, so the list passed in must hold only ShopMenu objects.
            ShopMenu menu = (ShopMenu) datas.get(position);
            holder.menuView.setImageResource(menu.getImgResId());
        }

        @Override
        public ViewHolder onCreatViewHolder(View convertView) {
            return new ViewHolder(convertView);
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.menuView)
            ImageView menuView;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
