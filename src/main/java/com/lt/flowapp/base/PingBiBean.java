/*
 * Gson target for the block-rule replies: code 0 means success, msg carries the server's message
 * otherwise, and data lists the rules. Each DataBean holds the rule's numeric id, its name, text
 * and creation time; PingBiActivity sends the id back when deleting.
 */
package com.lt.flowapp.base;

import java.util.List;

/**
 * arule_getRuleList 的返回：屏蔽规则列表（arule_magreRule、arule_delRule 也按它解析）
 */
public class PingBiBean {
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
        private String names;
        private String ruleText;
        private String creationTime;

        public int getId() {
            return id;
        }

        public String getNames() {
            return names;
        }

        public String getRuleText() {
            return ruleText;
        }

        public String getCreationTime() {
            return creationTime;
        }
    }
}
