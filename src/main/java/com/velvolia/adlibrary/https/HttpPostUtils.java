/*
 * Sends a form POST and gives back only the HTTP status, never reading the reply body. An
 * IOException is printed and becomes -1, so callers tell failure by the status alone.
 */
package com.velvolia.adlibrary.https;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends a form POST (application/x-www-form-urlencoded, UTF-8).
 */
class HttpPostUtils {

    /**
     * @return the reply's HTTP status, or -1 when the request failed
     */
    public int post(String url, Map<String, Object> params) {
        try {
            // Pairs are key=value, each part URL-encoded in UTF-8 and joined by '&'; a null value
            // goes out as the text null.
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Reading the status is what sends the request and waits for the server's answer.
            int code = connection.getResponseCode();
            connection.disconnect();
            return code;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
