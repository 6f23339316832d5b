package com.belraro.zdb.view.sale.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.IConst;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.CameraUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.HeaderView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 陈列活动拍照：为店铺参加的陈列活动拍照片，填写备注后上传（AddDisPhoto）
 */
public class ChenlieDisPayPclActivity extends BaseActivity {
    static final int REQUEST_CODE_OPEN_CAMERA = 1;

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.activeName)
    TextView mActiveName;
    @InjectView(R.id.gridPhotos)
    GridView mGridPhotos;
    @InjectView(R.id.remarkEdit)
    EditText mRemarkEdit;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;

    private Shop shop;
    /**
     * 陈列活动 id（dm_id）
     */
    private String id;
    private ArrayList<String> photos;
    private PhotoAdapter adapter;
    private String cameraPath;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chenlie_dis_pay_pcl;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getMidTextView().setText("陈列拍照");
        shop = getIntent().getParcelableExtra("shop");
        id = getIntent().getStringExtra("id");
        ChenlieDisPayActivity.ChenlieDisplayBean bean = getIntent().getParcelableExtra("bean");
        if (TextUtils.isEmpty(id) && bean != null) {
            id = bean.getId();
        }
        mActiveName.setText((bean != null && bean.getName() != null ? bean.getName() : "") + "  " + shop.getName());
        photos = new ArrayList<String>();
        adapter = new PhotoAdapter(context, photos);
        mGridPhotos.setAdapter(adapter);
    }

    @OnClick(R.id.addPhotoBtn)
    public void takePhoto() {
        String fileName = System.currentTimeMillis() + ".jpg";
        cameraPath = new File(IConst.Cache.CAMERA, fileName).getAbsolutePath();
        CameraUtil.openSystemCamera(this, IConst.Cache.CAMERA, fileName, REQUEST_CODE_OPEN_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_OPEN_CAMERA && !TextUtils.isEmpty(cameraPath)
                && new File(cameraPath).exists()) {
            photos.add(cameraPath);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.submitBtn)
    public void submit() {
        if (photos.size() == 0) {
            showToast("请先拍照");
            return;
        }
        ArrayList<File> files = new ArrayList<File>();
        ArrayList<String> names = new ArrayList<String>();
        for (String path : photos) {
            File file = new File(path);
            files.add(file);
            names.add(file.getName());
        }
        mSubmitBtn.setEnabled(false);
        mSubmitBtn.setText("上传中...");
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.AddDisPhoto(context, id, mRemarkEdit.getText().toString().trim(), shop.getId(), files, names, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (resp.getError() == -1) {
                    showToast("上传成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setText("上传");
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setText("上传");
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class PhotoAdapter extends BaseListAdapter<PhotoAdapter.ViewHolder> {

        public PhotoAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_chenlie_dis_photo;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            String path = (String) datas.get(position);
            Picasso.with(context).load(new File(path)).resize(200, 200).centerCrop().into(holder.mPhoto);
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.photo)
            ImageView mPhoto;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
