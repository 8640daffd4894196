/*
 * Holds the exposure-summary reply: a status code and message, plus a Data object with yesterday's
 * and last month's totals as strings and, for each period, a list of names/counts breakdown items.
 * The two item classes have the same fields but are separate types, so a list of one cannot be
 * assigned to the other.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * omPublisherAppappTB 的返回：昨日和上月的曝光数及各类占比
 */
public class omPublisherAppappTBBean {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The totals are strings, so they must be parsed before any arithmetic; they are null when
         * unset.
         */
        private String lastday_select;
        private String lastmonth_select;
        private List<lastdaySelectBean> lastday_bt;
        private List<lastmonthBean> lastMonth_bt;

        public String getLastday_select() {
            return lastday_select;
        }

        public String getLastmonth_select() {
            return lastmonth_select;
        }

        public List<lastdaySelectBean> getLastday_bt() {
            return lastday_bt;
        }

        public List<lastmonthBean> getLastMonth_bt() {
            return lastMonth_bt;
        }

        public static class lastdaySelectBean {
            /**
             * counts is a String here, unlike the int counts in NewListBean, so it needs parsing
             * before use as a number.
             */
            private String counts;
            private String names;

            public String getCounts() {
                return counts;
            }

            public String getNames() {
                return names;
            }
        }

        public static class lastmonthBean {
            private String counts;
            private String names;

            public String getCounts() {
                return counts;
            }

            public String getNames() {
                return names;
            }
        }
    }
}
