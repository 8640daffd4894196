/*
 * Shows the details of one news item, plus a native express ad. It reads newId from the extras,
 * posts "gnNewDatails" with the user id and newId, and on code 0 fills the title, the time with
 * the brief, and the HTML body. Images in the body load asynchronously: URLImageParser returns an
 * empty URLDrawable at once and fills it when ImageLoader delivers the bitmap, then re-sets the
 * text so the layout grows. The ad loads into splash_container and shows only on success. onCreate
 * registers with MyApplication and BusUtils, and onDestroy undoes both and destroys the ad.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.bean.NewDatailsBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;
import com.velvolia.adlibrary.interfaces.NativeExpressAdCompat;
import com.velvolia.adlibrary.listener.NativeExpressAdListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashMap;
import java.util.Map;

public class HomeListDetailsActivity extends Activity implements View.OnClickListener, RequestData.MyCallBack {
    private RequestData mRequestData = null;
    /**
     * Starts as "" so the request still sends a value when the extras are missing.
     */
    private String newId = "";             //id	新闻id

    @Bind(R.id.tv_txts)
    TextView tv_txts;
    @Bind(R.id.ig_back)
    ImageView ig_back;
    @Bind(R.id.tv_titles)
    TextView tv_titles;
    @Bind(R.id.tv_brief)
    TextView tv_brief;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.splash_container)
    FrameLayout splash_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homelistdetails);
        // ImageLoader must be initialized before any URLImageParser.getDrawable call uses it,
        // which happens when the HTML body is parsed.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        //通过注解绑定控件
        ButterKnife.bind(this);
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.activities.add(HomeListDetailsActivity.this);
        BusUtils.register(this);
        // Runs after ButterKnife.bind, because initView uses the bound ig_back. The detail request
        // and the ad load then start without waiting for each other.
        initView();
        gnNewDatailsData();
        initNativeExpress();
    }

    private NativeExpressAdCompat nativeExpressAdCompat;

    private void initNativeExpress() {
        nativeExpressAdCompat = new NativeExpressAdCompat(this);
        // The container is handed over before loadAd, so showAd has somewhere to render.
        nativeExpressAdCompat.initViewGroup(splash_container);
        //请求广告信息流
        nativeExpressAdCompat.loadAd(new NativeExpressAdListener() {
            @Override
            public void onADSuccess() {
                nativeExpressAdCompat.showAd();

            }

            @Override
            public void onADError(int errCode, String msg) {
                //加载失败，移除布局
                splash_container.removeAllViews();

            }

            @Override
            public void onADDismiss() {

            }

            @Override
            public void onADclick() {

            }
        });
    }


    private void initView() {

        try {
            Bundle extras = getIntent().getExtras();
            // A missing extras bundle throws NullPointerException, which is caught, so newId keeps
            // "". A bundle without the key gives null instead.
            newId = extras.getString("newId");
        } catch (NullPointerException e) {
        }
        ig_back.setOnClickListener(this);
    }


    private void gnNewDatailsData() {
        CommonUtil.showPleaseDialog(HomeListDetailsActivity.this);
        if (mRequestData == null) {
            mRequestData = new RequestData(HomeListDetailsActivity.this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", CommonUtil.getInstance().getUid(HomeListDetailsActivity.this));
        paramsMap.put("newId", newId);
        mRequestData.postData("gnNewDatails", paramsMap);
    }


    @Override
    public void success(String json) {
        if (json != null && !TextUtils.isEmpty(json)) {
            LogTools.e("json=" + json);
            NewDatailsBean homeListBean = GsonUtils.fromJson(json, NewDatailsBean.class);
            int code = homeListBean.getCode();
            // Dismissed before branching, so both the success and the error-code cases close the
            // dialog.
            CommonUtil.dismissDialog();
            if (code == 0) {
                // Posted on every successful load, so any subscriber to this tag can refresh its
                // list.
                BusUtils.post("刷新新闻列表");
                String titles = homeListBean.getData().getTitles();
                String cartTime = homeListBean.getData().getCartTime();
                if (!TextUtils.isEmpty(titles)) {
                    tv_titles.setText(titles);
                }
                String brief = homeListBean.getData().getBrief();
                if (!TextUtils.isEmpty(brief)) {
                    // The time and brief are joined with four spaces. For example, cartTime
                    // "10:00" and brief "abc" give "10:00    abc". Nothing is set when the brief
                    // is empty.
                    tv_brief.setText(cartTime + "    " + brief);
                }
                String txts = homeListBean.getData().getTxts();
                if (!TextUtils.isEmpty(txts)) {
                    URLImageParser p = new URLImageParser(tv_txts);
                    // Html.fromHtml sends each img src to the parser's getDrawable. The null tag
                    // handler means unknown tags get default handling.
                    Spanned htmlSpan = Html.fromHtml(txts, p, null);
                    tv_txts.setText(htmlSpan);
                }

            } else {
                String msg = homeListBean.getMsg();
                // If the server sends no message, the generic failure text is shown instead.
                if (TextUtils.isEmpty(msg)) {
                    ShowMessage.showToast(HomeListDetailsActivity.this, "请求失败");
                } else {
                    ShowMessage.showToast(HomeListDetailsActivity.this, msg);
                }
            }
        } else {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(HomeListDetailsActivity.this, "请求失败");
        }

    }

    @Override
    public void failure(String json) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(HomeListDetailsActivity.this, "请求失败");
    }

    @Override
    public void error() {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(HomeListDetailsActivity.this, "请求失败");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ig_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad created in onCreate before the activity is removed from the app list and
        // the bus.
        if (nativeExpressAdCompat != null) {
            nativeExpressAdCompat.destroy();
        }
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.activities.remove(HomeListDetailsActivity.this);
        BusUtils.unregister(this);
    }

    /**
     * Resolves HTML img sources for the given TextView and keeps it so the view can be refreshed
     * when an image arrives.
     */
    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView textView) {
            this.mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // The placeholder is returned synchronously with empty bounds, so at first it takes no
            // space in the text.
            final URLDrawable urlDrawable = new URLDrawable();
            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    urlDrawable.bitmap = loadedImage;
                    // The bounds are set to the bitmap's pixel size. Then setText with the current
                    // text forces the TextView to lay out its spans again with the new size, which
                    // invalidate alone would not do.
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    mTextView.invalidate();
                    mTextView.setText(mTextView.getText());
                }
            });
            return urlDrawable;
        }
    }

    /**
     * Holds the downloaded bitmap, which stays null until ImageLoader delivers it.
     */
    public class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until the bitmap arrives. After that it draws the bitmap at the origin
            // of the canvas it is given.
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
}
