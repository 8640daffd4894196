/*
 * Shows the signed-in user's profile and settings: avatar, ID, nickname, phone, cache size and a
 * logout row. onCreate binds views, registers for bus events, adds the screen to the application's
 * activity list, fills the rows from the launching Intent's extras and starts loading an
 * interstitial ad. Editing the nickname opens EditNameActivity, and the new name comes back
 * through the bus subscriber oneParamFun. Clearing the cache deletes files on a background thread,
 * then a Handler recomputes the size. Confirming logout wipes stored login data, finishes every
 * tracked activity and opens LoginActivity.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.lt.flowapp.R;
import com.lt.flowapp.base.BaseUrl;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.base.PreferenceService;
import com.lt.flowapp.other.CircleImageView;
import com.lt.flowapp.utils.CustomDialogUtils;
import com.lt.flowapp.utils.IntentUtils;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;
import com.velvolia.adlibrary.interfaces.UnifiedInterstitialCompat;
import com.velvolia.adlibrary.listener.UnifiedInterstitialADListeners;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Implementing CustomDialogUtils.MyDialog lets the logout dialog call back sure or cancel.
 */
public class MyPersonDetailAct extends Activity implements View.OnClickListener, CustomDialogUtils.MyDialog{
    TextView tv_name;
    ImageView ig_back;
    CircleImageView iv_change;

    LinearLayout il_change_id;
    LinearLayout il_change_nikename;
    LinearLayout il_change_phone;
    LinearLayout il_change_file;

    LinearLayout il_tuichu;

    FrameLayout splash_container;



    /**
     * Kept as a field so the bus callback can update the nickname text after an edit.
     */
    private TextView  tv_nikename;
    /**
     * Value view of the cache row, rewritten once clearing finishes.
     */
    private TextView  tv_file;
    private Bundle mBundle = null;
    private String  avatar;
    private String  userName;
    private String  totalCacheSize;
    private String  phonenumber;

    private String  userIdNo;

    private UnifiedInterstitialCompat unifiedInterstitialCompat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymersondetail);
        // Binding must come before init, which dereferences the bound row views.
        ButterKnife.bind(this);
        // Registering lets oneParamFun receive the nickname tag; it is paired with unregister in
        // onDestroy.
        BusUtils.register(this);
        MyApplication myApp = (MyApplication) getApplication();
        // Adding the screen here lets sure() finish it along with the other tracked activities on
        // logout.
        myApp.activities.add(this);
        init();

        initUnifiedInterstitialAD();

    }


    private void init() {
        // With no extras the Bundle is null and the first getString throws. The catch leaves all
        // four values null, which the isEmpty checks below handle.
        try {
            mBundle = getIntent().getExtras();
            avatar=mBundle.getString("avatar");
            userName=mBundle.getString("userName");
            phonenumber=mBundle.getString("phonenumber");
            userIdNo=mBundle.getString("userIdNo");
        }catch (NullPointerException e){

        }
        ig_back.setOnClickListener(this);
        tv_name.setText("个人资料");
        if (!TextUtils.isEmpty(avatar)) {
            // The avatar value is joined to the base image URL; my_logo shows while loading and if
            // loading fails.
            Glide.with(this).load(BaseUrl.basicImageUrl + avatar)
                    .placeholder(R.mipmap.my_logo)
                    .dontAnimate()
                    .error(R.mipmap.my_logo).into(iv_change);
        }

        ((TextView)il_change_id.findViewById(R.id.titleText)).setText("用户ID");
        // Every row has the same inner views: a titleText label, a tv_right value and an
        // arrowImage. The ID and phone rows get no click listener and hide their arrow with
        // INVISIBLE, which keeps its space so the values stay aligned.
        TextView tv_id=(TextView)il_change_id.findViewById(R.id.tv_right);
        if (!TextUtils.isEmpty(userIdNo)) {
            tv_id.setText(userIdNo);
        } else {
            tv_id.setText("");
        }
        ((ImageView)il_change_id.findViewById(R.id.arrowImage)).setVisibility(View.INVISIBLE);

        ((TextView)il_change_nikename.findViewById(R.id.titleText)).setText("昵称");
        tv_nikename=(TextView)il_change_nikename.findViewById(R.id.tv_right);
        if (!TextUtils.isEmpty(userName)) {
            tv_nikename.setText(userName);
        }
        il_change_nikename.setOnClickListener(this);

        ((TextView)il_change_phone.findViewById(R.id.titleText)).setText("手机号");
        TextView  tv_phone=(TextView)il_change_phone.findViewById(R.id.tv_right);
        if (!TextUtils.isEmpty(phonenumber)) {
            tv_phone.setText(phonenumber);
        }
        ((ImageView)il_change_phone.findViewById(R.id.arrowImage)).setVisibility(View.INVISIBLE);

        // getAppCache also sets cacheDir, the folder clearAppCache deletes from, so this call must
        // run before the cache row can be tapped.
        totalCacheSize = getAppCache();
        ((TextView)il_change_file.findViewById(R.id.titleText)).setText("清除缓存");
        tv_file=(TextView)il_change_file.findViewById(R.id.tv_right);
        if (!TextUtils.isEmpty(totalCacheSize)) {
            tv_file.setText(totalCacheSize);
        }
        ((TextView)il_tuichu.findViewById(R.id.titleText)).setText("注销登录");
        il_change_file.setOnClickListener(this);
        il_tuichu.setOnClickListener(this);
    }

    private void initUnifiedInterstitialAD(){
        unifiedInterstitialCompat = new UnifiedInterstitialCompat(this);
        unifiedInterstitialCompat.initWhetherFull(false);
        unifiedInterstitialCompat.loadAd(new UnifiedInterstitialADListeners() {
            @Override
            public void onADSuccess() {
                // The ad is shown as soon as it loads; an error leaves the screen without an ad
                // and nothing retries.
                unifiedInterstitialCompat.showAd();
            }

            @Override
            public void onADDismiss() {

            }

            @Override
            public void onADError(int errorCode, String reason) {

            }

            @Override
            public void onADclick() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ig_back:
                finish();
                break;
            case R.id.il_change_nikename:
                // The current name is passed so the edit screen can start from it.
                Bundle bundle=new Bundle();
                bundle.putString("userName",userName);
                IntentUtils.getInstance().openActivity(this,EditNameActivity.class,bundle);
                break;
            case R.id.il_change_file:
                clearAppCache();
                break;
            case R.id.il_tuichu:
                // Nothing happens until the dialog calls back: sure() logs out and cancel does
                // nothing.
                CustomDialogUtils.showNoticeDialog("确定注销登录？","确定","取消",this,null);
                break;
        }
    }


    /**
     * Runs on the main thread for events with this tag, so it can set the text directly. An empty
     * name updates userName but leaves the shown text as it was.
     */
    @BusUtils.Bus(tag = "刷新昵称", threadMode = BusUtils.ThreadMode.MAIN)
    public void oneParamFun(String param) {
        LogTools.e("param=="+param);
        userName = param;
        if (!TextUtils.isEmpty(userName)) {
            tv_nikename.setText(userName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication myApp = (MyApplication) getApplication();
        myApp.activities.remove(this);
        BusUtils.unregister(this);
        if(unifiedInterstitialCompat!=null){
            unifiedInterstitialCompat.destroy();
        }
    }



    /**
     * Logs the sizes of four folders but returns only cacheDir's size, formatted. It also stores
     * the four File fields for later use.
     */
    public String getAppCache(){
        videoDir = new File(Environment.getExternalStorageDirectory() + "/流量清单/video");
        LogTools.e("getAppCache: videoDir大小: " + getDirSize(videoDir));
        radioDir = new File(Environment.getExternalStorageDirectory() + "/流量清单/radio");
        LogTools.e("getAppCache: radioDir大小: " + getDirSize(radioDir));
        filesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        LogTools.e("getAppCache: filesDir大小: " + getDirSize(filesDir));
        cacheDir = getExternalCacheDir();
        LogTools.e("getAppCache: cacheDir大小: " + getDirSize(cacheDir));
        long totalCacheSize = getDirSize(cacheDir);
        String total = formatFileSize(totalCacheSize);
        LogTools.e("getAppCache: 总缓存大小: " + total);
        return total;

    }

    /**
     * Sums file lengths recursively, adding each subfolder's own length plus its contents. A null,
     * non-folder or unreadable folder counts as 0.
     */
    private long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }

    private String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#0.00");
        String fileSize = "";
        // The thresholds are powers of 1024 and the result keeps two decimals: 500 gives 500.00B,
        // 1536 gives 1.50KB and 3145728 gives 3.00MB.
        if (fileS < 1024) {
            fileSize = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSize = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSize = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSize = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSize;
    }

    File filesDir;
    File cacheDir;
    File  videoDir;
    File  radioDir;

    public void clearAppCache() {
        // The Handler is created on the UI thread, so handleMessage can update tv_file. what 1
        // means success and -1 means failure.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                LogTools.e("handlerMessage: ");
                if (msg.what == 1) {
                    String total = getAppCache();
                    tv_file.setText(total);
                    ShowMessage.showToast(MyPersonDetailAct.this, "缓存清除完毕");
                    LogTools.e("handlerMessage: 缓存清除完毕");
                } else {
                    ShowMessage.showToast(MyPersonDetailAct.this, "缓存清除失败");
                    LogTools.e("handlerMessage: 缓存清除失败");
                }
            }
        };
        // Deletion runs off the main thread, and the Handler then recomputes the size on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogTools.e("run: ");
                Message msg = new Message();
                try {
                    // Passing the start time deletes only entries last modified before the clear
                    // began.
                    clearCacheFolder(cacheDir, System.currentTimeMillis());
                    msg.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                handler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * 清除指定目录下的缓存
     *
     * @param dir     目录
     * @param curTime 当前系统时间
     */
    private int clearCacheFolder(File dir, long curTime) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // If listFiles returns null, the loop throws and the catch ends this folder's
                // pass, returning what was counted so far.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        // Subfolders are emptied first because a folder can only be deleted once
                        // it is empty; the count includes nested deletions.
                        deletedFiles += clearCacheFolder(child, curTime);
                    }
                    if (child.lastModified() < curTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogTools.e("clearCacheFolder: 清除目录: " + dir.getAbsolutePath());
        return deletedFiles;
    }

    @Override
    public void sure() {
        // Clearing and committing the login_message preferences removes the saved login before any
        // screen closes.
        PreferenceService service = new PreferenceService(this);
        service.open("login_message");
        service.clear();
        service.commit();
        if (MyApplication.activities != null) {
            // The list includes this screen as well, since onCreate added it.
            for (Activity logoutActivity : MyApplication.activities) {
                logoutActivity.finish();
            }
        }
        // The login screen is opened before this screen finishes.
        IntentUtils.getInstance().openActivity(this,LoginActivity.class);
        finish();
    }

    @Override
    public void cancel(int position) {

    }
}
