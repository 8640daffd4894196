/*
 * Uploads one local image as a multipart/form-data POST on a background thread and hands the
 * outcome to UpLoadListener on the main thread. post builds the body by hand: a userId field from
 * CommonUtil.getUid, then the file bytes, then the closing boundary; it returns the reply text.
 * upLoad parses that text as JSON: code 0 passes the data string to upLoadResult, and anything
 * else goes to upLoadError.
 */
package com.lt.flowapp.photo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lt.flowapp.base.BaseUrl;
import com.lt.flowapp.utils.CommonUtil;
import com.lt.flowapp.utils.LogTools;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * 上传图片：multipart/form-data POST 到 BaseUrl.basicUrl + "uploadImage"（字段 userId，文件 file），
 * 应答的 data 是图片的地址。在子线程里上传，结果在主线程交给 UpLoadListener。
 */
public class PhotoPost {
    private Context context;
    private UpLoadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PhotoPost(Context context, UpLoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * @param path 本地图片文件的路径
     */
    public void upLoad(final String path) {
        new Thread() {
            @Override
            public void run() {
                // url stays null on any failure, which routes the result to upLoadError; error
                // stays empty when the failure was an exception rather than a server message.
                String url = null;
                String error = "";
                try {
                    JSONObject reply = new JSONObject(post(new File(path)));
                    // A reply without code reads as -1, so it counts as a failure.
                    if (reply.optInt("code", -1) == 0) {
                        url = reply.getString("data");
                    } else {
                        error = reply.optString("msg");
                    }
                } catch (IOException | JSONException e) {
                    LogTools.e("upLoad: " + e);
                }
                // Copied into finals so the main-thread Runnable can capture them.
                final String result = url;
                final String message = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.upLoadResult(result);
                        } else {
                            listener.upLoadError(message);
                        }
                    }
                });
            }
        }.start();
    }

    private String post(File file) throws IOException {
        // The timestamp gives a boundary that is unlikely to appear in the file bytes.
        String boundary = "----flowapp" + System.currentTimeMillis();
        HttpURLConnection connection = (HttpURLConnection) new URL(BaseUrl.basicUrl + "uploadImage").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = connection.getOutputStream();
            // Each part line ends in CRLF, and a blank line separates the part headers from their
            // content, as multipart requires.
            String head = "--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"userId\"\r\n\r\n"
                    + CommonUtil.getInstance().getUid(context) + "\r\n"
                    + "--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n";
            out.write(head.getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The final boundary carries two trailing dashes to end the body.
            out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.close();
            // Any status other than 200 becomes an IOException, and so an upLoadError with an
            // empty message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // The \A delimiter makes next() read the whole reply as one string.
            return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } finally {
            // Runs on both success and failure, so the connection is released either way.
            connection.disconnect();
        }
    }

    public interface UpLoadListener {
        void upLoadResult(String path);

        void upLoadError(String error);
    }
}
