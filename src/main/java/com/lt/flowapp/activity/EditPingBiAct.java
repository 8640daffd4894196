/*
 * A screen for creating or editing one rule made of a title and keyword text. It reads an optional
 * id, title and content from the intent extras and pre-fills two text fields from them. On submit
 * it checks both fields and posts them to "arule_magreRule" through RequestData, which answers on
 * success, failure or error. Whether an id is present decides the header text, whether an "id"
 * parameter is sent and which success toast appears. The activity joins MyApplication.activities
 * and BusUtils in onCreate and leaves both in onDestroy.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.base.PingBiBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;

import java.util.HashMap;
import java.util.Map;

public class EditPingBiAct extends Activity implements View.OnClickListener, RequestData.MyCallBack {


    /**
     * Created on the first submit and reused for any later submit from this screen.
     */
    private RequestData mRequestData = null;
    private ImageView ig_back = null;
    private EditText et_title=null;
    private Button btnSubmit;
    private TextView tv_name;
    private EditText et_ticps;
    private LinearLayout ll_Layout;

    /**
     * A null or empty id means create mode. A non-empty id means edit mode and is sent back as
     * "id" so the server targets that rule.
     */
    private String watermark_id;             //id	规则id
    private String watermark_title;             //ruleName	规则标题
    private String watermark_content;             //ruleText	规则内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editpingbi);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//输入软键盘隐藏
        BusUtils.register(this);
        MyApplication myApplication = (MyApplication) getApplication();
        // Added to the application's activity list here and removed in onDestroy, so the two calls
        // must stay paired.
        myApplication.activities.add(EditPingBiAct.this);

        initview();
    }


    private void initview() {
        // If the activity starts without extras, getExtras returns null and the getString call
        // throws. The catch then leaves all three fields null, so the screen opens in create mode
        // with hints.
        try {
            Bundle bundle = getIntent().getExtras();
            watermark_id = bundle.getString("watermark_id");
            watermark_title = bundle.getString("watermark_title");
            watermark_content = bundle.getString("watermark_content");
        } catch (Exception e) {

        }
        ll_Layout = (LinearLayout) findViewById(R.id.ll_Layout);
        et_title = (EditText) findViewById(R.id.et_title);
        ig_back = (ImageView) findViewById(R.id.ig_back);
        ig_back.setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        et_ticps = (EditText) findViewById(R.id.et_ticps);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        // For example, with watermark_id "5" the header shows the edit title. With no id it shows
        // the new-rule title.
        if (TextUtils.isEmpty(watermark_id)) {
            tv_name.setText("新建规则");
        } else {
            tv_name.setText("修改规则");
        }
        if (!TextUtils.isEmpty(watermark_title)) {
            et_title.setText(watermark_title);
        } else {
            et_title.setHint("请输入名称");
        }
        if (TextUtils.isEmpty(watermark_content)) {
            et_ticps.setHint("请输入关键词");
        } else {
            et_ticps.setText(watermark_content);
        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ig_back:

                finish();

                break;
            case R.id.btnSubmit:
                // The fields are overwritten with the on-screen text at submit time, so the
                // request sends what the user typed. The title is checked first, so when both
                // fields are empty only the name prompt appears.
                watermark_title = et_title.getText().toString();

                if (TextUtils.isEmpty(watermark_title)) {
                    ShowMessage.showToast(EditPingBiAct.this, "请输入名称");
                    return;
                }
                watermark_content = et_ticps.getText().toString();
                if (TextUtils.isEmpty(watermark_content)) {
                    ShowMessage.showToast(EditPingBiAct.this, "请输入关键词");
                    return;
                }
                aruleMagreRuleData();
                break;
        }
    }


    private void aruleMagreRuleData() {
        // The progress dialog opens before the request. Every callback path dismisses it.
        CommonUtil.showPleaseDialog(EditPingBiAct.this);
        if (mRequestData == null) {
            mRequestData = new RequestData(EditPingBiAct.this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", CommonUtil.getInstance().getUid(EditPingBiAct.this));
        // Only edit mode adds "id". In create mode the same endpoint gets only userId, ruleName
        // and ruleText.
        if (!TextUtils.isEmpty(watermark_id)) {
            paramsMap.put("id", watermark_id);
        }
        paramsMap.put("ruleName", watermark_title);
        paramsMap.put("ruleText", watermark_content);

        mRequestData.postData("arule_magreRule", paramsMap);

    }


    @Override
    public void success(String json) {

        if (json != null && !TextUtils.isEmpty(json)) {
            LogTools.e("json=" + json);
            // The reply is parsed into PingBiBean, and code 0 counts as success.
            PingBiBean pingBiBean = GsonUtils.fromJson(json, PingBiBean.class);
            int code = pingBiBean.getCode();
            // Dismissed before branching, so the dialog closes for both the success and the
            // error-code outcome.
            CommonUtil.dismissDialog();

            if (code == 0) {
                // Posted with a string tag before finish(), so any subscriber registered for that
                // tag can reload its data.
                BusUtils.post("刷新规则");
                if (!TextUtils.isEmpty(watermark_id)) {
                    ShowMessage.showToast(EditPingBiAct.this, "修改成功");
                } else {
                    ShowMessage.showToast(EditPingBiAct.this, "添加成功");
                }

                finish();
            } else {
                String msg = pingBiBean.getMsg();
                // If the server sends no message, the generic failure text is shown instead.
                if (TextUtils.isEmpty(msg)) {
                    ShowMessage.showToast(EditPingBiAct.this, "请求失败");
                } else {
                    ShowMessage.showToast(EditPingBiAct.this, msg);
                }
            }
        } else {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(EditPingBiAct.this, "请求失败");
        }

    }

    @Override
    public void failure(String json) {
        // The dialog is closed and the same generic failure toast as error() is shown.
        CommonUtil.dismissDialog();
        ShowMessage.showToast(EditPingBiAct.this, "请求失败");

    }

    @Override
    public void error() {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(EditPingBiAct.this, "请求失败");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call in onCreate so the bus no longer refers to the finished
        // activity.
        BusUtils.unregister(this);
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.activities.remove(EditPingBiAct.this);
    }


}
