/*
 * Gson target for the earnings detail list: code and msg report the result, and each DataBean
 * holds moneys, creationTime and status. status is a String, so its values are "0" and "1" rather
 * than ints, and a JSON number 0 still reads as "0".
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * accountAmountList 的返回：收益明细（status "0" 收入，"1" 提现）
 */
public class MoneyListBean {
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
        private String moneys;
        private String creationTime;
        private String status;

        public String getMoneys() {
            return moneys;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
