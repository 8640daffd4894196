/*
 * Holds the daily-exposure reply: a status code and message, plus a list of named series. Each
 * series has a dataList of count/time points, one per day. Counts are ints, so an unset point
 * reads 0, and time is a string label.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * omPublisherAppappTB_toDay 的返回：每个系列的逐日曝光数
 */
public class omPublisherAppappTB_toDayBean {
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
        private String name;
        private List<DataListBean> dataList;

        public String getName() {
            return name;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            private int count;
            private String time;

            public int getCount() {
                return count;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
