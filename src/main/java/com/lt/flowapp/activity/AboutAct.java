/*
 * Shows the app version, a back button and two rows that open WebXieYiActivity. After the layout
 * is set and ButterKnife fills the view fields, the activity adds itself to MyApplication's
 * activities list. It removes itself again in onDestroy, so the list holds it for exactly its
 * lifetime.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.utils.IntentUtils;

public class AboutAct extends Activity implements View.OnClickListener{
    ImageView ig_back;
    TextView tv_version;
    RelativeLayout rl_xieyi;
    RelativeLayout rl_yinsi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView so the binder can find the views. The listener calls below
        // depend on these fields being set.
        ButterKnife.bind(this);
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.activities.add(this);

        ig_back.setOnClickListener(this);
        rl_xieyi.setOnClickListener(this);
        rl_yinsi.setOnClickListener(this);
        String version = AppUtils .getAppVersionName();
        // When no version name comes back, the label keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(version)) {
            tv_version.setText("当前版本" + version);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.activities.remove(this);
    }

    @Override
    public void onClick(View v) {
        // The "type" extra is the only thing telling the two rows apart in WebXieYiActivity: 1 for
        // rl_xieyi, 2 for rl_yinsi.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ig_back:
                finish();
                break;
            case R.id.rl_xieyi:
                bundle.putInt("type", 1);
                IntentUtils.getInstance().openActivity(this, WebXieYiActivity.class, bundle);
                break;
            case R.id.rl_yinsi:
                bundle.putInt("type", 2);
                IntentUtils.getInstance().openActivity(this, WebXieYiActivity.class, bundle);
                break;
        }
    }

}
