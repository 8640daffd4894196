/*
 * Holds shared key strings: preference keys for the login phone, password, user and role IDs, plus
 * first-launch flags.
 */
package com.lt.flowapp.base;

public class Constant {
    public static final String PHONE="phone";//手机号
    public static final String PSD="psd";//密码
    public static final String UID="uid";//用户ID
    public static final String ROLEID="roleId";//角色ID

    public static final String LOGIN_MESSAGE = "login_message";
    public static final String FIRST = "first";//第一次启动app的标记
    public static final String FIRST_APP = "first_app";//第一次启动用户
}
