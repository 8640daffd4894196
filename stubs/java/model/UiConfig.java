// Stand-in for UpdateAppUtils' UiConfig (model.UiConfig): the look of the update dialog. The
// stand-in has one plain look, so the type is only kept.
package model;

public class UiConfig {
    private String uiType = "SIMPLE";

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public String getUiType() {
        return uiType;
    }
}
