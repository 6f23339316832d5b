package com.belraro.zdb.view.sale.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.util.L;
import com.belraro.zdb.view.salepei.Express.ExpressActivity;
import com.belraro.zdb.view.widget.HeaderView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫描条码：相机预览的每一帧交给 decodeYuv 解码（也可用 decodeBitmap 解一张图片），
 * 识别成功后把条码以 "result" 返回。没有相机或没有权限时界面停在等待状态。
 */
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * 商品列表、库存等界面按这个结果码接收扫描结果；快递界面按 RESULT_OK 接收
     */
    public static final int RESULT_SCAN = 666;
    static final int REQUEST_CODE_CAMERA = 1;

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.scanPreview)
    SurfaceView mPreview;
    @InjectView(R.id.scanHint)
    TextView mHint;

    private Camera camera;
    private boolean hasSurface;
    private boolean finished;
    private int previewWidth;
    private int previewHeight;
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getMidTextView().setText("扫一扫");
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        mHint.setText("将条码放入框内，即可自动扫描");
        mPreview.getHolder().addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasSurface) {
            startCamera();
        }
    }

    @Override
    public void onPause() {
        stopCamera();
        super.onPause();
    }

    /**
     * 没有相机（或打不开）时只提示，界面保持等待
     */
    private void startCamera() {
        if (camera != null || finished) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
            return;
        }
        try {
            if (Camera.getNumberOfCameras() <= 0) {
                mHint.setText("未检测到相机");
                return;
            }
            camera = Camera.open();
            if (camera == null) {
                mHint.setText("未检测到相机");
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(mPreview.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            L.d("open camera failed: " + e.getMessage());
            stopCamera();
            mHint.setText("相机打开失败");
        }
    }

    private void stopCamera() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
            } catch (Exception e) {
                L.d("release camera failed: " + e.getMessage());
            }
            camera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (hasSurface) {
                    startCamera();
                }
            } else {
                mHint.setText("没有相机权限");
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        stopCamera();
    }

    /**
     * 相机预览帧（NV21）
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        decodeYuv(data, previewWidth, previewHeight);
    }

    /**
     * 解码一帧 YUV（NV21/YUV420 等，前 width*height 字节为亮度），成功则返回结果并关闭界面
     */
    public boolean decodeYuv(byte[] data, int width, int height) {
        if (finished || data == null || width <= 0 || height <= 0 || data.length < width * height) {
            return false;
        }
        String text = decodeLuminance(data, width, height);
        if (text == null) {
            // 竖屏时条码在帧里是竖着的，转 90 度再试一次
            text = decodeLuminance(rotate(data, width, height), height, width);
        }
        if (text != null) {
            returnResult(text);
            return true;
        }
        return false;
    }

    /**
     * 解码一张图片，成功则返回结果并关闭界面
     */
    public boolean decodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            luminance[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
        }
        return decodeYuv(luminance, width, height);
    }

    private String decodeLuminance(byte[] data, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * 亮度平面顺时针旋转 90 度
     */
    private byte[] rotate(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[y * width + x];
            }
        }
        return rotated;
    }

    private void returnResult(String text) {
        finished = true;
        stopCamera();
        Intent intent = new Intent();
        intent.putExtra("result", text);
        ComponentName caller = getCallingActivity();
        if (caller != null && ExpressActivity.class.getName().equals(caller.getClassName())) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_SCAN, intent);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
