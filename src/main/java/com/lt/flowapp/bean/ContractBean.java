/*
 * Gson target for the contract list: code and msg report the result, and data holds one DataBean
 * per contract. Each entry carries appName, owneridname, partneridname, longtontract,
 * frametontract and startTime, all Strings that stay null when the JSON leaves them out. There are
 * only getters, so callers can read the parsed values but not change them.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * selectContractList 的返回：合同列表
 */
public class ContractBean {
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
        private String owneridname;
        private String partneridname;
        private String longtontract;
        private String frametontract;
        private String startTime;

        public String getAppName() {
            return appName;
        }

        public String getOwneridname() {
            return owneridname;
        }

        public String getPartneridname() {
            return partneridname;
        }

        public String getLongtontract() {
            return longtontract;
        }

        public String getFrametontract() {
            return frametontract;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
