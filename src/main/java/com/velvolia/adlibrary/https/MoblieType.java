/*
 * Gathers device fields from DeviceUtils into a map and flattens them into one "key=value,"
 * string. It posts that string with the SDK app key, the app shop and the given placement key to
 * one of two endpoints, depending on whether the event is a click. PutDataUtils runs it on a
 * background thread.
 */
package com.velvolia.adlibrary.https;

import android.app.Activity;

import com.velvolia.adlibrary.sdkinit.SDKAdBuild;
import com.velvolia.adlibrary.sdkutil.LogTools;

import java.util.HashMap;
import java.util.Map;

public class MoblieType {
    private Activity activity;


    public MoblieType(Activity activity) {
        this.activity = activity;
    }


    /**
     * 收集设备信息并上报
     */
    public void sendReport(boolean isClick, String key) {
        // Building DeviceUtils sets its static activity, which the static getters called through
        // this instance depend on.
        DeviceUtils utils = new DeviceUtils(activity);
        Map<String, Object> deviceMap = new HashMap<String, Object>() {
            {
                put("Manufacturer", utils.getManufacturer());
                put("SDKVersionName", utils.getSdkVersionName());
                put("SDKVersionCode", utils.getSdkVersionCode());
                put("AndroidID", utils.getAndroidId());
                put("Model", utils.getModel());
                put("UniqueDeviceId", utils.getUniqueDeviceId());
                put("AppVersionCode", utils.getAppVersionCode());
                put("AppVersionName", utils.getAppVersionName());
            }
        };
        // The order follows HashMap iteration, so it isn't fixed, and each pair ends with a comma,
        // e.g. "Model=Pixel7,SDKVersionCode=34,".
        String paramsStr = "";
        for (Map.Entry<String, Object> entry : deviceMap.entrySet()) {
            paramsStr += entry.getKey() + "=" + entry.getValue() + ",";
        }
        LogTools.log("map" + paramsStr);
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", SDKAdBuild.appKey);
        params.put("placementKey", key);
        params.put("appshop", SDKAdBuild.appShop);
        // The whole flattened device string is sent under the single Macid key.
        params.put("Macid", paramsStr);
        HttpPostUtils httpPostUtils = new HttpPostUtils();
        //服务器地址：系统属性 flowapp.server，默认 http://203.0.113.1
        String server = System.getProperty("flowapp.server", "http://203.0.113.1");
        // Click events go to the h5addClick path and all other events to h5addSelect.
        if (isClick) {
            httpPostUtils.post(server + "/admgr/apis/h5/h5addClick", params);
        } else {
            httpPostUtils.post(server + "/admgr/apis/h5/h5addSelect", params);
        }

    }
}
