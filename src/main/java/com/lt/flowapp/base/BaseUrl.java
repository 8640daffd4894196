/*
 * Builds both server base URLs from the flowapp.server system property, falling back to a fixed
 * host.
 */
package com.lt.flowapp.base;

public class BaseUrl {
    public static final String basicUrl = System.getProperty("flowapp.server", "http://203.0.113.10:80") + "/admgr/apis/h5/";
    public static final String basicImageUrl = System.getProperty("flowapp.server", "http://203.0.113.10:80") + "/admgr";
}
