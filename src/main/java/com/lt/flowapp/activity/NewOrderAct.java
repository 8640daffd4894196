/*
 * Lets the user request a withdrawal of an amount typed into inputPasNum. init reads the total and
 * the already withdrawn amount from the launching intent, then shows the total and a hint with the
 * withdrawable amount rounded down to hundreds. Pressing submit with a non-empty amount posts it
 * with the user id to add_yptix. On a code 0 reply, success posts a message to the handler, which
 * shows a confirmation dialog whose sure callback finishes the activity. Other replies and request
 * failures only show a toast.
 */
package com.lt.flowapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.R;
import com.lt.flowapp.base.BaseActivity;
import com.lt.flowapp.base.MyApplication;
import com.lt.flowapp.bean.MediaDetailsBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.CustomDialogUtils;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;

import java.util.HashMap;
import java.util.Map;

public class NewOrderAct extends BaseActivity implements View.OnClickListener,RequestData.MyCallBack,CustomDialogUtils.MyDialog{

    TextView tv_name;
    ImageView ig_back;
    Button btnSubmit;
    EditText inputPasNum; // 输入金额
    TextView tv_phone;


    private RequestData mRequestData=null;
    private Bundle mBundle=null;
    private String appKey="";// appkey
    /**
     * Both amounts default to 0 and stay 0 when the intent carries no extras.
     */
    private double moneys=0;// 总金额
    private double moneystx=0;// 已经提现金额
    /**
     * The amount is sent as typed, and only emptiness is checked before posting.
     */
    private String bmoneys="";// 输入的提现金额

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_neworder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden when the screen opens, even though the amount field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void init() {
        super.init();
        try{
            // getExtras returns null when the intent has no extras. getDouble then throws
            // NullPointerException, which is caught and leaves both amounts at 0.
            mBundle=getIntent().getExtras();
            moneys=mBundle.getDouble("moneys");
            moneystx=mBundle.getDouble("moneystx");
            LogTools.e("mBundle="+moneys+"==="+moneystx);
        } catch (NullPointerException e){

        }

        tv_phone.setText("￥"+moneys);
        // Example: moneys 5000.0 and moneystx 1234.5 give 3765.5, which formatNumber turns into
        // 3700, so the hint reads 可提现3700（元）.
        inputPasNum.setHint("可提现"+formatNumber(moneys-moneystx)+"（元）");
        MyApplication application= (MyApplication) getApplication();
        application.activities.add(this);

        ig_back.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * 取整数部分并将末两位置为00；整数部分不超过两位或出错时返回"0"
     */
    public static String formatNumber(double amount) {
        // Defaults to "0", which is returned when the integer part has two digits or fewer. For
        // example, 56.0 gives "0".
        String xStr = "0";
        try {
            String xStr2 = String.valueOf(amount);
            if (!TextUtils.isEmpty(xStr2)){
                // Keeps the digits before the dot, so 1234.56 becomes "1234". NaN or Infinity has
                // no dot, so indexOf returns -1, substring throws, and the catch leaves "0".
                xStr2 = xStr2.substring(0, xStr2.indexOf("."));
                LogTools.e("sss-"+xStr2);
                if (2 < xStr2.length()) {
                    StringBuilder stringBuilder = new StringBuilder(xStr2);
                    // Replaces the last two digits with 00, so "1234" becomes "1200".
                    xStr = stringBuilder.replace(stringBuilder.length() - 2,stringBuilder.length(), "00").toString();
                    LogTools.e("sss--"+xStr);
                }
            }else {
                xStr = amount+"";
            }
        } catch (Exception e) {
        }
        return xStr;
    }

    // 请求接口  请求
    private void addYptixData(){
        CommonUtil.showPleaseDialog(this);
        if(mRequestData==null){
            mRequestData=new RequestData(this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> hasp = new HashMap<>();
        hasp.put("bmoneys", bmoneys);
        hasp.put("userId",CommonUtil.getInstance().getUid(this));
        // The amount and the user id go to the add_yptix endpoint, and the reply comes back
        // through success, failure or error.
        mRequestData.postData("add_yptix",hasp);
    }

    @Override
    public void success(String json) {
        if((json==null)||(TextUtils.isEmpty(json))) {
            CommonUtil.dismissDialog();
            ShowMessage.showToast(this,"提现失败");
            return;
        }
        LogTools.e("json="+json);
        // The reply is parsed as MediaDetailsBean, and only its code and msg are read.
        MediaDetailsBean mediaDetailsBean=GsonUtils.fromJson(json,MediaDetailsBean.class);
        int code=mediaDetailsBean.getCode();
        CommonUtil.dismissDialog();
        if(code==0){
            ShowMessage.showToast(this,"提现申请成功");
            // The success toast is shown first, and the confirmation dialog then follows from the
            // handler's message 0.
            Message message=new Message();
            message.what=0;
            handler.sendMessage(message);
        } else {
            String msg = mediaDetailsBean.getMsg();
            if (TextUtils.isEmpty(msg)) {
                ShowMessage.showToast(this, "提现失败");
            } else {
                ShowMessage.showToast(this, msg);
            }
        }
    }

    /**
     * failure and error show the same toast and leave the screen open for another try.
     */
    @Override
    public void failure(String json) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this,"请求失败");
    }

    @Override
    public void error() {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(this,"请求失败");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ig_back:
                finish();
                break;
            case R.id.btnSubmit:// 提现
                // The typed text is stored in bmoneys before addYptixData puts it into the
                // request.
                bmoneys=inputPasNum.getText().toString();
                if(TextUtils.isEmpty(bmoneys)){
                    ShowMessage.showToast(this,"请输入提现金额");
                } else {
                    addYptixData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication application= (MyApplication) getApplication();
        application.activities.remove(this);
    }

    /**
     * Created while the activity is constructed, so it uses that thread's Looper. Message 0 is the
     * only one handled.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // 提现申请成功
                    CustomDialogUtils.showSureDialog("提现申请成功","请立即开票邮寄","我知道了","取消",NewOrderAct.this,null);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The confirm button closes the withdrawal screen, while cancel does nothing and leaves the
     * user on it.
     */
    @Override
    public void sure() {
        // 我知道了
        finish();
    }

    @Override
    public void cancel(int id) {
    }
}
