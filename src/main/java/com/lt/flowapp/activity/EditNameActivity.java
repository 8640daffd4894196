/*
 * Lets the user change their nickname and passes the new name to the rest of the app. The current
 * name arrives in the intent extras and fills the field in advance. Submit checks that the field
 * is not empty, then posts the text together with the user id. On a reply with code 0 the new text
 * is posted on BusUtils under a fixed tag and the screen closes; any other outcome only dismisses
 * the dialog and shows a toast.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.network.ResultBean;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑昵称
 */

public class EditNameActivity extends Activity implements View.OnClickListener, RequestData.MyCallBack {

    EditText inputTelNum;//昵称
    Button btnSubmit;//提交
    TextView tv_name;
    ImageView ig_back;

    /**
     * nickname is the one just typed; userName is the one passed in through the intent
     * extras.
     */
    private String nickname, userName;
    /**
     * Created on the first submit and reused for later ones.
     */
    private RequestData mRequestData = null;

    private Bundle mBundle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editname);
        // Keeps the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);

        MyApplication myaApplication = (MyApplication) getApplication();
        myaApplication.activities.add(this);

        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        BusUtils.register(this);
        initview();
    }

    private void initview() {
        // With no extras, getExtras returns null and the next call throws; the empty catch
        // swallows that, leaving userName null and the field unfilled.
        try {
            mBundle = getIntent().getExtras();
            userName = mBundle.getString("userName");
        } catch (NullPointerException le) {
        }

        ig_back.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // An empty or missing name leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(userName)) {
            inputTelNum.setText(userName);
        }
    }

    //销毁该Activity时回调
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication myaApplication = (MyApplication) getApplication();
        myaApplication.activities.remove(this);
        BusUtils.unregister(this);
    }

    /**
     * 监听点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit://提交
            // Both ids take the same submit path.
            case R.id.check:
                nickname = inputTelNum.getText().toString();//昵称
                // Only an empty string is rejected; a name made only of spaces passes.
                if (TextUtils.isEmpty(nickname)) {
                    ShowMessage.showToast(this, "昵称不能为空");
                } else {
                    userloginData();
                }
                break;
            case R.id.ig_back://返回
                finish();
                break;
        }
    }

    /**
     * 提交修改昵称
     */
    private void userloginData() {
        CommonUtil.showPleaseDialog(this);//弹窗
        if (mRequestData == null) {
            mRequestData = new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> params = new HashMap<>();
        // Reads the text field again instead of using nickname, so an edit made after submitting
        // would be the value sent.
        params.put("userName", inputTelNum.getText().toString());
        params.put("userId", CommonUtil.getInstance().getUid(this));
        mRequestData.postData("updateUserInfoName", params);
    }

    @Override
    public void success(String json) {
        if (json != null && !TextUtils.isEmpty(json)) {
            LogTools.e("json=" + json);
            ResultBean bean = GsonUtils.fromJson(json, ResultBean.class);
            int code = bean.getCode();
            CommonUtil.dismissDialog();
            // Code 0 is success; the server's msg is shown when present, otherwise a fixed text.
            if (code == 0) {
                String msg = bean.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    ShowMessage.showToast(this, "修改成功");
                } else {
                    ShowMessage.showToast(this, msg);
                }
                // Posts the field's current text under the tag "刷新昵称" before finishing, so
                // subscribers to that tag receive the new name.
                BusUtils.post("刷新昵称", inputTelNum.getText().toString());
                finish();
            } else {
                String msg = bean.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    ShowMessage.showToast(this, "修改失败");
                } else {
                    ShowMessage.showToast(this, msg);
                }
            }
        } else {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(this, "修改失败");
        }
    }

    @Override
    public void failure(String error) {
        // failure and error behave alike here: the dialog closes and a fixed failure toast shows,
        // and the error text is not used.
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this, "修改失败");
    }

    @Override
    public void error() {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this, "修改失败");
    }


}
