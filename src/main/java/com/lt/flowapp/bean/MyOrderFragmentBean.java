/*
 * Gson target for bills of one month and status: code and msg report the result, and each DataBean
 * gives appName, billamount and billdata, which MyOrderListAdapter prints after its labels. There
 * is no id, so a row cannot name its bill.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * billkpList 的返回：某月某状态的账单（订单）
 */
public class MyOrderFragmentBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String appName;
        private String billamount;
        private String billdata;

        public String getAppName() {
            return appName;
        }

        public String getBillamount() {
            return billamount;
        }

        public String getBilldata() {
            return billdata;
        }
    }
}
