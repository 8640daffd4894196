// Stand-in for UpdateAppUtils (update.UpdateAppUtils): update() offers the new version in a dialog
// with the title and content over the app's top activity; its update button downloads apkUrl into
// the app's files directory, telling the UpdateDownloadListener how it goes.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static final UpdateAppUtils instance = new UpdateAppUtils();
    private String apkUrl = "";
    private CharSequence updateTitle = "";
    private CharSequence updateContent = "";
    /**
     * Stored by uiConfig() but never read, so every dialog is the one plain AlertDialog; in the
     * library, the UiConfig's uiType picks among its built-in dialog styles or a custom layout.
     */
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();
    private Md5CheckResultListener md5CheckResultListener;
    private UpdateDownloadListener updateDownloadListener;

    public static UpdateAppUtils getInstance() {
        return instance;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(CharSequence title) {
        updateTitle = title;
        return this;
    }

    public UpdateAppUtils updateContent(CharSequence content) {
        updateContent = content;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    /** Kept only: no MD5 is given to check the apk against. */
    public UpdateAppUtils setMd5CheckResultListener(Md5CheckResultListener listener) {
        md5CheckResultListener = listener;
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        updateDownloadListener = listener;
        return this;
    }

    /** Shows the update dialog, from any thread. */
    public void update() {
        final String url = apkUrl;
        final CharSequence title = updateTitle;
        final CharSequence content = updateContent;
        final boolean progressDialog = updateConfig.isAlwaysShowDownLoadDialog();
        final UpdateDownloadListener listener = updateDownloadListener;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                final Activity activity = ActivityUtils.getTopActivity();
                if (activity == null) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(content)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                download(activity, url, progressDialog, listener, mainHandler);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Downloads url on a background thread into the files directory under the url's file name,
     * reporting through mainHandler, with a progress dialog over the activity when showProgress.
     */
    private static void download(final Activity activity, final String url, boolean showProgress,
                                 final UpdateDownloadListener listener, final Handler mainHandler) {
        final ProgressDialog progress;
        if (showProgress) {
            progress = new ProgressDialog(activity);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMax(100);
            progress.setMessage("正在下载");
            progress.setCancelable(false);
            progress.show();
        } else {
            progress = null;
        }
        if (listener != null) {
            listener.onStart();
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                    }
                    String name = Uri.parse(url).getLastPathSegment();
                    // The apk is only saved here and onFinish is posted; nothing in this stub
                    // starts installing it, whereas the library opens the installer itself once
                    // the download ends.
                    File file = new File(activity.getFilesDir(), TextUtils.isEmpty(name) ? "update.apk" : name);
                    int length = connection.getContentLength();
                    long done = 0;
                    int reported = -1;
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int percent = length > 0 ? (int) (done * 100 / length) : 0;
                            if (percent != reported) {
                                reported = percent;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progress != null) {
                                            progress.setProgress(percent);
                                        }
                                        if (listener != null) {
                                            listener.onDownload(percent);
                                        }
                                    }
                                });
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                        connection.disconnect();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (progress != null) {
                                progress.dismiss();
                            }
                            if (listener != null) {
                                listener.onFinish();
                            }
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (progress != null) {
                                progress.dismiss();
                            }
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }.start();
    }
}
