/*
 * Shows a publisher's exposure statistics: totals and pie charts for yesterday and last month,
 * plus a line chart with one series per item from a second request. After the activity is created,
 * the pies are sized and the user id is read from preferences, then the first request is posted.
 * When it succeeds, its success branch posts the follow-up request and fills the pies. Both
 * requests report to one success method, and the mRequestData_type flag, which each post method
 * sets just before posting, decides which bean that method parses. Failures and errors only
 * dismiss the progress dialog and show a toast.
 */
package com.lt.flowapp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lt.flowapp.R;
import com.lt.flowapp.base.PreferenceService;
import com.lt.flowapp.bean.omPublisherAppappTBBean;
import com.lt.flowapp.bean.omPublisherAppappTB_toDayBean;
import com.lt.flowapp.network.RequestData;
import com.lt.flowapp.pieview.MyMarkerView;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.LogTools;
import com.lt.flowapp.utils.ShowMessage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QingDanFragment extends Fragment implements View.OnClickListener, RequestData.MyCallBack {
    private View view=null;
    PieChart piechart1;
    PieChart piechart2;
    LineChart chart;
    TextView tv_rbglnum;
    TextView tv_ybglnum;
    private RequestData mRequestData = null;
    /**
     * Holds the points of the series most recently built by initchartData; the x-axis formatter
     * reads its labels from here, so the labels follow that series.
     */
    private  List<Data> datas = new ArrayList<>();

    /**
     * success() reads this flag to pick the response bean, so it must be set before the matching
     * postData call.
     */
    private boolean mRequestData_type =false;//默认false 查询 真 是统计
    /**
     * Stays 0 until initView reads the stored uid, and both requests send whatever value it holds.
     */
    private int userId =0 ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_datastatistics, container, false);
        // Keeps the soft keyboard hidden while this screen is shown.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
        // Fills the view fields through the generated binder; initView dereferences piechart1 and
        // piechart2, so this must run first.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView has to run before the request because it loads userId, which the request sends.
        initView();
        omPublisherAppappTBData();
    }
    /**
     * Makes each pie chart a square half the screen width, for example 540 by 540 on a
     * 1080-pixel-wide screen; the casts require the charts' parent to be a LinearLayout.
     */
    private void initView(){
        int width = ScreenUtils.getScreenWidth();
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) piechart1.getLayoutParams();
        linearParams.height = width/2;
        linearParams.width = width/2;
        piechart1.setLayoutParams(linearParams);
        LinearLayout.LayoutParams linearParams1 =(LinearLayout.LayoutParams) piechart2.getLayoutParams();
        linearParams1.height = width/2;
        linearParams1.width = width/2;
        piechart2.setLayoutParams(linearParams1);
        PreferenceService preferenceService = new PreferenceService(getActivity());
        preferenceService.open("login_message");
        // Falls back to 0 when the login preferences hold no uid.
        userId = preferenceService.getInt("uid",0);
    }
    /**
     * Posts the first request, which carries the yesterday and last-month data, with the flag set
     * to false so success() parses it as omPublisherAppappTBBean.
     */
    private void omPublisherAppappTBData(){
        mRequestData_type=false;
        // The progress dialog is opened only here; the follow-up request runs without one.
        CommonUtil.showPleaseDialog(getActivity());
        if (mRequestData==null){
            // One RequestData is created lazily and reused for both requests, with this fragment
            // as the callback.
            mRequestData =new RequestData(getActivity(),this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userId);
        mRequestData.postData("omPublisherAppappTB", map);
    }
    /**
     * Posts the follow-up request for the line chart; setting the flag to true makes success()
     * parse the next response as omPublisherAppappTB_toDayBean.
     */
    private void omPublisherAppappTBToDayData(){
        mRequestData_type=true;
        if (mRequestData==null){
            mRequestData =new RequestData(getActivity(),this);
        }
        mRequestData.isReturnFailure(true);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userId);
        mRequestData.postData("omPublisherAppappTB_toDay", map);
    }
    @Override
    public void success(String json) {
        // An empty body is treated like a failed request: the dialog is closed and the generic
        // failure toast is shown.
        if (json==null||TextUtils.isEmpty(json)){
            CommonUtil.dismissDialog();
            ShowMessage.showToast(getActivity(),"获取失败");
            return;
        }
        LogTools.e("json="+json);
        if (mRequestData_type){
            omPublisherAppappTB_toDayBean userEntity = GsonUtils.fromJson(json,omPublisherAppappTB_toDayBean.class);
            int code = userEntity.getCode();
            // The dialog is dismissed before the code is checked, so it closes on both the success
            // and the error branch.
            CommonUtil.dismissDialog();
            if (code==0){
                initchartData(userEntity.getData());
            }else {
                String message=userEntity.getMsg();
                if (!TextUtils.isEmpty(message)){
                    ShowMessage.showToast(getActivity(),message);
                }
            }
        }else {
            omPublisherAppappTBBean userEntity = GsonUtils.fromJson(json,omPublisherAppappTBBean.class);
            int code = userEntity.getCode();
            CommonUtil.dismissDialog();
            if (code==0){
                // The follow-up request is posted before the pies are filled, and it switches the
                // flag, so the next callback is handled by the day branch.
                omPublisherAppappTBToDayData();
                initData(userEntity.getData());
            }else {
                String message=userEntity.getMsg();
                if (!TextUtils.isEmpty(message)){
                    ShowMessage.showToast(getActivity(),message);
                }
            }
        }
    }
    /**
     * Fills the two totals and builds one pie per period; a period with no entries hides its pie
     * instead of drawing an empty chart.
     */
    private void initData(omPublisherAppappTBBean.Data data){
        String lastday_select=data.getLastday_select();
        String lastmonth_select=data.getLastmonth_select();
        // A missing or empty total is shown as "0".
        if (lastday_select==null||TextUtils.isEmpty(lastday_select)){
            tv_rbglnum.setText("0");
        }else {
            tv_rbglnum.setText(""+lastday_select);
        }
        if (lastmonth_select==null||TextUtils.isEmpty(lastmonth_select)){
            tv_ybglnum.setText("0");
        }else {
            tv_ybglnum.setText(""+lastmonth_select);
        }
        List<omPublisherAppappTBBean.Data.lastdaySelectBean> list=data.getLastday_bt();
        if (list==null||list.size()==0){
            piechart1.setVisibility(View.GONE);
        }else {
            LogTools.e("data.size()=="+list.size());
            // Each count goes through convertToFloat, so a missing or non-numeric count becomes a
            // zero-sized slice.
            List<PieEntry> mListEntry = new ArrayList<>();
            for (int i = 0; i <list.size() ; i++) {
                PieEntry weiyikeyItem = new PieEntry(
                        convertToFloat(list.get(i).getCounts(), 0),
                        list.get(i).getNames());
                mListEntry.add(weiyikeyItem);
            }
            // The chart library reuses these colors in order when there are more slices than
            // colors, so a fourth slice gets the first color again.
            ArrayList<Integer> colors = new ArrayList<Integer>();
            colors.add(0xff4EA1F1);
            colors.add(0xffFBB849);
            colors.add(0xff46EDC4);
            PieDataSet setchart = new PieDataSet(mListEntry, "昨日曝光率（次）");
            setchart.setValueFormatter(new PercentFormatter());
            setchart.setColors(colors);
            setchart.setValueTextSize(10);
            setchart.setValueTextColor(Color.WHITE);
            setchart.setDrawValues(false);

            PieData pieData = new PieData(setchart);
            // PieData's setters apply to every data set it holds, so values are drawn after all,
            // overriding the setDrawValues(false) on the set above.
            pieData.setDrawValues(true);
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(10);

            // With percent values on, slices are labelled by their share of the total; counts 30
            // and 10, for example, are shown as 75% and 25%.
            piechart1.setUsePercentValues(true);
            piechart1.setData(pieData);
            piechart1.animateY(900);
            piechart1.invalidate();
            Description description = new Description();
            description.setText("");
            piechart1.setDescription(description);
            // A hole and translucent-ring radius of 0 draw a full pie rather than a ring.
            piechart1.setHoleRadius(0f);
            piechart1.setTransparentCircleRadius(0f);
            piechart1.setHighlightPerTapEnabled(true);
            piechart1.getLegend().setEnabled(false);
        }

        // Same construction for last month, with a different three-color palette.
        List<omPublisherAppappTBBean.Data.lastmonthBean> list1=data.getLastMonth_bt();
        if (list1==null||list1.size()==0){
            piechart2.setVisibility(View.GONE);
        }else {
            List<PieEntry> mListEntry = new ArrayList<>();
            for (int i = 0; i <list1.size() ; i++) {
                PieEntry weiyikeyItem = new PieEntry(
                        convertToFloat(list1.get(i).getCounts(), 0),
                        list1.get(i).getNames());
                mListEntry.add(weiyikeyItem);
            }
            ArrayList<Integer> colors = new ArrayList<Integer>();
            colors.add(0xffF26946);
            colors.add(0xff7C21FD);
            colors.add(0xffF8E71C);
            PieDataSet setchart = new PieDataSet(mListEntry, "昨日曝光率（次）");
            setchart.setValueFormatter(new PercentFormatter());
            setchart.setColors(colors);
            setchart.setValueTextSize(10);
            setchart.setValueTextColor(Color.WHITE);
            setchart.setDrawValues(false);

            PieData pieData = new PieData(setchart);
            pieData.setDrawValues(true);
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(10);

            piechart2.setUsePercentValues(true);
            piechart2.setData(pieData);
            piechart2.animateY(900);
            piechart2.invalidate();
            Description description = new Description();
            description.setText("");
            piechart2.setDescription(description);
            piechart2.setHoleRadius(0f);
            piechart2.setTransparentCircleRadius(0f);
            piechart2.setHighlightPerTapEnabled(true);
            piechart2.getLegend().setEnabled(false);
        }
    }
    /**
     * Builds one line per returned item and hides the chart when the list is null or empty.
     */
    private void initchartData(List<omPublisherAppappTB_toDayBean.DataBean> list){
        if (list==null||list.size()==0){
            chart.setVisibility(View.GONE);
        }else {
            ArrayList<ILineDataSet> lineDataSets  = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LogTools.e("data.size()=="+list.size());
                 // A new list is assigned for each item, so after the loop datas holds only the
                 // last item's points.
                 datas = new ArrayList<>();
                ArrayList<Entry> values = new ArrayList<>();
                for (int j = 0; j < list.get(i).getDataList().size(); j++) {
                    // The x value is the point's position j rather than its time, so every series
                    // is plotted at x = 0, 1, 2 and so on, and the time string is kept as the axis
                    // label.
                    Data barData = new Data(j,
                            list.get(i).getDataList().get(j).getCount(),
                            list.get(i).getDataList().get(j).getTime());
                    datas.add(barData);
                }
                for (int j = 0; j < datas.size(); j++){
                    Data out = datas.get(j);
                    // BarEntry is a subclass of Entry, so it can be used as a line point.
                    values.add(new BarEntry(out.xValue, out.yValue));
                }
                LineDataSet set1 = new LineDataSet(values, list.get(i).getName());
                set1.setLineWidth(2.5f);
                set1.setCircleRadius(4.5f);
                set1.setHighLightColor(Color.rgb(244, 117, 117));
                set1.setDrawValues(false);
                // Series take their colors in turn by index modulo 3: index 0 and 3 use the first
                // color, 1 and 4 the second, 2 and 5 the third.
                if (i%3==0){
                    set1.setColor(0xffF26946);
                    set1.setCircleColor(0xffF26946);
                }else  if (i%3==1){
                    set1.setColor(0xff7C21FD);
                    set1.setCircleColor(0xff7C21FD);
                }else  if (i%3==2){
                    set1.setColor(0xffF8E71C);
                    set1.setCircleColor(0xffF8E71C);
                }
                lineDataSets.add(set1);
            }
            chart.getDescription().setEnabled(false);

            chart.setDrawGridBackground(true);
            chart.setGridBackgroundColor(0xffF7F7F7);

            chart.setTouchEnabled(true);
            chart.setDragEnabled(true);
            // Double-tap zoom is turned off, while touch and drag stay enabled.
            chart.setDoubleTapToZoomEnabled(false);
            LineData data = new LineData(lineDataSets);

            // The marker view shows details of a tapped point; giving it the chart lets it keep
            // itself within the chart bounds.
            MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
            mv.setChartView(chart); // For bounds control
            chart.setMarker(mv); // Set the marker to the chart
            chart.animateX(750);
            chart.setData(data);
            chart.invalidate();

            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(12f);
            xAxis.setDrawGridLines(true);
            xAxis.setDrawAxisLine(true);
            // A granularity of 1 keeps labels on whole indices, which the formatter below maps to
            // time strings.
            xAxis.setGranularity(1f);
            xAxis.setGridColor(0xffCFCFCF);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The index is clamped into the list. With 5 points, a value of -1 maps to
                    // label 0 and a value of 9 maps to label 4; a list without points has no label.
                    return datas.isEmpty() ? "" : datas.get(Math.min(Math.max((int)value, 0), datas.size() - 1)).xAxisValue;
                }
            });
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setLabelCount(5, false);
            // Both y axes start at 0 no matter how small the counts are.
            leftAxis.setAxisMinimum(0f);
            leftAxis.setTextSize(12f);

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setLabelCount(5, false);
            rightAxis.setDrawGridLines(true);
            rightAxis.setGridColor(0xffCFCFCF);
            rightAxis.setAxisMinimum(0f);
            rightAxis.setTextSize(12f);
        }
    }
    /**
     * One point of a series: its index on the x axis, its count, and the time text used as its
     * axis label.
     */
    private class Data {
        final String xAxisValue;
        final float yValue;
        final float xValue;
        Data(float xValue,float yValue, String xAxisValue) {
            this.xAxisValue = xAxisValue;
            this.yValue = yValue;
            this.xValue=xValue;
        }
    }
    @Override
    public void failure(String error) {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(getActivity(),"获取失败");
    }

    @Override
    public void error() {
        CommonUtil.dismissDialog();
        ShowMessage.showToast(getActivity(),"获取失败");
    }
    /** String 转 float，解析失败时返回默认值 */
    public static float convertToFloat(String value, float defValue)
    {
        // TextUtils.isEmpty is true for both null and "", so either returns the default.
        if(TextUtils.isEmpty(value))
            return defValue;
        try
        {
            // For example, "12.5" gives 12.5, while "abc" throws and returns defValue.
            return Float.valueOf(value);
        }
        catch (Exception e)
        {
            return defValue;

        }
    }
    /**
     * The pattern ".00" always prints two decimals and no integer digit when the whole part is
     * zero: 0.5 becomes ".50" and 2 becomes "2.00".
     */
    public String getFormatPercentRate(float value){
        DecimalFormat decimalFormat = new DecimalFormat(".00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(value);//format 返回的是字符串
    }
    @Override
    public void onClick(View v) {
       int id = v.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
