/*
 * Gson target for the user's media list: code and msg report the result, and each DataBean carries
 * appKey, appName and gnCompanyName as Strings. Getters only; a reply without a data array leaves
 * getData returning null.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * omPublisherApp 的返回：用户的媒体（应用）列表
 */
public class MediaBean {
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
        private String appKey;
        private String appName;
        private String gnCompanyName;

        public String getAppKey() {
            return appKey;
        }

        public String getAppName() {
            return appName;
        }

        public String getGnCompanyName() {
            return gnCompanyName;
        }
    }
}
