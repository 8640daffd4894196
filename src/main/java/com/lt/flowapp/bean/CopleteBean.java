/*
 * Gson target for bill lists: code and msg report the result and data holds the bills. Each
 * DataBean has a numeric id plus appName, billamount and billdata as Strings; an id missing from
 * the JSON parses as 0.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * getbillListQR 的返回：账单列表（appth_yp 确认账单也按它解析）
 */
public class CopleteBean {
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
        private int id;
        private String appName;
        private String billamount;
        private String billdata;

        public int getId() {
            return id;
        }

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
