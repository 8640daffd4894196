/*
 * Holds the news-detail reply: a status code and message, plus a DataBean with the title, time,
 * brief and body text as strings. Its fields have only getters, so any field left unset stays
 * null, or 0 for code.
 */
package com.lt.flowapp.bean;

/**
 * gnNewDatails 的返回：新闻详情
 */
public class NewDatailsBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String titles;
        private String cartTime;
        private String brief;
        private String txts;

        public String getTitles() {
            return titles;
        }

        public String getCartTime() {
            return cartTime;
        }

        public String getBrief() {
            return brief;
        }

        public String getTxts() {
            return txts;
        }
    }
}
