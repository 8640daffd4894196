/*
 * Gson target for the company list: code and msg report the result, and each DataBean holds
 * corpname and creationTime as Strings, with getters only and null for any field missing from the
 * reply.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * selectgnCompany 的返回：流量主（公司）列表
 */
public class MymasterBean {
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
        private String corpname;
        private String creationTime;

        public String getCorpname() {
            return corpname;
        }

        public String getCreationTime() {
            return creationTime;
        }
    }
}
