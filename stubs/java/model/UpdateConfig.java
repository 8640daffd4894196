// Stand-in for UpdateAppUtils' UpdateConfig (model.UpdateConfig): how an update is offered. The
// stand-in acts on alwaysShowDownLoadDialog (a progress dialog while the apk downloads); the other
// values are only kept: the callers compare the version codes themselves, and no MD5 is given to
// check against.
package model;

public class UpdateConfig {
    private boolean checkWifi;
    private int notifyImgRes;
    private int serverVersionCode;
    private int appVersionCode;
    private boolean alwaysShowDownLoadDialog;
    private boolean needCheckMd5;

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }

    public void setServerVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAlwaysShowDownLoadDialog(boolean alwaysShowDownLoadDialog) {
        this.alwaysShowDownLoadDialog = alwaysShowDownLoadDialog;
    }

    public boolean isAlwaysShowDownLoadDialog() {
        return alwaysShowDownLoadDialog;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }
}
