/*
 * Shows a legal page from the server in a WebView, picked by the intent's integer extra "type". A
 * value of 2 loads the privacy policy page and sets its title; any other value, including a
 * missing extra (default 1), loads the user agreement. Both URLs are BaseUrl.basicImageUrl plus a
 * fixed /h5 path. The back button finishes the activity, and onCreate and onDestroy add it to and
 * remove it from the application's activity list.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lt.flowapp.R;
import com.lt.flowapp.base.BaseUrl;
import com.lt.flowapp.base.MyApplication;

/**
 * 用户协议（type 1）或隐私政策（type 2）：服务器上的页面在 WebView 里显示
 */
public class WebXieYiActivity extends Activity implements View.OnClickListener {

    private ImageView ig_back;
    private TextView tv_name;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webxieyi);
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.activities.add(this);

        ig_back = (ImageView) findViewById(R.id.ig_back);
        ig_back.setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        webView = (WebView) findViewById(R.id.webView);

        // Example: type 3, or no extra at all, falls into the else branch and shows the agreement.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            tv_name.setText("隐私政策");
            webView.loadUrl(BaseUrl.basicImageUrl + "/h5/privacy.html");
        } else {
            tv_name.setText("用户协议");
            webView.loadUrl(BaseUrl.basicImageUrl + "/h5/agreement.html");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ig_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.activities.remove(this);
    }
}
