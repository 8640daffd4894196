/*
 * Shows an order's pictures in one horizontal row and lets the user view them full size or add
 * more by camera or album. init sets up the photo popup and the row, and notifyPictureData builds
 * or refreshes the adapter from mPicListurl. Tapping a picture opens BigPhotoAct, whose returned
 * list replaces mPicListurl; tapping the cell after the last picture opens the popup. Camera and
 * album results are uploaded through PhotoPost, which calls back upLoadResult to append the
 * uploaded path or upLoadError to report failure. The camera file path arrives earlier through
 * getLocalPicPath and is kept in localPath.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.R;
import com.lt.flowapp.adapter.AttachmentGridAdapter;
import com.lt.flowapp.base.BaseActivity;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.photo.BigPhotoAct;
import com.lt.flowapp.photo.PhotoPost;
import com.lt.flowapp.photo.PopWindowUtils;
import com.lt.flowapp.photo.SpaceItemDecoration;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.IntentUtils;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.MyItemClickListener;
import com.lt.flowapp.utils.ShowMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderdetailsActivity extends BaseActivity implements View.OnClickListener, PopWindowUtils.TakePicClickListener, PhotoPost.UpLoadListener {



    /**
     * Filled by the view binder; it must be bound before init runs, since init configures it.
     */
    RecyclerView recyclerView_picture;
    ImageView ig_back;

    private AttachmentGridAdapter mPicAdapter = null;
    private Intent mIntent = null;
    private PopWindowUtils mPopUtils = null;
    /**
     * Picture entries shown in the row: upLoadResult appends to it, and a BigPhotoAct result
     * replaces it.
     */
    private List<String> mPicListurl = null;
    /**
     * Path of the camera picture, set by getLocalPicPath and read when the result with code 1002
     * arrives.
     */
    private String localPath="";
    /**
     * Request code for BigPhotoAct, distinct from the 1001 and 1002 codes also handled in
     * onActivityResult.
     */
    private static final int REQUEST_BIGPIC_CODE = 0;

    private int themeId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_myorderdetails;
    }

    @Override
    public void init() {
        super.init();

        ig_back.setOnClickListener(this);


        mPopUtils = new PopWindowUtils(this);
        // The popup gets 9, the same number the adapter gets as its limit.
        mPopUtils.initPhotoView(9);
        mPicListurl = new ArrayList<String>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_picture.setLayoutManager(linearLayoutManager);
        // The same pixel size is passed for both spacing arguments of the decoration.
        int spaceItem = getResources().getDimensionPixelSize(R.dimen.mtrl_badge_radius);
        SpaceItemDecoration mSpaceItemDecoration = new SpaceItemDecoration(spaceItem,spaceItem);
        recyclerView_picture.addItemDecoration(mSpaceItemDecoration);
        // On this first call mPicAdapter is null, so the adapter is built and attached here.
        notifyPictureData();
    }

    private void notifyPictureData() {
        // The adapter is created and attached only once. Later calls hand it the current list and
        // redraw, which matters because mPicListurl may now be a different list object.
        if (mPicAdapter == null) {
            mPicAdapter = new AttachmentGridAdapter(this, mPicListurl);
            mPicAdapter.setCanEdit(0);
            mPicAdapter.setLimit(9);
            recyclerView_picture.setAdapter(mPicAdapter);
        } else {
            mPicAdapter.setLimit(9);
            mPicAdapter.setModeData(mPicListurl);
            mPicAdapter.notifyDataSetChanged();
        }

        // The listener is set again on every call. It reads mPicListurl at click time, so it sees
        // the latest list.
        mPicAdapter.setOnItemClick(new MyItemClickListener() {
            @Override
            public void onItemClick(View view,int position) {

                // A position equal to the list size is the cell after the last picture. With three
                // pictures, positions 0 to 2 open the viewer and position 3 opens the popup; an
                // empty or null list opens the popup on any tap.
                if (mPicListurl == null || mPicListurl.size() == 0 || position == mPicListurl.size()) {
                    mPopUtils.showPop();
                } else {
                    // One Intent is reused between clicks, and each click overwrites its extras
                    // under the same keys.
                    if (mIntent == null) {
                        mIntent = new Intent();
                    }

                    // The cast is needed for putExtra. The viewer gets the whole list and the
                    // tapped index, and may send back a changed list.
                    mIntent.putExtra("list", (Serializable) mPicListurl);
                    mIntent.putExtra("position", position);
                    mIntent.putExtra("canEdit",0);
                    mIntent.setClass(MyOrderdetailsActivity.this, BigPhotoAct.class);
                    startActivityForResult(mIntent, REQUEST_BIGPIC_CODE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ig_back:
              finish();
                break;
            case R.id.tv_more:
                IntentUtils.getInstance().openActivity(this,PointsMallMoreActivity.class);
                break;
        }

    }

    @Override
    public void getLocalPicPath(String path) {
        localPath = path;
        LogTools.e("getLocalPicPath" + localPath);
    }

    @Override
    public void upLoadResult(String path) {
        // The wait dialog shown in onActivityResult is closed and the photo popup dismissed before
        // the new path is added.
        CommonUtil.dismissDialog();
        if(mPopUtils!=null){
            mPopUtils.disPopWindow();
        }
        // mPicListurl can be null after BigPhotoAct returns an intent without a list extra,
        // because getSerializableExtra then yields null.
        if (mPicListurl == null) {
            mPicListurl = new ArrayList<String>();
        }
        mPicListurl.add(path);
        notifyPictureData();
        ShowMessage.showToast(this, "图片上传成功！");

    }

    @Override
    public void upLoadError(String error) {
        CommonUtil.dismissDialog();
        // A null or empty message gets a generic text; otherwise the error is shown with a retry
        // hint appended.
        if (error == null || error.equals("")) {
            ShowMessage.showToast(this, "图片上传失败，请稍后再试");
        } else {
            ShowMessage.showToast(this, error + ",请稍后再试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        Log.d("onActivityResult==", requestCode+"");
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BIGPIC_CODE:
                    if (data == null) {
                        return;
                    }
                    // The viewer's list replaces the current one, so pictures removed there
                    // disappear here too.
                    mPicListurl = (List<String>) data.getSerializableExtra("list");
                    notifyPictureData();
                    break;
                // photo taken with the camera
                case 1002:
                    List<String> camera = new ArrayList<String>();
                    camera.add(localPath);
                    if (camera.size() != 0) {
                        CommonUtil.showPleaseDialog(this);
                        // One upload starts for the stored camera path, and its outcome comes back
                        // through upLoadResult or upLoadError.
                        new PhotoPost(this, this).upLoad(localPath);
                    }
                    break;
                // pictures picked from the album
                case 1001:
                    if (data == null) {
                        return;
                    }

                    List<String> album = (List<String>) data.getSerializableExtra("list");

                    // The wait dialog is shown and the pictures uploaded only when the album
                    // returned at least one path. It is dismissed in upLoadResult or upLoadError.
                    if (album != null && album.size() != 0) {
                        CommonUtil.showPleaseDialog(this);
                        // Each path gets its own PhotoPost, so each successful upload appends one
                        // entry through upLoadResult.
                        for (String path : album) {
                            new PhotoPost(this, this).upLoad(path);
                        }
                    }
                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        MyApplication myApp = (MyApplication) getApplication();
        // Takes this screen off the application's activity list, which logout walks to finish open
        // screens.
        myApp.activities.remove(this);
    }
}
