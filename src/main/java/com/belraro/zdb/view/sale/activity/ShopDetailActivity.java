/*
 * Shows one shop's detail screen for a field sales user: contact data from the Shop passed in the
 * "shop" extra, sales, debt and prepayment figures fetched from the server, and a grid of ten
 * actions that each open another screen. initView fills the contact fields and builds the grid,
 * and onResume calls getLastShopData, which copies the server's latest values into the shared
 * mShop. Later menu clicks, sign-in and position checks all read that mShop. A shop whose latitude
 * is 0 is sent to a position-update screen first, and the new coordinates come back through
 * onActivityResult. Tapping the shop picture runs a camera, crop and upload chain, and a location
 * fix within jvli metres of the shop sends a sign-in request.
 */
package com.belraro.zdb.view.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.ProPricesBean;
import com.belraro.zdb.bean.ProUnitBean;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.bean.ShopInfo;
import com.belraro.zdb.bean.ShopMenu;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.map.AMapLocationUtil;
import com.belraro.zdb.map.LocationInfo;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.print.PrinterAllOrderActivity;
import com.belraro.zdb.util.IntentUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.boss.activity.ShopMoneyActivity;
import com.belraro.zdb.view.boss.activity.YFKProductActivity;
import com.belraro.zdb.view.sale.fragment.ShopInMapActivity;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.InnerGridView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：店铺详情
 */
public class ShopDetailActivity extends BaseActivity implements AMapLocationUtil.LocationInfoListener {

    /**
     * Request codes for onActivityResult. REQUEST_CODE_POS_SHOP is used by the header position
     * button and by menu cases 1, 3 and 8 when the shop has no position yet.
     */
    static final int REQUEST_CODE_EDIT_SHOP = 1;
    static final int REQUEST_CODE_POS_SHOP = 2;
    /**
     * Grid icons in menu order. initShopTask gives each entry its array index as the ShopMenu id,
     * and clickShopMenu switches on that id, so the order here must match cases 0 to 9 there.
     */
    private static final int[] MENU_IMGS = {
            R.drawable.shop_detail_menu_3,
            R.drawable.shop_detail_menu_order,// 销售
            R.drawable.shop_detail_menu_3_return,//退货
            R.drawable.yudan,//预单
            R.drawable.shop_detail_menu_qingqian,//欠款
            R.drawable.yufukuai,//预付款
            R.drawable.shop_detail_menu_4,
            R.drawable.shop_detail_menu_5,
            R.drawable.shop_detail_menu_6,
            R.drawable.shop_detail_menu_7,

    };

    @InjectView(R.id.rootView)
    ScrollView mRootView;
    @InjectView(R.id.shopTelView)
    TextView mShopTelView;
    @InjectView(R.id.shopAddrView)
    TextView mShopAddrView;
    @InjectView(R.id.shopTelView2)
    TextView mShopTelView2;
    @InjectView(R.id.tel2View)
    LinearLayout tel2View;
    @InjectView(R.id.shopXSDayView)
    TextView mShopXSDayView;
    @InjectView(R.id.shopXSMonthView)
    TextView mShopXSMonthView;
    @InjectView(R.id.shopXSCreditView)
    TextView mShopXSCreditView;
    @InjectView(R.id.shopGridMenu)
    InnerGridView mShopGridMenu;
    @InjectView(R.id.signBtn)
    Button mSignBtn;
    @InjectView(R.id.shopDetail_peinter_btn)
    Button mPrinter;
    @InjectView(R.id.shopXSStateView)
    LinearLayout mShopXSStateView;
    @InjectView(R.id.shopTimeView)
    TextView mShopTimeView;
    @InjectView(R.id.shopBossView)
    TextView mShopBossView;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.iv_shoppic)
    ImageView iv_shoppic;
    @InjectView(R.id.yufukuanView)
    TextView mYufukuanView;

    /**
     * The shop on screen: read from the intent, then updated in place by getLastShopData, sendSign
     * and onActivityResult.
     */
    private Shop mShop;
    private ArrayList<ShopMenu> shopGridDatas;
    /**
     * Last server reply. It is null until the first getLastShopData success, so clickShopMenu
     * checks it before reading lastmoney.
     */
    private LastInfo lastInfo;
    /**
     * Prepayment amount as a string from the server, passed as "money" by menu case 5. It is null
     * until the first reply arrives.
     */
    private String pre_deposit;
    private AMapLocationUtil locationUtil;
    /**
     * Static, so every instance of this screen shares the same list. clickShopMenu creates it
     * empty when it is null, before putting it in the bundle.
     */
    public static ArrayList<ProUnitBean> ProUnitlist;
    ArrayList<ProPricesBean> proPricesBeans;
    // 签到允许的最大距离（米）
    int jvli = 350;

    private static final int INTENT_DPRZ = 0;
    private static final int INTENT_CX = 1;
    private static final int INTENT_YS = 2;
    private static final int INTENT_YD = 3;
    private static final int INTENT_KCPD = 4;
    private static final int INTENT_YCK = 5;
    private static final int INTENT_FFCL = 6;
    private static final int INTENT_YFK = 7;//预付款
    private static final int TONGPEI_YD = 8;//同配预单
    static final int RETURNSALEPEI = 9;//退货同配

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_detail;
    }

    /**
     * Keeps the photo file name across a recreation while the camera app is in front, so the
     * camera result is read from the same file that initView builds.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoFileName", mFileName);
    }

    /**
     * Reloads the figures each time the screen comes back to the front, for example after a sale
     * or payment screen closes.
     */
    @Override
    public void onResume(){
        super.onResume();
        getLastShopData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mShop = getIntent().getParcelableExtra("shop");
        // mFileName is a field initializer, so it already holds a timestamp name here, unless a
        // recreation while the camera was open brings back the earlier one; the camera later
        // writes the photo to this file.
        if (savedInstanceState != null) {
            mFileName = savedInstanceState.getString("photoFileName", mFileName);
        }
        // Built here rather than at the field, so a file name restored from savedInstanceState is
        // used.
        mCurrentPhotoFile = new File(Environment.getExternalStorageDirectory(), mFileName);
        headerView.getRightPic().setImageResource(R.drawable.saletakepicture);
        // The right picture opens PCLActivity for this shop, passing its id and its notTo flag.
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShopDetailActivity.this.context, PCLActivity.class);
                intent.putExtra("shopid", mShop.getId());
                intent.putExtra("shopto",mShop.getNotTo());
                startActivity(intent);
            }
        });
        headerView.getRightText().setImageResource(R.drawable.saleposition);
        headerView.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A latitude of 0 is treated as "no position yet". In that case the user is sent
                // to UpdataShopPosActivity for a result; otherwise the map screen shows the shop.
                if ( mShop.getLatitude() == 0 || StringUtils.isEmpty(mShop.getLatitude()+"") ) {
                    Intent intent = new Intent(ShopDetailActivity.this.context, UpdataShopPosActivity.class);
                    intent.putExtra("shopId",mShop.getId());
                    startActivityForResult(intent, REQUEST_CODE_POS_SHOP);
                } else {
                    Intent detailIntent = new Intent(ShopDetailActivity.this.context, ShopInMapActivity.class);
                    detailIntent.putExtra("shop", mShop);
                    startActivity(detailIntent);
                }
            }
        });
        if(mShop != null)
            headerView.getMidTextView().setText(mShop.getName());

        // The sign button starts hidden. Its label is still set to 已拜访 below when notTo is 0, the
        // same value sendSign writes after a successful sign-in.
        mSignBtn.setVisibility(View.GONE);
        mPrinter.setText("店铺当日订单汇总打印");
        // Clears the sign-in guard that onReciveLocationInfo reads.
        isloding = false;
        initShopInfo();
        initShopTask();
        // This activity is its own listener, so each fix requested by start() arrives in
        // onReciveLocationInfo.
        locationUtil = new AMapLocationUtil(this, this);
        if (mShop != null) {
            if (mShop.getNotTo() == 0) {
                mSignBtn.setText("已拜访");
            }
        }
        mRootView.smoothScrollTo(0, 0);
    }

    //begin-------------------上传照片--------------------

    boolean isloding;
    private static final int CAMERA_WITH_DATA = 3023;
    private static final int CAMERA_CROP_DATA = 3022;
    private File mCurrentPhotoFile;//照相机拍照得到的文件
    private String mFileName = System.currentTimeMillis() + ".jpg";
    /**
     * Path of the cropped image returned by CropImageActivity. It stays empty until a crop result
     * arrives, and it is what upDatePic uploads.
     */
    private String path = "";

    @OnClick(R.id.iv_shoppic)
    public void shoppic() {
        doPickPhotoAction();
    }

    /**
     * The camera writes to external storage, so the capture is not started unless that storage is
     * mounted.
     */
    private void doPickPhotoAction() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            doTakePhoto();
        } else {
            showToast("没有可用的存储卡");
        }
    }

    /**
     * Asks the camera app to write the full image into mCurrentPhotoFile instead of returning a
     * thumbnail. The result comes back to onActivityResult under CAMERA_WITH_DATA. A missing
     * camera app surfaces as an exception from startActivityForResult, which is caught below.
     */
    protected void doTakePhoto() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(
                    mCurrentPhotoFile));

            startActivityForResult(intent, CAMERA_WITH_DATA);
        } catch (Exception e) {
            showToast("未找到系统相机程序");
        }
    }

    //end-------------------上传照片--------------------

    private void initShopInfo() {
        // Copies the contact fields from mShop into the views. It runs again after an edit result
        // replaces mShop. The second phone row is hidden when tel2 is empty.
        if (mShop != null) {
            mShopBossView.setText(mShop.getBoss());
            String tel = mShop.getTel();
            mShopTelView.setText(tel);
            mShopAddrView.setText(mShop.getAddress());
            mShopTimeView.setText(mShop.getSignTime());
            if (TextUtils.isEmpty(mShop.getTel2())) {
                tel2View.setVisibility(View.GONE);
            } else {
                tel2View.setVisibility(View.VISIBLE);
                mShopTelView2.setText(mShop.getTel2());
            }
        }
    }

    /**
     * Builds one ShopMenu per icon with id equal to its index. A click at position p therefore
     * picks shopGridDatas[p], and clickShopMenu switches on p.
     */
    private void initShopTask() {
        shopGridDatas = new ArrayList<ShopMenu>();
        for ( int i = 0 ; i < MENU_IMGS.length; i ++ ){
            ShopMenu shopMenu = new ShopMenu();
            shopMenu.setId(i);
            shopMenu.setImgResId(MENU_IMGS[i]);
            shopGridDatas.add(shopMenu);
        }

        MenuAdapter shopGridAdapter = new MenuAdapter(context, shopGridDatas);
        mShopGridMenu.setAdapter(shopGridAdapter);
        mShopGridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickShopMenu(shopGridDatas.get(position));
            }
        });
    }

    /**
     * Fetches the latest figures for this shop. Each missing amount shows "0.00". For the month
     * total, null, the literal text "null" and "" all show "0.00", while a value such as "1520.50"
     * is shown as is. On failure nothing changes.
     */
    private void getLastShopData() {
        NetApi.getShopLastInfo(context, SDApp.getCompanyId(), mShop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LastInfoResp lastInfoResp = JsonUtil.fromJson(responseInfo.result, LastInfoResp.class);
                lastInfo = lastInfoResp.getInfo();
                if (lastInfo != null) {
                    mShopXSDayView.setText( lastInfo.getLastmoney() != null ? lastInfo.getLastmoney() : "0.00");
                    if (lastInfo.getLastMonthTotal() == null) {
                        mShopXSMonthView.setText("0.00");
                    } else if (lastInfo.getLastMonthTotal() != null && !lastInfo.getLastMonthTotal().equals("null") && !lastInfo.getLastMonthTotal().equals("")) {
                        mShopXSMonthView.setText(lastInfo.getLastMonthTotal());
                    } else {
                        mShopXSMonthView.setText("0.00");
                    }
                    mShopXSCreditView.setText(lastInfo.getQiankuan() == null ? "0.00" : lastInfo.getQiankuan());

                    pre_deposit = lastInfo.getPre_deposit();
                    if (pre_deposit == null) {
                        mYufukuanView.setText("0.00");
                    } else {
                        mYufukuanView.setText(lastInfo.getPre_deposit());
                    }

                    // Copies the server values into mShop, so later menu clicks, the sign-in check
                    // and the map button use fresh data.
                    mShop.setCt_id(lastInfo.getCt_id());
                    mShop.setSignTime(lastInfo.getSignTime());
                    mShop.setTypeName(lastInfo.getTypeName());
                    mShop.setNotTo(lastInfo.getNotTo());
                    mShop.setPicture(lastInfo.getPicture());
                    // The server's dimension is the latitude. Both coordinates are replaced only
                    // when it is non-empty, so a shop without a stored position keeps latitude 0
                    // and still routes to the position screen.
                    if (!StringUtils.isEmpty(lastInfo.getDimension())) {
                        mShop.setLatitude(Double.parseDouble(lastInfo.getDimension()));
                        mShop.setLongitude(Double.parseDouble(lastInfo.getLongitude()));
                    }
                    mShopTimeView.setText(mShop.getSignTime());
                    // The thumbnail path is appended to NetApi.BaseImgUrl. Picasso scales the
                    // image to fit within 120 by 90 pixels without cropping; with no path, the
                    // placeholder is shown.
                    if (!TextUtils.isEmpty(mShop.getPicture())) {
                        BitmapFactory.Options option = new BitmapFactory.Options();
                        option.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(mShop.getPicture(), option);
                        Picasso.with(context)
                                .load(NetApi.BaseImgUrl + mShop.getPicture())
                                .resize(120, 90)
                                .centerInside()
                                .into(iv_shoppic);
                    } else {
                        iv_shoppic.setImageResource(R.drawable.placeholderimg);
                    }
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

    @OnClick(R.id.shopXSDayView)
    public void lastSale(){
        Intent intent = new Intent();
        intent.setClass(context,SaleTodayActivity.class);
        intent.putExtra("index",0);
        intent.putExtra("type",1);
        intent.putExtra("shopId",mShop.getId());
        startActivity(intent);
    }

    /**
     * Builds a ShopInfo copy of mShop, which is only sent to the position screen. Its id joins the
     * company and shop ids with an underscore, so company 12 and shop 34 give "12_34". The action
     * is then chosen by menu id.
     */
    protected void clickShopMenu(ShopMenu menu) {
        ShopInfo shop = new ShopInfo();
        shop.setAddress(mShop.getAddress());
        shop.setLongitude(mShop.getLongitude());
        shop.setDimension(mShop.getLatitude());
        shop.setCust_name(mShop.getName());
        shop.setContact(mShop.getBoss());
        shop.setId(SDApp.getCompanyId()+"_"+mShop.getId());
        shop.setTelephone(mShop.getTel());
        shop.setNotTo(mShop.getNotTo());
        shop.setSignTime(mShop.getSignTime());
        shop.setCt_id(mShop.getCt_id());
        shop.setCompanyId(SDApp.getCompanyId());
        shop.setCust_id(mShop.getId());
        switch ( menu.getId()){
            case 0:
                Intent intent = new Intent(context, ShopLogActivity.class);
                intent.putExtra("shop", mShop);
                startActivity(intent);
                break;
            case 1:
                // Cases 1, 3 and 8 need a shop position. Without one they open
                // UpdataShopPosActivity; when it returns, onActivityResult stores the coordinates
                // and reloads the figures, but the menu action does not continue, so the user has
                // to tap it again.
                if (mShop.getLatitude() == 0 || StringUtils.isEmpty(mShop.getLatitude()+"") ) {
                    Intent intent1 = new Intent(context, UpdataShopPosActivity.class);
                    intent1.putExtra("shopId",mShop.getId());
                    intent1.putExtra("shop",(Parcelable) shop);
                    startActivityForResult(intent1, REQUEST_CODE_POS_SHOP);
                } else {
                    Intent rz = new Intent(context, ProductListNewActivity.class);
                    rz.putExtra("type", 0);
                    rz.putExtra("shop", mShop);
                    // The "orderid" extra carries lastmoney, or "" when no reply has arrived yet.
                    if (lastInfo != null && lastInfo.getLastmoney() != null) {
                        rz.putExtra("orderid", lastInfo.getLastmoney());
                    } else {
                        rz.putExtra("orderid", "");
                    }
                    Bundle bundle = new Bundle();
                    // Both lists are created if needed, so the receiving screen always gets
                    // non-null lists even when nothing filled them.
                    if (ProUnitlist == null) {
                        ProUnitlist = new ArrayList<ProUnitBean>();
                    }
                    if (proPricesBeans == null) {
                        proPricesBeans = new ArrayList<ProPricesBean>();
                    }
                    bundle.putSerializable("ProUnitlist", ProUnitlist);
                    bundle.putSerializable("proPricesBeans", proPricesBeans);
                    rz.putExtra("bundle", bundle);
                    startActivity(rz);
                }
                break;
            case 2:
                Intent ysIntent = new Intent(context, ReturnHomeActivity.class);
                ysIntent.putExtra("shop",mShop);
                ysIntent.putExtra("index",0);
                startActivity(ysIntent);
                break;
            case 3:
                if (mShop.getLatitude() == 0 || StringUtils.isEmpty(mShop.getLatitude()+"") ) {
                    Intent intent1 = new Intent(context, UpdataShopPosActivity.class);
                    intent1.putExtra("shopId",mShop.getId());
                    intent1.putExtra("shop",(Parcelable) shop);
                    startActivityForResult(intent1, REQUEST_CODE_POS_SHOP);
                } else {
                    Intent intent3 = new Intent(context, SaleYuOrderListActivity.class);
                    intent3.putExtra("shop", mShop);
                    intent3.putExtra("shopid", mShop.getId());
                    startActivity(intent3);
                }
                break;
            case 4:
                Intent ydIntent = new Intent(context, ShopSheqianActivity.class);
                ydIntent.putExtra("shop",mShop);
                startActivity(ydIntent);
                break;
            case 5:
                //收预付款
                Intent ydIntent1 = new Intent(context, ShopMoneyActivity.class);
                ydIntent1.putExtra("shopId", mShop.getId());
                ydIntent1.putExtra("money",pre_deposit);
                startActivity(ydIntent1);
                break;
            case 6:
                Intent ydIntent2 = new Intent(context, ChenlieDisPayActivity.class);
                ydIntent2.putExtra("shop", mShop);
                startActivity(ydIntent2);
                break;
            case 7:
                //预付款销售
                Intent ydIntent3 = new Intent(context, YFKProductActivity.class);
                ydIntent3.putExtra("shop", mShop);
                startActivity(ydIntent3);
                break;
            case 8:
                //同配预单
                if (mShop.getLatitude() == 0 || StringUtils.isEmpty(mShop.getLatitude()+"") ) {
                    Intent intent1 = new Intent(context, UpdataShopPosActivity.class);
                    intent1.putExtra("shopId",mShop.getId());
                    intent1.putExtra("shop",(Parcelable) shop);
                    startActivityForResult(intent1, REQUEST_CODE_POS_SHOP);
                } else {
                    Intent ydIntent4 = new Intent(context, GoodsSaleYuActivity.class);
                    ydIntent4.putExtra("shop", mShop);
                    ydIntent4.putExtra("type",4);
                    startActivity(ydIntent4);
                }
                break;
            case 9:
                //同配退货
                Intent ydIntent5 = new Intent(context, ReturnGoodsSalePeiActivity.class);
                ydIntent5.putExtra("shopid", mShop.getId());
                ydIntent5.putExtra("shop", mShop);
                startActivity(ydIntent5);

                break;
            default:
                break;
        }
    }

    /**
     * Dials the first phone number through IntentUtil.
     */
    @OnClick(R.id.tel1View)
    public void calltel(){
        IntentUtil.showCall(context,mShop.getTel());
    }

    /** 拜访客户 */
    @OnClick(R.id.signBtn)
    public void clickSignBtn() {
        // Requests a location fix; the result is handled in onReciveLocationInfo.
        locationUtil.start();
    }

    /** 打印订单 */
    @OnClick(R.id.shopDetail_peinter_btn)
    public void PrinterOrder() {
        // Opens the printing screen for this shop's orders, passing its id and name.
        Intent intent = new Intent(context, PrinterAllOrderActivity.class);
        intent.putExtra("shopid", mShop.getId());
        intent.putExtra("shopname", mShop.getName());
        startActivity(intent);
    }

    @Override
    public void onReciveLocationInfo(LocationInfo locationInfo) {
        // Only a shop not yet visited (notTo not 0) can be signed. After a successful sign-in,
        // sendSign sets notTo to 0, so later fixes are ignored.
        if (mShop.getNotTo() != 0) {
            if (locationInfo != null) {
                LatLng latLng = new LatLng(locationInfo.getLatitude(),
                        locationInfo.getLongitude());
                LatLng shopPot = new LatLng(mShop.getLatitude(), mShop.getLongitude());
                // Straight-line distance in metres between the device and the shop. For example,
                // 200 passes the check, while 400 exceeds the jvli of 350 and shows the too-far
                // toast.
                float dis = AMapUtils.calculateLineDistance(latLng, shopPot);
                if (dis <= jvli) {
                    if (!isloding) {
                        // The guard is set before the request and cleared in sendSign's onSuccess
                        // or onFailure, so repeated fixes do not send duplicate sign-ins.
                        isloding = true;
                        sendSign();
                    } else {
                        showToast("正在加载请稍后");
                    }
                } else {
                    Toast.makeText(context, "您距离店铺太远了(" + jvli + "米)，请靠近后重试", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "定位失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** 签到 **/
    public void sendSign() {
        // Sends the company, user and shop ids. An error value of -1 counts as success: the shop
        // is marked visited, with today's date in yyyy-MM-dd form, and saved to the local
        // database. Any other code leaves the screen unchanged; either outcome clears the guard.
        NetApi.shopSignIn(context,SDApp.getCompanyId(),SDApp.getUserId_2(), mShop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                isloding = false;
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (resp.getError() == -1) {
                    mSignBtn.setText("已拜访");
                    mShop.setNotTo(0);
                    mShop.setSignTime(TimeUtils.getCurrentTimeInString("yyyy-MM-dd"));
                    mShopTimeView.setText(mShop.getSignTime());
                    DBHelper.saveShop(mShop);
                }
            }

            @Override
            public void onFailure(HttpException error) {
                isloding = false;
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled camera, crop or position screen
        // leaves all state as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT_SHOP) {
                // An edit result that carries a shop replaces and saves it. A result without one
                // is treated as a deletion: the local copy is removed and the screen closes.
                if (data != null && data.hasExtra("shop")) {
                    mShop = data.getParcelableExtra("shop");
                    DBHelper.saveShop(mShop);
                    initShopInfo();
                } else {
                    DBHelper.delShop(mShop);
                    Toast.makeText(context, "店铺已被删除", Toast.LENGTH_SHORT).show();
                    close(); // 店铺已被删除，不应该再显示了
                }
            } else if (requestCode == REQUEST_CODE_POS_SHOP) {
                if (data != null) {
                    // The position screen returns its coordinates as strings, which are parsed to
                    // doubles. The server figures are then reloaded.
                    mShop.setLongitude(Double.parseDouble(data.getStringExtra("longitude")));
                    mShop.setLatitude(Double.parseDouble(data.getStringExtra("latitude")));
                    mShopAddrView.setText(data.getStringExtra("address"));
                    getLastShopData();
                }
            } else if (requestCode == CAMERA_WITH_DATA) {// 拍照
                // Passes the captured file to CropImageActivity, which returns the cropped file's
                // path under "PATH".
                String currentFilePath2 = mCurrentPhotoFile.getPath();
                if (!StringUtils.isEmpty(currentFilePath2)) {
                    Intent intent2 = new Intent(this, CropImageActivity.class);
                    intent2.putExtra("PATH", currentFilePath2);
                    startActivityForResult(intent2, CAMERA_CROP_DATA);
                }
            } else if (requestCode == CAMERA_CROP_DATA) {// 获取图片
                path = data.getStringExtra("PATH");
                upDatePic();
            }
        }
    }

    /**
     * Returns 0 for a null or missing file. Otherwise it returns the size reported by available(),
     * and the stream is closed in finally even if that call throws.
     */
    public static long getFileSize(File f) throws Exception
    {
        long size = 0;
        if(f != null)
        {
            if (f.exists())
            {
                FileInputStream fis = null;
                fis = new FileInputStream(f);

                try {
                    size = fis.available();
                } finally {
                    fis.close();
                }
            }

        }

        return size;
    }

    /**
     * Picks the smaller of the two rounded ratios, so both sides stay at roughly the requested
     * size or larger. For example, outHeight 4000 and outWidth 3000 against 800 by 480 give
     * heightRatio round(5.0)=5 and widthRatio round(6.25)=6, so the result is 5. An image already
     * within both limits keeps 1.
     */
    public static int calculateInSampleSize( BitmapFactory.Options options, int reqWidth, int reqHeight)
    {

        final int height = options.outHeight;

        final int width = options.outWidth;

        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth)
        {

            final int heightRatio = Math.round((float) height / (float) reqHeight);

            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

        }

        return inSampleSize;
    }

    /**
     * Decodes in two passes. The first pass reads only the bounds into options. The second decodes
     * the pixels with the sample size chosen for a target 480 wide and 800 high.
     */
    public static Bitmap getSmallBitmap(String filePath)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);

        options.inSampleSize = calculateInSampleSize(options, 480, 800);

        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Writes the bitmap as a JPEG at quality 75 to the file named by path. It returns that path,
     * or null if opening or writing the file threw.
     */
    public String saveToLocal(Bitmap bitmap)
    {
        String cameraFilePath = null;

        try
        {
            FileOutputStream fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
            fos.flush();
            fos.close();

            cameraFilePath = path;

        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

        return cameraFilePath;

    }

    /**
     * Uploads the file at path as the shop picture. The progress bar is shown now and hidden in
     * onFinish and onFailure. The server's message is toasted whatever its error code.
     */
    private void upDatePic()
    {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.updateShopPic(context, mShop.getId(), path, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == -1)
                {
                    showToast(baseResp.getMsg());
                }
                else
                {
                    showToast(baseResp.getMsg());
                }

            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Back goes through close, so the caller receives RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Grid adapter in which each cell shows only its ShopMenu icon. Clicks are handled by the
     * listener set in initShopTask.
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

            // datas holds the ShopMenu list passed in by initShopTask, hence the cast.
            ShopMenu menu = (ShopMenu) datas.get(position);
            holder.menuView.setImageResource(menu.getImgResId());
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.menuView)
            ImageView menuView;

            public ViewHolder(View view) {
                super(view);
            }
        }

    }

    // 根据店铺id获取店铺数据
    static class LastInfo {
        /**
         * Gson shape of the "data" object from the last-info request. Amounts stay as strings and
         * are shown directly. The thumbnail field head_pic_thumb is what fills picture.
         */
        @SerializedName("riqi")
        String lastMonthTime;
        String lastmoney;
        String lastMonthTotal;

        String qiankuan;
        String pre_deposit;//预付款
        String longitude;
        /**
         * Latitude as a string, parsed with Double.parseDouble in getLastShopData.
         */
        String dimension;
        String head_pic; //图片（原名）
        String signTime;
        /**
         * 0 means the shop has been visited; the value is copied into mShop and checked before
         * sign-in.
         */
        int notTo;
        String typeName;

        @SerializedName("head_pic_thumb")
        String picture;

        String ct_id;

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDimension() {
            return dimension;
        }

        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public int getNotTo() {
            return notTo;
        }

        public void setNotTo(int notTo) {
            this.notTo = notTo;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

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

        public String getPre_deposit() {
            return pre_deposit;
        }

        public void setPre_deposit(String pre_deposit) {
            this.pre_deposit = pre_deposit;
        }
    }

    /**
     * Response wrapper that adds the "data" object to the BaseResp fields. getInfo can return
     * null, which getLastShopData checks before using it.
     */
    static class LastInfoResp extends BaseResp {
        @SerializedName("data")
        LastInfo info;

        public LastInfo getInfo() {
            return info;
        }

        public void setInfo(LastInfo info) {
            this.info = info;
        }
    }
}
