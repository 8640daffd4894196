// Stand-in for UpdateAppUtils' Md5CheckResultListener (listener.Md5CheckResultListener): told
// whether a downloaded apk passed its MD5 check.
package listener;

public interface Md5CheckResultListener {
    void onResult(boolean result);
}
