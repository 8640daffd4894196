/*
 * Shows a bottom popup with camera, album and cancel choices for an activity that implements
 * TakePicClickListener. initPhotoView must run before showPop or disPopWindow, because it creates
 * the popup. Camera creates a timestamped file in photoDir, hands its path to the activity, then
 * starts the camera with a FileProvider URI under request code 1002. Album starts AlbumAct with
 * the max count under request code 1001.
 */
package com.lt.flowapp.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.lt.flowapp.R;

import java.io.File;

/**
 * 添加图片的弹窗：拍照（请求码 1002，照片的文件路径先交给页面的 getLocalPicPath）、
 * 相册（请求码 1001，选中图片的路径在结果的 "list" 里）、取消
 */
public class PopWindowUtils implements View.OnClickListener {
    private Activity activity;
    private PopupWindow popupWindow;
    private int max;

    /**
     * @param activity 实现了 TakePicClickListener 的页面，拍照和相册的结果回到它的 onActivityResult
     */
    public PopWindowUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param max 相册一次最多选几张
     */
    public void initPhotoView(int max) {
        this.max = max;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_photo, null);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void showPop() {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void disPopWindow() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                // 相机把照片写进这个文件（经 FileProvider 授权）
                File file = new File(photoDir(activity), System.currentTimeMillis() + ".jpg");
                ((TakePicClickListener) activity).getLocalPicPath(file.getAbsolutePath());
                // The path is handed over before launch because the 1002 result may come back
                // without any data naming the file.
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The authority must match a FileProvider declared for this package, or
                // getUriForFile throws.
                camera.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The popup stays open here; only the cancel choice dismisses it.
                activity.startActivityForResult(camera, 1002);
                break;
            case R.id.tv_album:
                Intent album = new Intent(activity, AlbumAct.class);
                album.putExtra("max", max);
                activity.startActivityForResult(album, 1001);
                break;
            case R.id.tv_cancel:
                disPopWindow();
                break;
        }
    }

    /**
     * 拍的和从相册选的图片都存在这里
     */
    static File photoDir(Context context) {
        File dir = new File(context.getFilesDir(), "photos");
        // mkdirs returns false when the folder already exists; the result is ignored, so repeat
        // calls are harmless.
        dir.mkdirs();
        return dir;
    }

    public interface TakePicClickListener {
        void getLocalPicPath(String path);
    }
}
