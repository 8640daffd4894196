/*
 * Gson target for the banner reply: code and msg report the result, and each DataBean carries only
 * titlesimage, the image value for one banner slide.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * getBannerList 的返回：首页轮播图
 */
public class BannerListBean {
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
        private String titlesimage;

        public String getTitlesimage() {
            return titlesimage;
        }
    }
}
