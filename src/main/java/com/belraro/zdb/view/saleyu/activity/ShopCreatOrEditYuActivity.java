/*
 * Lets the user create a new shop or edit an existing one, sends it to the server with
 * NetApi.editShopYu and stores it locally with DBHelper. The int extra "type" picks the mode: edit
 * fills the form from the passed Shop and loads its picture, while create gives a fresh Shop an id
 * built from the current time. While the user types, an 11-character phone or a 15- or
 * 18-character code looks up an existing customer, and name changes run a search whose hits appear
 * in a list. A hit, a lookup match or a shop picked on the map fills the form and marks it as old.
 * Photos come from the camera and a crop screen and the position from a picker screen, all
 * returning through onActivityResult. Saving runs checkNotNull, which validates the form and
 * copies it into mShop, then a duplicate-name check for new shops, then applyShopInfo.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.belraro.zdb.IConst;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.bean.ShopNear;
import com.belraro.zdb.core.AsyncTask;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.BaseRespString;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.CameraUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.sale.activity.CropImageActivity;
import com.belraro.zdb.view.sale.activity.ShopNearInMapActivity;
import com.belraro.zdb.view.sale.activity.ShopSelectPositionActivity;
import com.belraro.zdb.view.widget.HeaderView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

//创建或编辑店铺
public class ShopCreatOrEditYuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Mode values read from the "type" extra; TYPE_CREAT is the default when the extra is absent.
     */
    public static final int TYPE_CREAT = 1;                     //创建店铺
    public static final int TYPE_EDIT = 2;                      //编辑店铺
    /**
     * Request codes for startActivityForResult; these and the three below are all distinct, which
     * is how onActivityResult tells the returning screens apart.
     */
    static final int REQUEST_CODE_OPEN_CAMERA = 1;              //打开拍照
    static final int REQUEST_CODE_SELECT_POS = 2;               //选择店铺位置

    //pic
    private final static int CAMERA_CROP_DATA = 3022;//裁剪图片
    /**
     * CAMERA_WITH_DATA returns the full-size camera shot written to mCurrentPhotoFile, which is
     * then sent to the crop screen under CAMERA_CROP_DATA.
     */
    private final static int CAMERA_WITH_DATA = 3023;
    /**
     * SHOPLIST returns a nearby shop picked on the map screen that opens when the name field is
     * tapped.
     */
    private final static int SHOPLIST = 1002;

    @InjectView(R.id.shopNameView)
    EditText mShopNameView;
    @InjectView(R.id.shopBossView)
    EditText mShopBossView;
    @InjectView(R.id.shopTelView)
    EditText mShopTelView;
    @InjectView(R.id.shopTelView2)
    EditText mShopTelView2;

    @InjectView(R.id.codetext)
    EditText mCodeView;
    @InjectView(R.id.mancode)
    EditText mManCode;
    @InjectView(R.id.yearsaletext)
    EditText mYearSaleView;


    @InjectView(R.id.shopAreaView)
    EditText mShopAreaView;
    @InjectView(R.id.shopAddrView)
    EditText mShopAddrView;
    @InjectView(R.id.selectPositionBtn)
    ImageButton mSelectPositionBtn;
    @InjectView(R.id.qqView)
    EditText mQQView;
    @InjectView(R.id.weixinView)
    EditText mWeixinView;
    @InjectView(R.id.emailView)
    EditText mEmailView;
    @InjectView(R.id.shopPicBtn)
    ImageButton mShopPicBtn;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.delBtn)
    Button mDelBtn;
    @InjectView(R.id.saveBtn)
    Button mSaveBtn;

    /**
     * Holds the save and delete buttons; it is shown only in edit mode, where the submit button is
     * hidden instead.
     */
    @InjectView(R.id.EditTypeCtr)
    LinearLayout mEditTypeCtr;
    @InjectView(R.id.typeSpinner)//店铺类型
            Spinner mTypeSpinner;
    @InjectView(R.id.disSpinner)//区域级别
            Spinner mDisSpinner;
    /**
     * This and the optional rows below are hidden on every start in initView.
     */
    @InjectView(R.id.linetype)
    LinearLayout linetype;
    @InjectView(R.id.linearea)
    LinearLayout linearea;
    @InjectView(R.id.linedis)
    LinearLayout linedis;
    @InjectView(R.id.linementou)
    LinearLayout linementou;
    @InjectView(R.id.lineqq)
    LinearLayout lineqq;
    @InjectView(R.id.lineweixin)
    LinearLayout lineweixin;
    @InjectView(R.id.lineyouxiang)
    LinearLayout lineyouxiang;
    @InjectView(R.id.linetel)
    LinearLayout linetel;

    /**
     * The shop being built or edited; checkNotNull copies the form into it and applyShopInfo sends
     * it. Its location is set directly by lookups, picks and the position picker, not read from
     * views.
     */
    private Shop mShop;
    /**
     * One-shot flag for the credit-code lookup. It is cleared once a 15- or 18-character code has
     * been queried and set again when the length changes to anything else, so the same code isn't
     * queried on every keystroke.
     */
    private boolean needquary = true;
    /**
     * The same one-shot rule, applied to the 11-character phone lookup.
     */
    private boolean needquary1 = true;
    /**
     * When false, the next change to the name field runs no search and only sets this back to
     * true. Phone and code edits and a list pick clear it. For example, typing in the phone field
     * and then one letter into the name skips that letter's search, and the next letter searches.
     */
    private boolean needquary2 = true;
    /**
     * When true, the next name change searches whatever needquary2 holds, and then this clears
     * itself; it is set after a shop is picked on the map.
     */
    private boolean needquary3 = false;

    //pic
    private String mFileName = System.currentTimeMillis() + ".jpg";
    /**
     * Camera output file in external storage, named by mFileName. The name is saved in
     * onSaveInstanceState and restored before this is built, so a shot taken while the activity
     * was recreated lands in the file read afterwards.
     */
    private File mCurrentPhotoFile;
    /**
     * Path of the cropped photo from CropImageActivity, empty until a crop returns. checkNotNull
     * requires it unless isOld is set, and both editShopYu calls send it.
     */
    private String path = "";


    int type;
    /**
     * Comes from the "user" extra with a default of 0, and is passed unchanged to editShopYu.
     */
    int usertype;
    @InjectView(R.id.iv_addpicture)
    ImageView iv_addpicture;
    ProgressDialog progressDialog;
    @InjectView(R.id.shoplist)
    ListView shoplistview;
    RepeatAdapter repeatAdapter;
    /**
     * Search hits for the name. getShopList replaces this and hands the same list to the adapter,
     * so one list position indexes both.
     */
    ArrayList<ExShop.DataBean> repeatList;
    /**
     * The last hit the user picked from the list.
     */
    ExShop.DataBean chooseShop;
    /**
     * Relative picture path returned for an edited shop; it is prefixed with NetApi.BaseImgUrl
     * when loaded.
     */
    String imgurl;
    /**
     * True once the form was filled from an existing customer record by a lookup, a list pick or a
     * map pick; it lets checkNotNull skip the photo requirement.
     */
    private boolean isOld = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_creat_or_edit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // All optional rows start hidden in both modes.
        linearea.setVisibility(View.GONE);
        linedis.setVisibility(View.GONE);
        linementou.setVisibility(View.GONE);
        lineqq.setVisibility(View.GONE);
        lineweixin.setVisibility(View.GONE);
        lineyouxiang.setVisibility(View.GONE);
        linetel.setVisibility(View.GONE);
        linetype.setVisibility(View.GONE);
        headerView.setVisibility(View.VISIBLE);

        // Restore the camera file name before mCurrentPhotoFile is built from it.
        if (savedInstanceState != null) {
            mFileName = savedInstanceState.getString("photoFileName", mFileName);
        }
        mCurrentPhotoFile = new File(Environment.getExternalStorageDirectory(), mFileName);

        mSubmitBtn.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
        // The intent gives the mode first, and a saved state then overrides it below.
        type = getIntent().getIntExtra("type", TYPE_CREAT);
        usertype = getIntent().getIntExtra("user", 0);

        // After recreation the saved type and shop are used and initViewData isn't called, so the
        // form fill and the picture fetch are not repeated.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", TYPE_CREAT);
            mShop = savedInstanceState.getParcelable("shop");
            if (type == TYPE_EDIT) {
                mSubmitBtn.setVisibility(View.GONE);
                mEditTypeCtr.setVisibility(View.VISIBLE);
            }
        } else {
            if (type == TYPE_EDIT) {
                mSubmitBtn.setVisibility(View.GONE);
                mEditTypeCtr.setVisibility(View.VISIBLE);
                // Edit mode fills the form here, before any text watcher is attached below, so
                // these setText calls start no lookups or searches.
                mShop = getIntent().getParcelableExtra("shop");
                //初始化 view data
                initViewData();
            } else {
                mShop = new Shop();
                // A new shop gets a local id made from the current time in the given pattern.
                mShop.setId(TimeUtils.getCurrentTimeInString("yyyyMMddHHmmssSS"));
            }

        }

        mSelectPositionBtn.setOnClickListener(this);
        mShopPicBtn.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
        mDelBtn.setOnClickListener(this);
        // The dialog is built once here and then reused by showLoading and hideLoading.
        initProgress();
        mShopTelView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any phone edit makes the next name change skip its search.
                needquary2 = false;
                String tel = mShopTelView.getText().toString().trim();
                // Only an exact 11-character trimmed phone is queried. Typing the 11th digit
                // queries once, deleting a digit (10 left) rearms needquary1, and retyping it
                // queries again.
                if (tel.length() == 11) {
                    if (needquary1) {
                        queryCust(0, tel, "");
                        needquary1 = false;
                    }
                } else {
                    needquary1 = true;
                }


            }
        });
        mCodeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                needquary2 = false;
                String code = mCodeView.getText().toString().trim();
                // Codes of 15 or 18 trimmed characters are queried. A 16- or 17-character code
                // only rearms the flag, so growing a code from 15 to 18 characters queries again
                // at 18.
                if (code.length() == 15 || code.length() == 18) {
                    if (needquary) {
                        queryCust(1, "", code);
                        needquary = false;
                    }
                } else {
                    needquary = true;
                }


            }
        });
        repeatList = new ArrayList<>();
        repeatAdapter = new RepeatAdapter(context, repeatList);
        shoplistview.setAdapter(repeatAdapter);
        shoplistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads repeatList, which is the list last given to the adapter, so the position
                // matches the row that was tapped.
                chooseShop = repeatList.get(position);
                shoplistview.setVisibility(View.GONE);
                // Cleared before the name is set, so the name change below doesn't search again.
                // The phone and code setText calls that follow still run their watchers and may
                // start a lookup.
                needquary2 = false;
                mShopNameView.setText("" + chooseShop.getCust_name());
                mShopBossView.setText("" + chooseShop.getContact());
                mShopTelView.setText("" + chooseShop.getTelephone());
                mCodeView.setText("" + chooseShop.getCreditcode());
                mManCode.setText("" + chooseShop.getId_card());
                mShopAddrView.setText("" + chooseShop.getAddress());
                // The location comes from the picked record, with dimension used as the latitude,
                // which gives checkNotNull a longitude without the position picker.
                mShop.setLongitude(chooseShop.getLongitude());
                mShop.setLatitude(chooseShop.getDimension());
                // Marks the form as an existing customer, which lifts the photo requirement.
                isOld = true;
            }
        });
        mShopNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Decides whether this change searches: needquary3 forces a search; otherwise
                // needquary2 either allows it or swallows this one change.
                String name = s.toString();
                if (!needquary3) {
                    if (needquary2) {
                        getShopList(name);
                    } else {
                        needquary2 = true;
                    }
                } else {
                    needquary3 = false;
                    getShopList(name);
                }

            }
        });
    }


    /**
     * Searches shops by name on the server and shows the hits in shoplistview. An error value of
     * -1 means success; any other value hides the list.
     */
    private void getShopList(String name) {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.shop4Searchyu(context, name, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == -1) {
                    // The same JSON is parsed twice: first as BaseResp for the error code, then as
                    // ShopList for the data array.
                    ShopList shopList = JsonUtil.fromJson(responseInfo.result, ShopList.class);
                    repeatList = shopList.getData();
                    repeatAdapter.setData(repeatList);
                    // The list is made visible only when the result has entries.
                    if (repeatList.size() > 0) {
                        shoplistview.setVisibility(View.VISIBLE);
                    }

                    setListViewHeightBasedOnChildren(shoplistview);
                } else {
                    shoplistview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                mProgressBar.setVisibility(View.GONE);
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Tapping the name field opens the nearby-shop map, and its pick comes back under SHOPLIST.
     */
    @OnClick(R.id.shopNameView)
    public void haveshop() {
        Intent intent = new Intent(context, ShopNearInMapActivity.class);
        startActivityForResult(intent, SHOPLIST);
    }

    /**
     * The photo square starts the camera, crop and preview path, which is the one path that sets
     * path.
     */
    @OnClick(R.id.iv_addpicture)
    public void addpicture() {
        doPickPhotoAction();
    }

    //点击上传图片进入系统相机
    private void doPickPhotoAction() {
        // The camera writes to external storage, so the shot is taken only when that storage is
        // mounted.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            doTakePhoto();
        }else {
            showToast("没有可用的存储卡");
        }

    }
    /**
     * Asks the system camera to write a full-size shot to mCurrentPhotoFile. If no app handles the
     * intent, startActivityForResult throws and the toast reports it.
     */
    protected void doTakePhoto() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            startActivityForResult(intent, CAMERA_WITH_DATA);
        } catch (Exception e) {
            showToast("未找到系统相机程序");
        }
    }

    /**
     * Looks up an existing customer by phone or by code. Here type is the parameter (0 for a phone
     * lookup, 1 for a code lookup), not the activity's mode field. Error 1 means a match and fills
     * the form; -1 means no match and changes nothing; any other value shows the server message
     * and clears the field that was queried.
     */
    private void queryCust(final int type, String tel, String code) {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.queryShop(context, tel, code, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == 1) {
                    ExShop shop = JsonUtil.fromJson(responseInfo.result, ExShop.class);
                    // These setText calls run the phone and code watchers again. Their one-shot
                    // flags are cleared first, so no second query starts.
                    needquary1 = false;
                    needquary = false;
                    mShopBossView.setText("" + shop.getData().getContact());
                    mShopTelView.setText("" + shop.getData().getTelephone());
                    mCodeView.setText("" + shop.getData().getCreditcode());
                    // The phone and code setText calls above each cleared needquary2, so, unless
                    // needquary3 is set, setting the name here swallows one change and runs no
                    // name search.
                    mShopNameView.setText("" + shop.getData().getCust_name());
                    mManCode.setText("" + shop.getData().getId_card());
                    mShopAddrView.setText("" + shop.getData().getAddress());
                    mShop.setLongitude(shop.getData().getLongitude());
                    mShop.setLatitude(shop.getData().getDimension());
                    isOld = true;
                    showToast(baseResp.getMsg());
                } else if (baseResp.getError() != -1) {
                    showToast(baseResp.getMsg());
                    // Clearing the field runs its watcher with empty text, which rearms its
                    // one-shot flag, so retyping the value queries again.
                    if (type == 0) {
                        mShopTelView.setText("");
                    } else {
                        mCodeView.setText("");
                    }

                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Copies every form field from mShop. In edit mode it also fetches the shop's picture path and
     * shows the picture on the picture button.
     */
    protected void initViewData() {
        mShopNameView.setText(mShop.getName());
        mShopBossView.setText(mShop.getBoss());
        mShopTelView.setText(mShop.getTel());
        mShopTelView2.setText(mShop.getTel2());
        mShopAreaView.setText(mShop.getArea());
        mShopAddrView.setText(mShop.getAddress());
        mQQView.setText(mShop.getQq());
        mWeixinView.setText(mShop.getWeixin());
        mEmailView.setText(mShop.getEmail());
        mCodeView.setText(mShop.getCreditcode());
        mYearSaleView.setText(mShop.getTurnover());
        mManCode.setText(mShop.getShenfen());
        if (type == TYPE_EDIT) {
            // Loads the picture over the network; skipMemoryCache makes Picasso skip its memory
            // cache for this URL.
            NetApi.geteditShoppic(context, mShop.getId(), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    PicUrl pic = JsonUtil.fromJson(responseInfo.result, PicUrl.class);
                    imgurl = pic.getHeadpic();
                    // An empty headpic leaves the button's default image in place.
                    if (!TextUtils.isEmpty(imgurl)) {
                        L.d("showpic=====" + NetApi.BaseImgUrl + imgurl);
                        Picasso.with(context).load(NetApi.BaseImgUrl + imgurl).skipMemoryCache().into(mShopPicBtn);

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

        if(!TextUtils.isEmpty(mShop.getPicture())) {
            L.d("img->"+mShop.getPicture());
        }
    }

    /**
     * type, mShop and the camera file name are kept across recreation. path, isOld and the
     * lookup flags are not, so after recreation a photo has to be taken again before submitting.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("type", type);
        outState.putString("photoFileName", mFileName);
        outState.putParcelable("shop", mShop);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn://提交
                ShowDialogs(context);
                break;
            case R.id.selectPositionBtn:// 选择位置
                Intent intent = new Intent(context, ShopSelectPositionActivity.class);
                // A latitude of 0 counts as no position yet. Otherwise the current position, as
                // JSON, and the address are passed to the picker.
                if (mShop.getLatitude() != 0) {
                    intent.putExtra("pos", JsonUtil.toJson(new com.amap.api.maps.model.LatLng(mShop.getLatitude(), mShop.getLongitude())));
                    intent.putExtra("addr", mShop.getAddress());
                }
                startActivityForResult(intent, REQUEST_CODE_SELECT_POS);
                break;
            case R.id.shopPicBtn:// 选择照片
                // CameraUtil returns a picture path, which is stored on mShop, and the shot comes
                // back under REQUEST_CODE_OPEN_CAMERA. This flow doesn't set path, so it doesn't
                // satisfy the photo check in checkNotNull.
                mShop.setPicture(CameraUtil.openSystemCamera(this, IConst.Cache.CAMERA, REQUEST_CODE_OPEN_CAMERA));
                break;
            case R.id.saveBtn:// 保存
                // Save goes straight to validation, while submit asks for confirmation first.
                checkShopInfo();
                break;
        }
    }

    /**
     * Submit confirmation; only the positive button continues to checkShopInfo.
     */
    public void ShowDialogs(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("提交后不可更改，确定提交吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkShopInfo();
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
    protected void initProgress() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在创建店铺...");
        progressDialog.setCanceledOnTouchOutside(false);

    }
    /**
     * Shows the dialog only while the window can still host it. isDestroyed exists from API 17, so
     * older versions check isFinishing alone.
     */
    public void showLoading() {
        if (!isFinishing()) {
            if (Build.VERSION.SDK_INT < 17) {
                progressDialog.show();
            } else {
                if (!isDestroyed()) {
                    progressDialog.show();
                }
            }
        }
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    /**
     * Sends mShop, the cropped photo path and usertype through editShopYu in both modes, and only
     * the success handling differs. An error of "-1", compared as a string, means success.
     */
    private void applyShopInfo() {
        // The edit branch shows no loading dialog, but its handlers still dismiss it.
        if (type == TYPE_EDIT) {
            NetApi.editShopYu(context, SDApp.getUserId_2(), mShop, usertype, path, "", new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    hideLoading();
                    BaseRespString resp = JsonUtil.fromJson(responseInfo.result, BaseRespString.class);
                    if ("-1".equals(resp.getError())) {
                        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                        // On success the shop is stored locally and returned to the caller under
                        // "shop" in the starting intent before the activity closes.
                        DBHelper.saveShop(mShop);
                        setResult(RESULT_OK, getIntent().putExtra("shop", mShop));
                        finish();
                    } else {
                        showToast(resp.getMsg());
                    }
                }

                // Restores both buttons, which checkShopInfo disabled before sending.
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
                    mSubmitBtn.setEnabled(true);
                    mSubmitBtn.setText("提交");
                    mSaveBtn.setText("保存");
                    mSaveBtn.setEnabled(true);
                    hideLoading();
                }
            });
        } else {
            showLoading();
            NetApi.editShopYu(context, SDApp.getUserId_2(), mShop, usertype, path, "", new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    hideLoading();
                    BaseRespString resp = JsonUtil.fromJson(responseInfo.result, BaseRespString.class);
                    if ("-1".equals(resp.getError())) {
                        // A new shop gets its sign date, in the pattern yyyy-MM-dd, only after the
                        // server accepts it.
                        mShop.setSignTime(TimeUtils.getCurrentTimeInString("yyyy-MM-dd"));
                        DBHelper.saveShop(mShop);
                        setResult(RESULT_OK, getIntent().putExtra("shop", mShop));
                        showToast(resp.getMsg());
                        finish();
                    } else {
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
     * Validates first. A new shop whose name already exists locally triggers a prompt before
     * sending; every other case sends at once. The buttons are disabled and given in-progress
     * labels, so another tap can't send a second request.
     */
    private void checkShopInfo() {
        if (checkNotNull()) {
            if (type == TYPE_CREAT && checkShopName()) {
                ShowDialog();
            } else {
                mSubmitBtn.setEnabled(false);
                mSubmitBtn.setText("提交中...");
                mSaveBtn.setText("保存中...");
                mSaveBtn.setEnabled(false);
                applyShopInfo();
            }
        }

    }

    /**
     * Returns true if any locally stored shop of the current company has exactly the typed name.
     * The match is case-sensitive and the text isn't trimmed, so "Shop" and "Shop " differ. An
     * empty local list returns false.
     */
    private boolean checkShopName() {

        boolean isok = false;
        // 判断店铺名是否存在
        ArrayList<Shop> list = DBHelper.getShopList(SDApp.getCompanyId());
        for (Shop shop : list) {
            // 判断店铺名是否一致
            if (shop.getName().equals(mShopNameView.getText().toString())) {
                isok = true;
                break;
            }
        }
        return isok;
    }

    /**
     * Duplicate-name prompt; confirming sends the request the same way the non-duplicate path
     * does.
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
     * Checks run in a fixed order and only the first failure is shown. mShop is changed only when
     * every check passes, so a failed attempt leaves it as it was.
     */
    private boolean checkNotNull() {
        boolean valid = true;
        // A photo is needed unless the form was filled from an existing customer.
        if (!isOld && TextUtils.isEmpty(path)) {
            Toast.makeText(context, "请上传照片!!!", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (TextUtils.isEmpty(mShopNameView.getText().toString())) {
            Toast.makeText(context, "店铺名称不能为空!!!", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (TextUtils.isEmpty(mShopBossView.getText().toString())) {
            Toast.makeText(context, "店主姓名不能为空!!!", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (TextUtils.isEmpty(mShopTelView.getText().toString())) {
            Toast.makeText(context, "联系电话不能为空!!!", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (mShopTelView.getText().toString().trim().length() < 11 || mShopTelView.getText().toString().trim().length() > 12) {
            Toast.makeText(context, "请正确输入电话号码", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (TextUtils.isEmpty(mYearSaleView.getText().toString())) {
            Toast.makeText(context, "年营业额不能为空!!!", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (mShop.getLongitude() == 0) {
            Toast.makeText(context, "请先点击'选择店铺位置'定位店铺经纬度!!!", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (TextUtils.isEmpty(mShopAddrView.getText().toString())) {
            Toast.makeText(context, "店铺地址不能为空!!!", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        // Only the form text is copied here; the location, region names and picture were set on
        // mShop elsewhere.
        if (valid) {
            mShop.setName(mShopNameView.getText().toString());
            mShop.setBoss(mShopBossView.getText().toString());
            mShop.setTel(mShopTelView.getText().toString());
            mShop.setTel2(mShopTelView2.getText().toString());
            mShop.setArea(mShopAreaView.getText().toString());
            mShop.setAddress(mShopAddrView.getText().toString());
            mShop.setQq(mQQView.getText().toString());
            mShop.setWeixin(mWeixinView.getText().toString());
            mShop.setEmail(mEmailView.getText().toString());
            mShop.setCreditcode(mCodeView.getText().toString());
            mShop.setTurnover(mYearSaleView.getText().toString());
            mShop.setShenfen(mManCode.getText().toString());
        }

        return valid;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // The toolbar home button closes the screen without saving, the same as back.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen at once, without asking about unsaved input.
        finish();
    }

    /**
     * Handles only RESULT_OK results; a cancelled screen leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_OPEN_CAMERA) {
                // CameraUtil.getSmallImage runs off the main thread, and the Picasso call that
                // shows the file is posted back to the main thread.
                AsyncTask task = new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        CameraUtil.getSmallImage(mShop.getPicture(), 1080, 1920);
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


            } else if (requestCode == REQUEST_CODE_SELECT_POS) {

                // The picker returns the position as a JSON LatLng under "pos", plus the address
                // and region names; the address also goes into the form.
                LatLng latLng = JsonUtil.fromJson(data.getStringExtra("pos"), LatLng.class);
                mShop.setLatitude(latLng.latitude);
                mShop.setLongitude(latLng.longitude);
                mShop.setAddress(data.getStringExtra("addr"));
                mShopAddrView.setText(data.getStringExtra("addr"));
                mShop.setProvince(data.getStringExtra("province"));
                mShop.setCity(data.getStringExtra("city"));
                mShop.setDistrict(data.getStringExtra("district"));
            } else if (requestCode == CAMERA_WITH_DATA) {
                // After the full-size shot, the same file goes to the crop screen under
                // CAMERA_CROP_DATA.
                String currentFilePath = mCurrentPhotoFile.getPath();
                if (!StringUtils.isEmpty(currentFilePath)) {
                    Intent intent = new Intent(ShopCreatOrEditYuActivity.this, CropImageActivity.class);
                    intent.putExtra("PATH", currentFilePath);
                    startActivityForResult(intent, CAMERA_CROP_DATA);
                }
            } else if (requestCode == CAMERA_CROP_DATA) {
                // The cropped file path becomes path, the value checkNotNull needs. The preview
                // decodes it with inSampleSize 2, which halves each side: 2000x1500 becomes
                // 1000x750, a quarter of the pixels.
                path = data.getStringExtra("PATH");
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                iv_addpicture.setImageBitmap(bitmap);
            } else if (requestCode == SHOPLIST) {
                // Fills the form from the shop picked on the map. These setText calls run the
                // field watchers, so a phone or code of lookup length can start a lookup.
                final ShopNear shop = (ShopNear) data.getSerializableExtra("shop");
                mShopNameView.setText("" + shop.getCust_name());
                mShopBossView.setText("" + shop.getContact());
                mShopTelView.setText("" + shop.getTelephone());
                mCodeView.setText("" + shop.getCreditcode());
                mManCode.setText("" + shop.getId_card());
                mShopAddrView.setText("" + shop.getAddress());
                if (!TextUtils.isEmpty(shop.getHead_pic())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(shop.getHead_pic(),options);
                            // The shop's picture is loaded from its server path and fitted within
                            // 120x90 without cropping.
                            Picasso.with(context).load(NetApi.BaseImgUrl+shop.getHead_pic()).resize(120,90).centerInside().into(iv_addpicture);
                        }
                    });

                }
                mShop.setLongitude(shop.getLongitude());
                mShop.setLatitude(shop.getDimension());
                // Marks the form as an existing customer and makes the next name edit search
                // whatever needquary2 holds.
                isOld = true;
                needquary3 = true;
            }
        }
    }
    /**
     * Writes the bitmap as a JPEG at quality 75 over the file named by path and returns that path,
     * or null if any step throws.
     */
    public String saveToLocal(Bitmap bitmap){
        String savedPath;
        try {
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG,75,out);
            out.flush();
            out.close();
            savedPath = path;
        } catch (Exception e) {
            e.printStackTrace();
            savedPath = null;
        }
        return savedPath;
    }

    /**
     * Shape of the name-search JSON: an error value, a message and a list of customer records.
     */
    static class ShopList {

        private String error;
        private String msg;
        private ArrayList<ExShop.DataBean> data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public ArrayList<ExShop.DataBean> getData() {
            return data;
        }

        public void setData(ArrayList<ExShop.DataBean> data) {
            this.data = data;
        }


    }

    /**
     * Shape of the lookup JSON, with a single customer record in data.
     */
    static class ExShop {

        private String error;
        private String msg;
        private DataBean data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * One customer record from the server. dimension is what this screen stores as the shop's
         * latitude; longitude is a boxed Double, while dimension is a primitive double.
         */
        public static class DataBean {

            private String address;
            private String cust_id;
            private String cust_name;
            private String contact;
            private String telephone;
            private String id_card;
            private Double longitude;
            private double dimension;
            private String creditcode;
            private String turnover;
            private String cust_type;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCust_id() {
                return cust_id;
            }

            public void setCust_id(String cust_id) {
                this.cust_id = cust_id;
            }

            public String getCust_name() {
                return cust_name;
            }

            public void setCust_name(String cust_name) {
                this.cust_name = cust_name;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public Double getLongitude() {
                return longitude;
            }

            public void setLongitude(Double longitude) {
                this.longitude = longitude;
            }

            public double getDimension() {
                return dimension;
            }

            public void setDimension(double dimension) {
                this.dimension = dimension;
            }

            public String getCreditcode() {
                return creditcode;
            }

            public void setCreditcode(String creditcode) {
                this.creditcode = creditcode;
            }

            public String getTurnover() {
                return turnover;
            }

            public void setTurnover(String turnover) {
                this.turnover = turnover;
            }

            public String getId_card() {
                return id_card;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            public String getCust_type() {
                return cust_type;
            }

            public void setCust_type(String cust_type) {
                this.cust_type = cust_type;
            }


        }
    }

    /**
     * Rows of the name-search list, showing each hit's name and address; getShopList replaces the
     * data with setData.
     */
    class RepeatAdapter extends BaseListAdapter<RepeatAdapter.ViewHolder> {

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
            // Items are cast to ExShop.DataBean, so the list given to the adapter must hold only
            // those.
            ExShop.DataBean shop = (ExShop.DataBean) datas.get(position);
            holder.mNameView.setText(shop.getCust_name());
            holder.mAddrView.setText(shop.getAddress());
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.nameView)
            TextView mNameView;
            @InjectView(R.id.addrView)
            TextView mAddrView;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Shape of the edit-picture JSON; only headpic, a path relative to NetApi.BaseImgUrl, is read.
     */
    static class PicUrl {

        private String headpic;

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getHeadpic() {
            return headpic;
        }
    }

}
