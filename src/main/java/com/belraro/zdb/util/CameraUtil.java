/*
 * Starts the system camera with a target output file and shrinks photos on disk. The
 * openSystemCamera overloads do nothing when FileUtils.checkSDcard reports no card. They create
 * the folder if needed and pass a file Uri as EXTRA_OUTPUT, so the camera app writes the image to
 * that file. The caller later reads the file back after onActivityResult with the same request
 * code. getSmallImage and getSmallBmp run one pipeline: read the EXIF rotation, read bounds only,
 * decode with a sample size from BitmapHelper, rotate, then zoom with imageZoom.
 */
package com.belraro.zdb.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.support.v4.app.Fragment;

import com.belraro.zdb.util.bitmap.BitmapHelper;
import com.belraro.zdb.util.bitmap.BitmapOperateUtil;

import java.io.File;

public class CameraUtil {
    /**
     * 打开系统相机
     * @param activity
     * @param cameraDir
     * @param fileName
     * @param requestCode
     */

    public static void openSystemCamera(Activity activity, String cameraDir, String fileName, int requestCode) {
        // With no card the method returns without starting the camera or telling the caller.
        if (!FileUtils.checkSDcard()) {
            return;
        }
        try {
            File folder = new File(cameraDir);
            if (!folder.exists()) { // 判断文件夹是否存在
                folder.mkdirs(); // 不存在则创建目录
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(folder, fileName);
            intent.putExtra("orientation", 1);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            // The result comes back to this activity's onActivityResult under requestCode. The
            // photo path is the one the caller already passed in.
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // Any failure, such as no camera app handling the intent, is only logged.
            Log.e("CameraUtil", "openSystemCamera failed", e);
        }
    }

    /**
     * 打开系统相机
     * @param activity
     * @param cameraDir
     * @param requestCode
     */

    public static String openSystemCamera(Activity activity, String cameraDir, int requestCode) {
        String currentPhotoPath = null;
        if (FileUtils.checkSDcard()) {
            try {
                // The file name is the current time in milliseconds plus ".jpg", so each call
                // within a different millisecond gets a new file.
                String fileName = System.currentTimeMillis() + ".jpg";
                File folder = new File(cameraDir);
                if (!folder.exists()) { // 判断文件夹是否存在
                    folder.mkdirs(); // 不存在则创建目录
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(folder, fileName);
                // The path is captured before the launch because the camera writes to this file.
                // The caller must keep the returned value to find the photo.
                currentPhotoPath = file.getAbsolutePath();
                intent.putExtra("orientation", 1);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                // On any exception the method returns null, which is also the result when no card
                // is present.
                currentPhotoPath = null;
            }
        }
        return currentPhotoPath;
    }

    /**
     * 打开系统相机
     * @param fragment
     * @param requestCode
     */

    public static String openSystemCamera(Fragment fragment, int requestCode) {
        // Unlike the activity overloads, the folder is fixed to "/ingot/image/" under the SD path
        // rather than passed in.
        String path = FileUtils.getSDPath();
        String currentPhotoPath = null;
        if (FileUtils.checkSDcard()) {
            try {
                String fileName = System.currentTimeMillis() + ".jpg";
                File folder = new File(path + "/ingot/image/");
                if (!folder.exists()) { // 判断文件夹是否存在
                    folder.mkdirs(); // 不存在则创建目录
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(folder, fileName);
                currentPhotoPath = file.getAbsolutePath();
                intent.putExtra("orientation", 1);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                fragment.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                currentPhotoPath = null;
            }
        }
        return currentPhotoPath;
    }

    /**
     * 压缩并返回压缩后的图片路径
     * @param path
     * @return
     */

    public static String getSmallImage(String path, int maxW, int maxH) {
        // If either limit is too large, both are reset. For example, 1080 by 800 becomes 720 by
        // 1280, which raises the height limit.
        if (maxW > 720 || maxH > 1280) {
            maxW = 720;
            maxH = 1280;
        }
        BitmapFactory.Options op = new BitmapFactory.Options();
        int degree = BitmapOperateUtil.readPictureDegree(path);//图片旋转角度
        op.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile fills only the size fields in op and returns no
        // pixel data.
        Bitmap pic = BitmapFactory.decodeFile(path, op);  //获取尺寸信息

        // The options returned here drive the second, real decode at a reduced size.
        op = BitmapHelper.calculateInSampleSize(op, maxW, maxH);//获取新的大小
        pic = BitmapFactory.decodeFile(path, op);
        if (degree != 0) {
            pic = BitmapHelper.rotateBitmap(pic, degree);
        }
        Bitmap newBitmap = BitmapHelper.imageZoom(pic, 30.0);
        // The result overwrites the original file, so the returned path is the input path now
        // holding the smaller image.
        BitmapOperateUtil.bitmapToFile(newBitmap, path);
        return path;
    }

    /**
     * Same decode, rotate and zoom steps as getSmallImage, but returns the bitmap and leaves the
     * file untouched.
     */
    public static Bitmap getSmallBmp(String path, int maxW, int maxH) {
        if (maxW > 720 || maxH > 1280) {
            maxW = 720;
            maxH = 1280;
        }
        BitmapFactory.Options op = new BitmapFactory.Options();
        int degree = BitmapOperateUtil.readPictureDegree(path);//图片旋转角度
        op.inJustDecodeBounds = true;
        Bitmap pic = BitmapFactory.decodeFile(path, op);  //获取尺寸信息

        op = BitmapHelper.calculateInSampleSize(op, maxW, maxH);//获取新的大小
        pic = BitmapFactory.decodeFile(path, op);
        if (degree != 0) {
            pic = BitmapHelper.rotateBitmap(pic, degree);
        }
        return BitmapHelper.imageZoom(pic, 30.0);
    }
}
