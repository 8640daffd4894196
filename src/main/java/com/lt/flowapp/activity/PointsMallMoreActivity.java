/*
 * Shows the points mall layout with only the back button wired: onCreate adds the activity to the
 * application's shared activity list and hooks ig_back to onClick, which finishes it. onDestroy
 * removes it from that list again.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lt.flowapp.R;
import com.lt.flowapp.base.MyApplication;

/**
 * 积分商城：只有标题栏的页面
 */
public class PointsMallMoreActivity extends Activity implements View.OnClickListener {

    private ImageView ig_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointsmallmore);
        MyApplication myApplication = (MyApplication) getApplication();
        // Stays in MyApplication.activities while open, so it can be closed together with the
        // other listed pages.
        myApplication.activities.add(this);
        ig_back = (ImageView) findViewById(R.id.ig_back);
        ig_back.setOnClickListener(this);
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
