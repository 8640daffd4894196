/*
 * Gson target for system notices: code and msg report the result, and each DataBean holds a
 * notice's createTime, noticeTitle and noticeContent, all Strings kept as sent, so createTime is
 * not parsed as a date here.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * getSysNoteic 的返回：系统消息
 */
public class MessageListBean {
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
        private String createTime;
        private String noticeTitle;
        private String noticeContent;

        public String getCreateTime() {
            return createTime;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }
    }
}
