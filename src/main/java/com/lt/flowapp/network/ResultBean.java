/*
 * Holds the user-info reply: a status code and message, plus a DataBean with ids, avatar, name,
 * phone number, a userIdNo string and two money amounts.
 */
package com.lt.flowapp.network;

/**
 * userlogin、userInfo、updateUserInfoName 的返回：用户信息
 */
public class ResultBean {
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
        /**
         * Both ids are ints, so a missing value reads 0, the same value CommonUtil.getUid returns
         * when nothing was saved.
         */
        private int userId;
        private int roleId;
        private String avatar;
        private String userName;
        private String phonenumber;
        private String userIdNo;
        /**
         * The amounts are doubles and carry binary rounding, so format them before display and do
         * not compare them for exact equality.
         */
        private double moneys;
        private double moneystx;

        public int getUserId() {
            return userId;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getUserIdNo() {
            return userIdNo;
        }

        public double getMoneys() {
            return moneys;
        }

        public double getMoneystx() {
            return moneystx;
        }
    }
}
