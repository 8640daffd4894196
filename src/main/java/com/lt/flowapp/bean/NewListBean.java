/*
 * Holds a news-list reply: a status code and message, plus a DataBean with an unread notice count
 * and one page of GnNewListBean items. Each item carries an int id and counts, and title, brief,
 * time and title-image strings.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * gnNewList 的返回：未读消息数和一页新闻
 */
public class NewListBean {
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
        private int noticeCount;
        /**
         * Stays null unless filled, so check it before iterating.
         */
        private List<GnNewListBean> gnNewList;

        public int getNoticeCount() {
            return noticeCount;
        }

        public List<GnNewListBean> getGnNewList() {
            return gnNewList;
        }

        public static class GnNewListBean {
            private int id;
            private int counts;
            private String titles;
            private String brief;
            private String cartTime;
            private String titlesimage;

            public int getId() {
                return id;
            }

            public int getCounts() {
                return counts;
            }

            /**
             * counts is the only field here with a setter, so it is the only value a caller can
             * change after the reply is read; the rest stay as received.
             */
            public void setCounts(int counts) {
                this.counts = counts;
            }

            public String getTitles() {
                return titles;
            }

            public String getBrief() {
                return brief;
            }

            public String getCartTime() {
                return cartTime;
            }

            public String getTitlesimage() {
                return titlesimage;
            }
        }
    }
}
