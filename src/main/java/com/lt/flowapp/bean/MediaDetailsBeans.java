/*
 * Gson target for one media's version and channel list: code and msg report the result, and each
 * DataBean carries shop and versionname as Strings. Its name differs from MediaDetailsBean by one
 * letter, so check which class a parse uses.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * omPublisherAppappKeyVersion 的返回：一个媒体的版本和渠道
 */
public class MediaDetailsBeans {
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
        private String shop;
        private String versionname;

        public String getShop() {
            return shop;
        }

        public String getVersionname() {
            return versionname;
        }
    }
}
