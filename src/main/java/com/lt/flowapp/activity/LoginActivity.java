/*
 * Collects a phone number and password, checks them locally and posts them to the userlogin
 * request through RequestData. This activity receives the result through the
 * RequestData.MyCallBack methods. The check image toggles the type flag, which must be set before
 * submit proceeds, and the two text views open WebXieYiActivity with type 1 or 2. A wait dialog is
 * shown before the request and dismissed on every callback path. On a result code of 0, the user
 * id, role id and phone go into the login_message preferences, then IndexActivity opens and this
 * screen finishes.
 */
package com.lt.flowapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.base.PreferenceService;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.network.ResultBean;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.IntentUtils;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends Activity implements View.OnClickListener, RequestData.MyCallBack {

    EditText inputTelNum;
    EditText inputPasNum;
    Button btnSubmit;
    ImageView check;
    TextView tv_yonghu;
    TextView tv_yinsi;
    /**
     * Tracks whether the check image is in its yes state. It starts false, so submit is refused
     * until the user taps the check once.
     */
    private boolean type = false;
    /**
     * 60 * 1000 ms in total, ticking every 1000 ms once started.
     */
    private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        MyApplication application = (MyApplication) getApplication();
        application.activities.add(this);// 加入销毁列表
        // Listeners are set after ButterKnife.bind, since the binder is what fills check,
        // tv_yonghu, tv_yinsi and btnSubmit.
        check.setOnClickListener(this);
        tv_yonghu.setOnClickListener(this);
        tv_yinsi.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication application = (MyApplication) getApplication();
        application.activities.remove(this);// 销毁集合中的这个activity
    }

    @Override
    public void onClick(View mView) {
        Bundle bundle;
        switch (mView.getId()) {
            case R.id.check:
                // The image and the flag change together, so the picture always matches type.
                if (type) {
                    check.setBackgroundResource(R.mipmap.img_check_no);
                    type = false;
                } else {
                    check.setBackgroundResource(R.mipmap.img_check_yes);
                    type = true;
                }
                break;

            case R.id.tv_yonghu:
                bundle = new Bundle();
                // Only the type extra, 1 here and 2 below, differs between the two links.
                bundle.putInt("type", 1);
                IntentUtils.getInstance().openActivity(LoginActivity.this, WebXieYiActivity.class, bundle);
                break;
            case R.id.tv_yinsi:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                IntentUtils.getInstance().openActivity(LoginActivity.this, WebXieYiActivity.class, bundle);
                break;
            case R.id.btnSubmit:
                // Checks run in order: empty phone, CommonUtil.isTeleNum, empty password, then the
                // type flag. The first one that fails shows a toast and returns without a request.
                // Phone and password are kept in fields because userloginData and success read
                // them later.
                phone = inputTelNum.getText().toString();
                if (phone.length() != 0) {
                    if (CommonUtil.isTeleNum("" + phone)) {

                        password = inputPasNum.getText().toString();
                        if (TextUtils.isEmpty(password)) {
                            ShowMessage.showToast(LoginActivity.this, "密码不能为空");
                            return;
                        }
                        if (!type) {
                            ShowMessage.showToast(LoginActivity.this, "请选勾选用户协议和隐私政策");
                            return;
                        }
                        userloginData();

                    } else {
                        ShowMessage.showToast(LoginActivity.this, "必须为标准的手机号");
                        return;
                    }
                } else {
                    ShowMessage.showToast(LoginActivity.this, "手机号不能为空");
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created on the first login attempt and reused afterwards, with this activity passed to it.
     */
    private RequestData mRequestData = null;

    private void userloginData() {
        CommonUtil.showPleaseDialog(LoginActivity.this);
        if (mRequestData == null) {
            mRequestData = new RequestData(LoginActivity.this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> map = new HashMap<>();
        map.put("phonenumber", phone);
        // The map keys are sent as written, including passworld, so they must match what the
        // userlogin request expects.
        map.put("passworld", password);
        mRequestData.postData("userlogin", map);
    }

    private String phone;
    private String password;
    private String mid;

    @Override
    public void success(String json) {
        LogTools.e("json=");
        // A null or empty body counts as a failed login; the dialog that userloginData showed is
        // dismissed first.
        if (json == null || TextUtils.isEmpty(json)) {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(LoginActivity.this, "登录失败");
            return;
        }
        ResultBean bean = GsonUtils.fromJson(json, ResultBean.class);
        int code = bean.getCode();
        // The dialog is dismissed once here, so both result branches below run without it.
        CommonUtil.dismissDialog();
        // Non-zero codes never touch the preferences, so a failed login keeps whatever was stored
        // before.
        if (code == 0) {
            int userId = bean.getData().getUserId();
           int roleId = bean.getData().getRoleId();
            PreferenceService preference = new PreferenceService(LoginActivity.this);
            preference.open("login_message");
            preference.putInt("uid", userId);
            preference.putInt("roleId", roleId);
            // The phone stored is the field set in onClick, that is, the number that was
            // submitted.
            preference.putString("phone", phone);
            preference.commit();
            ShowMessage.showToast(LoginActivity.this, "登录成功");
            IntentUtils.getInstance().openActivity(LoginActivity.this, IndexActivity.class);
            // finish removes the login screen, so back from IndexActivity does not return here.
            finish();
        } else {
            // The server message is preferred; the fixed toast is used only when msg is null or
            // empty.
            String failmessage = bean.getMsg();
            if (TextUtils.isEmpty(failmessage)) {
                ShowMessage.showToast(LoginActivity.this, "登录失败");
            } else {
                ShowMessage.showToast(LoginActivity.this, failmessage);
            }
        }
    }

    @Override
    public void failure(String reason) {
        // failure and error end the same way as an empty success: the dialog is dismissed and a
        // fixed toast is shown.
        CommonUtil.dismissDialog();
        ShowMessage.showToast(LoginActivity.this, "登录失败");
    }

    @Override
    public void error() {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(LoginActivity.this, "登录失败");
    }


    void setGetTestButton(String text, boolean canClick, int color) {

    }


    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Whole seconds remaining come from integer division: millisUntilFinished 59400 gives
            // 59, so the label ends in (59s) and is passed as not clickable.
            setGetTestButton("获取验证码" + "(" + millisUntilFinished / 1000 + "s)", false, -1);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the plain label is passed with canClick true.
            setGetTestButton("获取验证码", true, -1);
        }
    }
}
