/*
 * Runs the shop display photo screen. Each grid slot is a PclPhoto for one photo type; slots come
 * from a draft saved under the shop id, or one empty slot per ShopPic in the user config. Tapping
 * a slot either opens the camera, whose result is written into the slot at curIndex in
 * onActivityResult, or shows history photos that getPhotos loaded into PhotoUrl and Rowss, keyed
 * by type id. Submitting uploads every slot and the remark. A successful upload deletes the draft
 * and drops the shop id from the cache list. When the user has already left, a failed upload saves
 * the draft through saveCahe. The static mRootView lets the static PhotoPopView anchor its popup.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.IConst;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.CaheListBean;
import com.belraro.zdb.bean.ListPCLBean;
import com.belraro.zdb.bean.PclPhoto;
import com.belraro.zdb.bean.ShopPic;
import com.belraro.zdb.core.SimpleTask;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.UserConfigResp;
import com.belraro.zdb.util.CaheUtil;
import com.belraro.zdb.util.CameraUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.view.widget.InnerGridView;
import com.belraro.zdb.view.widget.ViewPagerFixed;
import com.belraro.zdb.view.widget.photo.PhotoView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 门店陈列
 */
public class PCLActivity extends BaseActivity {
    /**
     * Becomes true when a photo is stored into a slot, or when the back key finds the remark
     * edited; it decides whether leaving asks to save a draft.
     */
    boolean ischange;
    /**
     * True from the start of submitPcl until its onFinish callback; a back press during that time
     * leaves without asking.
     */
    boolean isloding;
    /**
     * 0 while the user is on the screen; set to 1 once the user leaves during or after a submit,
     * so the error paths of the submit callbacks save a draft instead of dropping the work.
     */
    int type;

    @InjectView(R.id.gv_parts)
    InnerGridView mGvParts;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.rootView)
    RelativeLayout rootView;
    @InjectView(R.id.remarkEdit)
    EditText remarkEdit;

    /**
     * Static so the static PhotoPopView can reach an anchor view without holding the activity;
     * onDestroy clears it only while it still points at this instance's root.
     */
    static RelativeLayout mRootView;
    String mShopid;
    /**
     * File path handed to the camera; the result handler reads it after the camera returns, so it
     * is kept in the saved state.
     */
    String curPicPath;
    /**
     * Slot that the pending camera result belongs to; set before the camera launches and saved
     * with the state.
     */
    int curIndex;
    PhotoAdapter photoAdapter;
    ArrayList<PclPhoto> photoDatas;
    /**
     * Shop ids that have a saved draft, newest first, because saveCahe inserts at index 0.
     */
    ArrayList<String> cahelist;
    static final int REQUEST_CODE_OPEN_CAMERA = 1;
    CaheUtil u;
    /**
     * Name of the draft file, always set to the shop id in initGridview.
     */
    String filename = "";
    /**
     * Remark loaded from the draft, or null when there was none; the back key compares the current
     * remark against it.
     */
    String mark;
    /**
     * Read from the intent with a default of 1; any non-zero value makes a successful submit also
     * call shopSignIn.
     */
    int shopto;
    /**
     * Maps a photo type id to the full image URLs of its history photos; index i lines up with
     * index i of the list in Rowss under the same key.
     */
    HashMap<String, String[]> PhotoUrl;
    HashMap<String, ArrayList<RowsEntity>> Rowss;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pcl;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: initGridview sets mShopid, which getPhotos sends in its request.
        // initGridview reads SDApp.getUserConfig() right away and does not wait for the reply to
        // updateUserConfig.
        u = new CaheUtil(context);
        type = 0;
        PhotoUrl = new HashMap<>();
        Rowss = new HashMap<>();
        mRootView = rootView;
        updateUserConfig();
        initGridview(savedInstanceState);
        getPhotos();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the fields that initGridview and onRestoreInstanceState read back, so a recreated
        // activity, such as one killed while the camera was open, still knows its slots and the
        // pending camera target.
        outState.putString("mShopid", mShopid);
        outState.putParcelableArrayList("photoDatas", photoDatas);
        outState.putInt("curIndex", curIndex);
        outState.putInt("shopto", shopto);
        outState.putString("curPicPath", curPicPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // Repeats the restore that initGridview already does from the same bundle keys, with the
        // same values.
        if (savedInstanceState != null) {
            photoDatas = savedInstanceState.getParcelableArrayList("photoDatas");
            curIndex = savedInstanceState.getInt("curIndex");
            shopto = savedInstanceState.getInt("shopto");
            curPicPath = savedInstanceState.getString("curPicPath");
            mShopid = savedInstanceState.getString("mShopid");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 更新UserConfig
     */
    protected void updateUserConfig() {
        // Asks the server for the user config. A reply with error -1 is parsed again as
        // UserConfigResp and saved through DBHelper; any other code shows the server message; a
        // network failure is ignored.
        NetApi.getUserConfig(context, SDApp.getUserId_2(), SDApp.getCompanyId(), new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                L.d("userConfig->" + responseInfo.result);

                if (resp.getError() == -1) {
                    UserConfigResp configResp = JsonUtil.fromJson(responseInfo.result, UserConfigResp.class);
                    DBHelper.saveUserConfig(configResp.getUserConfig());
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

    private void initGridview(Bundle savedInstanceState) {
        // A restored bundle takes priority over the intent and the draft file; filename is derived
        // from the shop id on both paths.
        if (savedInstanceState != null) {
            photoDatas = savedInstanceState.getParcelableArrayList("photoDatas");
            curIndex = savedInstanceState.getInt("curIndex");
            shopto = savedInstanceState.getInt("shopto");
            curPicPath = savedInstanceState.getString("curPicPath");
            mShopid = savedInstanceState.getString("mShopid");
            filename = mShopid;
        } else {
            // First start: the shop id comes from the intent, and the draft stored under that id
            // supplies the slots and the remark when it exists.
            mShopid = getIntent().getStringExtra("shopid");
            shopto = getIntent().getIntExtra("shopto", 1);
            filename = mShopid;
            ListPCLBean lpb = (ListPCLBean) u.readObject(filename);
            photoDatas = new ArrayList<PclPhoto>();
            if (lpb != null) {
                photoDatas = lpb.getList();
                mark = lpb.getMark();
                remarkEdit.setText(mark);
            }
            // Only an empty slot list is seeded. For example, with no draft and three ShopPic
            // entries in the config, the grid gets three empty slots in config order. The loop
            // variable type hides the int field of the same name inside the loop.
            if (photoDatas.size() == 0
                    && SDApp.getUserConfig().getShopPic() != null
                    && SDApp.getUserConfig().getShopPic().size() > 0) {
                for (ShopPic type : SDApp.getUserConfig().getShopPic()) {
                    PclPhoto photo = new PclPhoto();
                    photo.setType(type);
                    photoDatas.add(photo);
                }
            }

        }
        // The cache list is loaded on both paths and replaced by an empty list when missing, so
        // the loops in saveCahe and submitPcl never meet null.
        CaheListBean caheListBean = (CaheListBean) u.readObject(SDApp.caheListName);
        if (caheListBean != null) {
            cahelist = caheListBean.getList();
        }
        if (cahelist == null) {
            cahelist = new ArrayList<String>();
        }
        photoAdapter = new PCLActivity.PhotoAdapter(context, photoDatas);
        mGvParts.setAdapter(photoAdapter);
        mGvParts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 获取照片
                PCLActivity.this.showdialog(position);

            }
        });
    }

    @OnClick(R.id.submitBtn)
    public void clickSubmit(View v) {
        // Submitting needs at least one slot holding a photo path; otherwise a toast is shown and
        // nothing is sent.
        if (photoDatas == null || photoDatas.size() <= 0) {
            return;
        }
        boolean isPicturOk = false;
        for (PclPhoto photo : photoDatas) {
            if (!TextUtils.isEmpty(photo.getPath())) {
                isPicturOk = true;
                break;
            }
        }
        if (!isPicturOk) {
            Toast.makeText(context, "请至少添加一张照片", Toast.LENGTH_SHORT).show();
            return;
        }
        submitPcl();

        showToast("已提交，后台上传中...");
        // Set after the upload has started so that the callbacks in submitPcl, which read type
        // when they run, treat the user as gone and save a draft if the upload fails.
        type = 1;
        finish();
    }

    /**
     * 获取门店陈列历史照片
     */
    public void getPhotos() {
        // Loads the history photos of this shop. Each DataEntity becomes an entry in PhotoUrl and
        // Rowss keyed by its sdt_id; for example, an entry with two rows gets a two-URL array and
        // the same two rows. A null rows list becomes empty, so its array has length 0 and
        // showdialog reports no history.
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getPhotos(context, mShopid, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                be = JsonUtil.fromJson(responseInfo.result, Photos.class);
                if (be != null) {
                    if (be.getError() == -1) {
                        List<PCLActivity.DataEntity> list = be.getData();
                        for (PCLActivity.DataEntity d : list) {
                            if (d.getRows() == null) {
                                d.setRows(new ArrayList<RowsEntity>());
                            }
                            String[] u = new String[d.getRows().size()];
                            int i = 0;
                            for (RowsEntity r : d.getRows()) {
                                // Image paths in the reply are relative; NetApi.BaseImgUrl is put
                                // in front of each to form the URL that Picasso loads.
                                u[i] = NetApi.BaseImgUrl + r.getDisplay_img();
                                i++;
                            }
                            PhotoUrl.put(d.getSdt_id(), u);
                            ArrayList<RowsEntity> lt = new ArrayList<>();
                            if (d.getRows() != null) {
                                lt = (ArrayList) d.getRows();
                            }
                            Rowss.put(d.getSdt_id(), lt);
                        }

                    }
                } else {
                    // Shown only when the reply cannot be parsed; a parsed reply with an error
                    // code other than -1 adds no entries and shows nothing.
                    showToast("暂无数据");
                }


            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * 提交陈列
     */
    public void submitPcl() {
        // Does nothing without a user id or a shop id; in that case isloding stays false and no
        // callback runs.
        if (SDApp.getUserId_2() == null || TextUtils.isEmpty(SDApp.getUserId_2())
                || mShopid == null)
            return;
        isloding = true;
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.submitPcl(context, SDApp.getUserId_2(), mShopid, remarkEdit.getText().toString(), photoDatas, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp be = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (be != null) {
                    showToast("上传拍陈列" + be.getMsg());
                    if (be.getError() == -1) {
                        // Marks both shop list screens to reload, since this shop's state has
                        // changed on the server.
                        ShopListForPageActivity.needref = true;
                        ShopListNewActivity.needref = true;
                        File data = context.getFileStreamPath(filename);
                        if (data.exists()) {
                            data.delete();
                        }
                        File d = context.getFileStreamPath(filename);
                        if (d.exists()) {
                            d.delete();
                        }
                        CaheListBean c = new CaheListBean();
                        boolean ishave = false;
                        // Takes this shop off the cache list and writes the list back, because its
                        // draft is no longer needed.
                        for (String s : cahelist) {
                            if (s.equals(mShopid)) {
                                ishave = true;
                                break;
                            }
                        }
                        if (ishave) {
                            cahelist.remove(mShopid);
                        }
                        c.setList(cahelist);
                        u.saveObject(c, SDApp.caheListName);
                        // The sign-in call is fire-and-forget: the callback passed is null.
                        if (shopto != 0) {
                            NetApi.shopSignIn(context, SDApp.getCompanyId(), SDApp.getUserId_2(), mShopid, null);
                        }
                        finish();
                    } else if (type == 1) {
                        saveCahe();
                    }

                } else {
                    showToast("请求失败，保证网络畅通");
                    if (type == 1) {
                        saveCahe();
                    }
                }
            }

            @Override
            public void onFinish() {
                // Runs whatever the outcome and resets the submit button and the loading flag.
                mProgressBar.setVisibility(View.GONE);
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setText("提交");
                isloding = false;

            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                if (type == 1) {
                    saveCahe();

                }
            }
        });
    }

    /**
     * 询问是否保存到缓存列表后退出
     */
    public void ShowDialog(Context context) {
        // Asked only from onKeyDown, when a photo exists and something changed. "Yes" writes the
        // draft and leaves; "No" leaves, and the changes are lost.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否保存到缓存列表？");

        builder.setTitle("提示");
        builder.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        saveCahe();
                        dialog.dismiss();
                        PCLActivity.this.finish();

                    }
                });

        builder.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        PCLActivity.this.finish();
                    }
                });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        // Compares before clearing so that a newer instance, whose onCreate may run before this
        // onDestroy, keeps its anchor.
        if (mRootView == rootView) {
            mRootView = null;
        }
        super.onDestroy();
    }

    /**
     * Writes the current slots and the remark as the draft named after the shop id. It then
     * rewrites the cache list with the shop id at the front if it is missing. For example, the
     * list [B, C] becomes [A, B, C] for shop A and stays unchanged for shop B.
     */
    private void saveCahe() {
        File data = context.getFileStreamPath(filename);
        if (data.exists()) {
            data.delete();
        }
        ListPCLBean lpb = new ListPCLBean();
        lpb.setList(photoDatas);
        lpb.setMark(remarkEdit.getText().toString());
        u.saveObject(lpb, filename);
        File d = context.getFileStreamPath(SDApp.caheListName);
        if (d.exists()) {
            d.delete();
        }
        CaheListBean c = new CaheListBean();
        boolean ishave = false;
        for (String s : cahelist) {
            if (s.equals(mShopid)) {
                ishave = true;
                break;
            }
        }
        if (!ishave) {
            cahelist.add(0, mShopid);
        }
        c.setList(cahelist);
        u.saveObject(c, SDApp.caheListName);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; repeats and other keys go to the superclass.
        boolean handled = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // During an upload the screen closes at once; type 1 lets a failed upload save the
            // draft.
            if (isloding) {
                type = 1;
                finish();
            } else if (photoDatas.size() > 0) {
                boolean isPicturOk = false;
                for (PclPhoto photo : photoDatas) {
                    if (!TextUtils.isEmpty(photo.getPath())) {
                        isPicturOk = true;
                        break;
                    }
                }
                // With no photo taken the screen closes without asking, even when the remark was
                // edited.
                if (isPicturOk) {
                    // A remark edit counts as a change when the current text differs from the
                    // remark loaded from the draft. A changed photo sets ischange in
                    // onActivityResult.
                    if (!ischange && !remarkEdit.getText().toString().equals(mark == null ? "" : mark)) {
                        ischange = true;
                    }
                    if (ischange) {
                        ShowDialog(context);
                    } else {
                        finish();
                    }

                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera returns without a result, so the slot keeps its previous photo and
        // path.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_OPEN_CAMERA:
                // File work runs off the UI thread. The slot's previous photo file is deleted and
                // the image is reduced through CameraUtil with 1080 and 1920. The new path is
                // stored and the list is refreshed on the UI thread in onPostExecute.
                final String oldPath = photoDatas != null ? photoDatas.get(curIndex).getPath() : null;
                new SimpleTask<Void>() {

                    @Override
                    protected Void doInBackground() {
                        if (photoDatas != null) {
                            if (!TextUtils.isEmpty(oldPath)) {
                                new File(oldPath).delete();
                            }
                            CameraUtil.getSmallImage(curPicPath,
                                    1080,
                                    1920);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        if (photoDatas != null) {
                            // curIndex and curPicPath are the values set when the camera launched,
                            // or restored from the saved state after recreation.
                            photoDatas.get(curIndex).setPath(curPicPath);
                            ischange = true;
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                }.execute();
                break;

            default:
                break;
        }
    }

    /**
     * Shows each PclPhoto as a grid cell with its type name and, once a path exists, a small
     * thumbnail of the file.
     */
    class PhotoAdapter extends BaseListAdapter<PhotoAdapter.ViewHolder> {

        public PhotoAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_shop_pcl;
        }

        @Override
        public PhotoAdapter.ViewHolder onCreatViewHolder(View view) {
            return new PCLActivity.PhotoAdapter.ViewHolder(view);
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.picImg)
            ImageView mPicImg;
            @InjectView(R.id.picName)
            TextView mPicName;


            public ViewHolder(View view) {
                super(view);
            }
        }

        @Override
        public void onBindViewHolder(PCLActivity.PhotoAdapter.ViewHolder holder, View convertview, int position) {

            final PclPhoto photo = (PclPhoto) datas.get(position);
            holder.mPicName.setText(photo.getType().getName());
            if (!TextUtils.isEmpty(photo.getPath())) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reads only the image size, without decoding pixels. A landscape file (for
                // example 4000x3000) is fitted into 120x90; portrait and square files are fitted
                // into 90x120.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photo.getPath(), options);
                if (options.outWidth > options.outHeight) {
                    Picasso.with(context).load(new File(photo.getPath()))
                            .resize(120, 90).centerInside().into(holder.mPicImg);
                } else {
                    Picasso.with(context).load(new File(photo.getPath())).resize(90,
                            120).centerInside().into(holder.mPicImg);
                }
            }
        }
    }

    /**
     * 选择拍照或查看历史照片
     *
     */
    public void showdialog(int position) {
        // Offers two actions for the tapped slot: take a photo, or browse the history photos of
        // its type.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ic_launcher);
        final int index = position;
        String[] cities = {"拍照", "历史照片"};
        builder.setItems(cities, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // The slot is recorded before the camera starts, so the result lands in
                        // the slot the user tapped.
                        curIndex = index;
                        curPicPath = CameraUtil.openSystemCamera(PCLActivity.this,
                                IConst.Cache.CAMERA, REQUEST_CODE_OPEN_CAMERA);
                        // An empty path means the camera could not be set up; the toast refers to
                        // a missing SD card.
                        if (TextUtils.isEmpty(curPicPath)) {
                            Toast.makeText(context, "没有找到SD卡", Toast.LENGTH_SHORT)
                                    .show();
                        }
                        break;
                    case 1:
                        // The type id as a string matches the sdt_id keys filled by getPhotos.
                        // Before that request completes the map has no entry, so a toast says
                        // there is no history.
                        String id = photoDatas.get(index).getType().getId() + "";
                        PhotoPopView popView = new PhotoPopView(context, PhotoUrl.get(id), Rowss.get(id));
                        if (PhotoUrl.get(id) != null && PhotoUrl.get(id).length > 0) {
                            popView.show(0);
                        } else {
                            showToast("暂无历史照片");

                        }
                        break;
                    default:
                        break;
                }


            }
        });
        builder.show();
    }

    /**
     * Full-screen popup that pages through the history photos of one type and shows the time,
     * remark and position of the current page. Its views are built on the first show and reused
     * afterwards.
     */
    static class PhotoPopView {
        PopupWindow popupWindow;
        ViewHolder viewHolder;
        PCLActivity.MyPageAdapter pagerAdapter;
        ArrayList<View> popDatas;
        String[] path;
        Context ctx;
        List<PCLActivity.RowsEntity> rows;
        TextView tv_time, tv_mark, tv_nums;

        public PhotoPopView(Context ctx, String[] path, List<PCLActivity.RowsEntity> rows) {
            this.ctx = ctx;
            this.path = path;
            this.rows = rows;
        }

        private void initPopWindow() {
            popupWindow = new PopupWindow(ctx);
            // Sized to the whole screen, with a black background.
            popupWindow.setWidth(SizeUtil.getSceenWidth(ctx));
            popupWindow.setHeight(SizeUtil.getSceenHeight(ctx));
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(ctx
                    .getResources().getColor(
                            R.color.black)));
            popupWindow.setAnimationStyle(R.style.task_pop_anim);

            View view = LayoutInflater.from(ctx).inflate(
                    R.layout.pop_task_gallery, null);
            viewHolder = new ViewHolder(view);
            viewHolder.mPicViewPager.setPageMargin(10);
            initBtn();
            popupWindow.setContentView(view);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_mark = (TextView) view.findViewById(R.id.tv_mark);
            tv_nums = (TextView) view.findViewById(R.id.tv_nums);
            // The header starts at row 0. show is only called with a non-empty URL array, and that
            // array has one entry per row, so row 0 exists.
            tv_time.setText("时间：" + rows.get(0).getAdd_time());
            String mark = "无";
            if (!TextUtils.isEmpty(rows.get(0).getRemark())){
                mark = rows.get(0).getRemark();
            }
            tv_mark.setText("备注：" + mark);
            tv_nums.setText("1" + "/" + rows.size());
        }

        private void initViewPager() {
            popDatas = new ArrayList<View>();
            // One PhotoView per URL, in array order, so page i shows the photo of rows index i.
            for (String url : path) {
                PhotoView photo = new PhotoView(ctx);
                photo.setBackgroundColor(0xff000000);
              ViewGroup.LayoutParams  layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                photo.setLayoutParams(layoutParams);
                Picasso.with(ctx).load(url).into(photo);
                popDatas.add(photo);
            }
            pagerAdapter = new PCLActivity.MyPageAdapter(popDatas);
            viewHolder.mPicViewPager.setAdapter(pagerAdapter);
            viewHolder.mPicViewPager
                    .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageSelected(int arg0) {
                            // Keeps the header in step with the page; for example, the third of
                            // five pages shows "3/5" and that row's time and remark.
                            tv_time.setText("时间：" + rows.get(arg0).getAdd_time());
                            String mark = "无";
                            if (!TextUtils.isEmpty(rows.get(arg0).getRemark())){
                                mark = rows.get(arg0).getRemark();
                            }
                            tv_mark.setText("备注：" + mark);
                            tv_nums.setText((arg0+1) + "/" + rows.size());

                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1,
                                                   int arg2) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int arg0) {
                        }
                    });
        }

        private void initBtn() {

            viewHolder.mCloseBtn
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
            // The camera and delete buttons of the shared gallery layout are hidden, because
            // history photos are only viewed here.
            viewHolder.mCameraBtn.setVisibility(View.GONE);
            viewHolder.mDelBtn.setVisibility(View.GONE);
        }

        public void show(int index) {
            // The window and pager are built only on the first call; later calls reuse them.
            if (popupWindow == null) {
                initPopWindow();
                initViewPager();
            }

            if (!popupWindow.isShowing()) {
                // Jumps without animation, and only when the window is not already open.
                viewHolder.mPicViewPager.setCurrentItem(index, false);
                popupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
            }
        }

        static class ViewHolder {
            @InjectView(R.id.picViewPager)
            ViewPagerFixed mPicViewPager;
            @InjectView(R.id.cameraBtn)
            ImageButton mCameraBtn;
            @InjectView(R.id.delBtn)
            ImageButton mDelBtn;
            @InjectView(R.id.closeBtn)
            ImageButton mCloseBtn;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * One history photo record from the getPhotos reply; only sdt_id, display_img, remark and
     * add_time are read in this activity.
     */
    public static class RowsEntity {

        private String sd_id;

        private String org_parent_id;

        private String saleman_id;

        private String shop_id;

        private String sdt_id;

        private String sdt_name;

        private String display_img;

        private String remark;

        private String add_time;

        public void setSd_id(String sd_id) {
            this.sd_id = sd_id;
        }

        public void setOrg_parent_id(String org_parent_id) {
            this.org_parent_id = org_parent_id;
        }

        public void setSaleman_id(String saleman_id) {
            this.saleman_id = saleman_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setSdt_id(String sdt_id) {
            this.sdt_id = sdt_id;
        }

        public void setSdt_name(String sdt_name) {
            this.sdt_name = sdt_name;
        }

        public void setDisplay_img(String display_img) {
            this.display_img = display_img;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getSd_id() {
            return sd_id;
        }

        public String getOrg_parent_id() {
            return org_parent_id;
        }

        public String getSaleman_id() {
            return saleman_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getSdt_id() {
            return sdt_id;
        }

        public String getSdt_name() {
            return sdt_name;
        }

        public String getDisplay_img() {
            return display_img;
        }

        public String getRemark() {
            return remark;
        }

        public String getAdd_time() {
            return add_time;
        }
    }

    /**
     * History photos grouped under one photo type id (sdt_id).
     */
    public static class DataEntity {

        private List<PCLActivity.RowsEntity> rows;

        private String sdt_id;

        private String sdt_name;

        public void setSdt_id(String sdt_id) {
            this.sdt_id = sdt_id;
        }

        public void setSdt_name(String sdt_name) {
            this.sdt_name = sdt_name;
        }

        public void setRows(List<PCLActivity.RowsEntity> rows) {
            this.rows = rows;
        }

        public String getSdt_id() {
            return sdt_id;
        }

        public String getSdt_name() {
            return sdt_name;
        }

        public List<PCLActivity.RowsEntity> getRows() {
            return rows;
        }
    }

    /**
     * Last parsed reply of getPhotos.
     */
    Photos be;

    /**
     * Envelope of the getPhotos reply; error -1 is the success value checked in getPhotos.
     */
    static class Photos {
        private int error;

        private String msg;

        private List<PCLActivity.DataEntity> data;

        public void setError(int error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(List<PCLActivity.DataEntity> data) {
            this.data = data;
        }

        public int getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public List<PCLActivity.DataEntity> getData() {
            return data;
        }
    }

    /**
     * Pages a fixed list of views. The count is cached when the list is set, so a list edited
     * later needs setListViews before the pager sees the change.
     */
    static class MyPageAdapter extends PagerAdapter {
        private ArrayList<View> listViews;
        private int size;

        public MyPageAdapter(ArrayList<View> listViews) {// 构造函数
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public void setListViews(ArrayList<View> listViews) {
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        @Override
        public int getCount() {// 重写的方法
            return size;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page when the adapter reports a change.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {// 重写的方法
            // Positions run from 0 to size - 1, so the modulo returns the position itself; with
            // size 0 getCount is 0 and no page is created or destroyed.
            container.removeView(listViews.get(position % size));
        }

        @Override
        public void finishUpdate(ViewGroup container) {

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {// 重写的方法
            // The view is its own key, which matches the identity check in isViewFromObject.
            container.addView(listViews.get(position % size), 0);
            return listViews.get(position % size);
        }

    }


}
