/*
 * Posts form-encoded requests and, for the update check, turns the reply into an UpdateAppBean.
 * post encodes the map, writes it, and reads the body through read only when the status is 200.
 * upDateApp maps a non-200 reply, an IOException or a nonzero code field to null, so its callers
 * see one failure value.
 */
package com.lt.flowapp.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.lt.flowapp.bean.UpdateAppBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 表单 POST（在子线程里调用）
 */
public class HttpPostUtils {

    /**
     * 把参数作为表单字段（UTF-8）POST 到 url，返回应答内容；服务器应答出错（非 200）时返回 null，
     * 连不上服务器时抛出 IOException
     */
    public static String post(String url, Map<String, Object> params) throws IOException {
        // Each entry becomes key=value, both URL-encoded as UTF-8 and joined by '&' in the map's
        // iteration order. A null value is sent as the text null, e.g. {a=1, b="x y"} gives
        // a=1&b=x+y.
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // getResponseCode sends the request and waits; any status but 200, even another 2xx,
            // gives null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return read(connection.getInputStream());
        } finally {
            // Runs after the early return and after exceptions too, so the connection is released
            // on every path.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }

    /**
     * 检查版本更新：返回服务器上的最新版本，失败时返回 null
     */
    public static UpdateAppBean.DateBean upDateApp(String url, HashMap<String, Object> params) {
        try {
            String json = post(url, params);
            if (json == null) {
                return null;
            }
            UpdateAppBean bean = GsonUtils.fromJson(json, UpdateAppBean.class);
            // A reply that parses but carries a code other than 0 counts as a failure.
            return bean.getCode() == 0 ? bean.getDate() : null;
        } catch (IOException e) {
            LogTools.e("upDateApp: " + e);
            return null;
        }
    }
}
