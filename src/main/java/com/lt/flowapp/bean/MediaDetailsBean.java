/*
 * Gson target for the ad placement list: code and msg report the result, and data holds one
 * DataBean per placement. Each has a numeric id plus placementType, placementName,
 * omPublisherAppName and createTime as Strings. Another reply can reuse the class as long as any
 * data it sends fits this shape.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * omPublisherAppappUser 的返回：广告位列表（add_yptix 提现也按它解析）
 */
public class MediaDetailsBean {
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
        private String placementType;
        private String placementName;
        private String omPublisherAppName;
        private String createTime;

        public int getId() {
            return id;
        }

        public String getPlacementType() {
            return placementType;
        }

        public String getPlacementName() {
            return placementName;
        }

        public String getOmPublisherAppName() {
            return omPublisherAppName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
