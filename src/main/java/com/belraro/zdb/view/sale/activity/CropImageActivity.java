package com.belraro.zdb.view.sale.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.view.widget.HeaderView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 裁剪照片：显示 PATH 指向的照片，确定后取中间的正方形区域另存为 JPEG，把新文件路径以 PATH 返回
 */
public class CropImageActivity extends BaseActivity {
    /**
     * 裁剪后图片的最大边长
     */
    static final int MAX_SIZE = 720;

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.cropImage)
    ImageView mCropImage;
    @InjectView(R.id.sureBtn)
    Button mSureBtn;
    @InjectView(R.id.cancelBtn)
    Button mCancelBtn;

    private String path;
    private Bitmap bitmap;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_crop_image;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getMidTextView().setText("裁剪照片");
        path = getIntent().getStringExtra("PATH");
        bitmap = TextUtils.isEmpty(path) ? null : decode(path);
        if (bitmap == null) {
            showToast("图片读取失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        mCropImage.setImageBitmap(bitmap);
    }

    /**
     * 按 MAX_SIZE 缩小采样读取，避免大照片占满内存
     */
    private Bitmap decode(String file) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, op);
        if (op.outWidth <= 0 || op.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.min(op.outWidth, op.outHeight) / (sample * 2) >= MAX_SIZE) {
            sample *= 2;
        }
        op = new BitmapFactory.Options();
        op.inSampleSize = sample;
        return BitmapFactory.decodeFile(file, op);
    }

    @OnClick(R.id.sureBtn)
    public void clickSure() {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap crop = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        if (size > MAX_SIZE) {
            crop = Bitmap.createScaledBitmap(crop, MAX_SIZE, MAX_SIZE, true);
        }
        File src = new File(path);
        File out = new File(src.getParentFile(), "crop_" + src.getName());
        try {
            FileOutputStream fos = new FileOutputStream(out);
            crop.compress(Bitmap.CompressFormat.JPEG, 75, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片保存失败");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("PATH", out.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.cancelBtn)
    public void clickCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            clickCancel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
