/*
 * Gson target for the ad type choices: code and msg report the result, and each DataBean carries
 * dictLabel and dictValue. flag is the only field with a setter, so it can be changed after
 * parsing; it stays false when the JSON omits it.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * gnAssessmentList 的返回：可选的广告类型
 */
public class AssessmentListBean {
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
        private String dictLabel;
        private String dictValue;
        private boolean flag;

        public String getDictLabel() {
            return dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public boolean getFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
