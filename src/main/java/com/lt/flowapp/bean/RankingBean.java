/*
 * Holds the ranking reply: a status code and message, plus a list of DataBean rows, each with
 * appName, placementShow, datemoon and corpname strings.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * selectRankingList 的返回：流量排行榜
 */
public class RankingBean {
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
        /**
         * placementShow is a String, so sorting or comparing it as a number needs parsing first.
         */
        private String placementShow;
        private String datemoon;
        private String corpname;

        public String getAppName() {
            return appName;
        }

        public String getPlacementShow() {
            return placementShow;
        }

        public String getDatemoon() {
            return datemoon;
        }

        public String getCorpname() {
            return corpname;
        }
    }
}
