// Stand-in for UpdateAppUtils' UpdateDownloadListener (listener.UpdateDownloadListener): told, on
// the main thread, how the apk download goes.
package listener;

public interface UpdateDownloadListener {
    void onStart();

    /** progress: percent of the apk downloaded, 0 to 100. */
    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
