/*
 * Holds the version-update reply: a status code and message, plus a DateBean, stored under date
 * rather than data, with a download URL, an int versions and a remokes string.
 */
package com.lt.flowapp.bean;

/**
 * versionUpdate 的返回：最新版本（键名是 "date"）
 */
public class UpdateAppBean {
    private int code;
    private String msg;
    private DateBean date;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {
        private String downloadurl;
        /**
         * An int, so it compares numerically; if unset it reads 0.
         */
        private int versions;
        private String remokes;

        public String getDownloadurl() {
            return downloadurl;
        }

        public int getVersions() {
            return versions;
        }

        public String getRemokes() {
            return remokes;
        }
    }
}
